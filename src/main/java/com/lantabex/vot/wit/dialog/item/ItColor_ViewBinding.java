package com.lantabex.vot.wit.dialog.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class ItColor_ViewBinding implements Unbinder {
    public ItColor target;

    public ItColor_ViewBinding(ItColor target, View source) {
        // ItColor has no mView field left to bind the found view to
        Utils.findRequiredView(source, R.id.mView, "field 'mView'");
        // Construction always ends by throwing a NullPointerException, after checking that
        // R.id.mView exists.
        throw null;
    }

    @Override
    public void unbind() {
        // target is never assigned here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        throw null;
    }
}
