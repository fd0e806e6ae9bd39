// Stand-in for the Glide library's Glide: with starts a request for a context or view.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
