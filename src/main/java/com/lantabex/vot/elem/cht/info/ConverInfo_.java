/*
 * ObjectBox metadata for ConverInfo: names, entity id, the cursor factory, the id getter and a
 * Property per stored column, plus the to-one relation to User. Each Property records its index,
 * property id, Java type and name; the cursor takes the ids from these Property objects when
 * writing. The get methods return the static instances. The touser relation ties the touserId
 * column to User_ and reads the ToOne from the entity, which is what ConverInfo's constructor
 * passes when it creates touser.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "ConverInfo".
 */
public final class ConverInfo_ implements EntityInfo<ConverInfo> {

  // Leave initializer and constructor public
  public ConverInfo_() {
  }

  public final static Class<ConverInfo> __ENTITY_CLASS = ConverInfo.class;

  public final static String __DB_NAME = "ConverInfo";

  public final static int __ENTITY_ID = 20;

  public final static String __ENTITY_NAME = "ConverInfo";

  public final static CursorFactory<ConverInfo> __CURSOR_FACTORY = new ConverInfoCursor.Factory();

  public static final ConverInfoIdGetter __ID_GETTER = new ConverInfoIdGetter();

  public final static ConverInfo_ __INSTANCE = new ConverInfo_();

  /**
   * gId is the id property, with property id 1; the other columns follow with ids 2 to 8.
   */
  public final static Property<ConverInfo> gId = new Property<>(__INSTANCE, 0, 1, long.class, "gId", true, "gId");

  public final static Property<ConverInfo> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public final static Property<ConverInfo> isread = new Property<>(__INSTANCE, 2, 3, int.class, "isread");

  public final static Property<ConverInfo> type = new Property<>(__INSTANCE, 3, 4, int.class, "type");

  public final static Property<ConverInfo> sendtime = new Property<>(__INSTANCE, 4, 5, long.class, "sendtime");

  public final static Property<ConverInfo> content = new Property<>(__INSTANCE, 5, 6, String.class, "content");

  public final static Property<ConverInfo> sendId = new Property<>(__INSTANCE, 6, 7, String.class, "sendId");

  /**
   * ConverInfo has no touserId field; the cursor writes this column from touser.getTargetId().
   */
  public final static Property<ConverInfo> touserId = new Property<>(__INSTANCE, 7, 8, long.class, "touserId", true);

  @SuppressWarnings("unchecked")
  public final static Property<ConverInfo>[] __ALL_PROPERTIES = new Property[]{
      gId,
      id,
      isread,
      type,
      sendtime,
      content,
      sendId,
      touserId
  };

  public final static Property<ConverInfo> __ID_PROPERTY = gId;

  @Override
  public Property<ConverInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ConverInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ConverInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ConverInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ConverInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  public static final class ConverInfoIdGetter implements IdGetter<ConverInfo> {
    @Override
    public long getId(ConverInfo object) {
      return object.gId;
    }
  }

  /** To-one relation "touser" to target entity "User". */
  public final static RelationInfo<ConverInfo, User> touser =
          new RelationInfo<>(__INSTANCE, User_.__INSTANCE, ConverInfo_.touserId,
                  new ToOneGetter<ConverInfo>() {
                    @Override
                    public ToOne<User> getToOne(ConverInfo entity) {
                      return entity.touser;
                    }
                  });
}
