// Stand-in for Fresco's AbstractDraweeControllerBuilder: build() makes the controller a drawee view loads.
package com.facebook.drawee.controller;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractDraweeControllerBuilder {

    protected ImageRequest imageRequest, lowResImageRequest;
    protected ImageRequest[] firstAvailableRequests;
    protected ControllerListener<ImageInfo> listener;
    protected boolean autoPlayAnimations, tapToRetry;

    public AbstractDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlay) {
        autoPlayAnimations = autoPlay;
        return this;
    }

    public DraweeController build() {
        boolean firstAvailable = firstAvailableRequests != null && firstAvailableRequests.length > 0;
        List<ImageRequest> requests = new ArrayList<>();
        if (firstAvailable) {
            requests.addAll(Arrays.asList(firstAvailableRequests));
        } else if (imageRequest != null) {
            requests.add(imageRequest);
            if (lowResImageRequest != null) requests.add(lowResImageRequest);
        }
        return new DraweeController(requests, firstAvailable, listener, autoPlayAnimations, tapToRetry);
    }
}
