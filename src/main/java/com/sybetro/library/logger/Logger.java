/*
 * Writes debug-level lines under one fixed tag; the Throwable variant logs its text together with
 * its stack trace.
 */
package com.sybetro.library.logger;

import android.util.Log;

/**
 * Debug log of the library's device-id lookups.
 */
public class Logger {
    private static final String TAG = "Slp-OAID";

    public static void print(String msg) {
        Log.d(TAG, msg);
    }

    public static void print(Throwable throwable) {
        Log.d(TAG, String.valueOf(throwable), throwable);
    }
}
