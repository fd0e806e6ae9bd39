// Stand-in for the Tencent IM SDK's TIMConversation: one C2C conversation of the logged-in user, its
// messages (oldest first) and draft kept in memory; answers come on the main thread as the SDK's do.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    final List<TIMMessage> messages = new ArrayList<>();
    private final TIMConversationType type;
    private final String peer;
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Stores msg in this conversation as this user's or, with self false, as the peer's. */
    void store(TIMMessage msg, String sender, boolean self) {
        msg.conversation = this;
        msg.sender = sender;
        msg.self = self;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.status = TIMMessageStatus.SendSucc;
        messages.add(msg);
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.identifier == null) {
            msg.conversation = this;
            msg.status = TIMMessageStatus.SendFail;
            TIMManager.post(() -> callBack.onError(6014, "not logged in"));
            return;
        }
        store(msg, manager.identifier, true);
        TIMManager.post(() -> callBack.onSuccess(msg));
    }

    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = last == null ? messages.size() : messages.indexOf(last);
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        TIMManager.post(() -> callBack.onSuccess(page));
    }

    public void getLocalMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        getMessage(count, last, callBack);
    }

    public void revokeMessage(TIMMessage msg, TIMCallBack callBack) {
        if (!messages.contains(msg) || !msg.isSelf()) {
            TIMManager.post(() -> callBack.onError(6223, "message not revocable"));
            return;
        }
        msg.status = TIMMessageStatus.HasRevoked;
        TIMManager.post(callBack::onSuccess);
    }

    /** Marks every message up to msg (all when null) read. */
    public void setReadMessage(TIMMessage msg, TIMCallBack callBack) {
        int end = msg == null ? messages.size() : messages.indexOf(msg) + 1;
        for (int i = 0; i < end; i++) {
            messages.get(i).read = true;
        }
        if (callBack != null) {
            TIMManager.post(callBack::onSuccess);
        }
    }

    public long getUnreadMessageNum() {
        long n = 0;
        for (TIMMessage m : messages) {
            if (!m.self && !m.read && m.status != TIMMessageStatus.HasRevoked) {
                n++;
            }
        }
        return n;
    }

    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    public void deleteLocalMessage(TIMCallBack callBack) {
        for (TIMMessage m : messages) {
            m.status = TIMMessageStatus.HasDeleted;
        }
        messages.clear();
        TIMManager.post(callBack::onSuccess);
    }
}
