/*
 * ObjectBox metadata for AcctInfo: it lists the four stored properties, names the id property and
 * id getter, and supplies the cursor factory. The static fields form a chain, with __INSTANCE
 * first, then the properties that point to it, then the arrays and helpers built from them.
 * AcctInfoCursor reads its property ids and id getter from here.
 */
package com.lantabex.vot.info;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 数据库AcctInfo表映射对象
 */
public final class AcctInfo_ implements EntityInfo<AcctInfo> {

    public static final String __DB_NAME = "AcctInfo";
    public static final int __ENTITY_ID = 14;
    public static final String __ENTITY_NAME = "AcctInfo";
    public static final Class<AcctInfo> __ENTITY_CLASS = AcctInfo.class;

    // Must be created before the properties, which reference it
    public static final AcctInfo_ __INSTANCE = new AcctInfo_();

    /**
     * Arguments are owner, ordinal, id, type and name; the extra true marks userId as the id
     * property, stored under the name userId.
     */
    public static final Property<AcctInfo> userId = new Property<>(__INSTANCE, 0, 1, long.class, "userId", true, "userId");
    public static final Property<AcctInfo> uid = new Property<>(__INSTANCE, 1, 2, String.class, "uid");
    public static final Property<AcctInfo> passWord = new Property<>(__INSTANCE, 2, 3, String.class, "passWord");
    public static final Property<AcctInfo> imageUrl = new Property<>(__INSTANCE, 3, 4, String.class, "imageUrl");

    /**
     * Ordinals 0 to 3 match the positions in this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AcctInfo>[] __ALL_PROPERTIES = new Property[]{
            userId,
            uid,
            passWord,
            imageUrl
    };
    public static final Property<AcctInfo> __ID_PROPERTY = userId;

    public static final CursorFactory<AcctInfo> __CURSOR_FACTORY = new AcctInfoCursor.Factory();
    public static final AcctInfoIdGetter __ID_GETTER = new AcctInfoIdGetter();

    @Override
    public Property<AcctInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AcctInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AcctInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AcctInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same value as __ENTITY_ID, but as a separate literal, so a change needs both;
     * the name methods below repeat the name constants the same way.
     */
    @Override
    public int getEntityId() {
        return 14;
    }

    @Override
    public String getEntityName() {
        return "AcctInfo";
    }

    @Override
    public String getDbName() {
        return "AcctInfo";
    }

    @Override
    public Class<AcctInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Reads userId directly; AcctInfoCursor calls it to get an entity's key.
     */
    public static final class AcctInfoIdGetter implements IdGetter<AcctInfo> {
        @Override
        public long getId(AcctInfo object) {
            return object.userId;
        }
    }
}
