/*
 * Carries a type and an origin string set at construction; uid starts null.
 */
package com.lantabex.vot.info;

public class BuyActInfo {

    public BuyActInfo(int type, String from) {
        this.type = type;
        this.from = from;
    }

    public int type;
    public String uid;
    public String from;

}
