// Stand-in for the Glide library's RequestManager: load names the image; asBitmap
// and asGif start a request loaded later with load; pauseRequests/resumeRequests pause and resume starting requests.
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

    public RequestBuilder asBitmap() {
        return new RequestBuilder(context);
    }

    public RequestBuilder asGif() {
        return new RequestBuilder(context);
    }

    public void pauseRequests() {
        RequestBuilder.setPaused(true);
    }

    public void resumeRequests() {
        RequestBuilder.setPaused(false);
    }
}
