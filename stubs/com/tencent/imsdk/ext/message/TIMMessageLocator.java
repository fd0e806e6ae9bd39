// Stand-in for the Tencent IM SDK's TIMMessageLocator: names one message of one conversation.
package com.tencent.imsdk.ext.message;

public class TIMMessageLocator {
    private final String conversationId;
    private final long msgUniqueId;

    public TIMMessageLocator(String conversationId, long msgUniqueId) {
        this.conversationId = conversationId;
        this.msgUniqueId = msgUniqueId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getMsgUniqueId() {
        return msgUniqueId;
    }
}
