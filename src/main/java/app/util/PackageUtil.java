/*
 * Reports whether a package with the given name is installed on the device.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtil {

    public static boolean isPackageInstalled(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            PackageManager pkgManager = context.getPackageManager();
            if (pkgManager == null) {
                return false;
            }
            // A null context, an empty name, a missing PackageManager or NameNotFoundException all
            // yield false; only a returned PackageInfo counts as installed.
            PackageInfo pkgInfo = pkgManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            return pkgInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
