/*
 * Plain public-field record of one option with price, duration, payment key and flags.
 */
package com.lantabex.vot.elem.mine.info;

public class RechargeInfo {
    public int days;
    public String from;
    public String url;
    public double price;
    public String paykey;
    public int type;
    public int grade;
    public boolean isopen;

    public boolean isChecked = false;

}
