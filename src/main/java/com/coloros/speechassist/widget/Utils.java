/*
 * Static helpers. One turns an implicit service intent into an explicit one, which the speech
 * service binding uses. One decides whether the network can be used. Others check which speech
 * packages are installed and at what version. Static fields hold the selected language and the
 * list of languages supported offline.
 */
package com.coloros.speechassist.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
    private static final String PKG_NAME_SPEECH_SUITE = "com.iflytek.speechsuite";
    private static final String PKG_NAME_SPEECH_SERVICE = "com.heytap.speechassist";
    private static final String KEY_NETWORK_MONITOR_SSID = "oppo.comm.network.monitor.ssid";
    private static final String KEY_NETWORK_MONITOR_AVAILABLE = "oppo.comm.network.monitor.available";

    /**
     * Process-wide state with no synchronization; it stays null until setSelectedLanguage is
     * called.
     */
    private static String sSelectedLanguage = null;
    /**
     * Starts with one entry, "chinese", added in the static block; the getter returns this same
     * list, so changes made by a caller are seen by everyone.
     */
    private static ArrayList<String> sOffLineSupportLanguageList = new ArrayList<String>();

    static {
        sOffLineSupportLanguageList.add("chinese");
    }

    public static void setSelectedLanguage(final String language) {
        sSelectedLanguage = language;
    }

    public static String getSelectedLanguage() {
        return sSelectedLanguage;
    }

    public static ArrayList<String> getOffLineSupportLanguages() {
        return sOffLineSupportLanguageList;
    }

    /**
     * Returns a copy of the intent aimed at the single service that resolves it, keeping its
     * action and extras.
     */
    public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentServices(implicitIntent, 0);

        // Exactly one match is required: zero matches or two matches both give null rather than a
        // guess.
        if ((infos == null) || (infos.size() != 1)) {
            return null;
        }

        ResolveInfo info = infos.get(0);
        String packageName = info.serviceInfo.packageName;
        String className = info.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    /**
     * To judge whether the two float is equal
     *
     * @param a Value A
     * @param b Value B
     * @param precision  Precision range
     * @return  True if two float is equal
     */
    public static boolean floatIsEqual(float a, float b, float precision) {
        // Uses an inclusive tolerance: with a 0.1 precision, 1.0 and 1.1 count as equal because
        // 0.1 <= 0.1, though rounding in float subtraction can tip results at the boundary.
        return Math.abs(a - b) <= precision;
    }

    /**
     * Wi-Fi counts only when a connected Wi-Fi SSID matches the SSID in a global setting and a
     * second global flag equals 1; mobile data is checked only when Wi-Fi is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isNetworkConnected = false;
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
                // getExtraInfo is compared verbatim with the stored value, so any difference in
                // quoting or case makes them unequal.
                final String localSsid = wifiInfo.getExtraInfo();
                final String monitorSsid = Settings.Global.getString(context.getContentResolver(), Utils.KEY_NETWORK_MONITOR_SSID);
                LogUtils.d(TAG, "isNetworkAvailable localSsid=" + localSsid + ", monitorSsid=" + monitorSsid);
                final boolean isSsidEqual = !TextUtils.isEmpty(localSsid) && !TextUtils.isEmpty(monitorSsid) && localSsid.equals(monitorSsid);
                // A missing setting reads as 0, which makes a connected Wi-Fi count as
                // unavailable.
                final int isWifiAvailable = Settings.Global.getInt(context.getContentResolver(), Utils.KEY_NETWORK_MONITOR_AVAILABLE, 0);
                // isNetworkConnected is still false here, so the result is just the SSID match AND
                // the flag.
                isNetworkConnected = isNetworkConnected || isSsidEqual && isWifiAvailable == 1;
            } else {
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                isNetworkConnected = mobileInfo != null
                        && mobileInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }

        LogUtils.d(TAG, "isNetworkAvailable, isNetworkConnected = " + isNetworkConnected);

        return isNetworkConnected;
    }

    public static boolean isSupportVoiceListen(Context context) {
        return isSupportDuerOsVoiceListen(context) || isSupportIFlyVoiceListen(context);
    }

    public static boolean isSupportDuerOsVoiceListen(Context context) {
        int versionCode = 0;
        boolean result = false;

        try {
            // A missing package throws; the exception is caught, versionCode stays 0 and the
            // method returns false.
            versionCode = context.getPackageManager().getPackageInfo(PKG_NAME_SPEECH_SERVICE, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Support needs version code 200 or higher: 199 gives false and 200 gives true.
        if (versionCode >= 200) {
            result = true;
        }
        return result;
    }

    public static boolean isSupportIFlyVoiceListen(Context context) {
        if (context == null) {
            LogUtils.e(TAG, "isSupportIFlyVoiceListen input parameter error");
            return false;
        } else {
            try {
                final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(PKG_NAME_SPEECH_SUITE, 0);
                // An installed package gives true; NameNotFoundException means it is absent and
                // gives false.
                return (packageInfo != null);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

}
