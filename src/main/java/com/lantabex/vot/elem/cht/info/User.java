/*
 * ObjectBox entity keyed by gId. head is a to-one link to an ImageInfo, and the remaining public
 * string, int and double fields are stored as plain columns through UserCursor.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

@Entity
public class User {
    public transient BoxStore __boxStore;
    public long gId;
    public String uid;
    public String age;
    public ToOne<ImageInfo> head = new ToOne<>(this, User_.head);
    public int gender;
    public String nickname;
    public int vipgrade;
    public int vip;
    public int gold;
    public double longitude;
    public double latitude;
    public int grade_wealth;
    public int charm_grade;
    public String remark;
}
