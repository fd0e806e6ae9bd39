/*
 * Timeout view from layout_timeout. A reload event shows a reconnect toast.
 */
package com.jalvavan.framework.callback;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.framework.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Description: 加载超时
 */
public class TimeoutCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_timeout;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        Toast.makeText(context.getApplicationContext(), "Connecting to the network again!", Toast.LENGTH_SHORT).show();
        // Returns false, unlike the loading and custom views, which return true.
        return false;
    }
}
