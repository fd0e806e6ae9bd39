/*
 * Picks the list item view for a chat message from its message type. getItemType returns
 * BaseMsgInfo.getMessageType, and createItem maps that number to a TextItem, ItImage, GiftIt,
 * VoiceIt or ItChatFace. The boolean argument is true exactly for the "_SELF" types. Every item
 * shares the context and user info given at construction, and only text items also get the
 * lifecycle transformer.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;

import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.lantabex.vot.elem.im.info.BaseMsgInfo;
import com.lantabex.vot.info.UserInfo;

import io.reactivex.ObservableTransformer;

import kale.adapter.item.AdapterItem;

public class ChatItemSupplier implements ItemSupplier<BaseMsgInfo> {

    public Context context;
    public UserInfo userInfo;
    public ObservableTransformer transformer;

    public ChatItemSupplier(Context c, UserInfo userinfo, ObservableTransformer lifecycleTransformer){
        context = c;
        userInfo = userinfo;
        transformer = lifecycleTransformer;
    }

    @Override
    public AdapterItem<BaseMsgInfo> createItem(int type) {
        switch (type) {
            case BaseMsgInfo.MSG_TEXT:
                return new TextItem(context, userInfo,false,transformer);
            case BaseMsgInfo.MSG_TEXT_SELF:
                return new TextItem(context, userInfo,true,transformer);
            case BaseMsgInfo.MSG_PIC:
                return new ItImage(context, userInfo,false);
            case BaseMsgInfo.MSG_PIC_SELF:
                return new ItImage(context, userInfo,true);
            // A gift request uses the same item class as a plain gift, in the same sent or
            // received form.
            case BaseMsgInfo.MSG_GIFT:
            case BaseMsgInfo.MSG_GIFT_ASK:
                return new GiftIt(context, userInfo,false);
            case BaseMsgInfo.MSG_GIFT_SELF:
            case BaseMsgInfo.MSG_GIFT_ASK_SELF:
                return new GiftIt(context, userInfo,true);
            case BaseMsgInfo.MSG_SOUND:
                return new VoiceIt(context, userInfo,false);
            case BaseMsgInfo.MSG_SOUND_SELF:
                return new VoiceIt(context, userInfo,true);
            // Question-answer messages are drawn as ordinary text items.
            case BaseMsgInfo.MSG_QUESTION_ANSWER:
                return new TextItem(context, userInfo,false,transformer);
            case BaseMsgInfo.MSG_QUESTION_ANSWER_SELF:
                return new TextItem(context, userInfo,true,transformer);
            case BaseMsgInfo.MSG_FACE_SELF:
                return new ItChatFace(context, userInfo,true);
            case BaseMsgInfo.MSG_FACE:
                return new ItChatFace(context, userInfo,false);
            // Any type not listed above falls back to a received-side text item, so createItem
            // never returns null.
            default:
                return new TextItem(context, userInfo,false,transformer);
        }
    }

    @Override
    public int getItemType(BaseMsgInfo item) {
        return item.getMessageType();
    }
}
