/*
 * Extends the base chat item binding. The parent binds its views first, then this class looks up
 * the gift image, time, description and count views as required and the button as optional. unbind
 * clears these five fields before handing over to the parent's unbind.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

public class GiftIt_ViewBinding extends ChatBaseIt_ViewBinding {
  public GiftIt target;

  public GiftIt_ViewBinding(GiftIt target, View source) {
    super(target, source);

    this.target = target;

    target.mIvChatContent = Utils.findRequiredViewAsType(source, R.id.iv_chat_content, "field 'mIvChatContent'", MsImV.class);
    target.mTvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'mTvSendTime'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mLoginButton = Utils.findOptionalViewAsType(source, R.id.login_button, "field 'mLoginButton'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    GiftIt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChatContent = null;
    target.mTvSendTime = null;
    target.mTvDescribe = null;
    target.mTvCount = null;
    target.mLoginButton = null;

    // The parent's unbind runs last, after this class has dropped its own fields and its target.
    super.unbind();
  }
}
