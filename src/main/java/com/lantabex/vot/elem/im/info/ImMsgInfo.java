/*
 * Wraps one TIM message as a chat item. The constructor keeps the raw message and parses it with
 * ImMsgUtils into the chat bean, and the overrides read that bean to choose a view type and a
 * summary line.
 */
package com.lantabex.vot.elem.im.info;

import com.jalvavan.util.ContextUtils;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.lantabex.vot.R;
import com.lantabex.vot.ut.ImMsgUtils;

public class ImMsgInfo extends BaseMsgInfo {

    public ImMsgInfo(TIMMessage message) {
        super();
        mTIMMessage = message;
        analytic(message);
    }

    /**
     * A null message skips parsing, so the bean keeps whatever the superclass gave it.
     */
    private void analytic(TIMMessage message) {
        if (null != message) {
            mChatMessageBean = ImMsgUtils.parseImMessage(message);
        }
    }

    @Override
    public int getMessageType() {
        if (mChatMessageBean == null || mChatMessageBean.messageBody == null) {
            return -1;
        }

        switch (mChatMessageBean.msgType) {
            case TEXT:
            case HELLO:
                return isSelf() ? MSG_TEXT_SELF : MSG_TEXT;
            case FACE:
                return isSelf() ? MSG_FACE_SELF : MSG_FACE;
            case VIDEO:
                return isSelf() ? MSG_VIDEO_SELF : MSG_VIDEO;
            case IMAGE:
                return isSelf() ? MSG_PIC_SELF : MSG_PIC;
            // A gift whose demand flag is set maps to the ask variant; a missing gift body falls
            // back to the plain gift type.
            case GIFT:
                if (mChatMessageBean.messageBody.gift == null) {
                    return isSelf() ? MSG_GIFT_SELF : MSG_GIFT;
                }
                if (mChatMessageBean.messageBody.gift.demand) {
                    return isSelf() ? MSG_GIFT_ASK_SELF : MSG_GIFT_ASK;
                } else {
                    return isSelf() ? MSG_GIFT_SELF : MSG_GIFT;
                }
            case VOICE:
                return isSelf() ? MSG_SOUND_SELF : MSG_SOUND;
            case LOCATION:
                return isSelf() ? MSG_LOCATION_SELF : MSG_LOCATION;
        }

        // Reached for message types not handled above, giving the same -1 as a missing bean or
        // body.
        return -1;
    }

    @Override
    public String getSummary() {
        if (mChatMessageBean == null || mChatMessageBean.messageBody == null) {
            return "";
        }
        // Revoked status takes precedence over content: a revoked message sent by this user yields
        // chat_revoke_tip_self, and one from the other side yields chat_revoke_tip.
        if (mTIMMessage.status() == TIMMessageStatus.HasRevoked) {
            return mTIMMessage.isSelf() ? ContextUtils.getContext().getString(R.string.chat_revoke_tip_self) : ContextUtils.getContext().getString(R.string.chat_revoke_tip);
        }
        return mChatMessageBean.messageBody.content;
    }

}
