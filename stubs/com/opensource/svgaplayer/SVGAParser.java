// Stand-in for the svgaplayer library's SVGAParser: reads the stream or fetches the URL (OkHttp, on a
// worker thread) and hands an SVGAVideoEntity, or the error, to the callback on the main looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, Object playCallback, String alias) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = inputStream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            if (closeInputStream) {
                inputStream.close();
            }
            SVGAVideoEntity entity = new SVGAVideoEntity(cacheKey, bytes.size());
            main.post(() -> callback.onComplete(entity));
        } catch (IOException e) {
            main.post(callback::onError);
        }
    }

    public void decodeFromURL(URL url, ParseCompletion callback, Object playCallback) {
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                SVGAVideoEntity entity = new SVGAVideoEntity(url.toString(), response.body().bytes().length);
                main.post(() -> callback.onComplete(entity));
            } catch (Exception e) {
                main.post(callback::onError);
            }
        }).start();
    }
}
