/*
 * Connects ChPwdAty's seven view fields to views found by id in the given layout, and sets them
 * back to null on unbind. Utils.findRequiredViewAsType checks both id and class and fails with the
 * field name in its message if the view is missing or of the wrong type.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lantabex.vot.R;

public class ChPwdAty_ViewBinding implements Unbinder {
  public ChPwdAty target;

  public ChPwdAty_ViewBinding(ChPwdAty target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBar.class);
    target.mEtAc = Utils.findRequiredViewAsType(source, R.id.et_ac, "field 'mEtAc'", TextView.class);
    target.mEtOrPwd = Utils.findRequiredViewAsType(source, R.id.et_or_pwd, "field 'mEtOrPwd'", EditText.class);
    target.mTvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'mTvPass'", TextView.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mIvOpenEye = Utils.findRequiredViewAsType(source, R.id.iv_open_eye, "field 'mIvOpenEye'", ImageView.class);
    target.mModifyButton = Utils.findRequiredViewAsType(source, R.id.modifyButton, "field 'mModifyButton'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    ChPwdAty target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the activity
    // once unbind returns.
    this.target = null;

    target.mTopBar = null;
    target.mEtAc = null;
    target.mEtOrPwd = null;
    target.mTvPass = null;
    target.mEtNewPwd = null;
    target.mIvOpenEye = null;
    target.mModifyButton = null;
  }
}
