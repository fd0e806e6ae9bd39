package com.android.log;

import android.util.Log;

/**
 * 日志门面，统一输出到Logcat
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    private static String format(String fmt, Object... args) {
        return args.length == 0 ? fmt : String.format(fmt, args);
    }

    public static void log(Object msg) {
        if (msg instanceof Throwable) {
            logThrowable((Throwable) msg);
        } else {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void logTitle(String title) {
        Log.d(TAG, "======== " + title + " ========");
    }

    public static void logJson(String json) {
        Log.d(TAG, json);
    }

    public static void debug(String fmt, Object... args) {
        Log.d(TAG, format(fmt, args));
    }

    public static void info(String fmt, Object... args) {
        Log.i(TAG, format(fmt, args));
    }

    public static void warn(String fmt, Object... args) {
        Log.w(TAG, format(fmt, args));
    }

    public static void error(String fmt, Object... args) {
        Log.e(TAG, format(fmt, args));
    }

    public static void error(Throwable throwable) {
        logThrowable(throwable);
    }

    public static void logThrowable(Throwable throwable) {
        Log.e(TAG, throwable.getMessage(), throwable);
    }

    public static void logException(Exception exception) {
        logThrowable(exception);
    }
}
