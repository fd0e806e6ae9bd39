/*
 * Assigns the view's two labels by looking up each id in the source view and checking it is a
 * TextView. unbind clears both fields and drops the target.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;

public class VoSdV_ViewBinding implements Unbinder {
  public VoSdV target;

  public VoSdV_ViewBinding(VoSdV target, View source) {
    this.target = target;

    target.mMicrophoneTip = Utils.findRequiredViewAsType(source, R.id.microphone_tip, "field 'mMicrophoneTip'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    VoSdV target = this.target;
    // A second unbind call throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMicrophoneTip = null;
    target.mTvTime = null;
  }
}
