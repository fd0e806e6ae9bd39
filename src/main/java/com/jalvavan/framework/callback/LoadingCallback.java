/*
 * Loading-state view from layout_loading. After its superclass call, j finds the svgImageView and
 * has Glide play the loading drawable into it as a GIF. onDetach clears that reference again.
 */
package com.jalvavan.framework.callback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.android.framework.R;
import com.bumptech.glide.Glide;
import com.kingja.loadsir.callback.Callback;

/**
 * Description: 正在加载中
 */
public class LoadingCallback extends Callback {

    /**
     * Set in j and cleared in onDetach, so it is null outside that span.
     */
    public ImageView loadingImage;

    @Override
    public void j(Context context, View rootView) {
        super.j(context, rootView);
        loadingImage = rootView.findViewById(R.id.svgImageView);
        // 加载loading图片
        Glide.with(loadingImage)
                .asGif()
                .load(R.drawable.loading)
                .into(loadingImage);
    }

    @Override
    public int onCreateView() {
        return R.layout.layout_loading;
    }

    @Override
    public void onDetach() {
        // Drops the image reference after super.onDetach() so this callback no longer holds the view.
        super.onDetach();
        if (loadingImage != null) {
            loadingImage = null;
        }
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        // Returns true without doing anything, so a tap while loading has no visible effect.
        return true;
    }

}
