/*
 * Describes the MsgBodyInfo entity to ObjectBox: its names, entity ID, class, key getter and
 * cursor factory, plus one Property per stored column and one RelationInfo per to-one link.
 * MsgBodyInfoCursor reads its property IDs from here, and queries use the same Property and
 * RelationInfo objects. The EntityInfo methods at the end return these static fields so the
 * library can reach them through __INSTANCE. Static fields initialise in declaration order, so
 * __INSTANCE must stay above every Property and RelationInfo built with it, or they would receive
 * null.
 */
package com.lantabex.vot.elem.cht.info;

import com.lantabex.vot.info.VideoInfo;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MsgBodyInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MsgBodyInfo_ implements io.objectbox.EntityInfo<MsgBodyInfo> {
    public static final String __DB_NAME = "MsgBodyInfo";

    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "MsgBodyInfo";

    public static final Class<MsgBodyInfo> __ENTITY_CLASS = MsgBodyInfo.class;

    /**
     * Created once and returned by getCursorFactory; the store uses it whenever it opens a cursor
     * on this entity.
     */
    public static final CursorFactory<MsgBodyInfo> __CURSOR_FACTORY = new MsgBodyInfoCursor.Factory();

    public static final MsgBodyInfoIdGetter __ID_GETTER = new MsgBodyInfoIdGetter();

    public final static MsgBodyInfo_ __INSTANCE = new MsgBodyInfo_();

    /**
     * Key column with ordinal 0 and property ID 1; the true argument together with the name gId
     * marks it as the ID property, and __ID_PROPERTY refers to it.
     */
    public static final io.objectbox.Property<MsgBodyInfo> gId =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "gId", true, "gId");

    /**
     * The first number is the ordinal and the second is the property ID that the cursor writes
     * with (3 here). Ordinal 2 places content after sendTime in __ALL_PROPERTIES even though it is
     * declared first.
     */
    public static final io.objectbox.Property<MsgBodyInfo> content =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "content");

    public static final io.objectbox.Property<MsgBodyInfo> sendTime =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "sendTime");

    /**
     * This column and the next four long columns hold the target keys of the to-one links below.
     * MsgBodyInfoCursor fills each one from the matching ToOne's getTargetId().
     */
    public static final io.objectbox.Property<MsgBodyInfo> voiceId =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "voiceId", true);

    public static final io.objectbox.Property<MsgBodyInfo> videoId =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "videoId", true);

    public static final io.objectbox.Property<MsgBodyInfo> locationId =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, long.class, "locationId", true);

    public static final io.objectbox.Property<MsgBodyInfo> giftId =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, long.class, "giftId", true);

    public static final io.objectbox.Property<MsgBodyInfo> imageId =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, long.class, "imageId", true);

    /**
     * Ordered by ordinal rather than by declaration, so index i holds the property with ordinal i.
     * For example, sendTime (ordinal 1) comes before content (ordinal 2).
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<MsgBodyInfo>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            gId,
            sendTime,
            content,
            voiceId,
            videoId,
            locationId,
            giftId,
            imageId
    };

    /**
     * Same object as gId; getIdProperty returns it.
     */
    public final static io.objectbox.Property<MsgBodyInfo> __ID_PROPERTY = gId;

    /**
     * Links the voiceId column to AudioInfo_. The ToOneGetter returns a given entity's voice
     * field, which the library uses when a query links or eagerly loads this relation.
     */
    public static final io.objectbox.relation.RelationInfo<MsgBodyInfo, AudioInfo> voice =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, com.lantabex.vot.elem.cht.info.AudioInfo_.__INSTANCE,
                    voiceId, new io.objectbox.internal.ToOneGetter<MsgBodyInfo>() {
                @Override
                public io.objectbox.relation.ToOne<AudioInfo> getToOne(MsgBodyInfo entity) {
                    return entity.voice;
                }
            });

    public static final io.objectbox.relation.RelationInfo<MsgBodyInfo, VideoInfo> video =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, com.lantabex.vot.info.VideoInfo_.__INSTANCE,
                    videoId, new io.objectbox.internal.ToOneGetter<MsgBodyInfo>() {
                @Override
                public io.objectbox.relation.ToOne<VideoInfo> getToOne(MsgBodyInfo entity) {
                    return entity.video;
                }
            });

    /**
     * The location, gift and image relations follow the same pattern, each tied to its own ID
     * column.
     */
    public static final io.objectbox.relation.RelationInfo<MsgBodyInfo, LocationInfo> location =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, com.lantabex.vot.elem.cht.info.LocationInfo_.__INSTANCE,
                    locationId, new io.objectbox.internal.ToOneGetter<MsgBodyInfo>() {
                @Override
                public io.objectbox.relation.ToOne<LocationInfo> getToOne(MsgBodyInfo entity) {
                    return entity.location;
                }
            });

    public static final io.objectbox.relation.RelationInfo<MsgBodyInfo, GiftInfo> gift =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, com.lantabex.vot.elem.cht.info.GiftInfo_.__INSTANCE,
                    giftId, new io.objectbox.internal.ToOneGetter<MsgBodyInfo>() {
                @Override
                public io.objectbox.relation.ToOne<GiftInfo> getToOne(MsgBodyInfo entity) {
                    return entity.gift;
                }
            });

    public static final io.objectbox.relation.RelationInfo<MsgBodyInfo, ImageInfo> image =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, com.lantabex.vot.elem.cht.info.ImageInfo_.__INSTANCE,
                    imageId, new io.objectbox.internal.ToOneGetter<MsgBodyInfo>() {
                @Override
                public io.objectbox.relation.ToOne<ImageInfo> getToOne(MsgBodyInfo entity) {
                    return entity.image;
                }
            });

    @Override
    public String getEntityName() {
        return "MsgBodyInfo";
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<MsgBodyInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public io.objectbox.Property<MsgBodyInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public io.objectbox.Property<MsgBodyInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MsgBodyInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<MsgBodyInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key straight from the public gId field that put writes back.
     */
    public static final class MsgBodyInfoIdGetter implements IdGetter<MsgBodyInfo> {
        @Override
        public long getId(MsgBodyInfo object) {
            return object.gId;
        }
    }
}
