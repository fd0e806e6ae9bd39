/*
 * Binds ConversationFr's top bar, list and refresh layout from a source view, and each lookup
 * fails if its view is missing or has another type. No listeners are attached, so unbind only
 * nulls these three fields, and it throws IllegalStateException if called a second time.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ConversationFr_ViewBinding implements Unbinder {
  public ConversationFr target;

  public ConversationFr_ViewBinding(ConversationFr target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, 2131231586, "field 'mTopBar'", QMUITopBar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, 2131231411, "field 'mRecycleView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, 2131231483, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConversationFr target = this.target;
    // Clearing target first makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecycleView = null;
    target.mSmartRefreshLayout = null;
  }
}
