/*
 * One square cell of the photo grid. setViews wires the click listeners and sizes the photo and
 * its overlay to a third of the usable screen width. handleData then binds an ImageInfo: it stores
 * the entity as the view tag for the click handler, picks a plain or blurred image load, and shows
 * or hides a review-status overlay.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.wit.MsImV;

/**
 * 相册图片Item
 */
public class AlbumPhotoIt extends SimpleItem<ImageInfo> {

    @BindView(R.id.mPhotoAlbum)
    public MsImV mPhotoAlbum;

    @BindView(R.id.mTvStatus)
    public TextView mTvStatus;

    @BindView(R.id.mRlBg)
    public RelativeLayout mRlBg;

    public View.OnClickListener onClickListener;

    public View.OnLongClickListener onLongClickListener;

    public AlbumPhotoIt(View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        this.onClickListener = onClickListener;
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_photo_album;
    }

    public int itemWidth;


    @Override
    public void setViews() {
        super.setViews();
        // The click listener is always attached through the debounce helper, while the long-click
        // listener is set only when one is given; AlbumFr passes null.
        RxViewUtil.debounceClickListener(view, onClickListener);
        if (onLongClickListener != null) {
            view.setOnLongClickListener(onLongClickListener);
        }
        // Example: on a 1080px-wide screen at density 3, 13dp is 39px and 12dp is 36px, so (1080 -
        // 78 - 72) / 3 = 310px per side. Integer division drops any remainder.
        itemWidth = (UiUtil.getScreenWidth(view.getContext()) - UiUtil.dip2px(view.getContext(), 13) * 2 - UiUtil.dip2px(view.getContext(), 12) * 2) / 3;
        ViewGroup.LayoutParams mPhotoAlbum_params = mPhotoAlbum.getLayoutParams();
        mPhotoAlbum_params.height = mPhotoAlbum_params.width = itemWidth;
        mPhotoAlbum.setLayoutParams(mPhotoAlbum_params);

        ViewGroup.LayoutParams mRlBg_params = mRlBg.getLayoutParams();
        mRlBg_params.height = mRlBg_params.width = itemWidth;
        mRlBg.setLayoutParams(mRlBg_params);
    }

    @Override
    public void handleData(ImageInfo entity, int position) {
        view.setTag(entity);
        // Status -1 always loads the image unblurred; any other status blurs it only when isblurry
        // is 1. Width is itemWidth, while height is a fixed 151dp.
        if (entity.status == -1) {
            HXImageLoader.loadImage(mPhotoAlbum, entity.url, itemWidth, UiUtil.dp2px(151));
        } else {
            if (entity.isblurry == 1) {
                HXImageLoader.loadBlurImage(mPhotoAlbum, entity.url, itemWidth, UiUtil.dp2px(151));
            } else {
                HXImageLoader.loadImage(mPhotoAlbum, entity.url, itemWidth, UiUtil.dp2px(151));
            }
        }

        // Only status 1 hides the overlay. Status 0 shows the reviewing text, and 2 or any other
        // value shows the audit-failure text.
        if (entity.status == 1) {
            mRlBg.setVisibility(View.GONE);
        } else {
            mRlBg.setVisibility(View.VISIBLE);
            if (entity.status == 2) {
                mTvStatus.setText(R.string.audit_failure);
            } else if (entity.status == 0) {
                mTvStatus.setText(R.string.reviewing);
            } else {
                mTvStatus.setText(R.string.audit_failure);
            }
        }
    }
}
