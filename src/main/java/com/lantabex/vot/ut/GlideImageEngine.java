/*
 * Adapts Glide to the picture selector library's ImageEngine interface, so the selector's
 * previews, album covers and grid thumbnails all load through Glide. One shared instance is handed
 * out by createGlideEngine. Each method first checks the context with
 * ActivityCompatHelper.assertValidRequest and silently does nothing when that check fails.
 */
package com.lantabex.vot.ut;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.lantabex.vot.R;

public class GlideImageEngine implements ImageEngine {

    private GlideImageEngine() {
    }

    /**
     * The holder class is initialized only on the first call to createGlideEngine. JVM
     * class-initialization rules make this lazy and run it once, even across threads.
     */
    public static final class InstanceHolder {
        public static final GlideImageEngine instance = new GlideImageEngine();

        private InstanceHolder() {
        }
    }

    public static GlideImageEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override bounds the decoded size to maxWidth by maxHeight instead of the source image's
        // full size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override(180, 180) combined with sizeMultiplier(0.5f) requests roughly 90x90 pixels.
        // CenterCrop runs before RoundedCorners(8), so the corners are rounded on the already
        // cropped image. The placeholder shows until the bitmap arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.imag_default)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells request a 200x200 center-cropped image with no size multiplier.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.imag_default)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Pauses or resumes every Glide request bound to this context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
