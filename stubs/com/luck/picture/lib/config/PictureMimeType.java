// Stand-in for the PictureSelector library's PictureMimeType: g() http address, m() gif, n() image file name.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static boolean g(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    public static boolean m(String path) {
        return path != null && path.toLowerCase().endsWith(".gif");
    }

    public static boolean n(String path) {
        return path != null && path.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|webp|bmp|heic)$");
    }
}
