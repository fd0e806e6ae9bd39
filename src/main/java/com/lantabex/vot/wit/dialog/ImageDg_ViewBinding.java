/*
 * Assigns ImageDg's pager, counter and reminder views from the inflated layout and nulls them on
 * unbind. Each lookup throws when its id is missing from source or the view has another type.
 */
package com.lantabex.vot.wit.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MuVpger;

/**
 * Fills and clears ImageDg's views. In the layout, view_pager must be an MuVpger.
 */
public class ImageDg_ViewBinding implements Unbinder {
  public ImageDg target;

  public ImageDg_ViewBinding(ImageDg target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MuVpger.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mReminderRed = Utils.findRequiredViewAsType(source, R.id.reminder_red, "field 'mReminderRed'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageDg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    this.target = null;

    target.mViewPager = null;
    target.mCount = null;
    target.mReminderRed = null;
  }
}
