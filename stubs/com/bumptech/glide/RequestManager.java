// Stand-in for the Glide library's RequestManager: load (also spelled s) names the image; k (asBitmap)
// and m (asGif) start a request loaded later with B0; t/u pause and resume starting requests.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(context).load(model);
    }

    public RequestBuilder s(String url) {
        return load(url);
    }

    public RequestBuilder k() {
        return new RequestBuilder(context);
    }

    public RequestBuilder m() {
        return new RequestBuilder(context);
    }

    public void t() {
        RequestBuilder.setPaused(true);
    }

    public void u() {
        RequestBuilder.setPaused(false);
    }
}
