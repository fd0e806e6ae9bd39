/*
 * Stored snapshot of a conversation-list entry; -1 means the count or time is unknown.
 */
package com.lantabex.vot.elem.im.info;

import com.tencent.imsdk.TIMConversationType;

public class CachedConversationInfo {
    public TIMConversationType type;
    public String identify;

    public String mUid;
    public String mLastMessageSummary;
    public long mUnReadNum = -1;
    public long mLastMessageTime = -1;
}
