// Stand-in for Fresco's DiskCacheConfig: where a disk cache lives (base path + name) and its size cap.
package com.facebook.cache.disk;

import android.content.Context;

import java.io.File;

public class DiskCacheConfig {

    public final File directory;
    public final long maxCacheSize;

    private DiskCacheConfig(Builder builder) {
        directory = new File(builder.path, builder.name);
        maxCacheSize = builder.maxSize;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private File path;
        private String name = "image_cache";
        private long maxSize = 40L * 1024 * 1024;

        private Builder(Context context) {
            path = context.getCacheDir();
        }

        public Builder setBaseDirectoryPath(File path) {
            this.path = path;
            return this;
        }

        public Builder setBaseDirectoryName(String name) {
            this.name = name;
            return this;
        }

        public Builder setMaxCacheSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /** The device's free space is not watched here, so the normal cap always applies. */
        public Builder setMaxCacheSizeOnLowDiskSpace(long maxSize) {
            return this;
        }

        /** As setMaxCacheSizeOnLowDiskSpace. */
        public Builder setMaxCacheSizeOnVeryLowDiskSpace(long maxSize) {
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }
    }
}
