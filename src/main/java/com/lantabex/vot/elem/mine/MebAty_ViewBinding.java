/*
 * Binds MebAty's six layout views to its public fields by id when constructed, and sets them back
 * to null on unbind, which throws if called a second time.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;

public class MebAty_ViewBinding implements Unbinder {
  public MebAty target;

  public MebAty_ViewBinding(MebAty target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is of another type. For example,
    // vipView and svipView must be RecyclerViews.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBar.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.mTvVip, "field 'mTvVip'", TextView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.serviceTv, "field 'serviceTv'", TextView.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.openTv, "field 'openTv'", TextView.class);
    target.vipView = Utils.findRequiredViewAsType(source, R.id.vipView, "field 'vipView'", RecyclerView.class);
    target.svipView = Utils.findRequiredViewAsType(source, R.id.svipView, "field 'svipView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MebAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes it the marker that the check above uses to reject a repeated
    // unbind.
    this.target = null;

    target.mTopBar = null;
    target.mTvVip = null;
    target.serviceTv = null;
    target.openTv = null;
    target.vipView = null;
    target.svipView = null;
  }
}
