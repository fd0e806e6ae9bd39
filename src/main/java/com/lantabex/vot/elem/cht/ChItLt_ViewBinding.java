/*
 * Binds the chat input panel's views from a source view into a ChItLt target, and sends the input
 * field's editor-action, focus and text-change events and the voice panel's touch events to the
 * target's handler methods. Each lookup goes through Utils.findRequiredView or
 * findRequiredViewAsType, which fail when a view is missing or has another type. The two views
 * that get listeners, and the TextWatcher, are also kept in this object's fields so unbind can
 * detach them later. unbind nulls every bound field on the target, and a second call throws
 * IllegalStateException.
 */
package com.lantabex.vot.elem.cht;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.elem.cht.fac.FaceBoard;

public class ChItLt_ViewBinding implements Unbinder {
  public ChItLt target;

  public View chatMsgInputView;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener; a new watcher would
   * not remove the one added here.
   */
  public TextWatcher chatMsgInputWatcher;

  public View voicePanelView;

  @SuppressLint("ClickableViewAccessibility")
  public ChItLt_ViewBinding(ChItLt target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and all three listeners, so the description names each of them
    // and a failed lookup reports them all.
    view = Utils.findRequiredView(source, 2131230956, "field 'mChatMsgInput', method 'onEditorAction', method 'onFocusChange', and method 'onTextChanged'");
    target.mChatMsgInput = Utils.castView(view, 2131230956, "field 'mChatMsgInput'", EditText.class);
    // Kept because unbind nulls target.mChatMsgInput before it removes the listeners.
    chatMsgInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    chatMsgInputWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(chatMsgInputWatcher);
    // The touch listener returns the target's onTouch result, so the target decides whether each
    // touch is consumed.
    view = Utils.findRequiredView(source, 2131231721, "field 'mVoicePanel' and method 'onTouch'");
    target.mVoicePanel = Utils.castView(view, 2131231721, "field 'mVoicePanel'", TextView.class);
    voicePanelView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // The remaining views get no listeners, so unbind only needs to null their fields.
    target.mMorePanel = Utils.findRequiredViewAsType(source, 2131231301, "field 'mMorePanel'", RecyclerView.class);
    target.mGiftkeyboard = Utils.findRequiredViewAsType(source, 2131231104, "field 'mGiftkeyboard'", GiftBoV.class);
    target.mLlFrame = Utils.findRequiredViewAsType(source, 2131231244, "field 'mLlFrame'", LinearLayout.class);
    target.chat_voice = Utils.findRequiredViewAsType(source, 2131230957, "field 'chat_voice'", ImageView.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, 2131230930, "field 'mBtnSend'", TextView.class);
    target.mBtnAdd = Utils.findRequiredViewAsType(source, 2131230919, "field 'mBtnAdd'", TextView.class);
    target.mIvColor = Utils.findRequiredViewAsType(source, 2131231200, "field 'mIvColor'", ImageView.class);
    target.mIvFace = Utils.findRequiredViewAsType(source, 2131231204, "field 'mIvFace'", ImageView.class);
    target.mFaceBoard = Utils.findRequiredViewAsType(source, 2131231068, "field 'mFaceBoard'", FaceBoard.class);
  }

  @Override
  public void unbind() {
    ChItLt target = this.target;
    // Clearing this.target first makes any second unbind call fail here, before it can touch the
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatMsgInput = null;
    target.mVoicePanel = null;
    target.mMorePanel = null;
    target.mGiftkeyboard = null;
    target.mLlFrame = null;
    target.chat_voice = null;
    target.mBtnSend = null;
    target.mBtnAdd = null;
    target.mIvColor = null;
    target.mIvFace = null;
    target.mFaceBoard = null;

    ((TextView) chatMsgInputView).setOnEditorActionListener(null);
    chatMsgInputView.setOnFocusChangeListener(null);
    ((TextView) chatMsgInputView).removeTextChangedListener(chatMsgInputWatcher);
    chatMsgInputWatcher = null;
    chatMsgInputView = null;
    voicePanelView.setOnTouchListener(null);
    voicePanelView = null;
  }
}
