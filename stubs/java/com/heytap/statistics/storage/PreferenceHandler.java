package com.heytap.statistics.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the statistics SDK's preference store (the maker's statistics SDK, not to be had
 * here): the environment, the last upload time and the SDK's other stamps and settings.
 */
public class PreferenceHandler {
    private static final String NAME = "nearme_statistics";
    private static final String KEY_ENV = "env";
    private static final String KEY_UPLOAD_TIME = "upload_time";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getEnv(Context context) {
        return prefs(context).getInt(KEY_ENV, 0);
    }

    public static void setEnv(Context context, int env) {
        prefs(context).edit().putInt(KEY_ENV, env).apply();
    }

    public static long getUploadTime(Context context) {
        return getLong(context, KEY_UPLOAD_TIME, 0L);
    }

    public static void setUploadTime(Context context) {
        setLong(context, KEY_UPLOAD_TIME, System.currentTimeMillis());
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
