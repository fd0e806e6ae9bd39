/*
 * Holds one public string; unlike its neighbours, it carries no @Entity annotation.
 */
package com.lantabex.vot.elem.cht.info;

public class SayHiInfo {
    public String hellomsg;
}
