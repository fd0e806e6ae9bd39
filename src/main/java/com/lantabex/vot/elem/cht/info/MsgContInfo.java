/*
 * ObjectBox entity whose long gId is the store key. Its messageBody and user fields are to-one
 * links, which MsgContInfoCursor stores as the messageBodyId and userId columns.
 */
package com.lantabex.vot.elem.cht.info;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

@Entity
public class MsgContInfo {
    public transient BoxStore __boxStore;
    public long gId;
    public String id;
    public String msgType;
    public String answerId;
    public ToOne<MsgBodyInfo> messageBody = new ToOne<>(this, MsgContInfo_.messageBody);
    public int mType;
    public int state;
    public ToOne<User> user = new ToOne<>(this, MsgContInfo_.user);
}
