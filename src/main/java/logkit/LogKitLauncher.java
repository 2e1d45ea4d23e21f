package logkit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * The system log kit (the tool that records device logs under *#800#): which of its packages is
 * installed, where it writes, and opening it.
 */
public class LogKitLauncher {

    /**
     * Looked for in this order, as the log kit dialog does; index i writes to LOG_DIRS[i].
     */
    private static final String[] PACKAGES = {"com.oppo.logkit", "com.coloros.logkit", "com.oplus.logkit"};

    private static final String[] LOG_DIRS = {"/oppo_log/", "/Android/data/com.coloros.logkit/files/Log/",
            "/Android/data/com.oplus.logkit/files/Log/"};

    private static int installedIndex(Context context) {
        for (int i = 0; i < PACKAGES.length; i++) {
            try {
                context.getPackageManager().getPackageInfo(PACKAGES[i], PackageManager.MATCH_UNINSTALLED_PACKAGES);
                return i;
            } catch (PackageManager.NameNotFoundException e) {
                // try the next name
            }
        }
        return -1;
    }

    /**
     * The installed log kit's log folder, or "" when none is installed.
     */
    public static String getLogBaseDir(Context context) {
        int index = installedIndex(context);
        return index < 0 ? "" : LOG_DIRS[index];
    }

    /**
     * Opens the installed log kit; without one nothing happens.
     */
    public static void launch(Context context) {
        int index = installedIndex(context);
        if (index < 0) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PACKAGES[index]);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
