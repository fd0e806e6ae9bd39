/*
 * Adapts a list to the kale RecyclerView adapter by handing both the type choice and the item
 * creation to an ItemSupplier given at construction.
 */
package com.jalvavan.framework.adapter;

import com.jalvavan.framework.adapter.util.ItemSupplier;

import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

public class HXCommonAdapter<T> extends CommonRcvAdapter<T> {

    public ItemSupplier<T> supplier;

    public HXCommonAdapter(List<T> data, ItemSupplier<T> supplier) {
        super(data);
        this.supplier = supplier;
    }

    @Override
    public Object E(T model) {
        // The supplier's int type is boxed here, and createItem casts its argument back to int.
        return supplier.getItemType(model);
    }

    @Override
    public AdapterItem createItem(Object type) {
        return supplier.createItem((int) type);
    }
}
