package com.lantabex.vot.wit.dialog.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class ItTextSize_ViewBinding implements Unbinder {
    public ItTextSize target;

    public ItTextSize_ViewBinding(ItTextSize target, View source) {
        this.target = target;

        // mTvTextSize is required. A missing id or a non-TextView view fails binding.
        target.mTvTextSize = Utils.findRequiredViewAsType(source, R.id.mTvTextSize, "field 'mTvTextSize'", TextView.class);
    }

    @Override
    public void unbind() {
        ItTextSize target = this.target;
        // Unbinding works once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTextSize = null;
    }
}
