/*
 * Writes MsgContInfo objects into an ObjectBox store through the nested Factory that MsgContInfo_
 * registers. put first stores a pending linked MsgBodyInfo or User so that its key exists. It then
 * sends the three strings, both link keys and the two ints in one native call and writes the
 * returned key into gId. Putting a MsgBodyInfo this way runs MsgBodyInfoCursor.put, which in turn
 * stores that object's own pending links.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for MsgContInfo.
 */
public final class MsgContInfoCursor extends Cursor<MsgContInfo> {
    private final static MsgContInfo_.MsgContInfoIdGetter ID_GETTER = MsgContInfo_.__ID_GETTER;
    private final static int __ID_id = MsgContInfo_.id.id;
    private final static int __ID_msgType = MsgContInfo_.msgType.id;
    private final static int __ID_answerId = MsgContInfo_.answerId.id;
    private final static int __ID_mType = MsgContInfo_.mType.id;
    private final static int __ID_state = MsgContInfo_.state.id;
    /**
     * IDs of the two relation columns; MsgContInfo has no fields for these, so their values come
     * from the ToOne objects.
     */
    private final static int __ID_messageBodyId = MsgContInfo_.messageBodyId.id;
    private final static int __ID_userId = MsgContInfo_.userId.id;

    public MsgContInfoCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, MsgContInfo_.__INSTANCE, boxStore);
    }

    private void attachEntity(MsgContInfo entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(MsgContInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into its box, putting pending to-one targets first.
     */
    @Override
    public final long put(MsgContInfo entity) {
        // Order matters here: getTargetId below must see the keys assigned by these puts, or the
        // message would point at key 0. Each target cursor is closed in finally, even if the put
        // fails.
        ToOne<MsgBodyInfo> relMessageBody = entity.messageBody;
        if (relMessageBody != null && relMessageBody.internalRequiresPutTarget()) {
            Cursor<MsgBodyInfo> targetCursor = getRelationTargetCursor(MsgBodyInfo.class);
            try {
                relMessageBody.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<User> relUser = entity.user;
        if (relUser != null && relUser.internalRequiresPutTarget()) {
            Cursor<User> targetCursor = getRelationTargetCursor(User.class);
            try {
                relUser.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String idEntry = entity.id;
        // A null string gets property ID 0 so the native side skips it. For example, a message
        // with no answerId sends 0 and null in that slot.
        int idIndex = idEntry != null ? __ID_id : 0;
        String msgTypeEntry = entity.msgType;
        int msgTypeIndex = msgTypeEntry != null ? __ID_msgType : 0;
        String answerIdEntry = entity.answerId;
        int answerIdIndex = answerIdEntry != null ? __ID_answerId : 0;

        // flags 3: the whole entity is put in a single call
        long id = collect313311(cursor, entity.gId, 3, idIndex, idEntry, msgTypeIndex, msgTypeEntry, answerIdIndex,
                answerIdEntry, 0, null,
                __ID_messageBodyId, entity.messageBody.getTargetId(), __ID_userId, entity.user.getTargetId(), __ID_mType, entity.mType,
                __ID_state, entity.state, 0, 0, 0, 0, 0, 0, 0, 0);
        // With gId 0 the store assigns a new key; storing the returned key means the next put
        // updates the same row.
        entity.gId = id;

        // Lets the entity's ToOne fields load their targets from this store later.
        attachEntity(entity);

        return id;
    }


    /**
     * Lets the store create a MsgContInfoCursor for a given transaction and native cursor handle.
     */
    public static final class Factory implements CursorFactory<MsgContInfo> {
        @Override
        public Cursor<MsgContInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MsgContInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
