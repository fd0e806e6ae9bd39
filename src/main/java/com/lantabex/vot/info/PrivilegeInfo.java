package com.lantabex.vot.info;

/**
 * Plain holder, and tuijian stays 0 until assigned.
 */
public class PrivilegeInfo {
    public int tuijian;     //是否是推荐 (0/否,1/是)

}
