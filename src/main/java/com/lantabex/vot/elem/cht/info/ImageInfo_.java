/*
 * Describes the ImageInfo entity to ObjectBox: its names, entity id, class, the query properties,
 * the id getter and the cursor factory. ImageInfoCursor reads its property ids from these
 * constants. The five properties in __ALL_PROPERTIES are the only mapped fields, and isblurry has
 * none.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ImageInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ImageInfo_ implements EntityInfo<ImageInfo> {

  public static final String __ENTITY_NAME = "ImageInfo";

  public static final String __DB_NAME = "ImageInfo";

  public static final int __ENTITY_ID = 12;

  public static final Class<ImageInfo> __ENTITY_CLASS = ImageInfo.class;

  public static final CursorFactory<ImageInfo> __CURSOR_FACTORY = new ImageInfoCursor.Factory();

  public static final ImageInfoIdGetter __ID_GETTER = new ImageInfoIdGetter();

  /**
   * It must stay above the Property constants, which receive it while the static fields initialize
   * in order.
   */
  public final static ImageInfo_ __INSTANCE = new ImageInfo_();

  /**
   * gId is flagged as the id property, and the third argument is the property id that the cursor
   * passes to collect calls.
   */
  public final static Property<ImageInfo> gId = new Property<>(__INSTANCE, 0, 1, long.class, "gId", true, "gId");

  public final static Property<ImageInfo> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public final static Property<ImageInfo> url = new Property<>(__INSTANCE, 2, 3, String.class, "url");

  public final static Property<ImageInfo> status = new Property<>(__INSTANCE, 3, 4, int.class, "status");

  public final static Property<ImageInfo> seetype = new Property<>(__INSTANCE, 4, 5, int.class, "seetype");

  /**
   * Ordered by the ordinals 0 to 4.
   */
  @SuppressWarnings("unchecked")
  public final static Property<ImageInfo>[] __ALL_PROPERTIES = new Property[]{
    gId,
    id,
    url,
    status,
    seetype
  };

  public final static Property<ImageInfo> __ID_PROPERTY = gId;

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
  public Class<ImageInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<ImageInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<ImageInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ImageInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ImageInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns gId, which is 0 until a put assigns a key.
   */
  public static final class ImageInfoIdGetter implements IdGetter<ImageInfo> {
    @Override
    public long getId(ImageInfo entity) {
      return entity.gId;
    }
  }
}
