/*
 * Queries the package manager for activities: either every activity that answers the main launcher
 * intent, or one resolved activity per named package.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class LauncherAppUtils {

    public static List<ResolveInfo> getLauncherActivities(Context oContext) {
        PackageManager oPackageManager = oContext.getPackageManager();
        Intent oIntent = new Intent(Intent.ACTION_MAIN);
        oIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // MATCH_ALL turns off the platform's filtering of the results.
        return oPackageManager.queryIntentActivities(oIntent, PackageManager.MATCH_ALL);
    }

    public static List<ResolveInfo> getActivitiesForPackages(Context oContext, String... packages) {
        List<ResolveInfo> oApps = new ArrayList<>();
        PackageManager oPackageManager = oContext.getPackageManager();

        for (String packageName : packages) {
            Intent oIntent = new Intent();
            // The intent names only a package, with no action or category. Packages that resolve
            // to nothing are skipped, so the list can be shorter than the arguments.
            oIntent.setPackage(packageName);

            ResolveInfo oResolveInfo = oPackageManager.resolveActivity(oIntent, PackageManager.MATCH_ALL);
            if (oResolveInfo != null) {
                // The package names on the returned info are overwritten with the name that was
                // asked for.
                oResolveInfo.activityInfo.packageName = packageName;
                oResolveInfo.activityInfo.applicationInfo.packageName = packageName;
                oApps.add(oResolveInfo);
            }
        }

        return oApps;
    }

}
