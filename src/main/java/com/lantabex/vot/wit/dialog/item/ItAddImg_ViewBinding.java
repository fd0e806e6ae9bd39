/*
 * Binds R.id.mLlRoot as a LinearLayout onto ItAddImg, and the lookup fails if that view is
 * missing. unbind clears the field and target, and calling it a second time throws
 * IllegalStateException.
 */
package com.lantabex.vot.wit.dialog.item;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class ItAddImg_ViewBinding implements Unbinder {
    public ItAddImg target;

    public ItAddImg_ViewBinding(ItAddImg target, View source) {
        this.target = target;

        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.mLlRoot, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ItAddImg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlRoot = null;
    }
}
