/*
 * ObjectBox cursor that writes AudioInfo rows. put gathers the two string properties and ltime
 * into a single collect call, then writes the key that the store returns back into the entity.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "AudioInfo".
 */
public final class AudioInfoCursor extends Cursor<AudioInfo> {
  private static final AudioInfo_.AudioInfoIdGetter ID_GETTER = AudioInfo_.__ID_GETTER;

  private final static int __ID_id = AudioInfo_.id.id;
  private final static int __ID_url = AudioInfo_.url.id;
  private final static int __ID_ltime = AudioInfo_.ltime.id;

  public static final class Factory implements CursorFactory<AudioInfo> {
    @Override
    public Cursor<AudioInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new AudioInfoCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  public AudioInfoCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
    super(tx, cursorHandle, AudioInfo_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(AudioInfo entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(AudioInfo entity) {
    String id = entity.id;
    // A null string gets property id 0, and for a pair with id 0 the value is skipped rather than
    // stored.
    int __id = id != null ? __ID_id : 0;
    String url = entity.url;
    int __id2 = url != null ? __ID_url : 0;
    // The 3 is passed as the mode flag. ltime goes in an int slot under its property id, and the
    // unused slots are zero.
    long __assignedId = collect313311(cursor, entity.gId, 3, __id, id, __id2, url, 0, null, 0, null, __ID_ltime, entity.ltime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // For a new entity, gId is 0 before put and receives the assigned key here, so later puts
    // update the same row.
    entity.gId = __assignedId;
    return __assignedId;
  }
}
