package com.lantabex.vot.info;

/**
 * 用户信息
 */

public class CommUInfo {
    /**
     * Both members stay null until assigned.
     */
    public UserInfo user;             //用户信息
    public PriInfo privilege;         //自己权限列表

}
