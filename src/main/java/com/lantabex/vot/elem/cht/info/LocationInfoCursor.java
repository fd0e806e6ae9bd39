/*
 * Writes LocationInfo objects into an ObjectBox store with one native collect call that carries
 * the two double coordinates, then stores the assigned key in gId. Factory creates this cursor for
 * the store.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor writing LocationInfo objects into their box.
 */
public final class LocationInfoCursor extends Cursor<LocationInfo> {
  private final static LocationInfo_.LocationInfoIdGetter ID_GETTER = LocationInfo_.__ID_GETTER;

  private final static int __ID_longitude = LocationInfo_.longitude.id;
  private final static int __ID_latitude = LocationInfo_.latitude.id;

  public LocationInfoCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
    super(tx, cursorHandle, LocationInfo_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(LocationInfo entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an objet into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(LocationInfo entity) {
    long __assignedId;

    // Flag 3 marks a call that is both first and complete. The long and float slots are padding
    // with property id 0, and only the first two double slots carry longitude and latitude.
    // Doubles have no null case, so both coordinates are written on every put.
    __assignedId = collect002033(cursor, entity.gId, 3,
      0, 0L, 0, 0L, 0, 0.0F, 0, 0.0F, 0, 0.0F,
            __ID_longitude, entity.longitude,
            __ID_latitude, entity.latitude,
            0, 0.0);

    entity.gId = __assignedId;
    return __assignedId;
  }

  public static final class Factory implements CursorFactory<LocationInfo> {
    @Override
    public Cursor<LocationInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new LocationInfoCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
