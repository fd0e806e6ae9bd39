/*
 * Binds ComplaintDgFr's four view fields from the inflated layout by ID and clears them again in
 * unbind. findRequiredViewAsType throws if a view is missing or has the wrong type, and the quoted
 * field name appears in that error.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lantabex.vot.R;

public class ComplaintDgFr_ViewBinding implements Unbinder {
  public ComplaintDgFr target;

  public ComplaintDgFr_ViewBinding(ComplaintDgFr target, View source) {
    this.target = target;

    target.mEtFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedBack'", EditText.class);
    target.mTextNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'mTextNumber'", TextView.class);
    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'mSubmitButton'", QMUIRoundButton.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComplaintDgFr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind call hits the check above
    // and throws.
    this.target = null;

    target.mEtFeedBack = null;
    target.mTextNumber = null;
    target.mSubmitButton = null;
    target.mIvClose = null;
  }
}
