/*
 * ObjectBox cursor that writes VideoInfo objects into the store with one native collect call,
 * using the property ids held in VideoInfo_. put passes each string with its property id, then
 * ltime and status, and copies the returned id back into gId. VideoInfo_ hands ObjectBox the
 * Factory below, which creates one of these cursors for each transaction.
 */
package com.lantabex.vot.info;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
* Cursor implementation for "VideoInfo". Note that Cursor code is usually auto-generated as well.
*/
public final class VideoInfoCursor extends Cursor<VideoInfo> {
    private static final VideoInfo_.VideoInfoIdGetter ID_GETTER = VideoInfo_.__ID_GETTER;

    /**
     * Property ids are copied once from VideoInfo_ so that put does not look them up on every
     * call.
     */
    private final static int __ID_id = VideoInfo_.id.id;
    private final static int __ID_ltime = VideoInfo_.ltime.id;
    private final static int __ID_url = VideoInfo_.url.id;
    private final static int __ID_imageurl = VideoInfo_.imageurl.id;
    private final static int __ID_status = VideoInfo_.status.id;


    public VideoInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The new entity ID.
     */
    @Override
    public final long put(VideoInfo entity) {
        String id = entity.id;
        // A null string is sent with property id 0, so that slot carries no value and the property
        // is left unset instead of being stored.
        int __id = id != null ? __ID_id : 0;
        String url = entity.url;
        int __id3 = url != null ? __ID_url : 0;
        String imageurl = entity.imageurl;
        int __id4 = imageurl != null ? __ID_imageurl : 0;

        // Besides the three strings, only ltime and status are sent with real property ids. Every
        // other slot passes id 0 with an empty value. entity.gId goes in as the key: 0 for a new
        // object, otherwise the existing id.
        long __assignedId = collect313311(cursor, entity.gId, 3, __id, id, __id3, url, __id4, imageurl, 0, null, __ID_ltime,
                        entity.ltime, __ID_status, entity.status, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back means a later put of the same object updates its record instead of
        // inserting a second one.
        entity.gId = __assignedId;
        return __assignedId;
    }

    /**
     * VideoInfo_.__CURSOR_FACTORY holds an instance of this class. ObjectBox calls createCursor to
     * get a cursor bound to a transaction.
     */
    public static final class Factory implements CursorFactory<VideoInfo> {
        @Override
        public Cursor<VideoInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VideoInfoCursor(tx, cursor, boxStore);
        }
    }
}
