/*
 * Binds ConsAty's five @BindView fields to views found in the given root and clears them again on
 * unbind.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;

public class ConsAty_ViewBinding implements Unbinder {
  public ConsAty target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has the wrong view type,
   * so the layout must contain all five views.
   */
  public ConsAty_ViewBinding(ConsAty target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.open_tv, "field 'openTv'", TextView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service, "field 'serviceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsAty target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecycleView = null;
    target.mTvCount = null;
    target.openTv = null;
    target.serviceTv = null;
  }
}
