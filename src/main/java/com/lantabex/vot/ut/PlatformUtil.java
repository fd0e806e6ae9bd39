package com.lantabex.vot.ut;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.info.PlatformInfo;

import java.util.Locale;

/**
 * 生成设备与应用的平台信息，保存在 "PlatformInfo"，每个请求都会带上
 */
public class PlatformUtil {

    public static void getPlatform() {
        Context context = ContextUtils.getContext();
        PlatformInfo info = new PlatformInfo();
        info.country = Locale.getDefault().getCountry();
        info.language = Locale.getDefault().getLanguage();
        try {
            info.version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.product = context.getPackageName();
        info.platformnumber = 1;
        info.phonetype = Build.MODEL;
        info.phoneid = DeviceIdUtil.getDeviceId(context);
        info.systemversion = Build.VERSION.RELEASE;
        SpUtils.putString("PlatformInfo", JSON.toJSONString(info));
    }
}
