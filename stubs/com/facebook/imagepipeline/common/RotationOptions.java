// Stand-in for Fresco's RotationOptions: autoRotate turns images upright by their EXIF orientation.
package com.facebook.imagepipeline.common;

public class RotationOptions {

    private static final RotationOptions AUTO_ROTATE = new RotationOptions();

    public static RotationOptions autoRotate() {
        return AUTO_ROTATE;
    }
}
