package com.heytap.statistics.util;

import android.util.Log;

/**
 * Stand-in for the statistics SDK's logger (the maker's statistics SDK, not to be had here):
 * debug lines only while debug is on, errors always.
 */
public class LogUtil {
    private static boolean sDebug = false;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, Log.getStackTraceString(t));
    }
}
