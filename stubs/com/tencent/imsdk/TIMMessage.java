// Stand-in for the Tencent IM SDK's TIMMessage: elements plus what TIMConversation records when it is
// sent or delivered (conversation, sender, status, timestamp in seconds, unique id, read marks).
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());
    private final List<TIMElem> elems = new ArrayList<>();
    final long uniqueId = NEXT_ID.incrementAndGet();
    TIMConversation conversation;
    String sender;
    boolean self = true;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    long timestamp = System.currentTimeMillis() / 1000;
    boolean read;
    boolean peerRead;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long timestamp() {
        return timestamp;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPeerReaded() {
        return peerRead;
    }

    /** No offline push here: nothing reads the settings. */
    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
    }

    public TIMMessageLocator getMessageLocator() {
        return new TIMMessageLocator(conversation == null ? "" : conversation.getPeer(), uniqueId);
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return locator != null && locator.getMsgUniqueId() == uniqueId && conversation != null
                && conversation.getPeer().equals(locator.getConversationId());
    }

    /** Deletes the message from its conversation's local store. */
    public boolean remove() {
        if (conversation == null || !conversation.messages.remove(this)) {
            return false;
        }
        status = TIMMessageStatus.HasDeleted;
        return true;
    }
}
