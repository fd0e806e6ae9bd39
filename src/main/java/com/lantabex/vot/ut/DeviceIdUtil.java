package com.lantabex.vot.ut;

import android.content.Context;
import android.os.Environment;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.SpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class DeviceIdUtil {
    private static final String DEVICES_FILE_NAME = ".DEVICES";
    private static final String CACHE_IMAGE_DIR = "aray/cache/devices";

    /**
     * The five values are joined in this fixed order and hashed with "MD5". Changing the order or
     * the set of values changes the ID of every existing device. A null part joins as the text
     * "null".
     */
    public static String getDeviceId(Context context){
        String supportedOAID = SpUtils.getString("supportedOAID", "");
        EmptyUtils.isEmpty(supportedOAID);
        String imei = DeviceIdentifier.b(context);
        String mac = DeviceIdentifier.c(context);
        String serial = DeviceIdentifier.e();
        String androidID = DeviceIdentifier.f();
        String oaid = DeviceIdentifier.d(context);
        String idString = imei+mac+serial+androidID+oaid;

        String deviceFeatureCode = DeviceID.c(""+idString, "MD5");
        if (EmptyUtils.isNotEmpty(deviceFeatureCode)){
            return deviceFeatureCode;
        }
        // Used only when the hash comes back empty.
        String uuid = DeviceID.e(context);
        String uuidCode = DeviceID.c(uuid, "MD5");
        return uuidCode;
    }

    /**
     * 获取.devices文件
     *
     * @return File
     */
    private static File getDevicesDir(Context context) {
        // The same relative path is used under external storage or internal files. If the mount
        // state differs between save and read, they use different files.
        File dir;
        File file;
        String ext = Environment.getExternalStorageState();

        if (ext.equals(Environment.MEDIA_MOUNTED)) {
            dir = new File(Environment.getExternalStorageDirectory(), CACHE_IMAGE_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, DEVICES_FILE_NAME);
        } else {
            dir = new File(context.getFilesDir(), CACHE_IMAGE_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, DEVICES_FILE_NAME);
        }
        return file;
    }

    /**
     * Returns null on any IO failure, including a missing file; an empty file gives "".
     */
    public static String readDeviceID(Context context) {
        File deviceIDFile = getDevicesDir(context);
        StringBuffer buffer = new StringBuffer();
        try (FileInputStream fileInputStream = new FileInputStream(deviceIDFile);
             InputStreamReader inputStreamReader = new InputStreamReader(
                     fileInputStream, "UTF-8");
             BufferedReader bufferedReader = new BufferedReader(
                     inputStreamReader)) {
            int c;
            while ((c = bufferedReader.read()) > -1) {
                buffer.append((char) c);
            }
            return buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void saveDeviceID(String deviceID, Context context) {
        File deviceIDFile = getDevicesDir(context);
        // Replaces any previously saved ID.
        try (FileOutputStream fileOutputStream = new FileOutputStream(deviceIDFile);
             OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                     fileOutputStream, "UTF-8")) {
            outputStreamWriter.write(deviceID);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
