/*
 * Binds the five view fields of an ItGiftRecord from its row view and clears them on unbind. Any
 * id absent from the row stops the binding with an exception that quotes the field name given
 * here. After unbind the fields are null, so bindData must not run on that item again.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

/**
 * Binder for ItGiftRecord. The gift image must be an MsImV, and the four text fields must be
 * TextViews.
 */
public class ItGiftRecord_ViewBinding implements Unbinder {
  public ItGiftRecord target;

  public ItGiftRecord_ViewBinding(ItGiftRecord target, View source) {
    this.target = target;

    target.mImageGift = Utils.findRequiredViewAsType(source, R.id.iv_record_gift, "field 'mImageGift'", MsImV.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.iv_gift_num_text, "field 'count'", TextView.class);
    target.tempTv = Utils.findRequiredViewAsType(source, R.id.tv_temp_text, "field 'tempTv'", TextView.class);
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.iv_gift_num_title, "field 'mDescribe'", TextView.class);
    target.mGiftTime = Utils.findRequiredViewAsType(source, R.id.iv_gift_time, "field 'mGiftTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ItGiftRecord target = this.target;
    // The guard makes unbind a one-time call, because the target reference is dropped before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageGift = null;
    target.count = null;
    target.tempTv = null;
    target.mDescribe = null;
    target.mGiftTime = null;
  }
}
