/*
 * Binds ItGift's seven view fields from the cell layout and clears them on unbind.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

public class ItGift_ViewBinding implements Unbinder {
  public ItGift target;

  /**
   * Every lookup is required and typed, so a layout missing one of these ids, or holding a view of
   * another type there, throws with the field's name in the message before the cell can be used.
   */
  public ItGift_ViewBinding(ItGift target, View source) {
    this.target = target;

    target.mItemGiftImage = Utils.findRequiredViewAsType(source, R.id.item_gift_image, "field 'mItemGiftImage'", MsImV.class);
    target.mStrokeTv = Utils.findRequiredViewAsType(source, R.id.stroke_tv, "field 'mStrokeTv'", TextView.class);
    target.mIvSuperscript = Utils.findRequiredViewAsType(source, R.id.iv_superscript, "field 'mIvSuperscript'", MsImV.class);
    target.mMarkBagTv = Utils.findRequiredViewAsType(source, R.id.markBag_tv, "field 'mMarkBagTv'", TextView.class);
    target.mItemGiftText = Utils.findRequiredViewAsType(source, R.id.item_gift_text, "field 'mItemGiftText'", TextView.class);
    target.mItemGiftImageLayout = Utils.findRequiredViewAsType(source, R.id.item_gift_image_layout, "field 'mItemGiftImageLayout'", FrameLayout.class);
    target.mItemGiftName = Utils.findRequiredViewAsType(source, R.id.item_gift_name, "field 'mItemGiftName'", TextView.class);
  }

  @Override
  public void unbind() {
    ItGift target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind fails fast with
    // IllegalStateException.
    this.target = null;

    // After this, a bindData call on the item would reach null views.
    target.mItemGiftImage = null;
    target.mStrokeTv = null;
    target.mIvSuperscript = null;
    target.mMarkBagTv = null;
    target.mItemGiftText = null;
    target.mItemGiftImageLayout = null;
    target.mItemGiftName = null;
  }
}
