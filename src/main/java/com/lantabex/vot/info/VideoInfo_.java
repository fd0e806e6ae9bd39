/*
 * Metadata that ObjectBox uses to handle VideoInfo: its class, its database name, entity id 13,
 * six Property descriptors, the cursor factory and the id getter. VideoInfoCursor reads its
 * property ids from the static fields here, and queries use the Property fields as typed handles.
 * The static fields initialize in the order written, and every Property receives __INSTANCE, so
 * __INSTANCE must stay declared above them or they would get null.
 */
package com.lantabex.vot.info;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VideoInfo_ implements EntityInfo<VideoInfo> {

    public static final Class<VideoInfo> __ENTITY_CLASS = VideoInfo.class;

    public static final String __DB_NAME = "VideoInfo";

    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "VideoInfo";

    public static final CursorFactory<VideoInfo> __CURSOR_FACTORY = new VideoInfoCursor.Factory();

    public static final VideoInfoIdGetter __ID_GETTER = new VideoInfoIdGetter();

    public static final VideoInfo_ __INSTANCE = new VideoInfo_();

    /**
     * The arguments are the entity, ordinal, property id, type and name. For gId, the extra true
     * marks it as the id property, and "gId" is its database name.
     */
    public static final Property<VideoInfo> gId = new Property<>(__INSTANCE, 0, 1, long.class, "gId", true, "gId");

    public static final Property<VideoInfo> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<VideoInfo> ltime = new Property<>(__INSTANCE, 2, 3, int.class, "ltime");

    public static final Property<VideoInfo> url = new Property<>(__INSTANCE, 3, 4, String.class, "url");

    public static final Property<VideoInfo> imageurl = new Property<>(__INSTANCE, 4, 5, String.class, "imageurl");

    public static final Property<VideoInfo> status = new Property<>(__INSTANCE, 5, 6, int.class, "status");

    /**
     * The array order matches the ordinals 0 to 5 given to the Property fields above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VideoInfo>[] __ALL_PROPERTIES = new Property[] {gId, id, ltime, url, imageurl, status};

    public static final Property<VideoInfo> __ID_PROPERTY = gId;

    @Override
    public Property<VideoInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<VideoInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Reads gId straight from the object. VideoInfoCursor.getId goes through this getter.
     */
    public static final class VideoInfoIdGetter implements IdGetter<VideoInfo> {
        @Override
        public long getId(VideoInfo object) {
            return object.gId;
        }
    }

    @Override
    public Class<VideoInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 13 instead of __ENTITY_ID, so the two values have to be changed
        // together.
        return 13;
    }

    @Override
    public IdGetter<VideoInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VideoInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        // Returns a literal that has to stay equal to __ENTITY_NAME.
        return "VideoInfo";
    }
}
