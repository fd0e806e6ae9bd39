package com.jalvavan.util;

import java.util.regex.Pattern;

/**
 * 正则判断
 */
public final class RegexUtils {
    private static final Pattern URL = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://\\S+$");

    private RegexUtils() {
    }

    public static boolean isUrl(String input) {
        return input != null && URL.matcher(input).matches();
    }
}
