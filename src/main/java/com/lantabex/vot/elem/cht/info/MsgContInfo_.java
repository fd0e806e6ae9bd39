/*
 * Describes MsgContInfo to ObjectBox: its names, entity ID, class, key getter and cursor factory,
 * eight Property objects and two RelationInfo links. MsgContInfoCursor takes its property IDs from
 * here. The EntityInfo methods at the end hand the same static fields to the library through
 * __INSTANCE. __INSTANCE is declared before every Property and RelationInfo because each is built
 * with it and static fields initialise in order.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "MsgContInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MsgContInfo_ implements io.objectbox.EntityInfo<MsgContInfo> {
    public static final String __DB_NAME = "MsgContInfo";

    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "MsgContInfo";

    public static final Class<MsgContInfo> __ENTITY_CLASS = MsgContInfo.class;

    /**
     * Single factory instance, returned by getCursorFactory each time the store opens a cursor on
     * this entity.
     */
    public static final CursorFactory<MsgContInfo> __CURSOR_FACTORY = new MsgContInfoCursor.Factory();

    public static final MsgContInfoIdGetter __ID_GETTER = new MsgContInfoIdGetter();

    public final static MsgContInfo_ __INSTANCE = new MsgContInfo_();

    /**
     * The key property: MsgContInfoIdGetter reads its value, and __ID_PROPERTY refers to it.
     */
    public static final io.objectbox.Property<MsgContInfo> gId =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "gId", true, "gId");

    /**
     * This string column is separate from the long key gId. Ordinal and property ID run in step
     * from here (1 and 2, up to 7 and 8 for userId), so __ALL_PROPERTIES keeps declaration order.
     */
    public static final io.objectbox.Property<MsgContInfo> id =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final io.objectbox.Property<MsgContInfo> msgType =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "msgType");

    public static final io.objectbox.Property<MsgContInfo> answerId =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "answerId");

    public static final io.objectbox.Property<MsgContInfo> mType =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, int.class, "mType");

    public static final io.objectbox.Property<MsgContInfo> state =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "state");

    /**
     * This column and userId hold the keys of the messageBody and user targets; the cursor reads
     * their values from each ToOne's getTargetId().
     */
    public static final io.objectbox.Property<MsgContInfo> messageBodyId =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, long.class, "messageBodyId", true);

    public static final io.objectbox.Property<MsgContInfo> userId =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, long.class, "userId", true);

    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<MsgContInfo>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            gId,
            id,
            msgType,
            answerId,
            mType,
            state,
            messageBodyId,
            userId
    };

    public final static io.objectbox.Property<MsgContInfo> __ID_PROPERTY = gId;

    /**
     * MsgContInfo's messageBody ToOne is constructed with this object. The getter returns that
     * field from a given entity so the library can follow the link to MsgBodyInfo_.
     */
    public static final io.objectbox.relation.RelationInfo<MsgContInfo, MsgBodyInfo> messageBody =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE,
                    com.lantabex.vot.elem.cht.info.MsgBodyInfo_.__INSTANCE,
                    messageBodyId, new io.objectbox.internal.ToOneGetter<MsgContInfo>() {
                @Override
                public io.objectbox.relation.ToOne<MsgBodyInfo> getToOne(MsgContInfo entity) {
                    return entity.messageBody;
                }
            });

    /**
     * Same pattern for the user link, tied to the userId column and User_.
     */
    public static final io.objectbox.relation.RelationInfo<MsgContInfo, User> user =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, com.lantabex.vot.elem.cht.info.User_.__INSTANCE,
                    userId, new io.objectbox.internal.ToOneGetter<MsgContInfo>() {
                @Override
                public io.objectbox.relation.ToOne<User> getToOne(MsgContInfo entity) {
                    return entity.user;
                }
            });

    @Override
    public String getEntityName() {
        return "MsgContInfo";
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
    public Class<MsgContInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public io.objectbox.Property<MsgContInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public io.objectbox.Property<MsgContInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MsgContInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<MsgContInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns gId, which stays at its default 0 until the object is first put.
     */
    public static final class MsgContInfoIdGetter implements IdGetter<MsgContInfo> {
        @Override
        public long getId(MsgContInfo object) {
            return object.gId;
        }
    }
}
