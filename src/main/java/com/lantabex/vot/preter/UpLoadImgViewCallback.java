/*
 * Callbacks a view implements to hear about image compression and upload progress, which ends
 * either in failure or with the uploaded image URL.
 */
package com.lantabex.vot.preter;

import java.io.File;

public interface   UpLoadImgViewCallback {
    void onImageCompressed(File file);
    void onUploadStart();
    void onUploadFailed();
    void onUploadSuccess(String imageUrl);
}
