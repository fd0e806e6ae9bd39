package com.jalvavan.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity.getWindow(), color);
    }

    public static void setColor(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
