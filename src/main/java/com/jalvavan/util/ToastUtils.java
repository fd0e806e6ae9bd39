package com.jalvavan.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 在主线程显示短Toast
 */
public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShortMessage(String message) {
        HANDLER.post(() -> Toast.makeText(ContextUtils.getContext(), message, Toast.LENGTH_SHORT).show());
    }

    public static void showShortResId(int resId) {
        showShortMessage(ContextUtils.getContext().getString(resId));
    }

    public static void show(String message) {
        showShortMessage(message);
    }

    public static void show(int resId) {
        showShortResId(resId);
    }
}
