/*
 * Builds the system uninstall request for a package name and starts it.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Package actions on the apks a task hands out.
 */
public class PackageUtils {

    /**
     * Asks the system to uninstall the package; the user confirms in the system's own screen.
     */
    public static void uninstallPackage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // Needed when the context is not an Activity, since starting an activity from such a
        // context without a new task is refused.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
