// Stand-in for the LoadSir library's Transport: lets the caller change a callback's view (LoadService.setCallBack).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
