/*
 * Writes User objects into an ObjectBox store through the nested Factory. put first stores a
 * pending head ImageInfo so that its key exists. It then sends the four strings, the head key, six
 * ints and two doubles across three chained native calls. Finally it writes the returned key into
 * gId and attaches the store to the entity.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for User.
 */
public final class UserCursor extends Cursor<User> {
    /**
     * Shared getter from User_ that returns an entity's gId.
     */
    private final static User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;
    private final static int __ID_uid = User_.uid.id;
    private final static int __ID_age = User_.age.id;
    private final static int __ID_nickname = User_.nickname.id;
    private final static int __ID_remark = User_.remark.id;
    /**
     * ID of the column holding the head image's key; User itself has no such field.
     */
    private final static int __ID_headId = User_.headId.id;
    private final static int __ID_gender = User_.gender.id;
    private final static int __ID_vipgrade = User_.vipgrade.id;
    private final static int __ID_vip = User_.vip.id;
    private final static int __ID_gold = User_.gold.id;
    private final static int __ID_longitude = User_.longitude.id;
    private final static int __ID_latitude = User_.latitude.id;
    private final static int __ID_grade_wealth = User_.grade_wealth.id;
    private final static int __ID_charm_grade = User_.charm_grade.id;

    public UserCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, User_.__INSTANCE, boxStore);
    }

    /**
     * Lets the entity's head ToOne load its ImageInfo from this store later.
     */
    private void attachEntity(User entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public final long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into its box, putting a pending head target first.
     */
    @Override
    public final long put(User entity) {
        // Runs before the columns are packed, so head.getTargetId() below returns the image's
        // assigned key. The finally block closes the ImageInfo cursor even if that put fails.
        ToOne<ImageInfo> relHead = entity.head;
        if (relHead != null && relHead.internalRequiresPutTarget()) {
            Cursor<ImageInfo> targetCursor = getRelationTargetCursor(ImageInfo.class);
            try {
                relHead.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String uidEntry = entity.uid;
        // A null string is sent with property ID 0, so that column gets no value. For example, a
        // user with no remark passes 0 and null in the last string slot.
        int uidIndex = uidEntry != null ? __ID_uid : 0;
        String ageEntry = entity.age;
        int ageIndex = ageEntry != null ? __ID_age : 0;
        String nicknameEntry = entity.nickname;
        int nicknameIndex = nicknameEntry != null ? __ID_nickname : 0;
        String remarkEntry = entity.remark;
        int remarkIndex = remarkEntry != null ? __ID_remark : 0;

        // flags: 1 starts a multi-part put, 0 continues it, 2 completes it
        collect400000(cursor, 0, 1, uidIndex, uidEntry, ageIndex, ageEntry, nicknameIndex, nicknameEntry, remarkIndex,
                remarkEntry);

        // The six numeric slots and the final slot are all taken here, with longitude in that
        // final slot. latitude needs the same slot and grade_wealth needs a numeric one, so both
        // move to the closing call.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_headId, entity.head.getTargetId(), __ID_gender, entity.gender, __ID_vipgrade, entity.vipgrade,
                __ID_vip, entity.vip, __ID_gold, entity.gold, __ID_charm_grade, entity.charm_grade,
                0, 0, __ID_longitude, entity.longitude);

        // Only the closing call carries the existing gId and returns the key; with gId 0 the store
        // assigns a new one.
        long id = collect313311(cursor, entity.gId, 2, 0, null, 0, null, 0, null, 0, null,
                __ID_grade_wealth, entity.grade_wealth, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, __ID_latitude, entity.latitude);
        // The key is written back so a later put of the same User updates its row instead of
        // adding another.
        entity.gId = id;

        attachEntity(entity);

        return id;
    }


    /**
     * Lets the store create a UserCursor for a given transaction and native cursor handle.
     */
    public static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
