/*
 * Wires the seven view fields of an ItDetailList to their ids in the row and detaches them again.
 * The constructor must finish before bindData runs, because bindData uses six of these fields
 * without null checks. A missing id or a wrong view class throws during construction, and the
 * error names the field from the quoted text. unbind sets every field and the target to null, so
 * the item cannot be bound again through this binder afterwards.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

/**
 * Binder for ItDetailList. All seven views are required, and the gift image must be an MsImV.
 */
public class ItDetailList_ViewBinding implements Unbinder {
  public ItDetailList target;

  public ItDetailList_ViewBinding(ItDetailList target, View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.idlv_itdglv_type, "field 'mTvType'", TextView.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.idlv_itdglv_iv_gift, "field 'mIvGift'", MsImV.class);
    target.mTvGiftCount = Utils.findRequiredViewAsType(source, R.id.idlv_tv_gift_show, "field 'mTvGiftCount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.idlv_itdglv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.idlv_itdglv_status, "field 'mTvStatus'", TextView.class);
    target.mTvMoneyCount = Utils.findRequiredViewAsType(source, R.id.idlv_itdglv_money, "field 'mTvMoneyCount'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.idlv_itdglv_iv_left, "field 'mIvLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItDetailList target = this.target;
    // Fails on a repeat call, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mIvGift = null;
    target.mTvGiftCount = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvMoneyCount = null;
    target.mIvLeft = null;
  }
}
