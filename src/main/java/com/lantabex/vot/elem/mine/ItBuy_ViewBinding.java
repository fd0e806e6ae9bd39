/*
 * Assigns the money text, the days text and the check view of an ItBuy from its row view, and
 * clears them on unbind. check_view is looked up without a type check, so any View class may fill
 * that id. The two texts must be TextViews.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class ItBuy_ViewBinding implements Unbinder {
  public ItBuy target;

  public ItBuy_ViewBinding(ItBuy target, View source) {
    this.target = target;

    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.itbuy_tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.itbuy_tv_days, "field 'mTvDays'", TextView.class);
    target.check_view = Utils.findRequiredView(source, R.id.check_view, "field 'check_view'");
  }

  @Override
  public void unbind() {
    ItBuy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mTvDays = null;
    target.check_view = null;
  }
}
