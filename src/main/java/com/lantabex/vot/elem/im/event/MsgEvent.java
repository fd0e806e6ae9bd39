/*
 * Relays Tencent IM SDK callbacks for new, revoked and receipted messages to java.util.Observable
 * observers through one shared, lazily created instance. Each event marks the object changed and
 * passes the SDK object to notifyObservers, so an observer receives a TIMMessage,
 * TIMMessageLocator or TIMMessageReceipt and must tell them apart by type.
 */
package com.lantabex.vot.elem.im.event;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

import java.util.List;
import java.util.Observable;

public class MsgEvent extends Observable implements TIMMessageListener, TIMMessageRevokedListener, TIMMessageReceiptListener {
    public static volatile MsgEvent instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock stops two threads from both creating one.
     */
    public static MsgEvent getInstance() {
        if (instance == null) {
            synchronized (MsgEvent.class) {
                if (instance == null) {
                    instance = new MsgEvent();
                }
            }
        }
        return instance;
    }

    public void reset() {
        // The next getInstance call builds a new object with no observers; observers stay
        // registered on the old one.
        instance = null;
    }

    @SuppressWarnings("WeakerAccess")
    public void notifyNewMessage(TIMMessage message) {
        // Observable only calls observers when the changed flag is set, so every notify here is
        // preceded by setChanged.
        setChanged();
        notifyObservers(message);
    }

    @Override
    public void onMessageRevoked(TIMMessageLocator timMessageLocator) {
        setChanged();
        notifyObservers(timMessageLocator);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage message : msgs) {
            TIMConversation conversation = message.getConversation();
            if (conversation.getType() == TIMConversationType.System)
                continue;
            if (conversation.getType() == TIMConversationType.Group) { //群消息不通知
                continue;
            }
            setChanged();
            notifyObservers(message);
        }
        // Returns false for every batch, whether or not anything was forwarded.
        return false;
    }

    @Override
    public void onRecvReceipt(List<TIMMessageReceipt> list) {
        for (TIMMessageReceipt receipt : list) {
            setChanged();
            notifyObservers(receipt);
        }
    }
}
