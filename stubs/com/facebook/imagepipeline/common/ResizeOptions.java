// Stand-in for Fresco's ResizeOptions: the size an image is decoded down to (at least this big).
package com.facebook.imagepipeline.common;

public class ResizeOptions {

    public final int width, height;

    public ResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
