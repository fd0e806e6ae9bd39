/*
 * Connects ChmVAty's four view fields to views found by id in the given layout, and sets them back
 * to null on unbind. A missing view or one of the wrong type makes the lookup fail, naming the
 * field.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;

public class ChmVAty_ViewBinding implements Unbinder {
  public ChmVAty target;

  public ChmVAty_ViewBinding(ChmVAty target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBar.class);
    target.mTvCharmCount = Utils.findRequiredViewAsType(source, R.id.tv_charm_count, "field 'mTvCharmCount'", TextView.class);
    target.mTvWithdrawCash = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cash, "field 'mTvWithdrawCash'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ChmVAty target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvCharmCount = null;
    target.mTvWithdrawCash = null;
    target.mTvHint = null;
  }
}
