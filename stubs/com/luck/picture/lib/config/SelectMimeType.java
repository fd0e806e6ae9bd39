// Stand-in for the PictureSelector library's SelectMimeType: ofImage() is the images-only choice.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static int ofImage() {
        return 1;
    }
}
