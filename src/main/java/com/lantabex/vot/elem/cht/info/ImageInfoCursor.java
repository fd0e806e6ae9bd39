/*
 * Writes ImageInfo objects into an ObjectBox store in a single native collect call, using the
 * property ids from ImageInfo_, and then writes the assigned key back into gId so that later puts
 * update the same row. Factory lets the store build this cursor for a transaction.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor writing ImageInfo objects into their box.
 */
public final class ImageInfoCursor extends Cursor<ImageInfo> {
  private final static ImageInfo_.ImageInfoIdGetter ID_GETTER = ImageInfo_.__ID_GETTER;

  private final static int __ID_id = ImageInfo_.id.id;
  private final static int __ID_url = ImageInfo_.url.id;
  private final static int __ID_status = ImageInfo_.status.id;
  private final static int __ID_seetype = ImageInfo_.seetype.id;

  public ImageInfoCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
    super(tx, cursorHandle, ImageInfo_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(ImageInfo entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an objet into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(ImageInfo entity) {
    long __assignedId;
    String id = entity.id;
    // A null string gets property id 0, so the native side skips it instead of storing a value.
    int __id = id != null ? __ID_id : 0;
    String url = entity.url;
    int __id2 = url != null ? __ID_url : 0;

    // Flag 3 combines first and complete, since every stored field fits in one call, and a gId of
    // 0 asks for a new key. Only id, url, status and seetype carry non-zero property ids; every
    // other slot is padding.
    __assignedId = collect313311(cursor, entity.gId, 3,
              __id, id, __id2, url, 0, null, 0, null, 
            __ID_status, entity.status,
            __ID_seetype, entity.seetype,
            0, 0L,
            0, 0,
            0, 0,
            0, 0, 0, 0.0F, 0, 0.0);

    entity.gId = __assignedId;
    return __assignedId;
  }

  public static final class Factory implements CursorFactory<ImageInfo> {
    @Override
    public Cursor<ImageInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new ImageInfoCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
