/*
 * Describes the LocationInfo entity to ObjectBox: its names, entity id, class, the gId, longitude
 * and latitude properties, the id getter and the cursor factory. LocationInfoCursor takes its
 * property ids from the longitude and latitude constants here, and the store obtains that cursor
 * through getCursorFactory.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LocationInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LocationInfo_ implements EntityInfo<LocationInfo> {

  public static final String __ENTITY_NAME = "LocationInfo";

  public static final String __DB_NAME = "LocationInfo";

  public static final int __ENTITY_ID = 19;

  public static final Class<LocationInfo> __ENTITY_CLASS = LocationInfo.class;

  public static final CursorFactory<LocationInfo> __CURSOR_FACTORY = new LocationInfoCursor.Factory();

  public static final LocationInfoIdGetter __ID_GETTER = new LocationInfoIdGetter();

  /**
   * Declared before the Property constants because each of them is built with it, and static
   * initializers run from top to bottom.
   */
  public final static LocationInfo_ __INSTANCE = new LocationInfo_();

  /**
   * Ordinal 0 and property id 1, flagged as the id property.
   */
  public final static Property<LocationInfo> gId = new Property<>(__INSTANCE, 0, 1, long.class, "gId", true, "gId");

  public final static Property<LocationInfo> longitude = new Property<>(__INSTANCE, 1, 2, double.class, "longitude");

  public final static Property<LocationInfo> latitude = new Property<>(__INSTANCE, 2, 3, double.class, "latitude");

  @SuppressWarnings("unchecked")
  public final static Property<LocationInfo>[] __ALL_PROPERTIES = new Property[]{
    gId,
    longitude,
    latitude
  };

  public final static Property<LocationInfo> __ID_PROPERTY = gId;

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
  public Class<LocationInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<LocationInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<LocationInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<LocationInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<LocationInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Returns gId, which stays 0 until the first put.
   */
  public static final class LocationInfoIdGetter implements IdGetter<LocationInfo> {
    @Override
    public long getId(LocationInfo entity) {
      return entity.gId;
    }
  }
}
