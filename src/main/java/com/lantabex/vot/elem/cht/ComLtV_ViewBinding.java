package com.lantabex.vot.elem.cht;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

/**
 * Binds the grid view of a ComLtV. unbind may run only once.
 */
public class ComLtV_ViewBinding implements Unbinder {
  public ComLtV target;

  public ComLtV_ViewBinding(ComLtV target, View source) {
    this.target = target;

    target.mViewRecyclerView = Utils.findRequiredViewAsType(source, R.id.vg_keyboard_grid, "field 'mViewRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComLtV target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewRecyclerView = null;
  }
}
