/*
 * Feeds HXCommonAdapter: getItemType picks an int for each model, and createItem builds the item
 * for that int.
 */
package com.jalvavan.framework.adapter.util;

import kale.adapter.item.AdapterItem;

public interface ItemSupplier<T> {
    /**
     * 更具类型创建对应的Item
     */
    AdapterItem<T> createItem(int type);

    /**
     * 更加不同类型的数据来区分不同的Item
     */
    int getItemType(T model);
}
