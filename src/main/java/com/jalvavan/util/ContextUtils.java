package com.jalvavan.util;

import android.content.Context;

/**
 * 持有Application的Context，由App在启动时设置
 */
public final class ContextUtils {
    private static Context sContext;

    private ContextUtils() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
