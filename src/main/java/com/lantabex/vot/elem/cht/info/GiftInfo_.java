/*
 * Describes the GiftInfo entity to ObjectBox: its names, entity id, class, the Property objects
 * used in queries, the id getter and the cursor factory. GiftInfoCursor reads its property ids
 * from these Property constants, and the store reaches that cursor through getCursorFactory, so
 * the two classes must agree. Only the thirteen properties in __ALL_PROPERTIES are mapped, and the
 * other GiftInfo fields are absent from this schema.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GiftInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GiftInfo_ implements EntityInfo<GiftInfo> {

  public static final String __ENTITY_NAME = "GiftInfo";

  public static final String __DB_NAME = "GiftInfo";

  public static final int __ENTITY_ID = 15;

  public static final Class<GiftInfo> __ENTITY_CLASS = GiftInfo.class;

  public static final CursorFactory<GiftInfo> __CURSOR_FACTORY = new GiftInfoCursor.Factory();

  public static final GiftInfoIdGetter __ID_GETTER = new GiftInfoIdGetter();

  /**
   * It must stay above the Property constants, because each of them receives it as its owner and
   * static fields initialize in textual order; if it moved below them, they would be given null.
   */
  public final static GiftInfo_ __INSTANCE = new GiftInfo_();

  /**
   * The arguments are owner, ordinal (the position in __ALL_PROPERTIES), the property id that the
   * cursor passes to collect calls, type, name, an id flag and the database name. gId is the only
   * property flagged as the id.
   */
  public final static Property<GiftInfo> gId = new Property<>(__INSTANCE, 0, 1, long.class, "gId", true, "gId");

  public final static Property<GiftInfo> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public final static Property<GiftInfo> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");

  public final static Property<GiftInfo> content = new Property<>(__INSTANCE, 3, 4, String.class, "content");

  public final static Property<GiftInfo> img = new Property<>(__INSTANCE, 4, 5, String.class, "img");

  public final static Property<GiftInfo> url = new Property<>(__INSTANCE, 5, 6, String.class, "url");

  public final static Property<GiftInfo> quieturl = new Property<>(__INSTANCE, 6, 7, String.class, "quieturl");

  public final static Property<GiftInfo> price = new Property<>(__INSTANCE, 7, 8, int.class, "price");

  public final static Property<GiftInfo> animationtype = new Property<>(__INSTANCE, 8, 9, int.class, "animationtype");

  public final static Property<GiftInfo> is_selected = new Property<>(__INSTANCE, 9, 10, boolean.class, "is_selected");

  public final static Property<GiftInfo> count = new Property<>(__INSTANCE, 10, 11, int.class, "count");

  public final static Property<GiftInfo> giftid = new Property<>(__INSTANCE, 11, 12, String.class, "giftid");

  public final static Property<GiftInfo> demand = new Property<>(__INSTANCE, 12, 13, boolean.class, "demand");

  /**
   * Ordered by the ordinals 0 to 12 that each Property was given.
   */
  @SuppressWarnings("unchecked")
  public final static Property<GiftInfo>[] __ALL_PROPERTIES = new Property[]{
    gId,
    id,
    title,
    content,
    img,
    url,
    quieturl,
    price,
    animationtype,
    is_selected,
    count,
    giftid,
    demand
  };

  public final static Property<GiftInfo> __ID_PROPERTY = gId;

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<GiftInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<GiftInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<GiftInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<GiftInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<GiftInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns the gId field, which stays 0 until the first put assigns a key.
   */
  public static final class GiftInfoIdGetter implements IdGetter<GiftInfo> {
    @Override
    public long getId(GiftInfo entity) {
      return entity.gId;
    }
  }
}
