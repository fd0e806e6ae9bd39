/*
 * Writes MsgBodyInfo objects into an ObjectBox store. The store gets each cursor through the
 * nested Factory, which MsgBodyInfo_ exposes as its cursor factory. put first stores any linked
 * AudioInfo, VideoInfo, LocationInfo, GiftInfo or ImageInfo object that still needs putting. It
 * then sends the entity's own values to native code in two chained calls and writes the returned
 * key back into gId. Property IDs are copied once from MsgBodyInfo_ into static fields, so every
 * put reuses them.
 */
package com.lantabex.vot.elem.cht.info;

import com.lantabex.vot.info.VideoInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for MsgBodyInfo.
 */
public final class MsgBodyInfoCursor extends Cursor<MsgBodyInfo> {
    /**
     * Shared getter from MsgBodyInfo_ that returns an entity's gId.
     */
    private final static MsgBodyInfo_.MsgBodyInfoIdGetter ID_GETTER = MsgBodyInfo_.__ID_GETTER;
    /**
     * These are property IDs, not ordinals: from the Property constructors in MsgBodyInfo_,
     * content resolves to 3 and sendTime to 2.
     */
    private final static int __ID_content = MsgBodyInfo_.content.id;
    private final static int __ID_sendTime = MsgBodyInfo_.sendTime.id;
    private final static int __ID_voiceId = MsgBodyInfo_.voiceId.id;
    private final static int __ID_videoId = MsgBodyInfo_.videoId.id;
    private final static int __ID_locationId = MsgBodyInfo_.locationId.id;
    private final static int __ID_giftId = MsgBodyInfo_.giftId.id;
    private final static int __ID_imageId = MsgBodyInfo_.imageId.id;

    public MsgBodyInfoCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, MsgBodyInfo_.__INSTANCE, boxStore);
    }

    /**
     * Gives the entity this cursor's store so its ToOne fields can later load their targets.
     */
    private void attachEntity(MsgBodyInfo entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(MsgBodyInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into its box, putting pending to-one targets first.
     */
    @Override
    public final long put(MsgBodyInfo entity) {
        // A linked object that internalRequiresPutTarget reports as pending is put through a
        // short-lived cursor for its own type, which finally closes even if the put throws. This
        // has to run before getTargetId is read below, or the column would get the pending
        // target's unset key.
        ToOne<AudioInfo> relVoice = entity.voice;
        if (relVoice != null && relVoice.internalRequiresPutTarget()) {
            Cursor<AudioInfo> targetCursor = getRelationTargetCursor(AudioInfo.class);
            try {
                relVoice.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<VideoInfo> relVideo = entity.video;
        if (relVideo != null && relVideo.internalRequiresPutTarget()) {
            Cursor<VideoInfo> targetCursor = getRelationTargetCursor(VideoInfo.class);
            try {
                relVideo.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<LocationInfo> relLocation = entity.location;
        if (relLocation != null && relLocation.internalRequiresPutTarget()) {
            Cursor<LocationInfo> targetCursor = getRelationTargetCursor(LocationInfo.class);
            try {
                relLocation.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<GiftInfo> relGift = entity.gift;
        if (relGift != null && relGift.internalRequiresPutTarget()) {
            Cursor<GiftInfo> targetCursor = getRelationTargetCursor(GiftInfo.class);
            try {
                relGift.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ImageInfo> relImage = entity.image;
        if (relImage != null && relImage.internalRequiresPutTarget()) {
            Cursor<ImageInfo> targetCursor = getRelationTargetCursor(ImageInfo.class);
            try {
                relImage.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String contentEntry = entity.content;
        // A null string is sent with property ID 0, so that column is skipped instead of written.
        int contentIndex = contentEntry != null ? __ID_content : 0;

        // flags: 1 starts a multi-part put, 2 completes it
        collect313311(cursor, 0, 1, contentIndex, contentEntry, 0, null, 0, null, 0, null,
                __ID_sendTime, entity.sendTime, __ID_voiceId, entity.voice.getTargetId(), __ID_videoId, entity.video.getTargetId(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // The six long values are split three per call, in the same three positions after the
        // string slots. Only this closing call passes the existing gId; with gId 0 the store
        // assigns a new key, which is returned.
        long id = collect313311(cursor, entity.gId, 2, 0, null, 0, null, 0, null, 0, null,
                __ID_locationId, entity.location.getTargetId(), __ID_giftId, entity.gift.getTargetId(), __ID_imageId, entity.image.getTargetId(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The key is written back so a later put of the same object updates the stored row instead
        // of inserting a new one.
        entity.gId = id;

        attachEntity(entity);

        return id;
    }


    /**
     * Lets the store create a MsgBodyInfoCursor for a given transaction and raw native cursor
     * handle.
     */
    public static final class Factory implements CursorFactory<MsgBodyInfo> {
        @Override
        public Cursor<MsgBodyInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MsgBodyInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
