/*
 * Holds process-wide static settings that init writes and the getters read; getContext returns
 * null until init has run.
 */
package com.sybetro.library;

import android.content.Context;

/**
 * The speech SDK's app-wide settings: the context and the app key and secret key that sign the
 * recognition socket.
 */
public class SlpSdk {
    private static Context context;
    private static String appKey = "";
    private static String secretKey = "";

    public static void init(Context ctx, String key, String secret) {
        // Only the application context is kept, so the static field never holds on to an activity
        // passed in.
        context = ctx.getApplicationContext();
        appKey = key;
        secretKey = secret;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getSecretKey() {
        return secretKey;
    }
}
