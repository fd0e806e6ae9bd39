/*
 * ObjectBox metadata for AudioInfo: names, entity id, the cursor factory, the id getter and one
 * Property per stored field. Each Property records its index, property id, Java type and name, and
 * the cursor reads these ids when writing. The get methods return these static instances.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AudioInfo".
 */
public final class AudioInfo_ implements EntityInfo<AudioInfo> {

  // Leave initializer and constructor public
  public AudioInfo_() {
  }

  public final static Class<AudioInfo> __ENTITY_CLASS = AudioInfo.class;

  public final static String __DB_NAME = "AudioInfo";

  public final static int __ENTITY_ID = 17;

  public final static String __ENTITY_NAME = "AudioInfo";

  public final static CursorFactory<AudioInfo> __CURSOR_FACTORY = new AudioInfoCursor.Factory();

  public static final AudioInfoIdGetter __ID_GETTER = new AudioInfoIdGetter();

  public final static AudioInfo_ __INSTANCE = new AudioInfo_();

  /**
   * gId is the only property flagged as the id. Its property id is 1, while string id uses 2,
   * ltime 3 and url 4, which are the ids that AudioInfoCursor passes to collect.
   */
  public final static Property<AudioInfo> gId = new Property<>(__INSTANCE, 0, 1, long.class, "gId", true, "gId");

  public final static Property<AudioInfo> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public final static Property<AudioInfo> ltime = new Property<>(__INSTANCE, 2, 3, int.class, "ltime");

  public final static Property<AudioInfo> url = new Property<>(__INSTANCE, 3, 4, String.class, "url");

  /**
   * The array order follows the index arguments 0 to 3 of the properties above.
   */
  @SuppressWarnings("unchecked")
  public final static Property<AudioInfo>[] __ALL_PROPERTIES = new Property[]{
      gId,
      id,
      ltime,
      url
  };

  public final static Property<AudioInfo> __ID_PROPERTY = gId;

  @Override
  public Property<AudioInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<AudioInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<AudioInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<AudioInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<AudioInfo> getEntityClass() {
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

  /**
   * The id getter reads gId directly, which is how AudioInfoCursor.getId finds an entity's key.
   */
  public static final class AudioInfoIdGetter implements IdGetter<AudioInfo> {
    @Override
    public long getId(AudioInfo object) {
      return object.gId;
    }
  }
}
