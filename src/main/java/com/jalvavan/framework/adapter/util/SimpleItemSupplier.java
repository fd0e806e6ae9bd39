/*
 * Supplier for a single item kind: getItemType returns -1 for every model, leaving only createItem
 * to implement.
 */
package com.jalvavan.framework.adapter.util;

public abstract class SimpleItemSupplier<T> implements ItemSupplier<T> {
    @Override
    public int getItemType(T model) {
        return -1;
    }
}
