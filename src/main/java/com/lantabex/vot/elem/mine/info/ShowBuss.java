/*
 * Plain holder of an on/off int and three display strings.
 */
package com.lantabex.vot.elem.mine.info;

public class ShowBuss {

    public int onoff;
    public String title;
    public String sub;
    public String desc;

}
