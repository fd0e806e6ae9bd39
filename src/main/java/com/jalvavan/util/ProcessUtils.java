package com.jalvavan.util;

import android.app.Application;

/**
 * 当前进程名
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static String getCurrentProcessName() {
        return Application.getProcessName();
    }

    public static String getProcessName() {
        return getCurrentProcessName();
    }
}
