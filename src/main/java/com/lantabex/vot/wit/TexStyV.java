/*
 * A LinearLayout click listener with an empty onClick and only a protected no-argument
 * constructor.
 */
package com.lantabex.vot.wit;

import android.view.View;
import android.widget.LinearLayout;

public class TexStyV extends LinearLayout implements View.OnClickListener {

    protected TexStyV() {
        super(null);
    }

    @Override
    public void onClick(View view) {
    }
}
