/*
 * Base for one chat message, wrapping the SDK TIMMessage and the parsed ChatContentInfo;
 * subclasses give the view type and a list summary. The int type constants come in pairs, odd for
 * a received message and the next even one for the same kind sent by the user. The string
 * constants name the message kinds. setHasTime decides whether a time header is shown above the
 * message.
 */
package com.lantabex.vot.elem.im.info;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

public abstract class BaseMsgInfo {

    public static final int MSG_TEXT = 1;
    public static final int MSG_TEXT_SELF = 2;
    public static final int MSG_PIC = 3;
    public static final int MSG_PIC_SELF = 4;
    public static final int MSG_GIFT = 5;
    public static final int MSG_GIFT_SELF = 6;
    public static final int MSG_SOUND = 7;
    public static final int MSG_SOUND_SELF = 8;
    public static final int MSG_QUESTION_ANSWER = 9;
    public static final int MSG_QUESTION_ANSWER_SELF = 10;
    public static final int MSG_VIDEO = 11;
    public static final int MSG_VIDEO_SELF = 12;
    public static final int MSG_LOCATION = 13;
    public static final int MSG_LOCATION_SELF = 14;
    public static final int MSG_GIFT_ASK = 15;
    public static final int MSG_GIFT_ASK_SELF = 16;
    public static final int MSG_FACE = 17;
    public static final int MSG_FACE_SELF = 18;
    public static final int MSG_QUESTION_HELPER=19;
    public static final int MSG_QUESTION_HELPER_SELF=20;

    /**
     * Set only through setHasTime.
     */
    private boolean hasTime;

    public ChatContentInfo mChatMessageBean;
    public TIMMessage mTIMMessage;

    public ChatContentInfo getChatMessageBean() {
        return mChatMessageBean;
    }

    public abstract int getMessageType();

    public TIMMessage getTIMMessage() {
        return mTIMMessage;
    }

    public abstract String getSummary();

    /**
     * Needs mTIMMessage set; a null sender from the SDK becomes an empty string.
     */
    public String getSender() {
        return mTIMMessage.getSender() == null ? "" : mTIMMessage.getSender();
    }

    public boolean getHasTime() {
        return hasTime;

    }

    /**
     * Needs mTIMMessage set, unlike isSelf and remove, which handle null.
     */
    public boolean isSendFail() {
        return mTIMMessage.status() == TIMMessageStatus.SendFail;
    }
    public boolean isSelf() {
        return null == mTIMMessage? false:mTIMMessage.isSelf();
    }

    /**
     * Compares this message's timestamp with the previous message's, both in seconds. A gap over
     * 300 seconds shows the time: 1000 after 650 gives 350, so true, while a gap of exactly 300
     * gives false. A null previous message means this is the first, so the time is shown.
     */
    public void setHasTime(TIMMessage last) {
        if (last == null) {
            hasTime = true;
            return;
        }
        long time = mTIMMessage.timestamp() - last.timestamp();
        if (time > 5 * 60) {
            hasTime = true;
        } else {
            hasTime = false;
        }
    }

    public void remove() {
        if (null != mTIMMessage) {
            mTIMMessage.remove();
        }
    }

    public static final String FACE="face";
    public static final String VOICE="voice";
    public static final String VIDEO="video";
    public static final String GIFT="gift";
    public static final String IMAGE="image";
    public static final String TEXT="text";
    public static final String HELLO="hello";
    public static final String LOCATION="location";

}
