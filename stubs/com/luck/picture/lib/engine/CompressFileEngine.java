// Stand-in for the PictureSelector library's CompressFileEngine: compresses the picked files and
// reports each (source, compressed path) to the listener.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

public interface CompressFileEngine {
    void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call);
}
