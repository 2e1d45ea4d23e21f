package app.util;

import android.util.Log;

/**
 * Debug lines of the account login steps.
 */
public class DebugLocalLog {
    private static final String TAG = "DebugLocalLog";

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }
}
