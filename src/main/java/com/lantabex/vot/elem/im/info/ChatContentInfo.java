/*
 * Parsed chat message: its body, sender, state, kind string and id.
 */
package com.lantabex.vot.elem.im.info;

import com.lantabex.vot.info.UserInfo;

public class ChatContentInfo {
    public MsgTypeInfo messageBody;
    public String answerId;
    public UserInfo user;
    public int state;
    //文本,礼物,语音,图片,视频
    public String msgType;
    public String id;

    public int mType;


}
