/*
 * Custom status view built from layout_custom. On a reload event it shows a toast and attaches a
 * click listener to the gift image, which shows a second toast.
 */
package com.jalvavan.framework.callback;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.framework.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Description: 自定义加载视图
 */
public class CustomCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_custom;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        Toast.makeText(context.getApplicationContext(), "Hello buddy, how r u! :p", Toast.LENGTH_SHORT).show();
        // The gift image only responds after the first reload event has attached this listener.
        view.findViewById(R.id.iv_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context.getApplicationContext(), "It's your gift! :p", Toast.LENGTH_SHORT).show();
            }
        });
        // Returning true marks the reload event as handled here.
        return true;
    }
}
