// Stand-in for Fresco's ImagePipelineConfig: the network fetcher, cache keys, memory cache size and the
// two disk caches (main, and small for CacheChoice.SMALL) the image pipeline uses, and where it registers
// its memory cache for trimming.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.cache.CacheKeyFactory;

import java.util.function.Supplier;

import okhttp3.OkHttpClient;

public class ImagePipelineConfig {

    final OkHttpNetworkFetcher networkFetcher;
    final CacheKeyFactory cacheKeyFactory;
    final Supplier<Integer> memoryCacheSize;
    final DiskCacheConfig mainDiskCache, smallDiskCache;
    final MemoryTrimmableRegistry memoryTrimmableRegistry;

    private ImagePipelineConfig(Builder builder) {
        networkFetcher = builder.networkFetcher != null ? builder.networkFetcher : new OkHttpNetworkFetcher(new OkHttpClient());
        cacheKeyFactory = builder.cacheKeyFactory != null ? builder.cacheKeyFactory : request -> request.sourceUri.toString();
        memoryCacheSize = builder.memoryCacheSize != null ? builder.memoryCacheSize : () -> (int) (Runtime.getRuntime().maxMemory() / 8);
        mainDiskCache = builder.mainDiskCache != null ? builder.mainDiskCache : DiskCacheConfig.newBuilder(builder.context).build();
        smallDiskCache = builder.smallDiskCache != null ? builder.smallDiskCache : mainDiskCache;
        memoryTrimmableRegistry = builder.memoryTrimmableRegistry;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private OkHttpNetworkFetcher networkFetcher;
        private CacheKeyFactory cacheKeyFactory;
        private Supplier<Integer> memoryCacheSize;
        private DiskCacheConfig mainDiskCache, smallDiskCache;
        private MemoryTrimmableRegistry memoryTrimmableRegistry;

        private Builder(Context context) {
            this.context = context;
        }

        /** Images with a ResizeOptions are always decoded at a reduced sample size here. */
        public Builder setDownsampleEnabled(boolean enabled) {
            return this;
        }

        public Builder setNetworkFetcher(OkHttpNetworkFetcher networkFetcher) {
            this.networkFetcher = networkFetcher;
            return this;
        }

        public Builder setCacheKeyFactory(CacheKeyFactory cacheKeyFactory) {
            this.cacheKeyFactory = cacheKeyFactory;
            return this;
        }

        /** The supplier gives the decoded-image memory cache's size in bytes. */
        public Builder setBitmapMemoryCacheParamsSupplier(Supplier<Integer> memoryCacheSize) {
            this.memoryCacheSize = memoryCacheSize;
            return this;
        }

        public Builder setMainDiskCacheConfig(DiskCacheConfig config) {
            mainDiskCache = config;
            return this;
        }

        public Builder setSmallImageDiskCacheConfig(DiskCacheConfig config) {
            smallDiskCache = config;
            return this;
        }

        /** The pipeline registers its memory cache there, to be emptied when memory is trimmed. */
        public Builder setMemoryTrimmableRegistry(MemoryTrimmableRegistry registry) {
            memoryTrimmableRegistry = registry;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
