/*
 * The constructor requires a TextView with id tv_font_size in source, keeps it only in a local,
 * then throws a NullPointerException via throw null, so it never returns. unbind throws
 * IllegalStateException while target is null and NullPointerException otherwise.
 */
package com.lantabex.vot.wit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class TexStyV_ViewBinding implements Unbinder {
    public TexStyV target;

    public TexStyV_ViewBinding(TexStyV target, View source) {
        TextView fontSizeView = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'mTvFontSize'", TextView.class);
        // TexStyV has no bound fields left to assign
        throw null;
    }

    @Override
    public void unbind() {
        TexStyV target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        throw null;
    }
}
