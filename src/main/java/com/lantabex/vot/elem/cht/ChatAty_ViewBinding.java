/*
 * Binds ChatAty's top bar, input panel, message list, refresh layout, voice-sending view, images
 * and wave view from a source view. Every lookup is required and fails if the view is missing or
 * has another type. Only the message list gets a listener, so only it is kept in recycleView for
 * unbind. unbind nulls the target's fields, removes that touch listener, and throws
 * IllegalStateException if called a second time.
 */
package com.lantabex.vot.elem.cht;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yangp.ypwaveview.YPWaveView;

public class ChatAty_ViewBinding implements Unbinder {
  public ChatAty target;

  public View recycleView;

  @SuppressLint("ClickableViewAccessibility")
  public ChatAty_ViewBinding(ChatAty target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, 2131231584, "field 'mTopBar'", QMUITopBar.class);
    target.mInputPanel = Utils.findRequiredViewAsType(source, 2131231164, "field 'mInputPanel'", ChItLt.class);
    View view;
    view = Utils.findRequiredView(source, 2131231411, "field 'mRecycleView' and method 'onTouch'");
    target.mRecycleView = Utils.castView(view, 2131231411, "field 'mRecycleView'", RecyclerView.class);
    recycleView = view;
    // Returning true from target.onTouch consumes the event, so the list's own touch handling does
    // not receive it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, 2131231483, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mVoiceSending = Utils.findRequiredViewAsType(source, 2131231723, "field 'mVoiceSending'", VoSdV.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, 2131231218, "field 'mIvGift'", ImageView.class);
    target.bgIv = Utils.findRequiredViewAsType(source, 2131230876, "field 'bgIv'", ImageView.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, 2131231727, "field 'mWaveView'", YPWaveView.class);
  }

  @Override
  public void unbind() {
    ChatAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mInputPanel = null;
    target.mRecycleView = null;
    target.mSmartRefreshLayout = null;
    target.mVoiceSending = null;
    target.mIvGift = null;
    target.bgIv = null;
    target.mWaveView = null;

    // The listener is removed through the kept reference because target.mRecycleView was nulled
    // above.
    recycleView.setOnTouchListener(null);
    recycleView = null;
  }
}
