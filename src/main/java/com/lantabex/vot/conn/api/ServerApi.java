/*
 * Declares the server's endpoints as a Retrofit service whose paths are resolved against the base
 * URL it is built with. Most calls are POSTs. Methods marked FormUrlEncoded send their Field or
 * FieldMap arguments as form fields, and Multipart methods send each PartMap entry as a separate
 * part named by its key. Each reply is parsed into the declared type and delivered as an RxJava
 * Observable; replies typed as Object or JSONObject are left for the caller to read.
 */
package com.lantabex.vot.conn.api;

import com.alibaba.fastjson.JSONObject;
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

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Methods without FormUrlEncoded or Multipart, such as logout or getImKey, declare no request
 * fields of their own.
 */
public interface ServerApi {

    //获取系统参数
    @FormUrlEncoded
    @POST("s_init")
    Observable<ParamInfo> getInitParams(@Field("type") int type,
                                        @Field("publicdatatime") String publicdatatime,
                                        @Field("areatime") String areatime,
                                        @Field("giftlisttime") String giftlisttime,
                                        @Field("sensitivetime") String sensitivetime);

    //注册
    @FormUrlEncoded
    @POST("ua_regist")
    Observable<CommonUserInfo> register(@Field("nickname") String name,
                               @Field("gender") int gender,
                               @Field("age") String age,
                               @Field("country") String country,
                               @Field("puid") String spuid,
                               @Field("fcmtoken") String fcmToken,
                               @Field("shareuid") String shareuid,
                               @Field("photo") String photo);

    //登录
    @FormUrlEncoded
    @POST("ua_login")
    Observable<CommonUserInfo> login(@Field("password") String password,
                                @Field("uid") String uid,
                                @Field("fcmtoken") String fcm);

    //登出
    @POST("u_logout")
    Observable<Object> logout();

    //获取用户信息
    @POST("ua_as")
    Observable<UserInfo> getUserInfo();

    //修改用户资料
    @FormUrlEncoded
    @POST("set_myi")
    Observable<JSONObject> updateMyInfo(@FieldMap Map<String, Object> fieldMap);

    //上传照片
    @Multipart
    @POST("p_up")
    Observable<List<ImageInfo>> uploadPhotos(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> file);

    /**
     * Posts to the same p_up path as uploadPhotos, but sends only the map parts with no separate
     * list of file parts. The reply is left untyped, so the caller cannot rely on the ImageInfo
     * list that uploadPhotos parses.
     */
    @Multipart
    @POST("p_up")
    Observable<Object> uploadPhotoParts(@PartMap Map<String, RequestBody> params);

    //删除照片
    @FormUrlEncoded
    @POST("p_del")
    Observable<Object> deletePhoto(@Field("id") String pid);

    //设置头像
    @FormUrlEncoded
    @POST("p_sh")
    Observable<Object> sharePhoto(@Field("id") String pid);

    //搜索
    @FormUrlEncoded
    @POST("u_search")
    Observable<UserListInfo> searchUsersWithProduct(@Field("type") int type, @Field("page") int page, @Field("userfield") String userfield, @Field("product") String product);

    /**
     * Sends the same u_search form as searchUsersWithProduct without the product field. Retrofit
     * skips a Field whose value is null, so calling that method with a null product sends the same
     * fields as this one.
     */
    @FormUrlEncoded
    @POST("u_search")
    Observable<UserListInfo> searchUsers(@Field("type") int type, @Field("page") int page, @Field("userfield") String userfield);

    //上报行为数据
    @FormUrlEncoded
    @POST("s_ct")
    Observable<Object> reportAction(@Field("exetime") int timestamp,
                                    @Field("action") String action);

    //获取关注列表
    @FormUrlEncoded
    @POST("sp_gfl")
    Observable<UserListInfo> getFanList(@Field("page") int page, @Field("userfield") String userfield);

    //获取被关注列表
    @FormUrlEncoded
    @POST("sp_gfml")
    Observable<UserListInfo> getFollowerList(@Field("page") int page, @Field("userfield") String userfield);

    //获取用户信息
    @FormUrlEncoded
    @POST("sp_ui")
    Observable<CommonUserInfo> getUserDetail(@Field("touid") String touid);

    //关注
    @FormUrlEncoded
    @POST("sp_fo")
    Observable<String> followUser(@Field("touid") String touid);

    //确认关注
    @FormUrlEncoded
    @POST("sp_cf")
    Observable<String> confirmFriend(@Field("touid") String touid);

    //用户举报
    @Multipart
    @POST("sp_rep")
    Observable<String> reportUser(@PartMap Map<String, RequestBody> params);

    //获取黑名单列表
    @FormUrlEncoded
    @POST("sp_bl")
    Observable<UserListInfo> getBlacklist(@Field("page") int page, @Field("userfield") String userfield);

    //拉黑名单
    @FormUrlEncoded
    @POST("sp_abl")
    Observable<Object> blockUser(@Field("touid") String touid);

    //黑名单解绑
    @FormUrlEncoded
    @POST("sp_rbl")
    Observable<Object> removeBlacklist(@Field("touid") String touid);

    //app心跳
    @FormUrlEncoded
    @POST("r_rh")
    Observable<Object> sendHeartbeat(@FieldMap Map<String, Object> fieldMap);

    /**
     * Url makes the argument the full request address, and a relative value is resolved against
     * the base URL. Because this is a GET, it carries no form body and no fields are added to it.
     */
    @GET
    Observable<Object> downloadUrl(@Url String fileUrl);

    //im
    //获取im appkey
    @POST("s_t")
    Observable<ImKeyInfo> getImKey();

    //修改密码
    @FormUrlEncoded
    @POST("u_mpd")
    Observable<Object> changePassword(@Field("password") String oldpwd, @Field("newpassword") String newpwd);

    //绑定邮箱
    @FormUrlEncoded
    @POST("u_bdem")
    Observable<Object> bindEmail(@Field("email") String email);

    //获取用户id对应的服务器上当前的在线状态
    @FormUrlEncoded
    @POST("m_gs")
    Observable<OnlineStatusInfo> getOnlineStatus(@Field("uids") String uids);

    //获取提现列表
    @FormUrlEncoded
    @POST("w_o")
    Observable<OrderList> getOrderList(@Field("page") int page);

    //获取魅力值
    @POST("w_i")
    Observable<CharmValueInfo> getCharmValue();

    //获取提现方式信息
    @POST("rh_pp")
    Observable<PaidOutInfo> getPaidOutInfo();

    //请求提现
    @FormUrlEncoded
    @POST("withdrawal/draw")
    Observable<Object> requestWithdrawal(@Field("account_type") int type,
                                                @Field("account") String account,
                                                @Field("draw_money") String money,
                                                @Field("username") String username,
                                                @Field("phonenumber") String phonenumber);

    //消息接口
    @POST("m_csd")
    Observable<CanSendMsgInfo> getMessageStatus();

    //获取礼物列表
    @POST("g_sgl")
    Observable<List<GiftInfo>> getGiftList();

    /**
     * Takes no arguments and posts to g_ggl, a different path from getGiftList, but the reply is
     * parsed into the same GiftInfo list type. Callers pick the method by path, not by result
     * type.
     */
    @POST("g_ggl")
    Observable<List<GiftInfo>> getAllGifts();

    //im发文本消息
    @FormUrlEncoded
    @POST("m_sd")
    Observable<CanSendMsgInfo> sendMessage(@FieldMap Map<String, Object> fieldMap);

    //获取吧列表
    @POST("n_i")
    Observable<List<BarInfo>> getBarList();

    //发送sayHi消息
    @FormUrlEncoded
    @POST("m_sh")
    Observable<SayHiInfo> sendSayHi(@Field("touid") String touid);

    /**
     * Sends both uid and touid as form fields. It returns the raw JSONObject, so the caller reads
     * the reply's fields by name instead of through a mapped class.
     */
    @FormUrlEncoded
    @POST("ct_gg")
    Observable<JSONObject> getChatDetail(@Field("uid") String uid, @Field("touid") String touid);

    /**
     * Every part, including any file content, comes from the map, so the caller builds each
     * RequestBody and chooses its part name. Unlike uploadPhotos there is no separate Part list.
     * The reply maps to ImUploadInfo.
     */
    @Multipart
    @POST("m_upd")
    Observable<ImUploadInfo> uploadImMedia(@PartMap Map<String, RequestBody> params);

    //兑换金币
    @FormUrlEncoded
    @POST("re_yx")
    Observable<Object> redeemGold(@Field("page") String uil, @Field("click_gold") String gold);

    //任务列表
    @POST("ct_gtg")
    Observable<TaskInfo> getTaskInfo();

    /**
     * No fields are sent, and the reply stays a raw JSONObject for the caller to read.
     */
    @POST("ct_us")
    Observable<JSONObject> getChatUsers();

    //实时用户
    @FormUrlEncoded
    @POST("ct_so")
    Observable<CanSendMsgInfo> getOnlineUsers(@Field("count")int count);

    //主播信息
    @POST("ct_setting")
    Observable<ShowBuss> getShowSettings();

    //上传素材
    @Multipart
    @POST("s_upsh")
    Observable<Object> uploadShowParts(@PartMap Map<String, RequestBody> params);

    //提交素材
    @FormUrlEncoded
    @POST("s_upsh")
    Observable<Object> submitShowFile(@Field("file")String filePath);

    //反馈
    @FormUrlEncoded
    @POST("sp_sv")
    Observable<String> submitFeedback(@Field("content")String content, @Field("type")int type);

    /**
     * uids is a single string, so joining several ids into it is up to the caller. The reply is a
     * map with string keys, the same type that TransUtils.persistUserMap stores value by value.
     */
    @FormUrlEncoded
    @POST("u_ui")
    Observable<Map<String, UserSInfo>> getUsersInfo(@Field("uids") String uids);

}
