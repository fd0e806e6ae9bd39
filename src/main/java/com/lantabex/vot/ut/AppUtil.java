/*
 * Static helpers that ask ActivityManager and PackageManager where the app is running.
 * isAppForeground compares the package of the top activity in the most recent task with a given
 * package name. isInServiceProcess and getCurProcessName find the current process by matching its
 * pid in the list of running processes, and isMainProcess treats the process named after the
 * package as the main one. Failed lookups give false or null.
 */
package com.lantabex.vot.ut;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.android.log.LogUtils;

import java.util.List;

public class AppUtil {

    public static boolean isAppForeground(Context context) {
        return isAppForeground(context, context.getPackageName());
    }

    public static boolean isAppForeground(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) asks for only the most recent task. On newer Android versions this
        // call may return only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        if (taskInfo != null && !taskInfo.isEmpty()) {
            ActivityManager.RunningTaskInfo task = taskInfo.get(0);
            String activePackageName = task.topActivity.getPackageName();
            return activePackageName.equals(packageName);
        } else {
            // Having no task info counts as not being in the foreground.
            return false;
        }
    }

    public static boolean isInServiceProcess(Context context, Class<? extends Service> serviceClass) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // Any failure to read the package info is logged, and the method returns false.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
        } catch (Exception e) {
            LogUtils.error("Could not get package info for %s", context.getPackageName());
            LogUtils.logThrowable(e);
            return false;
        }
        // The application's default process, where components run when they declare no process of
        // their own.
        String mainProcess = packageInfo.applicationInfo.processName;

        ComponentName component = new ComponentName(context, serviceClass);
        ServiceInfo serviceInfo;
        try {
            // A service missing from the manifest gives false.
            serviceInfo = packageManager.getServiceInfo(component, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }

        // A service that runs in the main process cannot be told apart by process name, so this
        // case returns false with a warning.
        if (serviceInfo.processName.equals(mainProcess)) {
            LogUtils.warn("Did not expect service %s to run in main process %s", serviceClass, mainProcess);
            return false;
        }

        // Use a heuristic to compare the service process to the current process.

        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo myProcess = null;
        // Looks for the entry whose pid matches. If the list is null or has no match, myProcess
        // stays null.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == myPid) {
                    myProcess = process;
                    break;
                }
            }
        }

        if (myProcess == null) {
            LogUtils.warn("Could not find running process for %d", myPid);
            return false;
        }

        // Example: a service declared with process ":push" has the process name "<package>:push",
        // so the result is true only while the caller runs in that process.
        return myProcess.processName.equals(serviceInfo.processName);
    }

    /**
     * getCurProcessName may return null, and equals(null) is false, so an unknown process never
     * counts as the main process.
     */
    public static boolean isMainProcess(Context context) {
        String mainProcess = getCurProcessName(context);
        return context.getPackageName().equals(mainProcess);
    }

    /**
     * Scans the running processes for this pid. Returns null when ActivityManager, the process
     * list or a matching entry is missing.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
                    .getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
        }
        return null;
    }
}
