/*
 * ButterKnife view binding for VoiceIt. The constructor lets the parent binding resolve its views
 * first, then looks up the duration text, the animated icon and the content layout by id, failing
 * if any is missing or of the wrong type. unbind clears these three fields and then hands off to
 * the parent.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class VoiceIt_ViewBinding extends ChatBaseIt_ViewBinding {
  public VoiceIt target;

  public VoiceIt_ViewBinding(VoiceIt target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mIvChatContent = Utils.findRequiredViewAsType(source, R.id.iv_chat_content, "field 'mIvChatContent'", ImageView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VoiceIt target = this.target;
    // A second unbind throws, because target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalTime = null;
    target.mIvChatContent = null;
    target.mRlContent = null;

    // This class's own fields are cleared first, and then the parent binding clears the fields it
    // set.
    super.unbind();
  }
}
