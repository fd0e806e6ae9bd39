// Stand-in for the PictureSelector library's OnKeyValueResultCallbackListener: (source, result path).
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
