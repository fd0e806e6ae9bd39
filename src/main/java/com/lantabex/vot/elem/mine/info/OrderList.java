/*
 * Wraps one OrderInfo list, which stays null until assigned.
 */
package com.lantabex.vot.elem.mine.info;

import java.util.List;

public class OrderList {

    public List<OrderInfo> list;

}
