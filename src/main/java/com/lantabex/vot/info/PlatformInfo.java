package com.lantabex.vot.info;

/**
 * platformnumber defaults to 0, and every string defaults to null.
 */
public class PlatformInfo {
    public String country;        //国家
    public String language;    //语言
    public String version;     //版本号
    public String product;   //产品
    public int platformnumber;  //平台
    public String phonetype;  //手机型号
    public String phoneid;  //手机唯一编号
    public String systemversion;  //系统版本
    public String fid;  //渠道

}
