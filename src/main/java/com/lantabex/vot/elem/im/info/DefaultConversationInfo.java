/*
 * Conversation-list entry backed either by a live TIMConversation or, when built from a
 * CachedConversationInfo, by cached values only. With a live conversation each getter recomputes
 * its value from the SDK and writes it back to the inherited cache fields. Without one it returns
 * the cached values, so getUnreadNum clamps -1 to 0 but getLastMessageTime can still return -1. A
 * draft newer than the last message takes over the summary and the time. The name falls back to
 * identify when there is no nickname.
 */
package com.lantabex.vot.elem.im.info;

import android.content.Context;
import android.text.TextUtils;

import com.jalvavan.util.EmptyUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

public class DefaultConversationInfo extends BaseConversationInfo {
    private TIMConversation mConversation;
    public long logintime;
    public String State;

    public DefaultConversationInfo(TIMConversation conversation) {
        super();
        mConversation = conversation;
        type = conversation.getType();
        identify = conversation.getPeer();
    }

    /**
     * mConversation stays null here, so every getter serves the copied cache.
     */
    public DefaultConversationInfo(CachedConversationInfo info) {
        super();
        type = info.type;
        identify = info.identify;

        mLastMessageSummary = info.mLastMessageSummary;
        mLastMessageTime = info.mLastMessageTime;
        mUnReadNum = info.mUnReadNum;
    }

    @Override
    public String getAvatar() {
        if (mUserInfo == null || mUserInfo.head == null) {
            return null;
        }
        return !TextUtils.isEmpty(mUserInfo.head.url) ? mUserInfo.head.url : null;
    }

    @Override
    public String getLastMessageSummary() {
        if (mConversation == null)
            return mLastMessageSummary;

        // A draft is used when there is no last message or the draft is newer. If its text comes
        // out empty, the summary falls through to the last message.
        if (mConversation.hasDraft() && (mLastMsgInfo == null || mLastMsgInfo.getTIMMessage().timestamp() < mConversation.getDraft().getTimestamp())) {
            mLastMessageSummary = getDraftText();
            if (!TextUtils.isEmpty(mLastMessageSummary)) {
                return mLastMessageSummary;
            }
        }
        // With no last message the summary is an empty string.
        mLastMessageSummary = mLastMsgInfo == null ? "" : mLastMsgInfo.getSummary();

        return mLastMessageSummary;
    }

    @Override
    public long getUnreadNum() {
        if (mConversation == null)
            return Math.max(0, mUnReadNum);

        // Refreshes the cache from the SDK each call.
        mUnReadNum = mConversation.getUnreadMessageNum();
        return mUnReadNum;
    }

    @Override
    public long getLastMessageTime() {
        if (mConversation == null)
            return mLastMessageTime;

        // With a draft, the last message wins on equal or later time, otherwise the draft's time
        // is used. Example: message 200 and draft 150 give 200, and draft 250 gives 250. Without a
        // draft the time is the message's, or 0 when there is none.
        if (mConversation.hasDraft() && (mLastMsgInfo != null && mLastMsgInfo.getTIMMessage().timestamp() >= mConversation.getDraft().getTimestamp())) {
            mLastMessageTime = mLastMsgInfo.getTIMMessage().timestamp();
        } else if (mConversation.hasDraft()) {
            mLastMessageTime = mConversation.getDraft().getTimestamp();
        } else {
            mLastMessageTime = mLastMsgInfo == null ? 0 : mLastMsgInfo.getTIMMessage().timestamp();
            return mLastMessageTime;
        }
        return mLastMessageTime;
    }

    /**
     * Only the first element of the draft is read, and only a text element yields a result,
     * prefixed with the draft label; anything else gives an empty string.
     */
    private String getDraftText() {
        if (!mConversation.hasDraft())
            return "";

        String text = "";
        TIMMessageDraft draft = mConversation.getDraft();
        if (draft != null && EmptyUtils.isNotEmpty(draft.getElems())) {
            TIMElem elem = draft.getElems().get(0);
            if (elem.getType() == TIMElemType.Text) {
                text = "草稿" + ((TIMTextElem) draft.getElems().get(0)).getText();
            }
        }
        return text;
    }

    @Override
    public void navToDetail(Context context) {

    }

    /**
     * Recomputed on every call and stored in name: the nickname, or identify when there is no user
     * info or the nickname is empty.
     */
    @Override
    public String getName() {
        if (mUserInfo == null)
            name = identify;
        else if (TextUtils.isEmpty(mUserInfo.nickname))
            name = identify;
        else
            name = mUserInfo.nickname;

        return name;
    }
}
