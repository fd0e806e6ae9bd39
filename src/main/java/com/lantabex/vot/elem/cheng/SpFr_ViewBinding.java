/*
 * Connects SpFr's top bar to the inflated view by id, and unbind clears both that field and the
 * held target.
 */
package com.lantabex.vot.elem.cheng;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;

public class SpFr_ViewBinding implements Unbinder {
  public SpFr target;

  public SpFr_ViewBinding(SpFr target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    SpFr target = this.target;
    // A second unbind finds target already null and throws, so the binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
