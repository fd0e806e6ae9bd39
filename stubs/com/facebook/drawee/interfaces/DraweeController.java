// Stand-in for Fresco's DraweeController: what a drawee view loads (requests in order) and whom it tells.
package com.facebook.drawee.interfaces;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.List;

public class DraweeController {

    public final List<ImageRequest> requests;
    public final boolean firstAvailable, autoPlayAnimations, tapToRetry;
    public final ControllerListener<ImageInfo> listener;

    public DraweeController(List<ImageRequest> requests, boolean firstAvailable, ControllerListener<ImageInfo> listener,
            boolean autoPlayAnimations, boolean tapToRetry) {
        this.requests = requests;
        this.firstAvailable = firstAvailable;
        this.listener = listener;
        this.autoPlayAnimations = autoPlayAnimations;
        this.tapToRetry = tapToRetry;
    }
}
