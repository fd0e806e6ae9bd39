/*
 * Abstract conversation-list entry whose subclasses supply live values for name, avatar, summary,
 * unread count and last-message time. The mUnReadNum, mLastMessageTime and mLastMessageSummary
 * fields act as a cache, with -1 or null meaning not known yet, so the getCache methods fall back
 * to the live getters. Two entries are equal when identify and type match, and both must be
 * non-null before hashing or comparing for equality. Sorting puts entries without user info first,
 * then the service account, then those with unread messages, then the newest.
 */
package com.lantabex.vot.elem.im.info;

import android.content.Context;

import com.tencent.imsdk.TIMConversationType;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.UserUtil;

public abstract class BaseConversationInfo implements Comparable<BaseConversationInfo> {
    public UserInfo mUserInfo;

    public TIMConversationType type;
    public String identify;
    public String name;
    public BaseMsgInfo mLastMsgInfo;
    public String mLastMessageSummary;
    /**
     * -1 means the count is not cached yet.
     */
    public long mUnReadNum = -1;
    /**
     * -1 means the time is not cached yet.
     */
    public long mLastMessageTime = -1;

    public BaseConversationInfo() {
    }

    /**
     * Returns the cached time unless it is -1, in which case the subclass computes it.
     */
    public long getCacheMessageTime() {
        return mLastMessageTime == -1 ? getLastMessageTime() : mLastMessageTime;
    }

    public long getCacheUnReadNum() {
        return mUnReadNum == -1 ? getUnreadNum() : mUnReadNum;
    }


    /**
     * A null summary means none is cached, so the subclass builds one.
     */
    public String getCacheMessageSummary() {
        return mLastMessageSummary == null ? getLastMessageSummary() : mLastMessageSummary;
    }

    @Override
    public int hashCode() {
        int result = identify.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        BaseConversationInfo info = (BaseConversationInfo) obj;

        if (!identify.equals(info.identify)) return false;
        return type == info.type;

    }

    @Override
    public int compareTo(BaseConversationInfo another) {
        return compare(another);
    }

    /**
     * Sub is another's last time minus this one's, so a positive value means another is newer and
     * this sorts after it. Example: this at 100 and another at 200 give sub 100, so the result is
     * 1 and another comes first. An entry whose mUserInfo is null sorts ahead of one that has it;
     * two such entries fall back to newest first.
     */
    private int compare(BaseConversationInfo another) {

        long sub = another.getLastMessageTime() - getLastMessageTime();

        if (another.mUserInfo == null)
            return mUserInfo == null ? Long.signum(sub) : 1;
        if (mUserInfo == null)
            return -1;

        //置顶账号
        if (UserUtil.SERVICE_ID.equals(another.mUserInfo.uid) && !UserUtil.SERVICE_ID.equals(mUserInfo.uid))
            return 1;
        else if (!UserUtil.SERVICE_ID.equals(another.mUserInfo.uid) && UserUtil.SERVICE_ID.equals(mUserInfo.uid))
            return -1;

        //有未读消息的靠前
        if (another.getUnreadNum() > 0 && getUnreadNum() <= 0) {
            return 1;
        } else if (another.getUnreadNum() <= 0 && getUnreadNum() > 0) {
            return -1;
        }

        // 按照最后消息时间倒序
        if (sub > 0)
            return 1;
        else if (sub < 0)
            return -1;

        return 0;
    }

    public String getIdentify() {
        return identify;
    }

    /**
     * A null type is reported as a one-to-one conversation.
     */
    public TIMConversationType getType() {
        return type == null ? TIMConversationType.C2C : type;
    }

    public UserInfo getUserBean() {
        return mUserInfo;
    }

    public void setUserBean(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public abstract String getAvatar();

    public abstract String getName();

    public abstract String getLastMessageSummary();

    public abstract long getUnreadNum();

    public abstract long getLastMessageTime();

    public void setLastIMMessage(BaseMsgInfo msgInfo) {
        mLastMsgInfo = msgInfo;
    }

    public abstract void navToDetail(Context context);
}
