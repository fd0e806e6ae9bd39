package com.jalvavan.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public final class TimeUtils {
    /**
     * formatTime的style：0 完整时间，1 到分钟，2 日期，3 月日时分
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "MM-dd HH:mm"};

    private TimeUtils() {
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatTime(long millis, int style) {
        return format(millis, PATTERNS[style]);
    }

    public static String formatTime(long millis) {
        return formatTime(millis, 0);
    }

    public static String formatDate(long millis) {
        return formatTime(millis, 2);
    }

    /**
     * 聊天列表时间：当天只显示时分，当年显示月日时分，否则显示日期
     */
    public static String formatChatTime(long millis) {
        if (format(millis, PATTERNS[2]).equals(format(getNowMills(), PATTERNS[2]))) {
            return format(millis, "HH:mm");
        }
        if (format(millis, "yyyy").equals(format(getNowMills(), "yyyy"))) {
            return formatTime(millis, 3);
        }
        return formatDate(millis);
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }
}
