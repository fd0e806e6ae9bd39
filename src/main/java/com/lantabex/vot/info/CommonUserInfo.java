package com.lantabex.vot.info;

/**
 * 用户信息
 */

public class CommonUserInfo {
    /**
     * Both members stay null until assigned.
     */
    public UserInfo user;             //用户信息
    public PrivilegeInfo privilege;         //自己权限列表

}
