/*
 * ObjectBox cursor that writes AcctInfo objects into the store. put packs the three string
 * properties into one native collect call and copies the assigned id back, and getId reads the key
 * through the AcctInfo_ id getter.
 */
package com.lantabex.vot.info;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "AcctInfo".
 */
public final class AcctInfoCursor extends Cursor<AcctInfo> {
    private final static AcctInfo_.AcctInfoIdGetter ID_GETTER = AcctInfo_.__ID_GETTER;

    /**
     * Copied from the AcctInfo_ properties (uid 2, passWord 3, imageUrl 4) so that both classes
     * agree on ids.
     */
    private final static int __ID_uid = AcctInfo_.uid.id;
    private final static int __ID_passWord = AcctInfo_.passWord.id;
    private final static int __ID_imageUrl = AcctInfo_.imageUrl.id;

    public AcctInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AcctInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AcctInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AcctInfo entity) {
        String uid = entity.uid;
        // A zero id makes the store skip that slot, so null fields are not written; for example,
        // uid "a" with passWord null gives ids 2 and 0.
        int __id1 = uid != null ? __ID_uid : 0;
        String passWord = entity.passWord;
        int __id2 = passWord != null ? __ID_passWord : 0;
        String imageUrl = entity.imageUrl;
        int __id3 = imageUrl != null ? __ID_imageUrl : 0;

        // One call carries the whole object, hence FIRST and COMPLETE together; unused slots get
        // id 0 and zero values.
        long __assignedId = collect313311(cursor, entity.userId, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, uid, __id2, passWord, __id3, imageUrl,
                0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Written back so that a new object put with userId 0 keeps the id the store gave it.
        entity.userId = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<AcctInfo> {
        @Override
        public Cursor<AcctInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AcctInfoCursor(tx, cursor, boxStore);
        }
    }
}
