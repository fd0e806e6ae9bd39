// Stand-in for the QMUI library's QMUIDisplayHelper: dp2px(context, dp) gives pixels.
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIDisplayHelper {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
