package com.lantabex.vot.wit.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

/**
 * Fills and clears the three option rows of CommonDg. Each lookup throws if its id is missing or
 * is not a TextView.
 */
public class CommonDg_ViewBinding implements Unbinder {
  public CommonDg target;

  public CommonDg_ViewBinding(CommonDg target, View source) {
    this.target = target;

    target.mTvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'mTvUp'", TextView.class);
    target.mTvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mTvDown'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonDg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws.
    this.target = null;

    target.mTvUp = null;
    target.mTvDown = null;
    target.mTvBottom = null;
  }
}
