// Stand-in for Fresco's IterativeBoxBlurPostProcessor: blurs a decoded image by the given radius
// (shrinks it by the radius and scales it back up with filtering).
package com.facebook.imagepipeline.postprocessors;

import android.graphics.Bitmap;

public class IterativeBoxBlurPostProcessor {

    private final int radius;

    public IterativeBoxBlurPostProcessor(int radius) {
        this.radius = radius;
    }

    public Bitmap process(Bitmap source) {
        int r = Math.max(1, radius);
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / r), Math.max(1, source.getHeight() / r), true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    @Override
    public String toString() {
        return "blur" + radius;
    }
}
