package com.jalvavan.util;

import android.util.Base64;

/**
 * Base64编解码
 */
public final class EncodeUtils {
    private EncodeUtils() {
    }

    public static byte[] base64Encode(String input) {
        return Base64.encode(input.getBytes(), Base64.NO_WRAP);
    }

    public static String encodeToString(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static byte[] decode(String input) {
        return Base64.decode(input, Base64.DEFAULT);
    }
}
