/*
 * Builds the org.json payloads sent over the chat connection: a login payload holding the current
 * user's credentials, an envelope that addresses any JSONObject to a recipient, and typed chat
 * messages. Each typed builder starts from getUserBeanJson, which puts the sender's profile under
 * "user". It then adds a millisecond "id", a "msgType" tag and a "messageBody" holding the send
 * time in seconds and the text content. For media types the body also holds the info bean,
 * converted with fastjson into a nested object. Every builder reads the current user from the
 * UserUtil singleton. A JSONException is caught and printed, so callers get back whatever was
 * filled in before the failure.
 */
package com.lantabex.vot.ut;

import com.alibaba.fastjson.JSON;
import com.jalvavan.util.EncryptUtils;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.elem.cht.info.AudioInfo;
import com.lantabex.vot.elem.cht.info.FaceInfo;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.cht.info.LocationInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.info.VideoInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON messages sent over the chat connection.
 */
public class WrapperMsg
{

    /**
     * Puts the user's uid and password under the short keys "u" and "p", plus the fixed value
     * "20115" under "m".
     */
    public static JSONObject getLoginMessage()
    {
        JSONObject message = new JSONObject();
        try
        {
            UserInfo userBean = UserUtil.getInstance().getUserBean();
            // With no logged-in user the empty object is returned rather than null, so callers
            // never need a null check.
            if (userBean == null)
            {
                return message;
            }
            message.put("u", userBean.uid);
            message.put("p", userBean.password);
            message.put("m", "20115");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return message;
    }

    /**
     * Wraps an already built body for delivery: the recipient under "touid", a generated "msgid"
     * and the body itself under "msgbody".
     */
    public static JSONObject getNewTcpMessage(String id, JSONObject message)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("touid", id);
            // The millis and the id are joined as strings, not added, because id is a String. For
            // example 1000 and "42" give "100042", which is then passed to encrypt.
            jsonObject.put("msgid", EncryptUtils.encrypt(System.currentTimeMillis() + id));
            jsonObject.put("msgbody", message);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject getSendTextMessage(String message)
    {
        // If no user is logged in this object has no "user" key, but the id, type and body are
        // still added.
        JSONObject jsonObject = getUserBeanJson();
        try
        {
            // "id" is in milliseconds while "sendTime" is in whole seconds. For example, 1234567
            // ms gives sendTime 1234 because integer division truncates.
            jsonObject.put("id", System.currentTimeMillis());
            jsonObject.put("msgType", "text");
            JSONObject msgBody = new JSONObject();
            msgBody.put("sendTime", System.currentTimeMillis() / 1000);
            msgBody.put("content", message);
            jsonObject.put("messageBody", msgBody);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public static JSONObject getSendFaceMessage(String content, FaceInfo face) {
        JSONObject jsonObject = getUserBeanJson();
        try {
            jsonObject.put("id", System.currentTimeMillis());
            jsonObject.put("msgType", "face");
            JSONObject msgBody = new JSONObject();
            msgBody.put("sendTime", System.currentTimeMillis() / 1000);
            msgBody.put("content", content);
            // The bean goes through fastjson to a string and is then parsed back, so it nests as a
            // JSON object rather than a quoted string. If that parse throws, "id" and "msgType"
            // are already set but "messageBody" is left out.
            msgBody.put("face", new JSONObject(JSON.toJSONString(face)));
            jsonObject.put("messageBody", msgBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same shape as the face message; the bean goes under "image" with type "image".
     */
    public static JSONObject getSendImageMessage(String content, ImageInfo image) {
        JSONObject jsonObject = getUserBeanJson();
        try {
            jsonObject.put("id", System.currentTimeMillis());
            jsonObject.put("msgType", "image");
            JSONObject msgBody = new JSONObject();
            msgBody.put("sendTime", System.currentTimeMillis() / 1000);
            msgBody.put("content", content);
            msgBody.put("image", new JSONObject(JSON.toJSONString(image)));
            jsonObject.put("messageBody", msgBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same shape; the VideoInfo goes under "video" with type "video".
     */
    public static JSONObject getSendVideoMessage(String content, VideoInfo video) {
        JSONObject jsonObject = getUserBeanJson();
        try {
            jsonObject.put("id", System.currentTimeMillis());
            jsonObject.put("msgType", "video");
            JSONObject msgBody = new JSONObject();
            msgBody.put("sendTime", System.currentTimeMillis() / 1000);
            msgBody.put("content", content);
            msgBody.put("video", new JSONObject(JSON.toJSONString(video)));
            jsonObject.put("messageBody", msgBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The AudioInfo is stored under the key "voice" and typed "voice", not "audio".
     */
    public static JSONObject getSendVoiceMessage(String content, AudioInfo audio) {
        JSONObject jsonObject = getUserBeanJson();
        try {
            jsonObject.put("id", System.currentTimeMillis());
            jsonObject.put("msgType", "voice");
            JSONObject msgBody = new JSONObject();
            msgBody.put("sendTime", System.currentTimeMillis() / 1000);
            msgBody.put("content", content);
            msgBody.put("voice", new JSONObject(JSON.toJSONString(audio)));
            jsonObject.put("messageBody", msgBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same shape; the LocationInfo goes under "location" with type "location".
     */
    public static JSONObject getSendLocationMessage(String content, LocationInfo locationMessage) {
        JSONObject jsonObject = getUserBeanJson();
        try {
            jsonObject.put("id", System.currentTimeMillis());
            jsonObject.put("msgType", "location");
            JSONObject msgBody = new JSONObject();
            msgBody.put("sendTime", System.currentTimeMillis() / 1000);
            msgBody.put("content", content);
            msgBody.put("location", new JSONObject(JSON.toJSONString(locationMessage)));
            jsonObject.put("messageBody", msgBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Like the text message, this has no attached bean; only the "hello" type differs.
     */
    public static JSONObject getSendHelloMessage(String content) {
        JSONObject jsonObject = getUserBeanJson();
        try {
            jsonObject.put("id", System.currentTimeMillis());
            jsonObject.put("msgType", "hello");
            JSONObject msgBody = new JSONObject();
            msgBody.put("sendTime", System.currentTimeMillis() / 1000);
            msgBody.put("content", content);
            jsonObject.put("messageBody", msgBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Same shape; the GiftInfo goes under "gift" with type "gift".
     */
    public static JSONObject getSendGiftMessage(String content, GiftInfo giftInfo) {
        JSONObject jsonObject = getUserBeanJson();
        try {
            jsonObject.put("id", System.currentTimeMillis());
            jsonObject.put("msgType", "gift");
            JSONObject msgBody = new JSONObject();
            msgBody.put("sendTime", System.currentTimeMillis() / 1000);
            msgBody.put("content", content);
            msgBody.put("gift", new JSONObject(JSON.toJSONString(giftInfo)));
            jsonObject.put("messageBody", msgBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Wraps the current user's profile under "user"; empty if no user is logged in.
     */
    public static JSONObject getUserBeanJson()
    {
        JSONObject jsonChat = new JSONObject();
        try
        {
            JSONObject userJson = new JSONObject();
            UserInfo userBean = UserUtil.getInstance().getUserBean();
            // Returns an empty object, not null, so the message builders can still add their
            // fields to it.
            if (userBean == null)
            {
                return jsonChat;
            }
            userJson.put("uid", userBean.uid);
            userJson.put("gender", userBean.gender);
            userJson.put("age", userBean.age);
            userJson.put("nickname", userBean.nickname);
            userJson.put("vipgrade", userBean.vipgrade);
            userJson.put("vip", userBean.vip);
            userJson.put("gold", userBean.gold);
            // The colour and size are read through SpUtils under the user's uid rather than from
            // UserInfo, with 0 passed as the last argument. The stored key "setColor" is sent as
            // "textColor".
            userJson.put("textColor", SpUtils.get(userBean.uid, "setColor", 0));
            userJson.put("textSize", SpUtils.get(userBean.uid, "textSize", 0));
            userJson.put("remark", userBean.remark);
            // The head object is nested the same way as the message beans, through a fastjson
            // string parsed back into org.json.
            userJson.put("head", new JSONObject(JSON.toJSONString(userBean.head)));
            // "user" is attached only after every field has been set. An exception on any earlier
            // put therefore leaves the returned object without a "user" key at all.
            jsonChat.put("user", userJson);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return jsonChat;
    }

}
