/*
 * Binds ItChatFace's content image on top of the base chat-row bindings and releases it before the
 * base ones.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;

import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

public class ItChatFace_ViewBinding extends ChatBaseIt_ViewBinding {
  public ItChatFace target;

  public ItChatFace_ViewBinding(ItChatFace target, View source) {
    super(target, source);

    this.target = target;

    target.mIvChatContent = Utils.findRequiredViewAsType(source, R.id.iv_chat_content, "field 'mIvChatContent'", MsImV.class);
  }

  @Override
  public void unbind() {
    ItChatFace target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws instead of reaching super.unbind again.
    this.target = null;

    target.mIvChatContent = null;

    super.unbind();
  }
}
