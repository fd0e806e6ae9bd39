/*
 * Extracts the chat payload from a Tencent IM message. parseImMessage drops messages from group
 * and system conversations and passes the first element of any other message to
 * getChatMessageInfo. That method unwraps a custom element into a ChatContentInfo. Every case that
 * cannot be parsed yields null, so callers must null-check.
 */
package com.lantabex.vot.ut;

import com.alibaba.fastjson.JSON;
import com.android.log.LogUtils;
import com.jalvavan.util.EncodeUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.lantabex.vot.elem.im.info.ChatContentInfo;

import java.nio.charset.Charset;

public class ImMsgUtils {
    private ImMsgUtils() {
        // Throwing here blocks construction of this static-only class even through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static ChatContentInfo getChatMessageInfo(TIMMessage it, TIMElem ele, int i) {
        // Only custom elements carry the payload; any other element type falls through to null.
        if (ele.getType() == TIMElemType.Custom) {
            try {
                TIMCustomElem customElem = (TIMCustomElem) ele;
                // The bytes are read as UTF-8 and the first 32 characters are skipped before
                // decoding. The decoded bytes become a string in the platform default charset, and
                // the "msgbody" string field of that JSON is parsed again into ChatContentInfo.
                String data = new String(customElem.getData(), Charset.forName("UTF-8"));
                byte[] decode = EncodeUtils.decode(data.substring(32));
                String msgJson = new String(decode);

                String msgbody = JSON.parseObject(msgJson).getString("msgbody");
                ChatContentInfo bsBody = JSON.parseObject(msgbody, ChatContentInfo.class);
                return bsBody;
            } catch (Exception e) {
                // Data shorter than 32 characters, a decode failure or invalid JSON all end here,
                // and the method returns null.
                LogUtils.error(e);
            }
        }
        return null;
    }

    //解析消息封装体，获取消息内容
    public static ChatContentInfo parseImMessage(TIMMessage it) {
        if (it.getConversation().getType() == TIMConversationType.Group){
            return null;
        }else if (it.getConversation().getType() == TIMConversationType.System){
            return null;
        }else {
            //c2c消息
            return getChatMessageInfo(it, it.getElement(0), 1);
        }
    }
}
