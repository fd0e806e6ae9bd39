/*
 * Stores one message body as an ObjectBox entity with text, a send time and to-one links to an
 * image, gift, location, video or audio record.
 */
package com.lantabex.vot.elem.cht.info;

import com.lantabex.vot.info.VideoInfo;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

/**
 * 用来接收各种信息，文字（content），音频，视频，位置信息，礼物，图片
 */
@Entity
public class MsgBodyInfo {

    public long gId;
    public String content;
    public long sendTime;
    public ToOne<ImageInfo> image = new ToOne<>(this, MsgBodyInfo_.image);
    public ToOne<GiftInfo> gift= new ToOne<>(this, MsgBodyInfo_.gift);
    public ToOne<LocationInfo> location = new ToOne<>(this, MsgBodyInfo_.location);
    public ToOne<VideoInfo> video = new ToOne<>(this, MsgBodyInfo_.video);
    public ToOne<AudioInfo> voice = new ToOne<>(this, MsgBodyInfo_.voice);

    /**
     * Marked transient, so ObjectBox does not store it as a property.
     */
    public transient BoxStore __boxStore;


}
