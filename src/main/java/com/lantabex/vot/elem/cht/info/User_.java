/*
 * Describes the User entity to ObjectBox. Each Property records its position in __ALL_PROPERTIES,
 * its model id, its Java type and its name, and gId serves as the id property. headId backs the
 * to-one relation head to ImageInfo. The class also supplies the cursor factory and the id getter
 * the store uses to read and write User objects. Static fields start up in the order they are
 * written, so __INSTANCE must be declared before any Property or RelationInfo that passes it in.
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
 * User实体的所有属性
 */
public final class User_ implements EntityInfo<User> {

    /**
     * Table name returned by getDbName; it is the same text as __ENTITY_NAME.
     */
    public static final String __DB_NAME = "User";

    /**
     * Model id of this entity; getEntityId returns the literal 5 instead of this constant, so both
     * must change together.
     */
    public static final int __ENTITY_ID = 5;

    public final static String __ENTITY_NAME = "User";

    public final static Class<User> __ENTITY_CLASS = User.class;

    /**
     * Shared factory the store calls to create UserCursor instances for this entity.
     */
    public final static CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();
    public static final UserIdGetter __ID_GETTER = new UserIdGetter();
    /**
     * Created before the properties below because Java runs static initializers top to bottom;
     * moved lower, every Property would receive a null entity.
     */
    public final static User_ __INSTANCE = new User_();

    /**
     * 数字标识
     */
    public final static Property<User> gId = new Property<>(__INSTANCE, 0, 1, long.class, "gId", true, "gId");
    /**
     * 用户id
     */
    public final static Property<User> uid = new Property<>(__INSTANCE, 1, 2, String.class, "uid");
    /**
     * 用户性别
     */
    public final static Property<User> gender = new Property<>(__INSTANCE, 2, 3, int.class, "gender");
    /**
     * 年龄
     */
    public final static Property<User> age = new Property<>(__INSTANCE, 3, 4, String.class, "age");
    /**
     * 用户昵称
     */
    public final static Property<User> nickname = new Property<>(__INSTANCE, 4, 5, String.class, "nickname");
    /**
     * 用户VIP等级
     */
    public final static Property<User> vipgrade = new Property<>(__INSTANCE, 5, 6, int.class, "vipgrade");
    /**
     * 用户是否是VIP
     */
    public final static Property<User> vip = new Property<>(__INSTANCE, 6, 7, int.class, "vip");
    /**
     * 用户金币
     */
    public final static Property<User> gold = new Property<>(__INSTANCE, 7, 8, int.class, "gold");
    /**
     * 经度
     */
    public final static Property<User> longitude = new Property<>(__INSTANCE, 8, 10, double.class, "longitude");
    /**
     * 纬度
     */
    public final static Property<User> latitude = new Property<>(__INSTANCE, 9, 11, double.class, "latitude");
    /**
     * 魅力等级
     */
    public final static Property<User> charm_grade = new Property<>(__INSTANCE, 10, 13, int.class, "charm_grade");
    /**
     * 用户财富等级
     */
    public final static Property<User> grade_wealth = new Property<>(__INSTANCE, 11, 14, int.class, "grade_wealth");
    /**
     * 备注信息
     */
    public final static Property<User> remark = new Property<>(__INSTANCE, 12, 12, String.class, "remark");
    /**
     * Position 13 in __ALL_PROPERTIES but model id 9, since the second and third arguments are
     * independent: positions run 0 to 13 in order, while model ids do not (remark is 12, longitude
     * is 10).
     */
    public final static Property<User> headId = new Property<>(__INSTANCE, 13, 9, long.class, "headId", true);

    /**
     * The order here must match each property's position argument, so gId sits at index 0 and
     * headId at index 13.
     */
    public final static Property<User> [] __ALL_PROPERTIES = new Property[]{
            gId,
            uid,
            gender,
            age,
            nickname,
            vipgrade,
            vip,
            gold,
            longitude,
            latitude,
            charm_grade,
            grade_wealth,
            remark,
            headId
    };

    public final static Property<User> __ID_PROPERTY = gId;

    /**
     * 头像的ToOne关系，通过headId关联到ImageInfo
     */
    public final static RelationInfo<User, ImageInfo> head = new RelationInfo<>(__INSTANCE, ImageInfo_.__INSTANCE,
            headId, new ToOneGetter<User>() {
        // Hands ObjectBox the entity's own ToOne field so it can resolve head through headId.
        @Override
        public ToOne<ImageInfo> getToOne(User entity) {
            return entity.head;
        }
    });

    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the id straight from the public gId field, with no accessor in between.
     */
    public static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.gId;
        }
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID.
        return 5;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

}
