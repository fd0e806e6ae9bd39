/*
 * Grid cell showing one face on the face board. bindData stores the item as the root view's tag,
 * so the single clickListener passed in can recover the tapped item from the view. It loads the
 * face image at a size of 70 by 80 dp, then sets the title and hides the title view.
 */
package com.lantabex.vot.elem.cht.fac;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.FaceInfo;
import com.lantabex.vot.elem.cht.info.KeyboardInfo;
import com.lantabex.vot.wit.MsImV;

public class ItFace extends SimpleItem<KeyboardInfo> {

  @BindView(R.id.item_face_image) public MsImV mItemFaceImage;
  @BindView(R.id.item_face_name) public TextView mItemFaceName;
  @BindView(R.id.item_face_text) public TextView mItemFaceText;
  @BindView(R.id.item_gift_image_layout) public FrameLayout mItemGiftImageLayout;
  public View.OnClickListener clickListener;

  public ItFace(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override public int getLayoutId() {
    return R.layout.item_chat_face;
  }

  @Override public void bindListeners() {
    super.bindListeners();
    // The same listener serves every cell; it tells cells apart through the tag set in bindData.
    view.setOnClickListener(clickListener);
  }

  @Override public void bindData(KeyboardInfo item, int position) {
    view.setTag(item);
    // Every item is cast to FaceInfo, so any other KeyboardInfo type bound here throws
    // ClassCastException.
    FaceInfo faceInfo = (FaceInfo) item;

    // The image is requested at a target size of 70 by 80 dp, converted to pixels, with the face's
    // url as the source.
    HXImageLoader.loadImageCheckLocal(mItemFaceImage, faceInfo.url, UiUtil.dp2px(70.0F),
        UiUtil.dp2px(80.0F));
    mItemFaceName.setText(faceInfo.title);
    mItemFaceName.setVisibility(View.GONE);
  }
}
