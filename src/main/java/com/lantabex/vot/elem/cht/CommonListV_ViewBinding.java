/*
 * Fills the grid field of a CommonListV from the source view and fails if no view with that id and
 * type is present. unbind clears the field and forgets the target.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

/**
 * Binds the grid view of a CommonListV. unbind may run only once.
 */
public class CommonListV_ViewBinding implements Unbinder {
  public CommonListV target;

  public CommonListV_ViewBinding(CommonListV target, View source) {
    this.target = target;

    target.mViewRecyclerView = Utils.findRequiredViewAsType(source, R.id.vg_keyboard_grid, "field 'mViewRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonListV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call hit the check above.
    this.target = null;

    target.mViewRecyclerView = null;
  }
}
