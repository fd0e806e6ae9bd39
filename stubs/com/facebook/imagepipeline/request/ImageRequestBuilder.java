// Stand-in for Fresco's ImageRequestBuilder: builds an ImageRequest for a uri or a resource (res:///id).
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

public class ImageRequestBuilder {

    Uri sourceUri;
    ImageRequest.CacheChoice cacheChoice = ImageRequest.CacheChoice.DEFAULT;
    ResizeOptions resizeOptions;
    RotationOptions rotationOptions;
    IterativeBoxBlurPostProcessor postprocessor;

    private ImageRequestBuilder(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public static ImageRequestBuilder newBuilderWithResourceId(int resId) {
        return new ImageRequestBuilder(Uri.parse("res:///" + resId));
    }

    public ImageRequestBuilder setCacheChoice(ImageRequest.CacheChoice cacheChoice) {
        this.cacheChoice = cacheChoice;
        return this;
    }

    public ImageRequestBuilder setResizeOptions(ResizeOptions resizeOptions) {
        this.resizeOptions = resizeOptions;
        return this;
    }

    public ImageRequestBuilder setRotationOptions(RotationOptions rotationOptions) {
        this.rotationOptions = rotationOptions;
        return this;
    }

    public ImageRequestBuilder setPostprocessor(IterativeBoxBlurPostProcessor postprocessor) {
        this.postprocessor = postprocessor;
        return this;
    }

    /** Images are decoded whole, so there are no partial renders to allow or forbid. */
    public ImageRequestBuilder setProgressiveRenderingEnabled(boolean enabled) {
        return this;
    }

    /** As setProgressiveRenderingEnabled: no thumbnail is read before the image itself. */
    public ImageRequestBuilder setLocalThumbnailPreviewsEnabled(boolean enabled) {
        return this;
    }

    /** Every request may go to the network, which is what FULL_FETCH allows. */
    public ImageRequestBuilder setLowestPermittedRequestLevel(ImageRequest.RequestLevel level) {
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(this);
    }
}
