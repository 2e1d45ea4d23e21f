/*
 * Static wrappers around android.util.Log that tag every message "SpeechWidget", or
 * "SpeechWidget-module" when a module name is passed. Each call logs only when sLevel is at or
 * below that call's level. sLevel starts at VERBOSE and nothing here changes it, so all levels are
 * written.
 */
package com.bratalia.speechassistwidget;

import android.util.Log;

public class LogUtils{

    private static final String TAG = "SpeechWidget";

    /**
     * Android's levels rise from VERBOSE to ERROR, so a higher threshold mutes every call below
     * it; WARN, for example, would drop v, d and i while keeping w and e.
     */
    private static int sLevel = Log.VERBOSE;
    private static boolean sIsDevelopMode = true;

    static {
        // Runs once when the class first loads and logs that Java system property, printing null
        // when it is not set.
        Log.d(TAG, "qeOff:" + System.getProperty("persist.sys.assert.panic"));
    }

    public static boolean isDevelopMode(){
        return sIsDevelopMode;
    }

    public static void v(String module, String msg) {
        if (sLevel <= Log.VERBOSE) {
            Log.v(TAG + "-" + module, msg);
        }
    }

    public static void v(String msg) {
        if (sLevel <= Log.VERBOSE) {
            Log.v(TAG, msg);
        }
    }

    public static void d(String module, String msg) {
        if (sLevel <= Log.DEBUG) {
            Log.d(TAG + "-" + module, msg);
        }
    }

    public static void d(String msg) {
        if (sLevel <= Log.DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String module, String msg) {
        if (sLevel <= Log.INFO) {
            Log.i(TAG + "-" + module, msg);
        }
    }

    public static void i(String msg) {
        if (sLevel <= Log.INFO) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String module,String msg) {
        if (sLevel <= Log.WARN) {
            Log.w(TAG + "-" + module, msg);
        }
    }

    public static void w(String msg) {
        if (sLevel <= Log.WARN) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String module, String msg) {
        if (sLevel <= Log.ERROR) {
            Log.e(TAG + "-" + module, msg);
        }
    }

    public static void e(String msg) {
        if (sLevel <= Log.ERROR) {
            Log.e(TAG, msg);
        }
    }
    public static void e(String msg, Throwable t) {
        if (sLevel <= Log.ERROR) {
            Log.e(TAG, msg, t);
        }
    }
    public static void e(String module, String msg, Throwable t) {
        if (sLevel <= Log.ERROR) {
            Log.e(TAG + "-" + module, msg, t);
        }
    }
}
