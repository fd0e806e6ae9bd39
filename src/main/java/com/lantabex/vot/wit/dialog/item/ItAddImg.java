/*
 * An "add image" grid tile that sends clicks on its whole view to the given listener and keeps a
 * fixed 60dp square size. handleData stores the bound CommonInfo as the view's tag so the listener
 * can read it.
 */
package com.lantabex.vot.wit.dialog.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.info.CommonInfo;

public class ItAddImg extends SimpleItem<CommonInfo> {

    public int itemSize;

    @BindView(R.id.mLlRoot)
    public LinearLayout mLlRoot;

    public View.OnClickListener clickListener;

    public ItAddImg(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_add_image;
    }

    @Override
    public void setViews() {
        super.setViews();

        // The listener is attached to the whole item view, which is the same view that handleData
        // tags.
        RxViewUtil.setClickListener(view,clickListener);

        itemSize = UiUtil.dp2px(60);
        ViewGroup.LayoutParams layoutParams = mLlRoot.getLayoutParams();
        // Width and height both use itemSize, so the tile is always square, whatever the layout
        // file says.
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;

        mLlRoot.setLayoutParams(layoutParams);
    }

    @Override
    public void handleData(CommonInfo data, int position) {
        view.setTag(data);
    }
}
