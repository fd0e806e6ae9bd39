// Stand-in for the PictureSelector library's PictureSelector: e() opens the gallery, d() the camera.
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

    public static PictureSelector b(Context context) {
        return create(context);
    }

    public PictureSelectionModel e(int chooseMode) {
        return new PictureSelectionModel(context, false);
    }

    public PictureSelectionModel d(int chooseMode) {
        return new PictureSelectionModel(context, true);
    }
}
