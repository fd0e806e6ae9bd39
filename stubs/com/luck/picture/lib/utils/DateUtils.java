// Stand-in for the PictureSelector library's DateUtils: a file name from the prefix and the current time.
package com.luck.picture.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getCreateFileName(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
