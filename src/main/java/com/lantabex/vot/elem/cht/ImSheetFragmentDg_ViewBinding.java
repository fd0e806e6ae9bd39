/*
 * Binds ImSheetFragmentDg's five view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class ImSheetFragmentDg_ViewBinding implements Unbinder {
  public ImSheetFragmentDg target;

  /**
   * Each lookup throws with the field's name when its id is absent, and the TextView lookups also
   * throw on a view of another type, so a layout lacking any of these ids cannot be bound.
   */
  public ImSheetFragmentDg_ViewBinding(ImSheetFragmentDg target, View source) {
    this.target = target;

    target.mItemOne = Utils.findRequiredViewAsType(source, R.id.item_one, "field 'mItemOne'", TextView.class);
    target.mItemTwo = Utils.findRequiredViewAsType(source, R.id.item_two, "field 'mItemTwo'", TextView.class);
    target.mTvDimiss = Utils.findRequiredViewAsType(source, R.id.tv_dimiss, "field 'mTvDimiss'", TextView.class);
    target.mItemThree = Utils.findRequiredViewAsType(source, R.id.item_three, "field 'mItemThree'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    ImSheetFragmentDg target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemOne = null;
    target.mItemTwo = null;
    target.mTvDimiss = null;
    target.mItemThree = null;
    target.mViewLine = null;
  }
}
