/*
 * Online states for a list of users, each with its uid, State and logintime.
 */
package com.lantabex.vot.elem.im.info;

import java.util.List;

public class OnlineStatusInfo {
    public List<StateConfigBean> state;
    public static class StateConfigBean {
        public String uid;
        public String State;
        public long logintime;
    }
}
