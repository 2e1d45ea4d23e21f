/*
 * Checks runtime permissions and, when some are missing, asks the system for only those.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * context must be an Activity, because it is cast to one for the request. True means all
     * permissions were already granted. False means a request was started, and the answer arrives
     * later through the activity's permission result callback with requestCode.
     */
    public static boolean requestPermissionsIfNeeded(Context context, int requestCode,String[] permissionList) {

        List<String> toApplyList = new ArrayList<>();

        for (String perm : permissionList) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                toApplyList.add(perm);
            }
        }

        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions((Activity) context, toApplyList.toArray(new String[toApplyList.size()]), requestCode);
            return false;
        }

        return true;
    }

    /**
     * An empty array gives true.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        List<String> toApplyList = new ArrayList<>();

        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                toApplyList.add(perm);
            }
        }

        return toApplyList.isEmpty();
    }

}
