/*
 * Fills ChatBaseIt's view fields when constructed and nulls them again on unbind; the two steps
 * pair once per binding.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantabex.vot.R;

/**
 * Fills ChatBaseIt's view fields from the inflated row view.
 */
public class ChatBaseIt_ViewBinding implements Unbinder {
  public ChatBaseIt target;

  public ChatBaseIt_ViewBinding(ChatBaseIt target, View source) {
    this.target = target;

    // All lookups are optional, so any field may be null when the layout lacks that id. ChatBaseIt
    // checks the avatar and status views for null.
    target.mIvAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvSendtime = Utils.findOptionalViewAsType(source, R.id.tv_sendtime, "field 'mTvSendtime'", TextView.class);
    target.mPbStatus = Utils.findOptionalViewAsType(source, R.id.pb_status, "field 'mPbStatus'", ProgressBar.class);
    target.mIvMsgStatus = Utils.findOptionalViewAsType(source, R.id.iv_msg_status, "field 'mIvMsgStatus'", ImageView.class);
    target.mTvReceipt = Utils.findOptionalViewAsType(source, R.id.tv_receipt, "field 'mTvReceipt'", TextView.class);
    target.mTvSysMessage = Utils.findOptionalViewAsType(source, R.id.tv_systemmessage, "field 'mTvSysMessage'", TextView.class);
    target.mAllContent = Utils.findOptionalViewAsType(source, R.id.all_content, "field 'mAllContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatBaseIt target = this.target;
    // unbind works only once, because the second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a nested or repeated unbind fails
    // fast instead of clearing twice.
    this.target = null;

    target.mIvAvatar = null;
    target.mTvSendtime = null;
    target.mPbStatus = null;
    target.mIvMsgStatus = null;
    target.mTvReceipt = null;
    target.mTvSysMessage = null;
    target.mAllContent = null;
  }
}
