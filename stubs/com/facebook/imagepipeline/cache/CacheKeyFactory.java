// Stand-in for Fresco's CacheKeyFactory: the key an image request is cached under.
package com.facebook.imagepipeline.cache;

import com.facebook.imagepipeline.request.ImageRequest;

public interface CacheKeyFactory {
    String getCacheKey(ImageRequest request);
}
