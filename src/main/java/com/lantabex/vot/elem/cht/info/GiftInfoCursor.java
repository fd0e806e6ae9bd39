/*
 * Writes GiftInfo objects into an ObjectBox store by packing the stored fields into native collect
 * calls, using the property ids taken from GiftInfo_. put needs two calls because seven strings
 * must be sent and these collect calls take four and three. The first call carries id, title,
 * content and img, and the second carries the rest and completes the write. Factory lets the store
 * create this cursor for a transaction.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor writing GiftInfo objects into their box.
 */
public final class GiftInfoCursor extends Cursor<GiftInfo> {
  private final static GiftInfo_.GiftInfoIdGetter ID_GETTER = GiftInfo_.__ID_GETTER;

  private final static int __ID_id = GiftInfo_.id.id;
  private final static int __ID_title = GiftInfo_.title.id;
  private final static int __ID_content = GiftInfo_.content.id;
  private final static int __ID_img = GiftInfo_.img.id;
  private final static int __ID_url = GiftInfo_.url.id;
  private final static int __ID_quieturl = GiftInfo_.quieturl.id;
  private final static int __ID_price = GiftInfo_.price.id;
  private final static int __ID_animationtype = GiftInfo_.animationtype.id;
  private final static int __ID_is_selected = GiftInfo_.is_selected.id;
  private final static int __ID_count = GiftInfo_.count.id;
  private final static int __ID_giftid = GiftInfo_.giftid.id;

  private final static int __ID_demand = GiftInfo_.demand.id;

  public GiftInfoCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
    super(tx, cursorHandle, GiftInfo_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(GiftInfo entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an objet into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(GiftInfo entity) {
    String id = entity.id;
    // A null string gets property id 0, which makes the native side skip that slot, so a null
    // field is left unset rather than stored as text.
    int __id = id != null ? __ID_id : 0;
    String title = entity.title;
    int __id2 = title != null ? __ID_title : 0;
    String content = entity.content;
    int __id3 = content != null ? __ID_content : 0;
    String img = entity.img;
    int __id4 = img != null ? __ID_img : 0;

    // Flag 1 marks the first of several collect calls for one object; the key is 0 here because
    // the id goes only with the completing call.
    collect400000(cursor, 0, 1, __id, id, __id2, title, __id3, content, __id4, img);

    long __assignedId;
    String url = entity.url;
    int __id5 = url != null ? __ID_url : 0;
    String quieturl = entity.quieturl;
    int __id6 = quieturl != null ? __ID_quieturl : 0;
    String giftid = entity.giftid;
    int __id7 = giftid != null ? __ID_giftid : 0;

    // Flag 2 completes the put and returns the key, and a gId of 0 asks the store for a new one.
    // Slots with property id 0, which are the byte-array slot and the trailing int, float and
    // double slots, are padding. Booleans are sent as 1 or 0.
    __assignedId = collect313311(cursor, entity.gId, 2,
            __id5, url, __id6, quieturl, __id7, giftid, 0, null, 
            __ID_price, entity.price,
            __ID_animationtype, entity.animationtype,
            __ID_count, entity.count,
            __ID_is_selected, entity.is_selected ? 1 : 0,

            __ID_demand, entity.demand ? 1 : 0, 0, 0,
            0, 0.0F, 0, 0.0);

    // Writing the key back makes a later put of the same object update its row instead of
    // inserting another one.
    entity.gId = __assignedId;
    return __assignedId;
  }

  public static final class Factory implements CursorFactory<GiftInfo> {
    @Override
    public Cursor<GiftInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new GiftInfoCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }
}
