/*
 * Binds the text-item views of a chat row into a TextItem by id and clears them again in unbind.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.CoCliSpTVw;

/**
 * The parent binding fills the ChatBaseIt fields first; this adds the three text-item views.
 */
public class TextItem_ViewBinding extends ChatBaseIt_ViewBinding {
  public TextItem target;

  public TextItem_ViewBinding(TextItem target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the layout lacks the id or the view has a different type.
    target.mTvChatcontent = Utils.findRequiredViewAsType(source, R.id.mTvChatcontent, "field 'mTvChatcontent'", CoCliSpTVw.class);
    target.mTvChatContentTranslate = Utils.findRequiredViewAsType(source, R.id.mTvChatContentTranslate, "field 'mTvChatContentTranslate'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.mLlContent, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TextItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call throws; this class's fields are nulled before
    // super.unbind releases the parent's bindings.
    this.target = null;

    target.mTvChatcontent = null;
    target.mTvChatContentTranslate = null;
    target.mLlContent = null;

    super.unbind();
  }
}
