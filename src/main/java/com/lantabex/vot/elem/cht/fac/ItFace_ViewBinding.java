/*
 * ButterKnife view binding for ItFace. The constructor finds the face image, the name and text
 * views and the image frame by id and type. It fails at once if any id is missing from the
 * inflated item_chat_face layout or has the wrong type. unbind clears all four fields and refuses
 * a second call.
 */
package com.lantabex.vot.elem.cht.fac;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.vot.R;
import com.lantabex.vot.wit.MsImV;

public class ItFace_ViewBinding implements Unbinder {
  public ItFace target;

  public ItFace_ViewBinding(ItFace target, View source) {
    this.target = target;

    // The face image is bound as the app's own MsImV type, not a plain ImageView, so the layout
    // must use that class for this id.
    target.mItemFaceImage = Utils.findRequiredViewAsType(source, R.id.item_face_image, "field 'mItemFaceImage'", MsImV.class);
    target.mItemFaceName = Utils.findRequiredViewAsType(source, R.id.item_face_name, "field 'mItemFaceName'", TextView.class);
    target.mItemFaceText = Utils.findRequiredViewAsType(source, R.id.item_face_text, "field 'mItemFaceText'", TextView.class);
    target.mItemGiftImageLayout = Utils.findRequiredViewAsType(source, R.id.item_gift_image_layout, "field 'mItemGiftImageLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ItFace target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is nulled during the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemFaceImage = null;
    target.mItemFaceName = null;
    target.mItemFaceText = null;
    target.mItemGiftImageLayout = null;
  }
}
