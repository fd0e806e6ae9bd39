/*
 * Adds ItImage's content image binding to the base chat-row bindings; unbind clears it, then lets
 * the base class clear its own fields.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;

import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

public class ItImage_ViewBinding extends ChatBaseIt_ViewBinding {
  public ItImage target;

  public ItImage_ViewBinding(ItImage target, View source) {
    super(target, source);

    this.target = target;

    target.mIvChatContent = Utils.findRequiredViewAsType(source, R.id.iv_chat_content, "field 'mIvChatContent'", MsImV.class);
  }

  @Override
  public void unbind() {
    ItImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a repeated unbind throw before the base fields are touched
    // again.
    this.target = null;

    target.mIvChatContent = null;

    super.unbind();
  }
}
