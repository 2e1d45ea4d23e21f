/*
 * Reports the running app's version in three forms: a long version code from the package manager,
 * a version name read through the top activity, and a label that joins that name with two manifest
 * meta-data entries. getVersion builds the label once and keeps it in a public static field, so
 * later calls reuse it. The label always starts with "version: ", so it is never empty once built.
 * If no activity is on the stack at that first call, the name part is empty, and that label stays
 * cached for the rest of the process.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.heytap.ocsp.client.OCSPApplication;

public class AppVersionUtils {
    /**
     * Set by the first getVersion call. It is public, so another class that writes null or empty
     * here makes the next getVersion rebuild the label.
     */
    public static String cachedVersion;

    public static String getVersion() {
        if (TextUtils.isEmpty(cachedVersion)) {
            cachedVersion = getVersionInfo();
        }
        return cachedVersion;
    }

    public static long getVersionCode(@NonNull Context context) {
        long packageVersion;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // From API 28 the long code carries the major version in its upper 32 bits. Older
            // releases only have the int versionCode field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageVersion = packageInfo.getLongVersionCode();
            } else {
                packageVersion = packageInfo.versionCode;
            }

            OcspLog.logDebug("getVersionCode versionName=" + versionName + "   versionCode=" + packageVersion);
            return packageVersion;
        } catch (PackageManager.NameNotFoundException e) {
            // The caller gets 0 for a missing package, not an exception.
            OcspLog.logDebug("getVersionCode not found");
            return 0;
        }
    }

    public static String getVersionInfo() {
        StringBuilder versionInfo = new StringBuilder();
        versionInfo.append("version: ");
        versionInfo.append(getVersionName());
        try {
            // Meta-data is read through the application object, not the top activity, so this part
            // still works with no activity on the stack.
            ApplicationInfo appInfo = OCSPApplication.getInstance().getPackageManager()
                    .getApplicationInfo(OCSPApplication.getInstance().getPackageName(),
                            PackageManager.GET_META_DATA);
            versionInfo.append("_");
            // A key missing from meta-data appends "null". If the manifest has no meta-data at
            // all, metaData is null and the catch below appends the exception text in place of
            // commit and date.
            versionInfo.append(appInfo.metaData.get("versionCommit"));
            versionInfo.append("_");
            versionInfo.append(appInfo.metaData.get("versionDate"));

        } catch (Exception e) {
            Log.e("versionCommit", "versionCommit" + e);
            versionInfo.append("_");
            versionInfo.append(e);
        }
        return versionInfo.toString();
    }

    /**
     * @return the version name of the application, empty if failed.
     */
    public static String getVersionName() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            // With no activity on the stack the name is empty, as on a lookup failure.
            return "";
        }
        String version = "";
        try {
            version = ActivityStack.getInstance().getTopActivity().getPackageManager()
                    .getPackageInfo(ActivityStack.getInstance().getTopActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On a missing package the name stays empty.
            e.printStackTrace();
        }
        return version;
    }
}
