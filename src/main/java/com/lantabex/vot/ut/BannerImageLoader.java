package com.lantabex.vot.ut;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalvavan.imageloader.HXImageLoader;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.youth.banner.loader.ImageLoaderInterface;

/**
 * Banner image loader that builds fixed-size drawee views and loads either a URL string or an
 * ImageInfo.
 */
public class BannerImageLoader implements ImageLoaderInterface<SimpleDraweeView> {
    private int mWidth, mHeight;
    private int mType;

    /**
     * Width and height size both the view's layout params and each load request.
     */
    public BannerImageLoader(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public SimpleDraweeView createImageView(Context context) {
        SimpleDraweeView draweeView = new SimpleDraweeView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(mWidth, mHeight);
        draweeView.setLayoutParams(params);
        Resources resources = context.getResources();
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(resources)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setProgressBarImage(new ProgressBarDrawable())
                .build();
        draweeView.setHierarchy(hierarchy);
        // Types 1 and 2 set the same placeholder; any other type leaves the placeholder unset.
        if (mType == 1) {
            hierarchy.setPlaceholderImage(R.drawable.ic_place_hor);
        } else if (mType == 2) {
            hierarchy.setPlaceholderImage(R.drawable.ic_place_hor);
        }
        return draweeView;
    }

    @Override
    public void displayImage(Context context, Object path, SimpleDraweeView draweeView) {
        if (path instanceof String) {
            HXImageLoader.loadImage(draweeView, (String) path, mWidth, mHeight);
        } else if (path instanceof ImageInfo) {
            ImageInfo info = (ImageInfo) path;
            // isblurry equal to 1 selects the blurred load, other values load normally. Paths of
            // any other type are ignored.
            if (info.isblurry == 1) {
                HXImageLoader.loadBlurImage(draweeView, info.url, mWidth, mHeight);
            } else {
                HXImageLoader.loadImage(draweeView, info.url, mWidth, mHeight);
            }
        }
    }
}
