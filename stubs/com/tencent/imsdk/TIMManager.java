// Stand-in for the Tencent IM SDK's TIMManager, in process: init keeps the configs, login succeeds for the
// identity given with a userSig (an empty one fails with 70002), each identity's C2C conversations live in
// memory. deliverIncoming(peer, msg), deliverReadReceipt(peer) and deliverRevoke(peer, msg) play the other
// party for the start and the tests.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private static Handler handler;
    private final Map<String, Map<String, TIMConversation>> store = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushListener offlinePushListener;
    String identifier;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    static synchronized void post(Runnable r) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }

    public boolean init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        offlinePushListener = listener;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (sdkConfig == null) {
            post(() -> callBack.onError(6013, "sdk not initialized"));
            return;
        }
        if (userSig == null || userSig.isEmpty()) {
            post(() -> callBack.onError(70002, "userSig is empty"));
            return;
        }
        this.identifier = identifier;
        if (sdkConfig.logPrint) {
            Log.i("TIMManager", "login " + identifier);
        }
        TIMUserConfig config = userConfig;
        post(() -> {
            if (config.connectionListener != null) {
                config.connectionListener.onConnected();
            }
            callBack.onSuccess();
            if (config.refreshListener != null) {
                config.refreshListener.onRefresh();
                config.refreshListener.onRefreshConversation(getConversationList());
            }
        });
    }

    public void logout(TIMCallBack callBack) {
        identifier = null;
        post(callBack::onSuccess);
    }

    private Map<String, TIMConversation> conversations() {
        String key = identifier == null ? "" : identifier;
        Map<String, TIMConversation> map = store.get(key);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(key, map);
        }
        return map;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation c = conversations().get(peer);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations().put(peer, c);
        }
        return c;
    }

    /** The conversations that hold a message or a draft. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation c : conversations().values()) {
            if (!c.messages.isEmpty() || c.hasDraft()) {
                list.add(c);
            }
        }
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        TIMConversation c = conversations().get(peer);
        if (c == null || c.getType() != type) {
            return false;
        }
        conversations().remove(peer);
        return true;
    }

    /**
     * Stand-in only: peer sends msg to the logged-in user. It is stored in that C2C conversation and
     * handed to the message listeners in order on the main thread, until one answers true. Dropped when
     * the peer is on the user's blacklist.
     */
    public void deliverIncoming(String peer, TIMMessage msg) {
        if (identifier == null) {
            throw new IllegalStateException("no user logged in");
        }
        if (TIMFriendshipManager.getInstance().blackList(identifier).contains(peer)) {
            return;
        }
        getConversation(TIMConversationType.C2C, peer).store(msg, peer, false);
        msg.read = !userConfig.autoReportDisabled;
        List<TIMMessage> msgs = Collections.singletonList(msg);
        List<TIMMessageListener> listeners = new ArrayList<>(messageListeners);
        post(() -> {
            for (TIMMessageListener l : listeners) {
                if (l.onNewMessages(msgs)) {
                    break;
                }
            }
        });
    }

    /** Stand-in only: peer reads all of the user's messages; the receipt listener hears it when receipts are on. */
    public void deliverReadReceipt(String peer) {
        TIMConversation c = getConversation(TIMConversationType.C2C, peer);
        for (TIMMessage m : c.messages) {
            m.peerRead = m.peerRead || m.self;
        }
        TIMUserConfig config = userConfig;
        if (config.readReceipt && config.receiptListener != null) {
            TIMMessageReceipt receipt = new TIMMessageReceipt(c, System.currentTimeMillis() / 1000);
            post(() -> config.receiptListener.onRecvReceipt(Collections.singletonList(receipt)));
        }
    }

    /** Stand-in only: peer revokes msg, one of its own messages stored in that conversation. */
    public void deliverRevoke(String peer, TIMMessage msg) {
        if (msg.isSelf() || !getConversation(TIMConversationType.C2C, peer).messages.contains(msg)) {
            return;
        }
        msg.status = TIMMessageStatus.HasRevoked;
        TIMUserConfig config = userConfig;
        if (config.revokedListener != null) {
            post(() -> config.revokedListener.onMessageRevoked(msg.getMessageLocator()));
        }
    }
}
