package com.lantabex.vot.elem.im.preter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.im.event.MsgEvent;
import com.lantabex.vot.elem.im.event.RefreshEvent;
import com.lantabex.vot.elem.im.info.BaseConversationInfo;
import com.lantabex.vot.elem.im.info.DefaultConversationInfo;
import com.lantabex.vot.elem.im.info.ImMsgInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.info.UserSInfo;
import com.lantabex.vot.ut.ParseMsg;
import com.lantabex.vot.ut.TrsMsgUtil;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.simple.eventbus.EventBus;

/**
 * 会话列表：从 IM 读取单聊会话，新消息到达时更新对应会话并提醒，
 * 每次变化后通知会话列表刷新和未读总数
 */
public class ConversationPresenter implements Observer {
    private static ConversationPresenter instance;
    private final Set<BaseConversationInfo> conversations = new CopyOnWriteArraySet<>();

    private ConversationPresenter() {
        MsgEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
    }

    /**
     * 会话列表只有一份，首页和会话页共用
     */
    public static ConversationPresenter getInstance(LifecycleProvider<?> owner) {
        if (instance == null) {
            synchronized (ConversationPresenter.class) {
                if (instance == null) {
                    instance = new ConversationPresenter();
                }
            }
        }
        return instance;
    }

    public Set<BaseConversationInfo> getUserConversations() {
        return conversations;
    }

    public void reloadConversations() {
        conversations.clear();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            loadConversation(conversation);
        }
        notifyChanged();
    }

    public void deleteConversation(TIMConversationType type, String peer) {
        TIMManager.getInstance().deleteConversation(type, peer);
        for (BaseConversationInfo info : conversations) {
            if (info.getType() == type && peer.equals(info.getIdentify())) {
                conversations.remove(info);
            }
        }
        notifyChanged();
    }

    /**
     * 读取会话最近的消息：最新一条作为摘要，对方最近发来的消息带有对方资料
     */
    private void loadConversation(final TIMConversation conversation) {
        if (conversation.getType() != TIMConversationType.C2C) {
            return;
        }
        conversation.getMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                if (messages == null || messages.isEmpty()) {
                    return;
                }
                DefaultConversationInfo info = new DefaultConversationInfo(conversation);
                UserInfo peer = null;
                for (TIMMessage message : messages) {
                    ImMsgInfo msgInfo = new ImMsgInfo(message);
                    if (info.mLastMsgInfo == null) {
                        info.setLastIMMessage(msgInfo);
                    }
                    if (peer == null && !message.isSelf() && msgInfo.getChatMessageBean() != null) {
                        peer = msgInfo.getChatMessageBean().user;
                    }
                }
                if (peer == null) {
                    peer = new UserInfo();
                    peer.uid = conversation.getPeer();
                    loadPeer(info);
                }
                info.setUserBean(peer);
                conversations.remove(info);
                conversations.add(info);
                notifyChanged();
            }
        });
    }

    /**
     * 只有自己发出的消息时，从服务器读取对方资料（同时存入本地用户缓存）
     */
    private void loadPeer(final DefaultConversationInfo info) {
        ARouter.getInstance().navigation(NetService.class).getUsersInfo(info.getIdentify())
                .subscribe(new BaseObserver<Map<String, UserSInfo>>(false) {
                    @Override
                    public void onNext(Map<String, UserSInfo> users) {
                        if (users.containsKey(info.getIdentify())) {
                            info.setUserBean(ParseMsg.getInstance().parseUserInfo(ParseMsg.getInstance().parseUser(users.get(info.getIdentify()))));
                            notifyChanged();
                        }
                    }
                });
    }

    @Override
    public void update(Observable o, Object arg) {
        if (!(arg instanceof TIMMessage)) {
            reloadConversations();
            return;
        }
        TIMMessage message = (TIMMessage) arg;
        if (message.getConversation().getType() != TIMConversationType.C2C) {
            return;
        }
        if (!message.isSelf()) {
            ImMsgInfo msgInfo = new ImMsgInfo(message);
            if (msgInfo.getChatMessageBean() != null) {
                TrsMsgUtil.getInstance().trsMsg(msgInfo);
            }
        }
        loadConversation(message.getConversation());
    }

    private void notifyChanged() {
        long unread = 0;
        for (BaseConversationInfo info : conversations) {
            unread += info.getUnreadNum();
        }
        EventBus.getDefault().post("", "conversation_list_refresh");
        EventBus.getDefault().post(unread, "message_total_unreadnum");
    }
}
