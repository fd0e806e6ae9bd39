/*
 * Looks up fourteen views of ItemSp's item layout in the constructor and stores them in the item's
 * public fields; unbind nulls the same fourteen. The set matches ItLocal_ViewBinding without
 * vip_ly. Binding must happen before ItemSp.bindData uses any field.
 */
package com.lantabex.vot.elem.cheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

public class ItemSp_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, and null afterwards to mark the bindings as cleared.
   */
  public ItemSp target;

  public ItemSp_ViewBinding(ItemSp target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", MsImV.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mIvDiamond = Utils.findRequiredViewAsType(source, R.id.iv_diamond, "field 'mIvDiamond'", ImageView.class);
    target.mIvHi = Utils.findRequiredViewAsType(source, R.id.iv_hi, "field 'mIvHi'", ImageView.class);
    target.mSayHi = Utils.findRequiredViewAsType(source, R.id.sayhi_tv, "field 'mSayHi'", TextView.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    target.mTvOnlineState = Utils.findRequiredViewAsType(source, R.id.tv_online_state, "field 'mTvOnlineState'", TextView.class);
    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'mTvLine'", TextView.class);
    target.mLlOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'mLlOnline'", LinearLayout.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.mood = Utils.findRequiredViewAsType(source, R.id.mood, "field 'mood'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemSp target = this.target;
    // Calling unbind twice throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above catches a repeat.
    this.target = null;

    // Nulling the fields drops the item's references to the old layout's views.
    target.mIvHeader = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mIvVip = null;
    target.mIvDiamond = null;
    target.mIvHi = null;
    target.mSayHi = null;
    target.mLlRight = null;
    target.mTvOnlineState = null;
    target.mTvLine = null;
    target.mLlOnline = null;
    target.ivGender = null;
    target.tvArea = null;
    target.mood = null;
  }
}
