/*
 * Plain public-field record for one entry: text ids, time and amounts, plus int codes.
 */
package com.lantabex.vot.elem.mine.info;

public class OrderInfo {

    public String id;
    public String nickname;
    public String time;
    public String add_money;
    public String draw_money;
    public int count;
    public int status;
    public String gift_img;
    public int type;
}
