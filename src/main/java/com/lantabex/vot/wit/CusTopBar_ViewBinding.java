/*
 * Assigns CusTopBar's five view fields from the inflated top bar and clears them again on unbind.
 * Each typed lookup throws if its id is missing from source or has another view type. unbind nulls
 * target before the fields, so a second call throws IllegalStateException.
 */
package com.lantabex.vot.wit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class CusTopBar_ViewBinding implements Unbinder {
  public CusTopBar target;

  public CusTopBar_ViewBinding(CusTopBar target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    // The divider is looked up without a type, so any View subclass is accepted.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mIvSure = Utils.findRequiredViewAsType(source, R.id.iv_sure, "field 'mIvSure'", ImageView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    CusTopBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnConfirm = null;
    target.mDivider = null;
    target.mIvSure = null;
    target.mBtnCancel = null;
  }
}
