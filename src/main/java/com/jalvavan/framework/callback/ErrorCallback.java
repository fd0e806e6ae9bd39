/*
 * Supplies layout_error as the view for the failed-load state.
 */
package com.jalvavan.framework.callback;

import com.android.framework.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Description: 加载错误
 */
public class ErrorCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_error;
    }
}
