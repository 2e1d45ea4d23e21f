/*
 * Static helpers for the widget. They hold a shared selected language and an offline language
 * list. They turn the speech engine's action intent into an explicit one. They check the network,
 * using system settings for Wi-Fi. They check whether either of two speech packages is installed.
 */
package com.bratalia.speechassistwidget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    private static final String TAG = "Utils";
    private static final String PKG_NAME_SPEECH_SERVICE = "com.heytap.speechassist";
    private static final String PKG_NAME_SPEECH_SUITE = "com.iflytek.speechsuite";
    private static final String KEY_NETWORK_MONITOR_SSID = "oppo.comm.network.monitor.ssid";
    private static final String KEY_NETWORK_MONITOR_AVAILABLE = "oppo.comm.network.monitor.available";
    /**
     * Filled with one entry by the static block. getOffLineSupportLanguages returns this same
     * instance, not a copy.
     */
    private static ArrayList<String> sOffLineSupportLanguageList = new ArrayList<String>();
    private static String sSelectedLanguage;

    static {
        sOffLineSupportLanguageList.add("chinese");
    }

    public static void setSelectedLanguage(String language) {
        sSelectedLanguage = language;
    }

    public static String getSelectedLanguage() {
        return sSelectedLanguage;
    }

    public static ArrayList<String> getOffLineSupportLanguages() {
        return sOffLineSupportLanguageList;
    }

    /**
     * Resolves the implicit service intent through the package manager and returns a copy pinned
     * to the one matching component. The copy keeps the original action and extras. Zero matches,
     * several matches or a null list all give null.
     */
    public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(implicitIntent, 0);
        if (resolveInfos != null && resolveInfos.size() == 1) {
            ResolveInfo resolveInfo = resolveInfos.get(0);
            String packageName = resolveInfo.serviceInfo.packageName;
            String className = resolveInfo.serviceInfo.name;

            ComponentName component = new ComponentName(packageName, className);
            Intent explicitIntent = new Intent(implicitIntent);
            explicitIntent.setComponent(component);
            return explicitIntent;
        }

        return null;
    }

    /**
     * Example: a = 0.30, b = 0.305, epsilon = 0.01 gives a difference of 0.005, which is within
     * epsilon, so the result is true. The bound is inclusive.
     */
    public static boolean floatIsEqual(float a, float b, float epsilon) {
        return Math.abs(a - b) <= epsilon;
    }

    /**
     * A connected Wi-Fi network counts only when its extra info matches the SSID stored in the
     * global setting and the matching availability setting equals 1. If either SSID is empty or
     * they differ, the result stays false and mobile is not tried. Mobile data is checked only
     * when Wi-Fi is absent or not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkConnected = false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo netInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((netInfo != null) && (netInfo.getState() == NetworkInfo.State.CONNECTED)) {
                String localSSID = netInfo.getExtraInfo();
                String monitorSSID = Settings.Global.getString(context.getContentResolver(), KEY_NETWORK_MONITOR_SSID);
                LogUtils.d(TAG, "isNetworkAvailable localSsid=" + localSSID + ", monitorSsid=" + monitorSSID);
                if (!TextUtils.isEmpty(localSSID) && !TextUtils.isEmpty(monitorSSID)
                        && localSSID.equals(monitorSSID)) {
                    // A missing availability setting defaults to 0, which reads as unavailable.
                    isNetworkConnected = Settings.Global.getInt(context.getContentResolver(),
                            KEY_NETWORK_MONITOR_AVAILABLE, 0) == 1;
                }
            } else {
                netInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                isNetworkConnected = netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        LogUtils.d(TAG, "isNetworkAvailable, isNetworkConnected = " + isNetworkConnected);
        return isNetworkConnected;
    }

    public static boolean isSupportVoiceListen(Context context) {
        // True if either speech package passes its own check.
        return isSupportDuerOsVoiceListen(context) || isSupportIFlyVoiceListen(context);
    }

    public static boolean isSupportDuerOsVoiceListen(Context context) {
        int versionCode = 0;
        boolean isSupport = false;
        try {
            // A missing package throws and leaves versionCode at 0, so the result is false.
            // Example: version 199 gives false, and 200 gives true.
            versionCode = context.getPackageManager().getPackageInfo(PKG_NAME_SPEECH_SERVICE, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (versionCode >= 200) {
            isSupport = true;
        }
        return isSupport;
    }

    public static boolean isSupportIFlyVoiceListen(Context context) {
        if (context == null) {
            LogUtils.e(TAG, "isSupportIFlyVoiceListen input parameter error");
            return false;
        }
        try {
            // Only presence matters here. NameNotFoundException means the package is not
            // installed.
            return context.getPackageManager().getPackageInfo(PKG_NAME_SPEECH_SUITE, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
