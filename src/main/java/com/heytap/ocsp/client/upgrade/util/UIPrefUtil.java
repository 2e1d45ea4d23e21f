/*
 * Every method opens the same private preferences file and reads or writes one key, so all callers
 * share these values across launches. Writes use apply(), which updates memory at once and saves
 * to disk in the background.
 */
package com.heytap.ocsp.client.upgrade.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the upgrade reminder remembers between checks: the version it last reminded of, how many
 * times its dialog was shown for it, and the day it was last shown (yyyyMMdd).
 */
public class UIPrefUtil {

    private static final String PREF_NAME = "upgrade_ui_pref";
    private static final String KEY_LAST_UPGRADE_VERSION = "last_upgrade_version";
    private static final String KEY_REMIND_TIMES = "remind_times";
    private static final String KEY_LAST_SHOW_DIALOG_DAY = "last_show_dialog_day";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static int getLastUpgradeVersion(Context context) {
        // Returns 0 when no version has been stored yet.
        return getPref(context).getInt(KEY_LAST_UPGRADE_VERSION, 0);
    }

    public static void setLastUpgradeVersion(Context context, int versionCode) {
        getPref(context).edit().putInt(KEY_LAST_UPGRADE_VERSION, versionCode).apply();
    }

    public static int getRemindTimes(Context context) {
        return getPref(context).getInt(KEY_REMIND_TIMES, 0);
    }

    /**
     * Stores the given count as it is; callers do any incrementing.
     */
    public static void setRemindTimes(Context context, int times) {
        getPref(context).edit().putInt(KEY_REMIND_TIMES, times).apply();
    }

    /**
     * After removal, getRemindTimes falls back to 0, the same as if it had never been set.
     */
    public static void removeRemindTimes(Context context) {
        getPref(context).edit().remove(KEY_REMIND_TIMES).apply();
    }

    public static String getLastShowDialogDay(Context context) {
        // Returns the stored day string, or the default when none has been written.
        return getPref(context).getString(KEY_LAST_SHOW_DIALOG_DAY, "");
    }

    public static void setLastShowDialogDay(Context context, String day) {
        getPref(context).edit().putString(KEY_LAST_SHOW_DIALOG_DAY, day).apply();
    }
}
