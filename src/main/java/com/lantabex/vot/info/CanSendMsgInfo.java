package com.lantabex.vot.info;

/**
 * Plain holder without equals, so instances compare by identity.
 */
public class CanSendMsgInfo {

    public int cansendmsg;
    public int leftgold;
}
