// Stand-in for the Glide library's RoundedCorners: rounds the image's corners by a radius in pixels.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class RoundedCorners extends BitmapTransformation {

    private final int radius;

    public RoundedCorners(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        return crop(source, source.getWidth(), source.getHeight(), radius);
    }
}
