/*
 * An adapter item for Integer data that adds nothing to SimpleItem.
 */
package com.lantabex.vot.wit.dialog.item;

import com.jalvavan.framework.adapter.item.SimpleItem;

public class ItColor extends SimpleItem<Integer> {
}
