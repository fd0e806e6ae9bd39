// Stand-in for the Glide library's RequestOptions: circleCrop() adds a circle crop to a request.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.ArrayList;
import java.util.List;

public class RequestOptions {

    public final List<BitmapTransformation> transformations = new ArrayList<>();

    public RequestOptions circleCrop() {
        transformations.add(new CircleCrop());
        return this;
    }
}
