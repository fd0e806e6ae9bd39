/*
 * Fills ItConversation's view fields by looking up each id in the inflated row view and casting it
 * to the field's type. unbind clears the same fields and drops the target, so it can run only once
 * per binding.
 */
package com.lantabex.vot.elem.cht.itm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

public class ItConversation_ViewBinding implements Unbinder {
  public ItConversation target;

  /**
   * source must already hold every listed id; Butter Knife's findRequiredViewAsType throws if an
   * id is absent or the view has a different type.
   */
  public ItConversation_ViewBinding(ItConversation target, View source) {
    this.target = target;

    target.mChatPhoto = Utils.findRequiredViewAsType(source, R.id.chat_photo, "field 'mChatPhoto'", MsImV.class);
    target.mChatMsgCount = Utils.findRequiredViewAsType(source, R.id.chat_msg_count, "field 'mChatMsgCount'", TextView.class);
    target.mChatName = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'mChatName'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_chat_vip, "field 'mIvVip'", ImageView.class);
    target.mTvLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_last_message, "field 'mTvLastMessage'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOnlineState = Utils.findRequiredViewAsType(source, R.id.tv_online_state, "field 'mTvOnlineState'", TextView.class);
    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'mTvLine'", TextView.class);
    target.mLlOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'mLlOnline'", LinearLayout.class);
    target.mIvDiamond = Utils.findRequiredViewAsType(source, R.id.iv_diamond, "field 'mIvDiamond'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItConversation target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind is caught by the check above.
    this.target = null;

    target.mChatPhoto = null;
    target.mChatMsgCount = null;
    target.mChatName = null;
    target.mIvVip = null;
    target.mTvLastMessage = null;
    target.mTvTime = null;
    target.mTvOnlineState = null;
    target.mTvLine = null;
    target.mLlOnline = null;
    target.mIvDiamond = null;
  }
}
