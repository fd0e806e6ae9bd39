// Stand-in for the android-cn-oaid library's DeviceIdentifier: reads the ids a device without vendor
// id services gives (no IMEI or OAID access: empty text, as the library answers then).
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.media.MediaDrm;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class DeviceIdentifier {
    public static String b(Context context) {
        return "";
    }

    public static String c(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String d(Context context) {
        return "";
    }

    public static String e() {
        return DeviceID.c(Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT, "MD5");
    }

    public static String f() {
        try (MediaDrm drm = new MediaDrm(new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL))) {
            StringBuilder sb = new StringBuilder();
            for (byte b : drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
