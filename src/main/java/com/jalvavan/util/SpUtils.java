package com.jalvavan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写：默认文件与按名文件
 */
public final class SpUtils {
    private static final String DEFAULT_FILE = "sp_default";

    private SpUtils() {
    }

    private static SharedPreferences sp(String file) {
        return ContextUtils.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return getString(DEFAULT_FILE, key, def);
    }

    public static void putString(String key, String value) {
        putString(DEFAULT_FILE, key, value);
    }

    public static int getInt(String key, int def) {
        return sp(DEFAULT_FILE).getInt(key, def);
    }

    public static void putLong(String key, long value) {
        sp(DEFAULT_FILE).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp(DEFAULT_FILE).getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp(DEFAULT_FILE).edit().putBoolean(key, value).apply();
    }

    public static String getString(String file, String key, String def) {
        return sp(file).getString(key, def);
    }

    public static void putString(String file, String key, String value) {
        sp(file).edit().putString(key, value).apply();
    }

    public static void remove(String file, String key) {
        sp(file).edit().remove(key).apply();
    }

    /**
     * 取任意类型的值，没有时返回def
     */
    public static Object get(String file, String key, Object def) {
        Object value = sp(file).getAll().get(key);
        return value != null ? value : def;
    }
}
