/*
 * Answers runtime questions with ActivityManager and Looper: whether a named service is running,
 * whether the code runs in the app's main process or on the main thread, and whether an Activity
 * can still be used. The main-process check builds on getCurrentProcessName. It finds the current
 * process by its pid and compares its name with the package name.
 */
package com.heytap.statistics.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class StatisticsUtil {
    private static final String TAG = "StatisticsUtil";

    public static boolean isUploadServiceRunning(Context context) {
        return isServiceRunning(context, "com.heytap.statistics.upload.UploadService");
    }

    public static boolean isMainProcess(Context context) {
        // The default process is named after the package. A secondary process, or a null or empty
        // name, gives false.
        return TextUtils.equals(getCurrentProcessName(context), context.getPackageName());
    }

    public static boolean isServiceRunning(Context context, String serviceClassName) {
        if (TextUtils.isEmpty(serviceClassName)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            // Integer.MAX_VALUE is passed so that the list is not cut short. On newer Android
            // versions this call returns only the caller's own services.
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (runningServices == null) {
                return false;
            }
            for (int i = 0; i < runningServices.size(); i++) {
                // Only the fully qualified class name is compared, so a service with the same
                // class name in another package would also match.
                if (TextUtils.equals(serviceClassName, runningServices.get(i).service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean checkActivityIsAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static String getCurrentProcessName(Context context) {
        if (context == null) {
            LogUtil.e("StatisticsUtil", "The context is null");
            // A null context gives null, while a process that cannot be found gives an empty
            // string. Callers can tell the two cases apart.
            return null;
        }
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses().iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = iterator.next();
                if (runningAppProcessInfo.pid == myPid) {
                    return runningAppProcessInfo.processName;
                }
            }
        }
        return "";
    }

    public static boolean isMainThread() {
        // This compares thread identity, so it holds only on the thread that runs the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
