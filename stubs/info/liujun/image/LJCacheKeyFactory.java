// Stand-in for the liujun image library's LJCacheKeyFactory: caches an LJImageRequest under its thumb key,
// any other request under its uri.
package info.liujun.image;

import android.text.TextUtils;

import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;

public class LJCacheKeyFactory implements CacheKeyFactory {

    private static final LJCacheKeyFactory INSTANCE = new LJCacheKeyFactory();

    public static LJCacheKeyFactory b() {
        return INSTANCE;
    }

    @Override
    public String getCacheKey(ImageRequest request) {
        if (request instanceof LJImageRequest && !TextUtils.isEmpty(((LJImageRequest) request).thumb)) {
            return ((LJImageRequest) request).thumb;
        }
        return request.sourceUri.toString();
    }
}
