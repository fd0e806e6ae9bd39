/*
 * Binds SheetChatDg's five view fields to the inflated layout. The constructor finds each view by
 * id in source and assigns it to the dialog, throwing if a required view is missing. unbind clears
 * all five fields along with its own target reference.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

/**
 * @desc butterKnife生成的代码
 */
public class SheetChatDg_ViewBinding implements Unbinder {
  public SheetChatDg target;

  public SheetChatDg_ViewBinding(SheetChatDg target, View source) {
    this.target = target;

    target.mItemOne = Utils.findRequiredViewAsType(source, R.id.itemOne, "field 'mItemOne'", TextView.class);
    target.mItemTwo = Utils.findRequiredViewAsType(source, R.id.itemTwo, "field 'mItemTwo'", TextView.class);
    target.mTvDimiss = Utils.findRequiredViewAsType(source, R.id.tv_dimiss, "field 'mTvDimiss'", TextView.class);
    target.mItemThree = Utils.findRequiredViewAsType(source, R.id.itemThree, "field 'mItemThree'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.viewline, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    SheetChatDg target = this.target;
    // Unbinding twice throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemOne = null;
    target.mItemTwo = null;
    target.mTvDimiss = null;
    target.mItemThree = null;
    target.mViewLine = null;
  }
}
