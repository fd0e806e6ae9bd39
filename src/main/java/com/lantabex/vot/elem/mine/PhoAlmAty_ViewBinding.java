/*
 * Binds the two views PhoAlmAty declares with @BindView: the constructor finds the top bar and the
 * recycler view by id in the source view and casts them to their types, and unbind() clears both
 * fields.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class PhoAlmAty_ViewBinding implements Unbinder {
  public PhoAlmAty target;

  public PhoAlmAty_ViewBinding(PhoAlmAty target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, 2131231586, "field 'mTopBar'", QMUITopBar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, 2131231411, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoAlmAty target = this.target;
    // A second unbind() throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecycleView = null;
  }
}
