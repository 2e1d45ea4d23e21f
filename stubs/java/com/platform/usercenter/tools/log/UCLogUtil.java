package com.platform.usercenter.tools.log;

import android.util.Log;

/**
 * Stand-in for the logger of the account SDK's tools library (the maker's account SDK, not to be had here).
 */
public class UCLogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
