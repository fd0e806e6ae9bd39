// Stand-in for Fresco's PipelineDraweeControllerBuilder: names the image requests and listener of a controller.
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeControllerBuilder extends AbstractDraweeControllerBuilder {

    PipelineDraweeControllerBuilder() {
    }

    public PipelineDraweeControllerBuilder setTapToRetryEnabled(boolean enabled) {
        tapToRetry = enabled;
        return this;
    }

    /** Tried in order; every request but the last is only taken from the caches. */
    public PipelineDraweeControllerBuilder setFirstAvailableImageRequests(ImageRequest[] requests) {
        firstAvailableRequests = requests;
        return this;
    }

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest request) {
        imageRequest = request;
        return this;
    }

    /** Shown when the full request fails. */
    public PipelineDraweeControllerBuilder setLowResImageRequest(ImageRequest request) {
        lowResImageRequest = request;
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener<ImageInfo> listener) {
        this.listener = listener;
        return this;
    }

    /** A new controller replaces the old one: the old one's pending result is dropped by the view. */
    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        return this;
    }
}
