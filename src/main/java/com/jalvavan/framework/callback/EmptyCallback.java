/*
 * Supplies layout_empty as the view for the no-data state.
 */
package com.jalvavan.framework.callback;

import com.android.framework.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Description: 加载无数据
 */
public class EmptyCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_empty;
    }
}
