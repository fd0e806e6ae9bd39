/*
 * ObjectBox entity for one conversation entry, holding its latest content, read flag, type, send
 * time and sender id, and linked to a User through touser. Its natural order puts the newest
 * sendtime first.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

@Entity public class ConverInfo implements Comparable<ConverInfo> {

  public String id;
  public int isread;
  public int type;
  public long sendtime;
  public String content;
  public String sendId;

  public ToOne<User> touser;
  @Id public long gId;

  public transient BoxStore __boxStore;

  @Override public int compareTo(ConverInfo o) {
    // The arguments are swapped to sort in descending order: an entry with sendtime 200 sorts
    // before one with 100.
    return Long.compare(o.sendtime, sendtime);
  }

  public ConverInfo() {

    // The ToOne is created in the constructor so the relation exists before any put, which reads
    // touser.getTargetId().
    touser = new ToOne<>(this, ConverInfo_.touser);
  }
}
