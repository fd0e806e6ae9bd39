package com.lantabex.vot.wit.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.GiftBoV;

public class SendGiftDg_ViewBinding implements Unbinder {
  public SendGiftDg target;

  public SendGiftDg_ViewBinding(SendGiftDg target, View source) {
    this.target = target;

    // Throws if the layout has no gift_keyboard view of type GiftBoV.
    target.mGiftKeyboard = Utils.findRequiredViewAsType(source, R.id.gift_keyboard, "field 'mGiftKeyboard'", GiftBoV.class);
  }

  @Override
  public void unbind() {
    SendGiftDg target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftKeyboard = null;
  }
}
