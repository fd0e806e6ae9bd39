/*
 * Routes each NetService call to one of four ServerApi proxies built by RetrofitUtils and wraps
 * the result in a TransUtils transformer, so callers get the service through ARouter at
 * /service/NetService and never touch Retrofit themselves. ARouter calls init(Context) when it
 * first supplies this provider, and init must run before any other method because the proxy fields
 * start out null. Each method passes its arguments on unchanged and picks two things: the proxy
 * (mainApi for most calls, uploadApi for request bodies, altApi for downloads) and the
 * transformer. The methods share only these fields and need no call order among themselves beyond
 * init.
 */
package com.lantabex.vot.conn.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lantabex.vot.conn.RetrofitUtils;
import com.lantabex.vot.conn.TransUtils;
import com.lantabex.vot.conn.api.ServerApi;
import com.lantabex.vot.elem.cheng.BarInfo;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.ImUploadInfo;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.cht.info.SayHiInfo;
import com.lantabex.vot.elem.im.info.OnlineStatusInfo;
import com.lantabex.vot.elem.mine.info.CharmValueInfo;
import com.lantabex.vot.elem.mine.info.OrderList;
import com.lantabex.vot.elem.mine.info.PaidOutInfo;
import com.lantabex.vot.elem.mine.info.ShowBuss;
import com.lantabex.vot.elem.mine.info.TaskInfo;
import com.lantabex.vot.info.CanSendMsgInfo;
import com.lantabex.vot.info.CommonUserInfo;
import com.lantabex.vot.info.ImKeyInfo;
import com.lantabex.vot.info.ParamInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.info.UserListInfo;
import com.lantabex.vot.info.UserSInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 暴露接口服务层
 */
@Route(path = "/service/NetService")
public class NetServiceImpl implements NetService {
    /**
     * Proxy from getApiRetrofit. It carries every call except those with RequestBody or
     * MultipartBody parameters and downloadUrl.
     */
    public ServerApi mainApi;
    /**
     * Proxy from getFileRetrofit. It takes the five methods whose parameters are RequestBody maps
     * or MultipartBody parts: the four upload methods and reportUser.
     */
    public ServerApi uploadApi;
    public ServerApi fallbackApi;
    /**
     * Proxy from getTransRetrofit. Only downloadUrl goes through it.
     */
    public ServerApi altApi;

    /**
     * Each field is a proxy of the same ServerApi interface, created from a different Retrofit
     * instance, so the field a method uses decides which instance carries the request. Any method
     * called on an instance that has not been initialised dereferences a null field and throws
     * NullPointerException.
     */
    @Override
    public void init(Context context) {
        mainApi = RetrofitUtils.getApiRetrofit().create(ServerApi.class);
        uploadApi = RetrofitUtils.getFileRetrofit().create(ServerApi.class);
        fallbackApi = RetrofitUtils.getSpRetrofit().create(ServerApi.class);
        altApi = RetrofitUtils.getTransRetrofit().create(ServerApi.class);
    }

    /**
     * Arguments go into ServerApi.register in the same order. Swapping two of the String
     * parameters would still compile, so the order has to match the interface.
     * applyRetrySchedulers is the transformer in every method here except uploadPhotoParts,
     * sendHeartbeat, getUserDetail and getUsersInfo.
     */
    @Override
    public Observable<CommonUserInfo> register(String mtPassword, int mtGender, String mtNickName, String mtUserName, String mtAvatar, String mtBirthday, String mtPhone, String mtEmail) {
        return mainApi.register(mtPassword, mtGender, mtNickName, mtUserName, mtAvatar, mtBirthday, mtPhone, mtEmail).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<JSONObject> updateMyInfo(Map<String, Object> body) {
        return mainApi.updateMyInfo(body).compose(TransUtils.applyRetrySchedulers());
    }

    /**
     * The RequestBody map goes through uploadApi rather than mainApi, as it does in every method
     * that takes request bodies.
     */
    @Override
    public Observable<Object> uploadShowParts(Map<String, RequestBody> params) {
        return uploadApi.uploadShowParts(params).compose(TransUtils.applyRetrySchedulers());
    }

    /**
     * Unlike uploadShowParts, which has the same parameter shape, this method composes
     * applySchedulers instead of applyRetrySchedulers. The two uploads therefore pass through
     * different transformers.
     */
    @Override
    public Observable<Object> uploadPhotoParts(Map<String, RequestBody> params) {
        return uploadApi.uploadPhotoParts(params).compose(TransUtils.applySchedulers());
    }

    @Override
    public Observable<ImUploadInfo> uploadImMedia(Map<String, RequestBody> params) {
        return uploadApi.uploadImMedia(params).compose(TransUtils.applyRetrySchedulers());
    }

    /**
     * The only upload that combines a RequestBody map with a list of MultipartBody parts. Both are
     * forwarded in that order.
     */
    @Override
    public Observable<List<ImageInfo>> uploadPhotos(Map<String, RequestBody> params, List<MultipartBody.Part> files) {
        return uploadApi.uploadPhotos(params, files).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<Object> submitShowFile(String showSettings) {
        return mainApi.submitShowFile(showSettings).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<Object> bindEmail(String email) {
        return mainApi.bindEmail(email).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<Object> changePassword(String oldPassword, String newPassword) {
        return mainApi.changePassword(oldPassword, newPassword).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<ShowBuss> getShowSettings() {
        return mainApi.getShowSettings().compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<Object> deletePhoto(String mId) {
        return mainApi.deletePhoto(mId).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<Object> sharePhoto(String id) {
        return mainApi.sharePhoto(id).compose(TransUtils.applyRetrySchedulers());
    }

    /**
     * Composes persistCommUser instead of a scheduler transformer, so the CommonUserInfo result
     * goes through that transformer's handling. login and register also return CommonUserInfo but
     * use applyRetrySchedulers.
     */
    @Override
    public Observable<CommonUserInfo> getUserDetail(String userId) {
        return mainApi.getUserDetail(userId).compose(TransUtils.persistCommUser());
    }

    /**
     * The only mainApi method composed with applySchedulers rather than applyRetrySchedulers.
     */
    @Override
    public Observable<Object> sendHeartbeat(Map<String, Object> params) {
        return mainApi.sendHeartbeat(params).compose(TransUtils.applySchedulers());
    }

    /**
     * The only method routed through altApi, and so through the getTransRetrofit instance. The url
     * string is forwarded as given.
     */
    @Override
    public Observable<Object> downloadUrl(String url) {
        return altApi.downloadUrl(url).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<CanSendMsgInfo> getOnlineUsers(int type) {
        return mainApi.getOnlineUsers(type).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<OnlineStatusInfo> getOnlineStatus(String userId) {
        return mainApi.getOnlineStatus(userId).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<UserListInfo> searchUsers(int currentPage, int type, String keyWord) {
        return mainApi.searchUsers(currentPage, type, keyWord).compose(TransUtils.applyRetrySchedulers());
    }

    /**
     * Takes the same parameters as searchUsers plus postId and sort. Both methods return
     * UserListInfo on mainApi.
     */
    @Override
    public Observable<UserListInfo> searchUsersWithProduct(int currentPage, int type, String postId, String sort) {
        return mainApi.searchUsersWithProduct(currentPage, type, postId, sort).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<CanSendMsgInfo> getMessageStatus() {
        return mainApi.getMessageStatus().compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<JSONObject> getChatUsers() {
        return mainApi.getChatUsers().compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<JSONObject> getChatDetail(String preDay, String type) {
        return mainApi.getChatDetail(preDay, type).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<CanSendMsgInfo> sendMessage(Map<String, Object> params) {
        return mainApi.sendMessage(params).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<String> submitFeedback(String content, int type) {
        return mainApi.submitFeedback(content, type).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<PaidOutInfo> getPaidOutInfo() {
        return mainApi.getPaidOutInfo().compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<OrderList> getOrderList(int type) {
        return mainApi.getOrderList(type).compose(TransUtils.applyRetrySchedulers());
    }

    /**
     * amount, name and account are passed as raw Strings. No parsing or range check happens here.
     */
    @Override
    public Observable<Object> requestWithdrawal(int currentPage, String type, String amount, String name, String account) {
        return mainApi.requestWithdrawal(currentPage, type, amount, name, account).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<CharmValueInfo> getCharmValue() {
        return mainApi.getCharmValue().compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<TaskInfo> getTaskInfo() {
        return mainApi.getTaskInfo().compose(TransUtils.applyRetrySchedulers());
    }

    /**
     * amount is a String here as well and is forwarded unparsed, so a malformed value reaches
     * ServerApi as it is.
     */
    @Override
    public Observable<Object> redeemGold(String amount, String type) {
        return mainApi.redeemGold(amount, type).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<UserListInfo> getFanList(int currentPage, String type) {
        return mainApi.getFanList(currentPage, type).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<UserListInfo> getFollowerList(int currentPage, String type) {
        return mainApi.getFollowerList(currentPage, type).compose(TransUtils.applyRetrySchedulers());
    }

    /**
     * The result is composed with applyRetrySchedulers, not persistCommUser, so the CommonUserInfo
     * from login does not pass through the transformer that getUserDetail uses.
     */
    @Override
    public Observable<CommonUserInfo> login(String accountId, String password, String type) {
        return mainApi.login(accountId, password, type).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<String> confirmFriend(String userId) {
        return mainApi.confirmFriend(userId).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<String> followUser(String userId) {
        return mainApi.followUser(userId).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<Object> removeBlacklist(String userId) {
        return mainApi.removeBlacklist(userId).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<UserListInfo> getBlacklist(int currentPage, String type) {
        return mainApi.getBlacklist(currentPage, type).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<UserInfo> getUserInfo() {
        return mainApi.getUserInfo().compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<Object> logout() {
        return mainApi.logout().compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<ImKeyInfo> getImKey() {
        return mainApi.getImKey().compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<Object> blockUser(String userId) {
        return mainApi.blockUser(userId).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<Object> reportAction(int type, String reportType) {
        return mainApi.reportAction(type, reportType).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<SayHiInfo> sendSayHi(String userId) {
        return mainApi.sendSayHi(userId).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<List<GiftInfo>> getAllGifts() {
        return mainApi.getAllGifts().compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<List<GiftInfo>> getGiftList() {
        return mainApi.getGiftList().compose(TransUtils.applyRetrySchedulers());
    }

    /**
     * Composes persistUserMap, the map-shaped counterpart of persistCommUser in getUserDetail.
     * userIds is a single String, so a request for several users must already be combined into
     * that one value by the caller.
     */
    @Override
    public Observable<Map<String, UserSInfo>> getUsersInfo(String userIds) {
        return mainApi.getUsersInfo(userIds).compose(TransUtils.persistUserMap());
    }

    /**
     * type1 to type5 are forwarded by position. Only type1 is an int, so swapping any two of the
     * four String parameters would compile without warning.
     */
    @Override
    public Observable<ParamInfo> getInitParams(int type1, String type2,
                                               String type3, String type4,
                                               String type5) {
        return mainApi.getInitParams(type1, type2, type3, type4, type5).compose(TransUtils.applyRetrySchedulers());
    }

    @Override
    public Observable<List<BarInfo>> getBarList() {
        return mainApi.getBarList().compose(TransUtils.applyRetrySchedulers());
    }

    /**
     * Although it reports a user rather than uploading media, it takes a RequestBody map and so
     * goes through uploadApi.
     */
    @Override
    public Observable<String> reportUser(Map<String, RequestBody> params) {
        return uploadApi.reportUser(params).compose(TransUtils.applyRetrySchedulers());
    }
}
