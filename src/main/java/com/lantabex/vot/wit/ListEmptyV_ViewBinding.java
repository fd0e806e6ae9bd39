package com.lantabex.vot.wit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

/**
 * Fills and clears the two text fields of ListEmptyV.
 */
public class ListEmptyV_ViewBinding implements Unbinder {
  public ListEmptyV target;

  public ListEmptyV_ViewBinding(ListEmptyV target, View source) {
    this.target = target;

    target.mTvImageText = Utils.findRequiredViewAsType(source, R.id.tv_image_text, "field 'mTvImageText'", TextView.class);
    target.mTvSmallText = Utils.findRequiredViewAsType(source, R.id.tv_small_text, "field 'mTvSmallText'", TextView.class);
  }

  @Override
  public void unbind() {
    ListEmptyV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of doing nothing.
    this.target = null;

    target.mTvImageText = null;
    target.mTvSmallText = null;
  }
}
