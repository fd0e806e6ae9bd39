package com.lantabex.vot.ut;

/**
 * 文本工具
 */
public class TxtUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
