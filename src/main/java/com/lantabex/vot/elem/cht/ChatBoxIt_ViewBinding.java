package com.lantabex.vot.elem.cht;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

/**
 * Fills ChatBoxIt's view fields from the inflated entry view.
 */
public class ChatBoxIt_ViewBinding implements Unbinder {
  public ChatBoxIt target;

  public ChatBoxIt_ViewBinding(ChatBoxIt target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing, so ChatBoxIt uses these fields without null
    // checks.
    target.mIvChatPic = Utils.findRequiredViewAsType(source, R.id.iv_chatPic, "field 'mIvChatPic'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatBoxIt target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChatPic = null;
    target.mTvName = null;
  }
}
