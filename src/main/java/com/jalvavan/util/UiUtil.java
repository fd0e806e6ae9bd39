package com.jalvavan.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与dp换算
 */
public final class UiUtil {
    private UiUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(ContextUtils.getContext(), dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(ContextUtils.getContext());
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
