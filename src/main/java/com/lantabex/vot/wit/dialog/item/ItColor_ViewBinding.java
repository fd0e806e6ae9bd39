package com.lantabex.vot.wit.dialog.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class ItColor_ViewBinding implements Unbinder {
    public ItColor target;

    public ItColor_ViewBinding(ItColor target, View source) {
        this.target = target;

        // ItColor has no mView field left to bind the found view to; binding only checks that
        // R.id.mView exists.
        Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    }

    @Override
    public void unbind() {
        // Unbinding works once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
