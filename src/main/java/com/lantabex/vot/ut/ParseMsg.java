package com.lantabex.vot.ut;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.jalvavan.util.ActivityUtils;
import com.lantabex.vot.elem.cht.ChatAty;
import com.lantabex.vot.elem.cht.info.AudioInfo;
import com.lantabex.vot.elem.cht.info.ConverInfo;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.cht.info.LocationInfo;
import com.lantabex.vot.elem.cht.info.MsgBodyInfo;
import com.lantabex.vot.elem.cht.info.MsgContInfo;
import com.lantabex.vot.elem.cht.info.User;
import com.lantabex.vot.elem.im.info.BaseConversationInfo;
import com.lantabex.vot.elem.im.info.DefaultConversationInfo;
import com.lantabex.vot.elem.im.info.OnlineStatusInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.info.UserSInfo;
import com.lantabex.vot.info.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Maps between the chat-side User and the app's UserInfo, parses incoming message JSON, and keeps
 * the current user's conversation list in step with new messages.
 */
public class ParseMsg {

    private static ParseMsg mInstance;
    private static UserInfo sMUserInfo;

    /**
     * Returns null when no user is cached or no conversation has this id. It scans the current
     * user's chats one by one, and TextUtils.equals also matches two null ids.
     */
    private ConverInfo getConversation(String id) {
        if (ParseMsg.sMUserInfo == null) {
            return null;
        }
        List<ConverInfo> infoList = ObjectBoxUtil.getInstance().queryChat(ParseMsg.sMUserInfo.uid);
        for (ConverInfo info : infoList) {
            if (TextUtils.equals(id, info.id)) {
                return info;
            }
        }
        return null;
    }

    /**
     * The cached user is re-read on every call, so code that reaches this class through
     * getInstance sees the latest login or logout. putChatConversation reads sMUserInfo.uid
     * directly, so it expects a logged-in user at that point.
     */
    public static ParseMsg getInstance() {
        if (mInstance == null) {
            synchronized (ParseMsg.class) {
                if (mInstance == null) {
                    mInstance = new ParseMsg();
                }
            }
        }
        UserInfo userInfo = UserUtil.getInstance().getUserBean();
        ParseMsg.sMUserInfo = userInfo;
        return mInstance;
    }

    /**
     * Copies login time and online state onto the matching conversations and returns the same list
     * it was given. Every entry must be a DefaultConversationInfo, or the cast throws. If two state entries
     * share a uid, the later one wins.
     */
    public List<BaseConversationInfo> convertConversationInfo(OnlineStatusInfo lnStInfo, List<BaseConversationInfo> conversations) {
        List<OnlineStatusInfo.StateConfigBean> list = lnStInfo.state;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < conversations.size(); j++) {
                DefaultConversationInfo subConversation = (DefaultConversationInfo) conversations.get(j);
                if (TextUtils.equals(list.get(i).uid, conversations.get(j).getUserBean().uid)) {
                    subConversation.logintime = list.get(i).logintime;
                    subConversation.State = list.get(i).State;
                }
            }
        }

        return conversations;
    }

    /**
     * Field-by-field copy that runs the other way from parseUserInfo. Fields added to one should be
     * added to both.
     */
    public User parseUser(UserInfo info) {
        User user = new User();
        user.uid = info.uid;
        user.nickname = info.nickname;
        user.age = info.age;
        user.gender = info.gender;
        user.gold = info.gold;
        user.vip = info.vip;
        user.vipgrade = info.vipgrade;
        user.head.setTarget(info.head);
        user.latitude = info.latitude;
        user.longitude = info.longitude;
        user.remark = info.remark;
        user.grade_wealth = info.grade_wealth;
        user.charm_grade = info.charm_grade;
        return user;
    }

    public UserInfo parseUserInfo(User user) {
        UserInfo userInfo = new UserInfo();
        userInfo.uid = user.uid;
        userInfo.nickname = user.nickname;
        userInfo.age = user.age;
        userInfo.gender = user.gender;
        userInfo.gold = user.gold;
        userInfo.vip = user.vip;
        userInfo.vipgrade = user.vipgrade;
        userInfo.head = user.head.getTarget();
        userInfo.latitude = user.latitude;
        userInfo.longitude = user.longitude;
        userInfo.remark = user.remark;
        userInfo.grade_wealth = user.grade_wealth;
        userInfo.charm_grade = user.charm_grade;
        return userInfo;
    }

    /**
     * Repeats the parseUserInfo mapping for each element. An empty input list gives an empty
     * result.
     */
    public List<UserInfo> parseUserInfoList(List<User> list) {
        List<UserInfo> infoList = new ArrayList<>();
        for (User user : list) {
            UserInfo userInfo = new UserInfo();
            userInfo.uid = user.uid;
            userInfo.nickname = user.nickname;
            userInfo.age = user.age;
            userInfo.gender = user.gender;
            userInfo.gold = user.gold;
            userInfo.vip = user.vip;
            userInfo.vipgrade = user.vipgrade;
            userInfo.head = user.head.getTarget();
            userInfo.latitude = user.latitude;
            userInfo.longitude = user.longitude;
            userInfo.remark = user.remark;
            userInfo.grade_wealth = user.grade_wealth;
            userInfo.charm_grade = user.charm_grade;
            infoList.add(userInfo);
        }
        return infoList;
    }

    /**
     * Returns quietly when no user is logged in. Any parse failure is logged and dropped,
     * including a missing "user" or "messageBody" object or a missing sendTime.
     */
    public void parseMsg(String redMsg) {
        try {
            UserInfo userBean = UserUtil.getInstance().getUserBean();
            if (userBean == null) {
                return;
            }
            JSONObject jsonObject = new JSONObject(redMsg);
            MsgContInfo messageBean = new MsgContInfo();
            String id = jsonObject.optString("id");
            String msgType = jsonObject.optString("msgType");
            messageBean.id = id;
            messageBean.msgType = msgType;
            JSONObject jsonUser = jsonObject.optJSONObject("user");
            User user = new User();
            user.uid = jsonUser.optString("uid");
            user.gender = jsonUser.optInt("gender");
            user.age = jsonUser.optString("age");
            user.nickname = jsonUser.optString("nickname");
            user.vipgrade = jsonUser.optInt("vipgrade");
            user.vip = jsonUser.optInt("vip");
            user.gold = jsonUser.optInt("gold");
            user.head.setTarget(JSON.parseObject(jsonUser.optString("head"), ImageInfo.class));
            messageBean.user.setTarget(user);
            JSONObject jsonBody = jsonObject.optJSONObject("messageBody");
            MsgBodyInfo mineBody = new MsgBodyInfo();
            mineBody.content = jsonBody.optString("content");
            // Unlike the opt* reads, getLong throws when "sendTime" is absent, so every message
            // must carry it.
            mineBody.sendTime = jsonBody.getLong("sendTime");
            String uid = userBean.uid;
            // The conversation id is the own uid followed by the sender uid with no separator,
            // e.g. "12" + "34" gives "1234". putChatConversation looks conversations up by this
            // id.
            messageBean.answerId = uid + user.uid;
            // optString never returns null, so this switch cannot throw on a missing msgType. An
            // unknown type leaves mType unset and parses no attachment. "text" and "hello" share
            // code 1.
            switch (msgType) {
                case "text":
                    messageBean.mType = 1;
                    break;
                case "image":
                    messageBean.mType = 3;
                    String image = jsonBody.optString("image");
                    mineBody.image.setTarget(JSON.parseObject(image, ImageInfo.class));
                    break;
                case "voice":
                    messageBean.mType = 7;
                    String voice = jsonBody.optString("voice");
                    mineBody.voice.setTarget(JSON.parseObject(voice, AudioInfo.class));
                    break;
                case "video":
                    messageBean.mType = 11;
                    String video = jsonBody.optString("video");
                    mineBody.video.setTarget(JSON.parseObject(video, VideoInfo.class));
                    break;
                case "gift":
                    messageBean.mType = 5;
                    String gift = jsonBody.optString("gift");
                    mineBody.gift.setTarget(JSON.parseObject(gift, GiftInfo.class));
                    break;
                case "location":
                    messageBean.mType = 13;
                    String location = jsonBody.optString("location");
                    mineBody.location.setTarget(JSON.parseObject(location, LocationInfo.class));
                    break;
                case "hello":
                    messageBean.mType = 1;
                    break;
            }
            messageBean.messageBody.setTarget(mineBody);

        } catch (Exception e) {
            LogUtils.c(e);
        }
    }

    /**
     * isread 1 means read and 0 means unread with a red dot. "redShow" is posted only for message
     * types that getIsRead accepts.
     */
    public void putChatConversation(MsgContInfo messageBean) {
        ConverInfo chatConversationBean = getConversation(messageBean.answerId);
        Activity activity = ActivityUtils.getTopActivity();
        if (chatConversationBean != null) {
            //会话已存在：更新已读状态、最后一条内容和时间
            User user = chatConversationBean.touser.getTarget();
            // If the open chat screen shows this same peer, the message counts as read at once.
            if (activity instanceof ChatAty) {
                if (TextUtils.equals(ChatAty.currentUserId, user.uid)) {
                    chatConversationBean.isread = 1;
                } else {
                    if (getIsRead(messageBean.mType)) {
                        chatConversationBean.isread = 0;
                        EventBus.getDefault().post(true, "redShow");
                    } else {
                        chatConversationBean.isread = 1;
                    }
                }
            } else {
                if (getIsRead(messageBean.mType)) {
                    chatConversationBean.isread = 0;
                    EventBus.getDefault().post(true, "redShow");
                } else {
                    chatConversationBean.isread = 1;
                }
            }
            chatConversationBean.content = messageBean.messageBody.getTarget().content;
            chatConversationBean.sendtime = messageBean.messageBody.getTarget().sendTime;
            // The stored peer nickname is refreshed from the sender unless the stored peer is the
            // current user.
            if (!TextUtils.equals(user.uid, sMUserInfo.uid)) {
                chatConversationBean.touser.getTarget().nickname = messageBean.user.getTarget().nickname;
            }
        } else {
            //用户聊天会话 列表 条目userbean
            ConverInfo conversationBean = new ConverInfo();
            conversationBean.id = messageBean.answerId;
            //判断用户是否在聊天界面，hello消息不发通知
            if (activity instanceof ChatAty) {
                conversationBean.isread = 1;
            } else {
                if (getIsRead(messageBean.mType)) {
                    //这条会话置为有红点
                    conversationBean.isread = 0;
                    // A "hello" still gets a red dot but posts no "redShow". The
                    // existing-conversation branch posts it for "hello" too, because that branch
                    // checks only mType.
                    if (!TextUtils.equals("hello", messageBean.msgType)) {
                        //发通知
                        EventBus.getDefault().post(true, "redShow");
                    }
                } else {
                    conversationBean.isread = 1;
                }
            }
            //获取时间戳

            conversationBean.sendtime = messageBean.messageBody.getTarget().sendTime;
            conversationBean.type = 1;
            conversationBean.sendId = sMUserInfo.uid;
            conversationBean.content = messageBean.messageBody.getTarget().content;
            conversationBean.touser = messageBean.user;
        }

    }

    /**
     * Only uid, gender, nickname, head and the two grades are filled in. Age, gold, VIP and
     * location keep their defaults.
     */
    public User parseUser(UserSInfo user) {
        User users = new User();
        users.uid = user.uid;
        users.gender = user.gender;
        users.nickname = user.nickname;
        ImageInfo head = new ImageInfo();
        head.status = user.status;
        head.url = user.url;
        users.head.setTarget(head);
        users.grade_wealth = user.grade_wealth;
        users.charm_grade = user.charm_grade;
        return users;
    }

    // 需要提示红点的消息类型：礼物、文字、图片、语音、视频、位置
    private boolean getIsRead(int mType) {
        return mType == 5
                || mType == 1
                || mType == 3
                || mType == 7
                || mType == 11
                || mType == 13;
    }
}
