// Stand-in for Fresco's ImageRequest: one image to load (source uri, disk cache, decode size, rotation, blur).
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

public class ImageRequest {

    public enum CacheChoice { SMALL, DEFAULT }

    public enum RequestLevel { FULL_FETCH }

    public final Uri sourceUri;
    public final CacheChoice cacheChoice;
    public final ResizeOptions resizeOptions;
    public final RotationOptions rotationOptions;
    public final IterativeBoxBlurPostProcessor postprocessor;

    protected ImageRequest(ImageRequestBuilder builder) {
        sourceUri = builder.sourceUri;
        cacheChoice = builder.cacheChoice;
        resizeOptions = builder.resizeOptions;
        rotationOptions = builder.rotationOptions;
        postprocessor = builder.postprocessor;
    }
}
