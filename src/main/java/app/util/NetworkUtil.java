package app.util;

import android.content.Context;

/**
 * Network and context checks under the names these callers use; the work is ActivityUtils'.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return ActivityUtils.isNetworkAvailable(context);
    }

    public static boolean isAvailable(Context context) {
        return ActivityUtils.isNetworkAvailable(context);
    }

    public static boolean isContextValid(Context context) {
        return ActivityUtils.isContextValid(context);
    }
}
