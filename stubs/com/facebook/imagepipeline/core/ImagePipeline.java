// Stand-in for Fresco's ImagePipeline: gets an image's bytes from a local file or content uri, or from
// the disk cache its request chooses, else over the network (then stored there, the cache kept under its
// size cap); decodes them at the request's size, upright, blurred if asked, and keeps the result in memory.
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.LruCache;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagePipeline {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private final Context context;
    private final ImagePipelineConfig config;
    private final LruCache<String, Bitmap> memoryCache;

    public ImagePipeline(Context context, ImagePipelineConfig config) {
        this.context = context;
        this.config = config;
        memoryCache = new LruCache<String, Bitmap>(config.memoryCacheSize.get()) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
        if (config.memoryTrimmableRegistry != null) config.memoryTrimmableRegistry.registerMemoryTrimmable(trimType -> memoryCache.evictAll());
    }

    public static boolean isNetworkUri(Uri uri) {
        return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
    }

    /** Runs a job on the pipeline's loader threads. */
    public void execute(Runnable job) {
        EXECUTOR.execute(job);
    }

    /** Fetches a network image into its disk cache on a loader thread; a failed fetch leaves nothing cached. */
    public void prefetchToDiskCache(ImageRequest request, Object callerContext, Priority priority) {
        execute(() -> {
            try {
                encodedImage(request, false);
            } catch (IOException e) {
                // Nothing is cached; a later load fetches again.
            }
        });
    }

    /** The decoded image, or null when it cannot be had (cacheOnly: not from the network). */
    public Bitmap fetchDecodedImage(ImageRequest request, boolean cacheOnly) {
        String key = config.cacheKeyFactory.getCacheKey(request) + "|" + request.resizeOptions + "|" + request.postprocessor;
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap != null) return bitmap;
        try {
            byte[] bytes = encodedImage(request, cacheOnly);
            bitmap = bytes == null ? null : decode(bytes, request);
        } catch (IOException e) {
            return null;
        }
        if (bitmap != null) memoryCache.put(key, bitmap);
        return bitmap;
    }

    private byte[] encodedImage(ImageRequest request, boolean cacheOnly) throws IOException {
        Uri uri = request.sourceUri;
        if ("content".equals(uri.getScheme())) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return in == null ? null : in.readAllBytes();
            }
        }
        if (!isNetworkUri(uri)) {
            File file = new File("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        }
        DiskCacheConfig disk = request.cacheChoice == ImageRequest.CacheChoice.SMALL ? config.smallDiskCache : config.mainDiskCache;
        File file = new File(disk.directory, UUID.nameUUIDFromBytes(config.cacheKeyFactory.getCacheKey(request).getBytes()).toString());
        if (file.isFile()) return Files.readAllBytes(file.toPath());
        if (cacheOnly) return null;
        byte[] bytes = config.networkFetcher.fetch(uri.toString());
        synchronized (disk) {
            disk.directory.mkdirs();
            Files.write(file.toPath(), bytes);
            File[] files = disk.directory.listFiles();
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            long total = 0;
            for (File f : files) total += f.length();
            for (int i = 0; total > disk.maxCacheSize && i < files.length - 1; i++) {
                total -= files[i].length();
                files[i].delete();
            }
        }
        return bytes;
    }

    private Bitmap decode(byte[] bytes, ImageRequest request) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        ResizeOptions resize = request.resizeOptions;
        int sample = 1;
        while (resize != null && resize.width > 0 && resize.height > 0
                && options.outWidth / (sample * 2) >= resize.width && options.outHeight / (sample * 2) >= resize.height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) return null;
        if (request.rotationOptions != null) {
            int orientation = new ExifInterface(new ByteArrayInputStream(bytes))
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        return request.postprocessor == null ? bitmap : request.postprocessor.process(bitmap);
    }
}
