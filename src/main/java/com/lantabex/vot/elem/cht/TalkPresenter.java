/*
 * Drives a one-to-one chat screen by wrapping a C2C conversation from the Tencent IM SDK. User
 * actions become JSON payloads that are recorded, reported to the app's server and sent as custom
 * IM elements, and results reach the view as typed MVPMessage posts addressed to ChatAty. The
 * constructor registers with MsgEvent, loads the first history page and restores a draft;
 * onDestroy clears the view and unregisters, after which posts are dropped. Non-VIP sends first
 * ask NetService whether sending is allowed, and fall back to a purchase flow if not. The integer
 * markers 111 and 222, passed as extInfo, decide whether recordMessage reports a message to the
 * server and whether it goes out over IM.
 */
package com.lantabex.vot.elem.cht;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.apkfuns.logutils.LogUtils;
import com.jalvavan.framework.mvp.BasePresenter;
import com.jalvavan.framework.mvp.IView;
import com.jalvavan.framework.mvp.MVPMessage;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.EncodeUtils;
import com.jalvavan.util.SpUtils;
import com.jalvavan.util.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.info.AudioInfo;
import com.lantabex.vot.elem.cht.info.FaceInfo;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.ImUploadInfo;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.cht.info.LocationInfo;
import com.lantabex.vot.elem.cht.info.MsgBodyInfo;
import com.lantabex.vot.elem.cht.info.MsgContInfo;
import com.lantabex.vot.elem.cht.info.User;
import com.lantabex.vot.elem.im.event.MsgEvent;
import com.lantabex.vot.elem.im.event.RefreshEvent;
import com.lantabex.vot.elem.im.info.BaseMsgInfo;
import com.lantabex.vot.elem.im.info.ImMsgInfo;
import com.lantabex.vot.info.CanSendMsgInfo;
import com.lantabex.vot.info.ParamInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.info.VideoInfo;
import com.lantabex.vot.ut.BuyUtil;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ConstructDataUtil;
import com.lantabex.vot.ut.PayOutUtil;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.ut.WrapperMsg;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class TalkPresenter extends BasePresenter implements Observer {
    public AppCompatActivity activity;
    /**
     * Used as the prefix of the source label passed to BuyUtil, for example pageTitle + "-发送文字消息".
     */
    public String pageTitle;
    public IView view;
    /**
     * Obtained for peerInfo.uid rather than chatId; most methods dereference it without a null
     * check, while only revokeMessage and clearLocalMessages guard against null.
     */
    public TIMConversation conversation;
    public String chatId;
    public UserInfo selfInfo;
    public UserInfo peerInfo;
    /**
     * Despite its name it marks a history request in flight: it is set before getMessage and reset
     * in both callbacks, so it blocks only overlapping loads.
     */
    public boolean historyLoaded = false;
    /**
     * 1 means a non-VIP text must first ask the server; after the reply it holds data.cansendmsg,
     * so any other value sends later texts straight to the purchase flow without asking again.
     */
    public int mode = 1;
    /**
     * Dereferenced without a null check by recordMessage, uploadMedia and the non-VIP permission
     * checks, so it must be set before any of them run.
     */
    @Autowired
    public NetService netService;

    /**
     * peerInfo must be non-null because its uid selects the conversation; the MsgEvent
     * registration made here is undone only in onDestroy.
     */
    public TalkPresenter(AppCompatActivity activity, LifecycleProvider lifecycleProvider, IView view, String peer, UserInfo peerInfo, String pageTitle) {
        super(lifecycleProvider);
        this.activity = activity;
        this.pageTitle = pageTitle;
        this.view = view;
        this.chatId = peer;
        this.selfInfo = UserUtil.getInstance().getUserBean();
        this.peerInfo = peerInfo;
        MsgEvent.getInstance().addObserver(this);
        this.conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, this.peerInfo.uid);
        // A null anchor requests the first page; any saved draft is posted to the view afterwards
        // as type 14.
        loadMessages(null);
        if (conversation != null && conversation.hasDraft()) {
            notifyDraft(14, conversation.getDraft());
        }
    }

    public void sendText(String text) {
        JSONObject jsonContent = WrapperMsg.getSendTextMessage(text);
        // Customer-service chats skip every check; the empty-string extInfo is not an Integer, so
        // recordMessage reports the message to the server and it is also sent over IM.
        if (UserUtil.SERVICE_ID.equals(peerInfo.uid)) {//发给客服
            sendCustomMessage(jsonContent, "");

            return;
        }
        if (selfInfo == null) {
            return;
        }
        // VIP status requires both vipgrade and vip to be positive; either one at zero takes the
        // non-VIP path.
        if (selfInfo.vipgrade > 0 && selfInfo.vip > 0) {
            sendCustomMessage(jsonContent, "");
        } else {//非vip
            if (mode == 1) {
                // The server reply decides the outcome: 1 re-sends the same payload with marker
                // 222, which is reported and sent over IM; anything else posts the payload id
                // under "messageRemove" and opens the purchase flow.
                netService.getMessageStatus()
                        .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new BaseObserver<CanSendMsgInfo>() {
                            @Override
                            public void onNext(CanSendMsgInfo data) {
                                mode = data.cansendmsg;
                                if (data.cansendmsg == 1) {
                                    sendCustomMessage(jsonContent, 222);
                                } else {
                                    String mId = jsonContent.optString("id");
                                    EventBus.getDefault().post(mId, "messageRemove");
                                    BuyUtil
                                            .getInstance()
                                            .getBuyWay(activity, pageTitle + "-撤回文字消息");
                                }
                            }
                        });
                // Marker 111 makes sendCustomMessage only run recordMessage and return, so the
                // message is recorded before the permission reply arrives but is neither reported
                // to the server nor sent over IM.
                sendCustomMessage(jsonContent, 111);

            } else {
                BuyUtil.getInstance().getBuyWay(activity, pageTitle + "-发送文字消息");
            }
        }

    }

    /**
     * extInfo must be the type that recordMessage casts to for the payload's msgType, here
     * ImageInfo; the same rule holds for sendGift and sendVideo below.
     */
    public void sendImage(String img, ImageInfo imageInfo) {
        sendCustomMessage(WrapperMsg.getSendImageMessage(img, imageInfo), imageInfo);
    }

    public void sendGift(String giftid, GiftInfo gift) {
        sendCustomMessage(WrapperMsg.getSendGiftMessage(giftid, gift), gift);
    }

    public void sendVideo(String videoCover, VideoInfo videoInfo) {
        sendCustomMessage(WrapperMsg.getSendVideoMessage(videoCover, videoInfo), videoInfo);
    }

    /**
     * Type 1 with no payload tells the view to initialise.
     */
    public void notifyInit() {
        postToViewWithType((Object) null, 1);
    }

    public void sendVoice(String path, AudioInfo audioInfo) {
        JSONObject sendVoiceMessage = WrapperMsg.getSendVoiceMessage(path, audioInfo);
        LogUtils.c("语音消息:" + sendVoiceMessage.toString());
        sendCustomMessage(sendVoiceMessage, audioInfo);
    }

    /**
     * Passes null as the read-up-to message and ignores both outcomes.
     */
    public void markRead() {
        conversation.setReadMessage(null, new TIMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    public void sendMessage(TIMMessage msg) {
        // A default TIMMessageOfflinePushSettings is attached to every outgoing message.
        msg.setOfflinePushSettings(new TIMMessageOfflinePushSettings());
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.d("sendMessage code:%s desc:%s", i, s);
                /// 消息发送失败
                if (i == 20003 || i == 20008) {
                    MsgEvent.getInstance().notifyNewMessage(msg);
                } else {
                    // Any other failure posts the message as type 10; code 20001 also posts true
                    // under the "logout" tag.
                    if (i == 20001) {
                        EventBus.getDefault().post(true, "logout");
                    }
                    postToViewWithType(msg, 10);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // Success is not posted to the view directly; update() receives it back from
                // MsgEvent.
                MsgEvent.getInstance().notifyNewMessage(msg);
                LogUtils.a("wsk=====0=发送成功");
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // With view cleared, later postToViewWithType calls do nothing, so callbacks still pending
        // after destruction have no visible effect.
        view = null;
        MsgEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MsgEvent) {
            // A null arg is forwarded as type 9 unconditionally; a TIMMessage is forwarded only
            // when both peer and conversation type match this conversation, so messages for other
            // chats are ignored.
            if (arg instanceof TIMMessage || arg == null) {
                TIMMessage msg = (TIMMessage) arg;
                LogUtils.a("wsk=====1=" + msg);
                if (msg == null || (msg.getConversation().getPeer().equals(conversation.getPeer()) && msg.getConversation().getType() == conversation.getType())) {
                    postToViewWithType(msg, 9);
                }
            } else if (arg instanceof TIMMessageLocator) {
                // Locators are posted as type 11 and receipts as type 12, the same type a
                // successful revoke uses.
                postToViewWithType((TIMMessageLocator) arg, 11);
            } else if (arg instanceof TIMMessageReceipt) {
                postToViewWithType((TIMMessageReceipt) arg, 12);
            }
        } else if (o instanceof RefreshEvent) {
            // RefreshEvent notifications are only logged.
            LogUtils.a("wsk=====2=");
        }
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
    }

    public void revokeMessage(TIMMessage msg) {
        if (conversation != null) {
            conversation.revokeMessage(msg, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    ToastUtils.showShortResId(R.string.revoke_fail);
                }

                @Override
                public void onSuccess() {
                    // Posts an empty string as type 12, whereas receipts carry the
                    // TIMMessageReceipt itself.
                    postToViewWithType("", 12);
                }
            });
        }
    }

    public void sendHello(String message) {
        // The empty-string extInfo means recordMessage always reports a hello to the server.
        sendCustomMessage(WrapperMsg.getSendHelloMessage(message), "");
    }

    public void sendFace(String faceId, FaceInfo faceInfo) {
        JSONObject jsonContent = WrapperMsg.getSendFaceMessage(faceId, faceInfo);
        if (UserUtil.SERVICE_ID.equals(peerInfo.uid)) {//发给客服
            // This flag stays set on peerInfo for the life of the presenter, so later faces to the
            // same peer also skip the checks.
            peerInfo.onLineService = true;
        }
        if (peerInfo.onLineService) {//客服直接发送
            sendCustomMessage(jsonContent, faceInfo);
        } else {//其他用户发送表情包
            ParamInfo.IsshowConfigBean isshowConfigBean = CheMsgUtil.getInstance().getShowConfig("free");
            // A "free" config whose value is "1" lets every face through without a VIP or server
            // check.
            if (isshowConfigBean != null && TextUtils.equals("1", isshowConfigBean.value)) { //免费下加判断
                sendCustomMessage(jsonContent, faceInfo);
            } else {
                //是vip直接发送，否则先请求接口判断
                if (selfInfo.vipgrade > 0 && selfInfo.vip > 0) {
                    sendCustomMessage(jsonContent, faceInfo);
                } else {//非vip
                    // As in sendText, a refusal withdraws the message by id and starts the
                    // recharge and purchase flows; network errors are ignored, so on failure
                    // nothing is sent.
                    netService.getMessageStatus()
                            .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new BaseObserver<CanSendMsgInfo>() {
                                @Override
                                public void onNext(CanSendMsgInfo data) {
                                    if (data.cansendmsg == 1) {
                                        sendCustomMessage(jsonContent, faceInfo);
                                    } else {
                                        String mId = jsonContent.optString("id");
                                        EventBus.getDefault().post(mId, "messageRemove");
                                        PayOutUtil.getInstance().getRechage();
                                        BuyUtil
                                                .getInstance()
                                                .getBuyWay(1, lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY), selfInfo.uid, pageTitle + "-发送表情信息");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            });
                }
            }
        }
    }

    /**
     * Deletes only the local copies, ignores the outcome and does nothing when conversation is
     * null; it posts nothing itself, and notifyCleared posts type 3.
     */
    public void clearLocalMessages() {
        if (conversation != null) {
            conversation.deleteLocalMessage(new TIMCallBack() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }

    public void notifyCleared() {
        postToViewWithType((Object) null, 3);
    }

    public void notifyRefresh() {
        postToViewWithType((Object) null, 4);
    }

    public void notifyStateChanged(boolean state) {
        postToViewWithType(state, 5);
    }

    /**
     * The caller's type becomes the message's what code; the constructor uses 14 for a restored
     * draft.
     */
    public void notifyDraft(int type, Object object) {
        postToViewWithType(object, type);
    }

    public void loadMessages(final TIMMessage msg) {
        if (!historyLoaded) {
            historyLoaded = true;
            // Requests 20 messages with msg as the paging anchor; dispatchHistory converts the
            // results.
            conversation.getMessage(20, msg, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int i, String s) {
                    historyLoaded = false;
                }

                @Override
                public void onSuccess(List<TIMMessage> timMessages) {
                    historyLoaded = false;
                    dispatchHistory(timMessages);
                }
            });
        }
    }

    public void saveDraft(TIMMessage msg) {
        // The draft is cleared first, so a null or empty msg leaves the conversation with no
        // draft; otherwise every element is copied in order.
        conversation.setDraft(null);
        if (msg != null && msg.getElementCount() > 0) {
            TIMMessageDraft draft = new TIMMessageDraft();
            for (int i = 0; i < msg.getElementCount(); i++) {
                draft.addElem(msg.getElement(i));
            }
            conversation.setDraft(draft);
        }
    }

    //构造普通消息
    public TIMMessage buildTextMessage(String message) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        msg.addElement(elem);
        return msg;
    }

    /**
     * A type of "1", "2" or "3" selects image, voice or video handling of the upload result; any
     * other type still uploads but sends nothing.
     */
    public void uploadMedia(final String filePath, String imgPath, final String type, final long duration) {
        if (selfInfo == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Text fields go through ConstructDataUtil; the files are added as multipart parts
        // afterwards.
        map.put("platforminfo", SpUtils.getString("PlatformInfo", ""));
        map.put("token", selfInfo.token);
        map.put("type", type);

        Map<String, RequestBody> requestBodyMap = ConstructDataUtil.constructData(map);
        if (!TextUtils.isEmpty(imgPath)) {
            File file2 = new File(imgPath);
            RequestBody body2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
            // The key closes the part name's quote and appends a filename attribute, so the server
            // sees a part "imageurl" carrying the file's name; this part is added only when
            // imgPath is non-empty.
            requestBodyMap.put("imageurl" + "\"; filename=\"" + file2.getName(), body2);
        }
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        requestBodyMap.put("file" + "\"; filename=\"" + file.getName(), body);

        // The request is bound to DESTROY, so a result that arrives after the activity is
        // destroyed sends nothing.
        netService.uploadImMedia(requestBodyMap)
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ImUploadInfo>() {
                    @Override
                    public void onNext(ImUploadInfo data) {
                        List<String> urls = data.url;
                        if (TextUtils.equals("1", type)) {
                            ImageInfo info = new ImageInfo();
                            info.url = urls.get(0);
                            // The localized label becomes the message content, while the uploaded
                            // URL travels in the info object.
                            sendImage(ContextUtils.getContext().getString(R.string.message_image), info);
                        } else if (TextUtils.equals("2", type)) {
                            AudioInfo info = new AudioInfo();
                            info.url = urls.get(0);
                            info.ltime = (int) duration;
                            sendVoice(ContextUtils.getContext().getString(R.string.message_voice), info);
                        } else if (TextUtils.equals("3", type)) {
                            VideoInfo info = new VideoInfo();
                            // Each URL containing ".mp4" becomes the video URL and any other
                            // becomes the cover; with several matches the last one wins.
                            for (String url : urls) {
                                if (url.contains(".mp4")) {
                                    info.url = url;
                                } else {
                                    info.imageurl = url;
                                }
                            }
                            sendVideo(ContextUtils.getContext().getString(R.string.message_video), info);

                        }
                    }
                });
    }

    public final void dispatchHistory(List<TIMMessage> timMessages) {
        // Messages arrive indexed 0 to n-1, and addFirst reverses them, so the view receives them
        // in the opposite order.
        LinkedList<BaseMsgInfo> chatMessageBeans = new LinkedList<>();
        for (int i = 0; i < timMessages.size(); i++) {
            TIMMessage mTimMessage = timMessages.get(i);
            // Deleted messages, and those whose converted bean is null, are skipped.
            if (mTimMessage.status() != TIMMessageStatus.HasDeleted) {
                BaseMsgInfo chatMessageBean = new ImMsgInfo(mTimMessage);
                if (chatMessageBean.getChatMessageBean() != null) {
                    // Each message's time flag is computed against the next element of the raw
                    // list, and the last one gets null. For example, with [a, b, c], a is compared
                    // with b, b with c, and c with null, then posted as [c, b, a].
                    if (i != timMessages.size() - 1) {
                        chatMessageBean.setHasTime(timMessages.get(i + 1));
                    }
                    if (timMessages.size() == 1) {
                        chatMessageBean.setHasTime(null);
                    } else if (i == timMessages.size() - 1) {
                        chatMessageBean.setHasTime(null);
                    }
                    chatMessageBeans.addFirst(chatMessageBean);
                }
            }
        }
        // Posted as type 15 even when the list is empty.
        postToViewWithType(chatMessageBeans, 15);
    }

    //添加情况消息记录
    public final void recordMessage(JSONObject jsonContent, Object extInfo) {
        // state is fixed at 2, and the user snapshot below copies the peer's profile fields.
        MsgContInfo message = new MsgContInfo();
        message.id = jsonContent.optString("id");

        String msgType = jsonContent.optString("msgType");
        message.msgType = msgType;
        message.state = 2;

        User user = new User();
        user.uid = peerInfo.uid;
        user.age = peerInfo.age;
        user.nickname = peerInfo.nickname;
        user.head.setTarget(peerInfo.head);
        user.gold = peerInfo.gold;
        user.vip = peerInfo.vip;
        user.vipgrade = peerInfo.vipgrade;
        user.gender = peerInfo.gender;
        message.user.setTarget(user);

        MsgBodyInfo messageBody = new MsgBodyInfo();
        JSONObject contentBody = jsonContent.optJSONObject("messageBody");
        messageBody.content = contentBody.optString("content");
        messageBody.sendTime = contentBody.optLong("sendTime");
        // Both uids are Strings and are concatenated, so "12" and "34" give "1234".
        message.answerId = selfInfo.uid + user.uid;

        Map<String, Object> params = new HashMap<>();
        // mType codes are text and hello 2, image 4, face and gift 6, voice 8, video 12, location
        // 14. extInfo is cast according to msgType, so a mismatched object throws
        // ClassCastException; text and hello never read it, and an unknown msgType leaves mType
        // and the media fields unset.
        switch (msgType) {
            case "text":
            case "hello":
                message.mType = 2;
                break;
            case "image":
                ImageInfo image = (ImageInfo) extInfo;
                message.mType = 4;
                messageBody.image.setTarget(image);
                params.put("contentbody", image.url);
                break;
            case "voice":
                AudioInfo audio = (AudioInfo) extInfo;
                message.mType = 8;
                messageBody.voice.setTarget(audio);
                params.put("contentint", audio.ltime);
                params.put("contentbody", audio.url);
                break;
            case "video":
                VideoInfo video = (VideoInfo) extInfo;
                message.mType = 12;
                messageBody.video.setTarget(video);
                params.put("contentint", video.ltime);
                params.put("contentbody", video.url);
                params.put("contentsub", video.imageurl);
                break;
            case "face":
                FaceInfo face = (FaceInfo) extInfo;
                message.mType = 6;
                params.put("contentbody", face.giftid);
                break;
            case "gift":
                GiftInfo gift = (GiftInfo) extInfo;
                message.mType = 6;
                messageBody.gift.setTarget(gift);
                params.put("contentint", gift.count);
                params.put("contentbody", TextUtils.isEmpty(gift.giftid) ? gift.id : gift.giftid);
                break;
            case "location":
                LocationInfo location = (LocationInfo) extInfo;
                message.mType = 14;
                messageBody.location.setTarget(location);
                break;
        }
        message.messageBody.setTarget(messageBody);


        // A gift whose demand flag is set is reported as "askgift"; every other message reports
        // its own msgType.
        if (TextUtils.equals("gift", message.msgType)) {
            if (messageBody.gift.getTarget().demand) {
                params.put("msgtype", "askgift");
            } else {
                params.put("msgtype", message.msgType);
            }
        } else {
            params.put("msgtype", message.msgType);
        }
        params.put("content", message.messageBody.getTarget().content);
        params.put("touid", peerInfo.uid);

        // Integer marker: only 222 is reported to the server, other markers only record locally
        boolean isSend = extInfo instanceof Integer;
        // Non-Integer extInfo is always reported; in both branches a non-null reply's leftgold
        // replaces the cached user's gold.
        if (isSend) {
            if ((int) extInfo == 222) {
                netService.sendMessage(params)
                        .subscribe(new BaseObserver<CanSendMsgInfo>() {
                            @Override
                            public void onNext(CanSendMsgInfo data) {
                                if (data != null) {
                                    UserInfo userBean = UserUtil.getInstance().getUserBean();
                                    userBean.gold = data.leftgold;
                                    UserUtil.getInstance().setUserBean(userBean);
                                }
                            }
                        });
            }
        } else {
            netService.sendMessage(params)
                    .subscribe(new BaseObserver<CanSendMsgInfo>() {
                        @Override
                        public void onNext(CanSendMsgInfo data) {
                            if (data != null) {
                                UserInfo userBean = UserUtil.getInstance().getUserBean();
                                userBean.gold = data.leftgold;
                                UserUtil.getInstance().setUserBean(userBean);
                            }
                        }
                    });
        }

    }

    public final void sendCustomMessage(JSONObject jsonContent, Object extInfo) {
        //添加情况消息记录
        if (extInfo instanceof Integer && (int) extInfo == 111) {
            recordMessage(jsonContent, extInfo);
            return;
        }
        recordMessage(jsonContent, extInfo);

        String str = WrapperMsg.getNewTcpMessage(peerInfo.uid, jsonContent).toString();
        // The TCP-wrapped JSON is encoded with EncodeUtils and given a fixed prefix; this becomes
        // the element's data, while ext carries the raw JSON and desc the content text.
        str = "7f454ba1425d548aa05271012e584343" + EncodeUtils.encodeToString(str.getBytes());

        byte[] b;
        try {
            b = str.getBytes("UTF-8");
            TIMMessage msg = new TIMMessage();
            TIMCustomElem elem = new TIMCustomElem();
            elem.setData(b);
            elem.setExt(jsonContent.toString().getBytes("UTF-8"));
            String content = jsonContent.optJSONObject("messageBody").optString("content");
            elem.setDesc(content);

            // A non-zero return from addElement aborts before sending, although recordMessage has
            // already run by then.
            if (msg.addElement(elem) != 0) {
                LogUtils.a("addElement failed");
                return;
            }
            sendMessage(msg);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public final void postToViewWithType(Object object, int type) {
        // Copies the field so that the check and the send use the same reference; after onDestroy
        // the post is dropped.
        IView view = this.view;
        if (view != null) {
            MVPMessage message = MVPMessage.obtain(view, ChatAty.class);
            message.obj = object;
            message.what = type;
            message.send();
        }
    }
}
