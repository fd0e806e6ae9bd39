// Stand-in for Fresco's OkHttpNetworkFetcher: fetches network images with the given OkHttp client.
package com.facebook.imagepipeline.backends.okhttp3;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpNetworkFetcher {

    private final OkHttpClient client;

    public OkHttpNetworkFetcher(OkHttpClient client) {
        this.client = client;
    }

    /** The response body of a GET of url; an error status throws. */
    public byte[] fetch(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
            return response.body().bytes();
        }
    }
}
