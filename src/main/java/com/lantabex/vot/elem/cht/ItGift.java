/*
 * Fills one gift cell with the gift's image, title and price, and switches the image frame's
 * background and selected state on when the gift is selected. The click listener from the
 * constructor is attached to the whole cell in initSize, and each bind stores the bound entity as
 * the cell view's tag, where that listener can read which gift was tapped.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.KeyboardInfo;
import com.lantabex.vot.wit.MsImV;

/**
 * Grid cell for one gift. The bound KeyboardInfo must be a GiftInfo or the cast throws.
 */
public class ItGift extends SimpleItem<KeyboardInfo> {

    @BindView(R.id.item_gift_image)
    public MsImV mItemGiftImage;
    @BindView(R.id.stroke_tv)
    public TextView mStrokeTv;
    @BindView(R.id.iv_superscript)
    public MsImV mIvSuperscript;
    @BindView(R.id.markBag_tv)
    public TextView mMarkBagTv;
    @BindView(R.id.item_gift_text)
    public TextView mItemGiftText;
    @BindView(R.id.item_gift_image_layout)
    public FrameLayout mItemGiftImageLayout;
    @BindView(R.id.item_gift_name)
    public TextView mItemGiftName;

    public Context context;
    public int nameWidth;
    public View.OnClickListener clickListener;

    public int imageWidth;
    public int imageHeight;


    public ItGift(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chart_gift;
    }

    @Override
    public void initSize() {
        super.initSize();
        nameWidth = UiUtil.dip2px(context, 38);
        imageWidth = UiUtil.dp2px(60);
        // Target image size in pixels, 60 by 67 dp, passed to every image load.
        imageHeight = UiUtil.dp2px(67);

        RxViewUtil.debounceClickListener(view, clickListener);
    }

    @Override
    public void bindData(KeyboardInfo entity, int position) {
        view.setTag(entity);
        GiftInfo gift = (GiftInfo) entity;
        // The badge and the superscript are hidden on every bind, so a recycled cell does not keep
        // them.
        mMarkBagTv.setVisibility(View.GONE);

        // Selected cells use the sh_rd drawable as background, others a flat color resource.
        mItemGiftImageLayout.setBackgroundResource(gift.is_selected  ? R.drawable.sh_rd : R.color.color_f5f5f5);
        if(gift.is_selected){
            HXImageLoader.loadImage(mItemGiftImage,gift.url,imageWidth,imageHeight);
        }else {
            HXImageLoader.loadImage(mItemGiftImage,gift.url,imageWidth,imageHeight);
        }

        mItemGiftText.setVisibility(View.VISIBLE);
        mItemGiftName.setText(gift.title);
        // The price is shown in its plain string form, with no currency or formatting.
        mItemGiftText.setText("" +gift.price);

        mItemGiftImageLayout.setSelected(gift.is_selected );

        mIvSuperscript.setVisibility(View.GONE);
    }

}
