/*
 * Finds R.id.mRecycleView inside the given root view and stores it on the dialog. unbind clears
 * both that field and the target, and calling unbind again throws IllegalStateException.
 */
package com.lantabex.vot.wit.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class TextSizeChooseDg_ViewBinding implements Unbinder {
    public TextSizeChooseDg target;

    public TextSizeChooseDg_ViewBinding(TextSizeChooseDg target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TextSizeChooseDg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
    }
}
