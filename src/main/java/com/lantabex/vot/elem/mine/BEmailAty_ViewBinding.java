/*
 * Binds the top bar, email field and save button of the email screen by id, and clears them on
 * unbind. The required lookups fail at bind time if a view is missing or of the wrong type. A
 * second unbind throws because target is already null.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;

public class BEmailAty_ViewBinding implements Unbinder {
  public BEmailAty target;

  public BEmailAty_ViewBinding(BEmailAty target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBar.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  public void unbind() {
    BEmailAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.et = null;
    target.save = null;
  }
}
