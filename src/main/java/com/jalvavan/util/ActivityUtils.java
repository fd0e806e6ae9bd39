package com.jalvavan.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.util.LinkedList;

/**
 * Activity工具：记录Activity栈以取得栈顶Activity
 */
public final class ActivityUtils {
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private ActivityUtils() {
    }

    /**
     * 由App调用，注册生命周期回调
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                toTop(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                toTop(activity);
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }
        });
    }

    private static void toTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.addLast(activity);
    }

    public static Activity getTopActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.getLast();
    }

    public static boolean isFullScreen(Activity activity) {
        return isWindowFullScreen(activity.getWindow());
    }

    public static boolean isWindowFullScreen(Window window) {
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
