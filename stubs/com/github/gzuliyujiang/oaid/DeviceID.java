// Stand-in for the android-cn-oaid library's DeviceID: hashing and a per-install unique id.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.util.UUID;

public class DeviceID {
    public static String c(String text, String algorithm) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String e(Context context) {
        SharedPreferences sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String id = sp.getString("guid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("guid", id).apply();
        }
        return id;
    }
}
