// Stand-in for the Glide library's BitmapTransformation: turns a loaded bitmap into the one shown.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public abstract class BitmapTransformation {

    /** outWidth/outHeight are the target size, 0 when unknown. */
    public abstract Bitmap transform(Bitmap source, int outWidth, int outHeight);

    /** Scales source to cover a width x height bitmap, centred, clipped to corners of the given radius. */
    static Bitmap crop(Bitmap source, int width, int height, float radius) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2, (height - source.getHeight() * scale) / 2);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        new Canvas(out).drawRoundRect(0, 0, width, height, radius, radius, paint);
        return out;
    }
}
