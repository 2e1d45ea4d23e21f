package com.heytap.msp.sdk.base.common.log;

import android.util.Log;

/**
 * Stand-in for the logger of the maker's service platform (MSP) SDK, not to be had here: debug lines
 * are written only while debug logging is on.
 */
public class MspLog {
    private static boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
