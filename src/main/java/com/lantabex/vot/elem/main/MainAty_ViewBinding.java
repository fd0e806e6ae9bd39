/*
 * Attaches MainAty's navigation bar from the inflated layout when constructed and clears it in
 * unbind. A second unbind finds target null and throws IllegalStateException.
 */
package com.lantabex.vot.elem.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.lantabex.vot.R;

public class MainAty_ViewBinding implements Unbinder {
  public MainAty target;

  public MainAty_ViewBinding(MainAty target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", EasyNavigationBar.class);
  }

  @Override
  public void unbind() {
    MainAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.navigationBar = null;
  }
}
