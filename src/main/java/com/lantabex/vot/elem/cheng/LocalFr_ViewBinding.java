/*
 * Connects LocalFr's top bar and refresh layout to the inflated views. The constructor looks up
 * both by id in the source view and stores them on the target, and unbind clears them along with
 * the held target.
 */
package com.lantabex.vot.elem.cheng;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lantabex.vot.R;

public class LocalFr_ViewBinding implements Unbinder {
  public LocalFr target;

  public LocalFr_ViewBinding(LocalFr target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LocalFr target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSmartRefreshLayout = null;
  }
}
