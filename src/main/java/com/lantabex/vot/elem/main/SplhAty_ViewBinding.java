/*
 * Binds SplhAty's splash image field to the required view in the inflated layout, and clears it
 * again on unbind. A second unbind throws.
 */
package com.lantabex.vot.elem.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class SplhAty_ViewBinding implements Unbinder {
  public SplhAty target;

  public SplhAty_ViewBinding(SplhAty target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_splash_image, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplhAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
