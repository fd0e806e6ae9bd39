/*
 * Base adapter item whose hooks do nothing by default, so a subclass overrides only the ones it
 * needs. bindViews stores the view, binds ButterKnife fields, then runs initView, initViews,
 * initSize and bindListeners in that order. c runs setViews, and handleData forwards to bindData.
 */
package com.jalvavan.framework.adapter.item;

import android.view.View;

import butterknife.ButterKnife;

import kale.adapter.item.AdapterItem;

public abstract class SimpleItem<T> implements AdapterItem<T> {
    public View view;
    @Override
    public void bindViews(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
        initView();
        initViews();
        initSize();
        bindListeners();
    }

    @Override
    public void c() {
        setViews();
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        // With this default the layout id is 0, so a subclass overrides getLayoutRes or
        // getLayoutId.
        return 0;
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initSize() {
    }

    public void bindListeners() {
    }

    public void setViews() {
    }

    @Override
    public void handleData(T t, int position) {
        bindData(t, position);
    }

    public void bindData(T t, int position) {
    }
}
