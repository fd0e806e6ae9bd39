/*
 * Assembles Fresco drawee controller builders and image requests for a SimpleDraweeView. Every
 * builder method funnels into createDraweeBuilderFull, which picks either a list of
 * first-available requests or a full request with an optional low-resolution one, and hands over
 * the view's current controller. Requests are made by buildSizedRequest, which takes a target size
 * from the view's layout params when none is given. loadUrl chains the two: it builds a request
 * from a URL, wraps it in a controller and sets it on the view.
 */
package com.jalvavan.imageloader;

import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import info.liujun.image.LJImageRequest;
import info.liujun.image.LJImageRequestBuilder;

public class FrescoImageLoader {

    public static PipelineDraweeControllerBuilder createDraweeBuilder(SimpleDraweeView draweeView, ImageRequest request) {
        return createDraweeBuilderWithLowRes(draweeView, request, null, false);
    }

    public static PipelineDraweeControllerBuilder createDraweeBuilderWithListener(SimpleDraweeView draweeView, ImageRequest request, ControllerListener<ImageInfo> listener) {
        return createDraweeBuilderFull(draweeView, request, null, null, listener, false);
    }

    public static PipelineDraweeControllerBuilder createDraweeBuilderWithLowRes(
            SimpleDraweeView draweeView,
            ImageRequest fullRequest,
            ImageRequest lowRequest,
            boolean isTapToRetry) {
        return createDraweeBuilderFull(draweeView, fullRequest, lowRequest, null, null,
                isTapToRetry);
    }

    public static PipelineDraweeControllerBuilder createDraweeBuilderFull(
            SimpleDraweeView draweeView,
            ImageRequest fullRequest,
            ImageRequest lowRequest,
            ImageRequest[] requests,
            ControllerListener<ImageInfo> listener,
            boolean isTapToRetry) {
        // Animations play on load by default; callers that must not autoplay switch it off on the
        // returned builder.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setAutoPlayAnimations(true);
        builder.setTapToRetryEnabled(isTapToRetry);
        // A non-empty requests array wins, and fullRequest and lowRequest are then ignored; with
        // neither, the builder gets no request.
        if (null != requests && requests.length > 0) {
            builder.setFirstAvailableImageRequests(requests);
        } else if (null != fullRequest) {
            builder.setImageRequest(fullRequest);
            if (null != lowRequest) {
                builder.setLowResImageRequest(lowRequest);
            }
        }
        if (null != listener) {
            builder.setControllerListener(listener);
        }
        // Passing the view's current controller lets Fresco reuse it instead of creating a new
        // one.
        builder.setOldController(draweeView.getController());
        return builder;
    }

    public static PipelineDraweeControllerBuilder createDraweeBuilderWithRequests(SimpleDraweeView draweeView, ImageRequest[] requests) {
        return createDraweeBuilderFull(draweeView, null, null, requests, null, false);
    }

    public static LJImageRequest buildRequest(SimpleDraweeView draweeView, String url, String thumb) {
        return buildChoiceRequest(draweeView, url, thumb, ImageRequest.CacheChoice.DEFAULT);
    }

    /**
     * @param w              目标宽度
     * @param h              目标高度
     * @param cacheChoiceNew {@link ImageRequest.CacheChoice#DEFAULT} {@link ImageRequest.CacheChoice#SMALL}
     */
    public static LJImageRequest buildSizedRequest(SimpleDraweeView draweeView, String url, String thumb, int w, int h, ImageRequest.CacheChoice cacheChoiceNew) {
        final ImageRequest.CacheChoice cacheChoice = null != cacheChoiceNew ? cacheChoiceNew : ImageRequest.CacheChoice.DEFAULT;
        LJImageRequestBuilder builder = LJImageRequestBuilder.d(Uri.parse(url), thumb);
        ImageRequestBuilder sourceBuilder = builder.c();
        sourceBuilder
                .setRotationOptions(RotationOptions.autoRotate())
                .setCacheChoice(cacheChoice)
                .setLocalThumbnailPreviewsEnabled(true)
                .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH);
        // Missing sizes come from the layout params only when those are positive pixel values, so
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are ignored. Example: w = -1 with a 300x200
        // layout gives ResizeOptions(300, 200), while a match_parent width leaves the request
        // unresized.
        ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();
        if (w < 1 && null != layoutParams && layoutParams.width > 0) {
            w = layoutParams.width;
        }
        if (h < 1 && null != layoutParams && layoutParams.height > 0) {
            h = layoutParams.height;
        }
        // Resizing needs both sides; with only one known, the request carries no resize options.
        if (w > 0 && h > 0) {
            sourceBuilder.setResizeOptions(new ResizeOptions(w, h));
        }
        return builder.a();
    }

    /**
     * @param cacheChoiceNew {@link ImageRequest.CacheChoice#DEFAULT} {@link ImageRequest.CacheChoice#SMALL}
     */
    public static LJImageRequest buildChoiceRequest(SimpleDraweeView draweeView, String url, String thumb, ImageRequest.CacheChoice cacheChoiceNew) {
        // -1 for both sides means the size is taken from the view's layout params, if they give
        // one.
        return buildSizedRequest(draweeView, url, thumb, -1, -1, cacheChoiceNew);
    }

    /**
     * The LJImageRequest goes in as the single full request, with no low-res request and no
     * listener.
     */
    public static void applyRequest(SimpleDraweeView draweeView, LJImageRequest request) {
        final PipelineDraweeControllerBuilder builder = createDraweeBuilder(draweeView, request);
        draweeView.setController(builder.build());
    }

    public static void loadUrl(SimpleDraweeView draweeView, String url, String thumb) {
        LJImageRequest source = buildRequest(draweeView, url, thumb);
        applyRequest(draweeView, source);
    }

    /**
     * The requests go in as a first-available list, so their order decides which source is tried
     * first.
     */
    public static void loadRequests(SimpleDraweeView draweeView, ImageRequest[] requests) {
        final PipelineDraweeControllerBuilder builder = createDraweeBuilderWithRequests(draweeView, requests);
        draweeView.setController(builder.build());
    }
}
