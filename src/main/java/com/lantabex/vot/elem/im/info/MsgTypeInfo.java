/*
 * Body of a chat message: text content or one kind of media payload (face, gift, location, voice,
 * image or video), each held in its own field.
 */
package com.lantabex.vot.elem.im.info;

import com.lantabex.vot.elem.cht.info.AudioInfo;
import com.lantabex.vot.elem.cht.info.FaceInfo;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.cht.info.LocationInfo;
import com.lantabex.vot.info.VideoInfo;

public class MsgTypeInfo {
    public FaceInfo face;
    public String content;
    public GiftInfo gift;
    public LocationInfo location;
    public AudioInfo voice;
    public ImageInfo image;
    public VideoInfo video;

}
