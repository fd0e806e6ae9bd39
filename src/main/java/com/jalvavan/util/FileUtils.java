package com.jalvavan.util;

import java.io.File;

/**
 * 文件工具
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isFileExists(String path) {
        return path != null && isFileExists(new File(path));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
