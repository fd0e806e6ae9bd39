/*
 * Builds a Fresco pipeline configuration that fetches over the caller's OkHttp client and keeps
 * two disk caches side by side under one base directory: a main one and a small-image one. The
 * builder is returned unbuilt, so callers can add more settings before calling build. Memory cache
 * sizing comes from a supplier fed with the system ActivityManager.
 */
package com.jalvavan.imageloader;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import info.liujun.image.LJBitmapMemoryCacheSupplier;
import info.liujun.image.LJCacheKeyFactory;

import java.io.File;

import okhttp3.OkHttpClient;

public class FrescoConfig {
  /**
   * Each disk cache is capped at 200 MB (200 * 1024 * 1024 = 209,715,200 bytes), falling to 20 MB
   * and then 8 MB as free disk space runs low.
   */
  public static ImagePipelineConfig.Builder createConfigBuilder(
      final Context context, File cacheFilePath, OkHttpClient client) {
    //小图的缓存配置
    DiskCacheConfig diskCacheConfigSmall =
        DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(cacheFilePath)
            .setBaseDirectoryName("image_cache_small")
            .setMaxCacheSize(200 * ByteConstants.MB)
            .setMaxCacheSizeOnLowDiskSpace(20   * ByteConstants.MB)
            .setMaxCacheSizeOnVeryLowDiskSpace(8 * ByteConstants.MB)
            .build();
    //大图的缓存配置
    DiskCacheConfig diskCacheConfigMiddle =
        DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(cacheFilePath)
            .setBaseDirectoryName("image_cache")
            .setMaxCacheSize(200 * ByteConstants.MB)
            .setMaxCacheSizeOnLowDiskSpace(20 * ByteConstants.MB)
            .setMaxCacheSizeOnVeryLowDiskSpace(8 * ByteConstants.MB)
            .build();
    OkHttpNetworkFetcher okHttpNetworkFetcher = new OkHttpNetworkFetcher(client);
    // Downsampling lets requests that carry resize options decode at reduced size.
    return ImagePipelineConfig.newBuilder(context)
        .setDownsampleEnabled(true)
        .setNetworkFetcher(okHttpNetworkFetcher)
        .setCacheKeyFactory(LJCacheKeyFactory.b())
        .setBitmapMemoryCacheParamsSupplier(
            new LJBitmapMemoryCacheSupplier(
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)))
        .setMainDiskCacheConfig(diskCacheConfigMiddle)
        .setSmallImageDiskCacheConfig(diskCacheConfigSmall);
  }
}
