// Stand-in for the PictureSelector library's ActivityCompatHelper: false for a finishing or destroyed activity.
package com.luck.picture.lib.utils;

import android.app.Activity;
import android.content.Context;

public class ActivityCompatHelper {
    public static boolean assertValidRequest(Context context) {
        return !(context instanceof Activity) || !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
