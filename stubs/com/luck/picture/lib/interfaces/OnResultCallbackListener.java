// Stand-in for the PictureSelector library's OnResultCallbackListener: the picked items, or cancel.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
