/*
 * Looks up each of the panel's ten views by id in the source view and stores it in the matching
 * GiftBoV field. Each lookup requires the view to exist with the stated type. unbind clears those
 * fields and forgets the target, and it throws on a second call because the target is then null.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.lantabex.vot.R;

public class GiftBoV_ViewBinding implements Unbinder {
  public GiftBoV target;

  public GiftBoV_ViewBinding(GiftBoV target, View source) {
    this.target = target;

    // A layout missing any of these ids fails here, while the panel is being built in its
    // constructor, before any click can reach a null field.
    target.mFragGiftPager = Utils.findRequiredViewAsType(source, R.id.frag_gift_pager, "field 'mFragGiftPager'", ViewPager.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mSend'", Button.class);
    target.mActLiveGiftPad = Utils.findRequiredViewAsType(source, R.id.act_live_gift_pad, "field 'mActLiveGiftPad'", LinearLayout.class);
    target.mRlKeyBoard = Utils.findRequiredViewAsType(source, R.id.rl_key_board, "field 'mRlKeyBoard'", RelativeLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", QMUITabSegment.class);
    target.mTvSubtract = Utils.findRequiredViewAsType(source, R.id.tv_subtract, "field 'mTvSubtract'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", TextView.class);
    target.mTvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'mTvGoldCount'", TextView.class);
    target.mTvBug = Utils.findRequiredViewAsType(source, R.id.tv_bug, "field 'mTvBug'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftBoV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated call reach the exception above.
    this.target = null;

    // Only the view fields are reset; the adapter, the selection and the count keep their values.
    target.mFragGiftPager = null;
    target.mSend = null;
    target.mActLiveGiftPad = null;
    target.mRlKeyBoard = null;
    target.mIndicator = null;
    target.mTvSubtract = null;
    target.mTvCount = null;
    target.mAdd = null;
    target.mTvGoldCount = null;
    target.mTvBug = null;
  }
}
