// Stand-in for the Glide library's RequestBuilder: loads a resource id, a file path, a file:// or
// content:// uri, or fetches an http(s) url with OkHttp, then shows it in the ImageView given to into;
// placeholder, error image, transform/centerCrop/apply transformations and sizeMultiplier shape the request.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Map<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();
    private static final List<Runnable> PENDING = new ArrayList<>();
    private static boolean paused;

    private final Context context;
    private final List<BitmapTransformation> transformations = new ArrayList<>();
    private Object model;
    private int placeholder, error, width, height;
    private float sizeMultiplier = 1f;

    RequestBuilder(Context context) {
        this.context = context;
    }

    static void setPaused(boolean pause) {
        paused = pause;
        if (!pause) {
            List<Runnable> starts = new ArrayList<>(PENDING);
            PENDING.clear();
            for (Runnable start : starts) start.run();
        }
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public RequestBuilder error(int resId) {
        error = resId;
        return this;
    }

    public RequestBuilder override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestBuilder sizeMultiplier(float multiplier) {
        sizeMultiplier = multiplier;
        return this;
    }

    public RequestBuilder centerCrop() {
        return transform(new CenterCrop());
    }

    public RequestBuilder transform(BitmapTransformation transformation) {
        transformations.add(transformation);
        return this;
    }

    public RequestBuilder transform(BitmapTransformation... all) {
        transformations.addAll(Arrays.asList(all));
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        transformations.addAll(options.transformations);
        return this;
    }

    public void into(ImageView view) {
        CURRENT.put(view, this);
        if (placeholder != 0) view.setImageResource(placeholder);
        Runnable start = () -> start(view);
        if (paused) PENDING.add(start);
        else start.run();
    }

    private void start(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        String source = model == null ? "" : model.toString();
        if (source.startsWith("http://") || source.startsWith("https://")) {
            Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(() -> {
                Bitmap bitmap = null;
                try (Response response = CLIENT.newCall(new Request.Builder().url(source).build()).execute()) {
                    if (response.isSuccessful()) bitmap = decode(response.body().bytes());
                } catch (Exception e) {
                    bitmap = null;
                }
                Bitmap result = bitmap;
                main.post(() -> show(view, result));
            });
        } else {
            show(view, source.isEmpty() ? null : decodeLocal(source));
        }
    }

    private Bitmap decodeLocal(String source) {
        try {
            if (source.startsWith("content://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
                    return decode(in.readAllBytes());
                }
            }
            String path = source.startsWith("file://") ? Uri.parse(source).getPath() : source;
            return decode(Files.readAllBytes(new File(path).toPath()));
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap decode(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        int w = (int) (width * sizeMultiplier), h = (int) (height * sizeMultiplier);
        while (w > 0 && h > 0 && options.outWidth / (sample * 2) >= w && options.outHeight / (sample * 2) >= h) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private void show(ImageView view, Bitmap bitmap) {
        if (CURRENT.get(view) != this) return;
        if (bitmap == null) {
            if (error != 0) view.setImageResource(error);
            return;
        }
        for (BitmapTransformation transformation : transformations) {
            bitmap = transformation.transform(bitmap, width > 0 ? width : view.getWidth(), height > 0 ? height : view.getHeight());
        }
        view.setImageBitmap(bitmap);
    }
}
