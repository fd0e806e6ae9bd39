/*
 * Attaches PwdLogAty's top bar, the two input fields and the login button from the inflated layout
 * when constructed, and clears all four in unbind. A second unbind finds target null and throws
 * IllegalStateException instead of clearing the fields again.
 */
package com.lantabex.vot.elem.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;

public class PwdLogAty_ViewBinding implements Unbinder {
  public PwdLogAty target;

  public PwdLogAty_ViewBinding(PwdLogAty target, View source) {
    this.target = target;

    // Each lookup uses the same ids as the BindView annotations in PwdLogAty, and the quoted field
    // name is used in the error message if a view is missing.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.tb_account_login, "field 'mTopBar'", QMUITopBar.class);
    target.mEtAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'mEtAccountName'", EditText.class);
    target.mEtAccountPsw = Utils.findRequiredViewAsType(source, R.id.et_account_psw, "field 'mEtAccountPsw'", EditText.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginButton'", TextView.class);
  }

  @Override
  public void unbind() {
    PwdLogAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mTopBar = null;
    target.mEtAccountName = null;
    target.mEtAccountPsw = null;
    target.mLoginButton = null;
  }
}
