package com.lantabex.vot.ut;

import com.lantabex.vot.App;
import com.lantabex.vot.elem.cht.info.ConverInfo;
import com.lantabex.vot.elem.cht.info.ConverInfo_;
import com.lantabex.vot.elem.cht.info.MsgContInfo;
import com.lantabex.vot.elem.cht.info.MsgContInfo_;
import com.lantabex.vot.elem.cht.info.User;
import com.lantabex.vot.elem.cht.info.User_;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * 本地数据库操作：用户资料缓存、聊天内容、会话
 */
public class ObjectBoxUtil {
    private static ObjectBoxUtil mInstance;
    private final BoxStore boxStore;

    private ObjectBoxUtil() {
        boxStore = App.getInstance().getBoxStore();
    }

    public static ObjectBoxUtil getInstance() {
        if (mInstance == null) {
            synchronized (ObjectBoxUtil.class) {
                if (mInstance == null) {
                    mInstance = new ObjectBoxUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 按 uid 新增或更新用户资料
     */
    public void addUpDataUser(User user) {
        Box<User> box = boxStore.boxFor(User.class);
        User old = box.query().equal(User_.uid, user.uid).build().findFirst();
        if (old != null) {
            user.gId = old.gId;
        }
        box.put(user);
    }

    /**
     * 删除该账号保存的聊天内容和会话
     */
    public void removeChatContent(String uid) {
        boxStore.boxFor(MsgContInfo.class).query().startsWith(MsgContInfo_.answerId, uid).build().remove();
        boxStore.boxFor(ConverInfo.class).query().equal(ConverInfo_.sendId, uid).build().remove();
    }

    /**
     * 该账号的会话
     */
    public List<ConverInfo> queryChat(String uid) {
        return boxStore.boxFor(ConverInfo.class).query().equal(ConverInfo_.sendId, uid).build().find();
    }
}
