package com.jalvavan.framework.adapter.item;

import android.view.View;

import butterknife.ButterKnife;

import kale.adapter.item.AdapterItem;

public abstract class SimpleItem<T> implements AdapterItem<T> {
    public View view;
    @Override
    public void b(View view) {
        this.view = view;
        // Keeps the root view in the view field and binds this item's annotated fields against it.
        ButterKnife.bind(this, view);
    }

    @Override
    public void c() {

    }
}
