package com.lantabex.vot.wit.dialog.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.info.CommonInfo;
import com.lantabex.vot.wit.MsImV;

/**
 * Thumbnail cell with a delete icon. The cell and the icon carry the same CommonInfo tag, so
 * either listener can tell which entry was tapped.
 */
public class ItPicReport extends SimpleItem<CommonInfo> {

    public int itemSize;

    @BindView(R.id.mPhotoAlbum)
    public MsImV mPhotoAlbum;

    @BindView(R.id.mIvDelete)
    public ImageView mIvDelete;

    public View.OnClickListener clickListener,deleteClickListener;

    public ItPicReport(Context context, View.OnClickListener clickListener,View.OnClickListener deleteClickListener){
        this.clickListener = clickListener;
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_pic_report;
    }

    @Override
    public void setViews() {
        super.setViews();

        RxViewUtil.setClickListener(view,clickListener);
        RxViewUtil.setClickListener(mIvDelete,deleteClickListener);

        // The cell is a 60dp square, and the photo is 10dp smaller on each side. For example, if
        // dp2px(60) is 180 and dp2px(10) is 30, the photo is 150 by 150.
        itemSize = UiUtil.dp2px(60);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;

        view.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams photoLayoutParams = mPhotoAlbum.getLayoutParams();
        photoLayoutParams.width = itemSize - UiUtil.dp2px(10);
        photoLayoutParams.height = itemSize - UiUtil.dp2px(10);

        mPhotoAlbum.setLayoutParams(photoLayoutParams);
    }

    @Override
    public void handleData(CommonInfo data, int position) {
        // Tags are set before the type check, so non-ImageInfo data still reaches the listeners.
        view.setTag(data);
        mIvDelete.setTag(data);
        if(data instanceof ImageInfo){
            ImageInfo imageInfo = (ImageInfo) data;
            // An id of "-1" shows a bundled resource instead of loading url.
            if(TextUtils.equals("-1",imageInfo.id)){
                HXImageLoader.loadResourceImage(mPhotoAlbum, R.drawable.ic_photo_camera_24, itemSize, itemSize);
            }else {
                if(imageInfo.status == -1){
                    HXImageLoader.loadImage(mPhotoAlbum, "file://" + imageInfo.url, itemSize, itemSize);
                }else {
                    HXImageLoader.loadImage(mPhotoAlbum, imageInfo.url, itemSize, itemSize);
                }
            }
        }
    }
}
