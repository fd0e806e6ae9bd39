// Stand-in for the apkfuns logutils library's LogUtils: writes to android.util.Log, objects through the
// parser registered for their class.
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";
    private static final LogConfig config = new LogConfig();

    public static LogConfig getLogConfig() {
        return config;
    }

    @SuppressWarnings("unchecked")
    private static String text(Object msg) {
        for (Parser parser : config.parsers) {
            if (parser.parseClassType().isInstance(msg)) {
                return parser.parseString(msg);
            }
        }
        return String.valueOf(msg);
    }

    public static void a(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void c(Object msg) {
        if (msg instanceof Throwable) {
            Log.e(TAG, "", (Throwable) msg);
        } else {
            Log.e(TAG, text(msg));
        }
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
