// Stand-in for the Glide library's CircleCrop: crops the image to a centred circle.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class CircleCrop extends BitmapTransformation {

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        int size = Math.min(source.getWidth(), source.getHeight());
        return crop(source, size, size, size / 2f);
    }
}
