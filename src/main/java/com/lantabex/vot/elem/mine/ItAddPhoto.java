/*
 * A grid cell for adding a photo. It sizes itself to a square one third of the usable screen width
 * and carries its ImageInfo as the view tag. Clicks go through a debounced wrapper to the listener
 * passed in.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.view.ViewGroup;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.ImageInfo;

public class ItAddPhoto extends SimpleItem<ImageInfo> {

    public int itemSize;

    public View.OnClickListener clickListener;

    public ItAddPhoto(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void initViews() {
        super.initViews();
        RxViewUtil.debounceClickListener(view,clickListener);
        // 每行3个
        itemSize = (UiUtil.getScreenWidth(view.getContext())
                - UiUtil.dip2px(view.getContext(),13) * 2
                - UiUtil.dip2px(view.getContext(),12) * 2) / 3;
        // The itemSize computed above takes two 13dp and two 12dp margins off the screen width and
        // splits the rest in three. On a 1080px screen at density 3 that is (1080 - 78 - 72) / 3 =
        // 310px, and integer division drops any remainder. The view must already carry layout
        // params, since both sides are set on them directly.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = layoutParams.width = itemSize;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(ImageInfo t, int i) {
        // Only the tag changes per row, so the click handler reads the bound ImageInfo from the
        // clicked view.
        view.setTag(t);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_add_photo;
    }
}
