/*
 * ObjectBox cursor that writes ConverInfo rows. put first saves a touser target that still needs
 * storing, through a User cursor, then collects the strings, numbers and the target's id in one
 * call. It then stores the assigned key on the entity and attaches the store so the relation can
 * resolve later.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "ConverInfo".
 */
public final class ConverInfoCursor extends Cursor<ConverInfo> {
  private static final ConverInfo_.ConverInfoIdGetter ID_GETTER = ConverInfo_.__ID_GETTER;

  private final static int __ID_id = ConverInfo_.id.id;
  private final static int __ID_isread = ConverInfo_.isread.id;
  private final static int __ID_type = ConverInfo_.type.id;
  private final static int __ID_sendtime = ConverInfo_.sendtime.id;
  private final static int __ID_content = ConverInfo_.content.id;
  private final static int __ID_sendId = ConverInfo_.sendId.id;
  private final static int __ID_touserId = ConverInfo_.touserId.id;

  public static final class Factory implements CursorFactory<ConverInfo> {
    @Override
    public Cursor<ConverInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new ConverInfoCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  public ConverInfoCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
    super(tx, cursorHandle, ConverInfo_.__INSTANCE, boxStore);
  }

  private void attachEntity(ConverInfo entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public final long getId(ConverInfo entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(ConverInfo entity) {
    ToOne<User> touser = entity.touser;
    // The User target is stored first so that getTargetId below returns its key rather than 0.
    if (touser != null && touser.internalRequiresPutTarget()) {
      Cursor<User> targetCursor = getRelationTargetCursor(User.class);
      try {
        touser.internalPutTarget(targetCursor);
      } finally {
        // The borrowed User cursor is closed in finally, even when storing the target throws.
        targetCursor.close();
      }
    }

    String id = entity.id;
    // Null strings get property id 0 and are skipped, just like id, content and sendId below.
    int __id = id != null ? __ID_id : 0;
    String content = entity.content;
    int __id5 = content != null ? __ID_content : 0;
    String sendId = entity.sendId;
    int __id6 = sendId != null ? __ID_sendId : 0;
    // touserId is filled from the ToOne's target id, not from a field on the entity. sendtime,
    // isread and type go into numeric slots under their property ids.
    long __assignedId = collect313311(cursor, entity.gId, 3, __id, id, __id5, content, __id6, sendId, 0, null, __ID_sendtime, entity.sendtime, __ID_touserId, entity.touser.getTargetId(), __ID_isread, entity.isread, __ID_type, entity.type, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.gId = __assignedId;
    // Giving the entity the store after put lets its touser relation load the User on demand.
    attachEntity(entity);
    return __assignedId;
  }
}
