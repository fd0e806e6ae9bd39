// Stand-in for the PictureSelector library's PictureSelector: openGallery() opens the gallery, openCamera() the camera.
package com.luck.picture.lib.basic;

import android.content.Context;

public class PictureSelector {
    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(context, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(context, true);
    }
}
