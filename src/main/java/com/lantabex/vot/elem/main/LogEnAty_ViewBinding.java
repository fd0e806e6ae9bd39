package com.lantabex.vot.elem.main;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class LogEnAty_ViewBinding implements Unbinder {
  public LogEnAty target;

  public LogEnAty_ViewBinding(LogEnAty target, View source) {
    this.target = target;

    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_entry_login, "field 'mBtnLogin'", Button.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_entry_register, "field 'mBtnRegister'", Button.class);
  }

  @Override
  public void unbind() {
    LogEnAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;
    target.mBtnRegister = null;
  }
}
