package com.lantabex.vot.ut;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jalvavan.util.EmptyUtils;
import com.lantabex.vot.elem.cht.info.FaceInfo;
import com.lantabex.vot.elem.cht.info.GiftInfo;

import java.util.List;

public final class FrescoPrefetchImageUtils {
    private FrescoPrefetchImageUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Requests use Fresco's small-image disk cache rather than the default one.
     */
    private static ImageRequest getSmallRequest(String url) {
        return ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                .build();
    }

    public static void prefFaces(List<FaceInfo> faceList) {
        if (EmptyUtils.isEmpty(faceList)) {
            return;
        }
        for (FaceInfo faceInfo : faceList) {
            // Each item is passed as the caller context, so prefetches can be traced back to it.
            prefToDiskCache(faceInfo.url, faceInfo);
        }
    }

    public static void prefGift(GiftInfo info){
        if (info==null){
            return;
        }
        // Gifts are prefetched by their quieturl only.
        prefToDiskCache(info.quieturl, info);
    }

    public static void prefLiveGift(List<GiftInfo> gifts){
        if (EmptyUtils.isEmpty(gifts)){
            return;
        }
        for (GiftInfo info : gifts) {
            prefGift(info);
        }
    }

    public static void prefToDiskCache(String url, Object callerContext) {
        // Empty URLs are dropped before any request is built.
        if (TxtUtil.isEmpty(url)) {
            return;
        }
        // Fetches to disk only, at low priority, so it does not compete with visible image loads.
        Fresco.getImagePipeline().prefetchToDiskCache(getSmallRequest(url), callerContext, Priority.LOW);
    }

}
