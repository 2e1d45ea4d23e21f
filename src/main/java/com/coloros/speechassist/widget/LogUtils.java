/*
 * Wraps android.util.Log so every message goes out under the SpeechWidget tag, with an optional
 * caller tag appended after a hyphen, and only when the fixed sLevel threshold allows that
 * priority. Loading the class also writes one debug line from the static block.
 */
package com.coloros.speechassist.widget;

import android.util.Log;

public class LogUtils {

    /**
     * Each method logs only when this is at or below its own priority; at VERBOSE (2) every level
     * from v to e passes, while WARN (5) would drop v, d and i.
     */
    private static int sLevel = Log.VERBOSE;

    private static boolean sIsDevelopMode = true;

    private static final String TAG = "SpeechWidget";

    static {
        // System.getProperty reads a Java system property and yields null when it is absent, which
        // the concatenation prints as null.
        Log.d("SpeechWidget","qeOff:" + System.getProperty("persist.sys.assert.panic"));
    }

    public static boolean isDevelopMode() {
        return sIsDevelopMode;
    }

    public static void v(String tag, String msg) {
        if (sLevel <= Log.VERBOSE) {
            Log.v(TAG + "-" + tag, msg);
        }
    }

    public static  void v(String msg) {
        if (sLevel <= Log.VERBOSE) {
            Log.v(TAG, msg);
        }
    }

    public static  void d(String tag, String msg) {
        if (sLevel <= Log.DEBUG) {
            Log.d(TAG + "-" + tag, msg);
        }
    }

    public static  void d(String msg) {
        if (sLevel <= Log.DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sLevel <= Log.INFO) {
            Log.i(TAG + "-" + tag, msg);
        }
    }

    public static  void i(String msg) {
        if (sLevel <= Log.INFO) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sLevel <= Log.WARN) {
            Log.w(TAG + "-" + tag, msg);
        }
    }

    public static  void w(String msg) {
        if (sLevel <= Log.WARN) {
            Log.w(TAG, msg);
        }
    }

    public static  void e(String tag, String msg) {
        if (sLevel <= Log.ERROR) {
            Log.e(TAG + "-" + tag, msg);
        }
    }

    public static  void e(String msg) {
        if (sLevel <= Log.ERROR) {
            Log.e(TAG, msg);
        }
    }

    public static  void e(String msg, Throwable tr) {
        if (sLevel <= Log.ERROR) {
            Log.e(TAG, msg, tr);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (sLevel <= Log.ERROR) {
            Log.e(TAG + "-" + tag, msg, throwable);
        }
    }

}
