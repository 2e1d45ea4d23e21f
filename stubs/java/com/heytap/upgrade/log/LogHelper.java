package com.heytap.upgrade.log;

import android.util.Log;

/**
 * Stand-in for the upgrade SDK's logger (the maker's upgrade SDK, not to be had here).
 */
public class LogHelper {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
