/*
 * Declares item creation from a type object and a method returning an Object from a model and a
 * second Object; both are @Keep so code shrinking retains them.
 */
package com.jalvavan.framework.adapter.util;

import androidx.annotation.Keep;

import kale.adapter.item.AdapterItem;

public interface ISortedAdapter<T> {
    @Keep
    AdapterItem<T> createItem(Object type);

    @Keep
    Object getConvertedData(T model, Object oldPrice);
}
