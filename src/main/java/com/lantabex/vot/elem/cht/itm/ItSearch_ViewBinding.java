/*
 * Fills ItSearch's six view fields from the inflated search row by id, casting each one to its
 * field type. unbind nulls those fields and the target, and refuses a second call.
 */
package com.lantabex.vot.elem.cht.itm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

public class ItSearch_ViewBinding implements Unbinder {
  public ItSearch target;

  /**
   * Every id must exist in source with the expected type, or findRequiredViewAsType throws.
   */
  public ItSearch_ViewBinding(ItSearch target, View source) {
    this.target = target;

    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", MsImV.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'mTvOld'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mIvHi = Utils.findRequiredViewAsType(source, R.id.iv_hi, "field 'mIvHi'", ImageView.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItSearch target = this.target;
    // Repeated unbind calls fail here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvOld = null;
    target.mIvVip = null;
    target.mIvHi = null;
    target.mIvGift = null;
  }
}
