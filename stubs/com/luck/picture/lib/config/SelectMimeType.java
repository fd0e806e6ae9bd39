// Stand-in for the PictureSelector library's SelectMimeType: c() is the images-only choice.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static int c() {
        return 1;
    }
}
