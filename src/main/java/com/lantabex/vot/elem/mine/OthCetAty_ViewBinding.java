/*
 * Binds each view field of the profile page to its view in the inflated layout by id, and sets
 * those fields back to null on unbind.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;
import com.youth.banner.Banner;

public class OthCetAty_ViewBinding implements Unbinder {
  public OthCetAty target;

  /**
   * Each lookup throws if its id is missing from source, and the typed lookups also throw if the
   * view has another type; the quoted field name goes into that message.
   */
  public OthCetAty_ViewBinding(OthCetAty target,
      View source) {
    this.target = target;

    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.bnn_photo, "field 'mBanner'", Banner.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", QMUITopBar.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    // mIvSend, mlySayHi and mIvGift are bound as plain View because their fields are declared as
    // View; the page only attaches click listeners to them.
    target.mIvSend = Utils.findRequiredView(source, R.id.iv_send, "field 'mIvSend'");
    target.mIvSendHi = Utils.findRequiredViewAsType(source, R.id.iv_send_hi, "field 'mIvSendHi'", ImageView.class);
    target.mlySayHi = Utils.findRequiredView(source, R.id.ly_say_hi, "field 'mlySayHi'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMonologue = Utils.findRequiredViewAsType(source, R.id.tv_monologue, "field 'mTvMonologue'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvPlace'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.mIvGift = Utils.findRequiredView(source, R.id.iv_gift, "field 'mIvGift'");
    target.mIvAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'mIvAttention'", ImageView.class);
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
    target.mLlAttention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'mLlAttention'", LinearLayout.class);
    // seeOnlineState must be a TextView, since the page enables it and changes its text color.
    target.seeOnlineState = Utils.findRequiredViewAsType(source, R.id.see_online_state, "field 'seeOnlineState'", TextView.class);
    target.tvOnlineState = Utils.findRequiredViewAsType(source, R.id.tv_online_state, "field 'tvOnlineState'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  public void unbind() {
    OthCetAty target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field of the page is set back to null, so the page no longer holds the layout's
    // views. Code that runs on the page afterwards, such as a late response handler, would find
    // them null.
    target.mLlBottom = null;
    target.mBanner = null;
    target.mToolbar = null;
    target.mTabSegment = null;
    target.mVpPager = null;
    target.mIvSend = null;
    target.mIvSendHi = null;
    target.mlySayHi = null;
    target.mTvName = null;
    target.mTvMonologue = null;
    target.mTvAge = null;
    target.mTvPlace = null;
    target.ivGender = null;
    target.mIvGift = null;
    target.mIvAttention = null;
    target.mTvAttention = null;
    target.mLlAttention = null;
    target.seeOnlineState = null;
    target.tvOnlineState = null;
    target.tvLine = null;
  }
}
