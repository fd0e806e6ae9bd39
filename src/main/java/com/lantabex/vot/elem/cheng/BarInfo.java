package com.lantabex.vot.elem.cheng;

/**
 * One server bar entry. HomeFr turns each entry into one pager page that carries these three values.
 */
public class BarInfo {

    public int type;
    public String product;
    public String remark;
}
