package com.lantabex.vot.info;

import java.util.List;

public class UserListInfo {

    /**
     * count is stored separately, and nothing ties it to userlist.size().
     */
    public int count;
    public List<UserInfo> userlist;

}
