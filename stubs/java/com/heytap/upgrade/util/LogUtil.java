package com.heytap.upgrade.util;

import android.util.Log;

/**
 * Stand-in for the upgrade SDK's debug logger (the maker's upgrade SDK, not to be had here).
 */
public class LogUtil {
    public static void debugMsg(String msg) {
        Log.d("upgrade", msg);
    }
}
