// Stand-in for Fresco's SimpleDraweeView: an ImageView that shows its controller's image. res:/// images
// and local files load at once, http(s) images through the image pipeline's OkHttp fetch on a background
// thread; requests are tried in order, the placeholder shows meanwhile, and the listener gets the final size.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

public class SimpleDraweeView extends ImageView {

    protected ImageView.ScaleType actualImageScaleType = ImageView.ScaleType.CENTER_CROP;
    private GenericDraweeHierarchy hierarchy;
    private DraweeController controller;

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(actualImageScaleType);
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        Drawable loading = hierarchy == null ? null : hierarchy.getLoadingDrawable();
        if (loading != null) setScaleType(hierarchy.placeholderScaleType);
        setImageDrawable(loading);
        if (controller != null && !controller.requests.isEmpty()) load(controller, 0);
    }

    private void load(DraweeController c, int index) {
        ImageRequest request = c.requests.get(index);
        Uri uri = request.sourceUri;
        if ("res".equals(uri.getScheme())) {
            show(c, index, getContext().getDrawable(Integer.parseInt(uri.getLastPathSegment())));
            return;
        }
        boolean cacheOnly = c.firstAvailable && index < c.requests.size() - 1;
        ImagePipeline pipeline = Fresco.getImagePipeline();
        if (!ImagePipeline.isNetworkUri(uri)) {
            show(c, index, drawable(pipeline.fetchDecodedImage(request, cacheOnly)));
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        pipeline.execute(() -> {
            Bitmap bitmap = pipeline.fetchDecodedImage(request, cacheOnly);
            main.post(() -> show(c, index, drawable(bitmap)));
        });
    }

    private Drawable drawable(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
    }

    private void show(DraweeController c, int index, Drawable drawable) {
        if (c != controller) return;
        if (drawable == null) {
            if (index + 1 < c.requests.size()) load(c, index + 1);
            else if (c.tapToRetry) setOnClickListener(v -> {
                setOnClickListener(null);
                setController(c);
            });
            return;
        }
        setScaleType(actualImageScaleType);
        setImageDrawable(drawable);
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable != null && c.autoPlayAnimations) animatable.start();
        if (c.listener != null) {
            c.listener.onFinalImageSet("controller_" + System.identityHashCode(c),
                    new ImageInfo(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), animatable);
        }
    }
}
