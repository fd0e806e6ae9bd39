// Stand-in for the Glide library's CenterCrop: crops the image to fill the target size, centred.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class CenterCrop extends BitmapTransformation {

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        return outWidth > 0 && outHeight > 0 ? crop(source, outWidth, outHeight, 0) : source;
    }
}
