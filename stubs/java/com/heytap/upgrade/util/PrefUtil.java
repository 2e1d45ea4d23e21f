package com.heytap.upgrade.util;

import android.content.Context;

import com.heytap.upgrade.model.UpgradeInfo;

import org.json.JSONException;

/**
 * Stand-in for the upgrade SDK's preference store (the maker's upgrade SDK, not to be had here):
 * keeps the last version record the check found.
 */
public class PrefUtil {
    private static final String PREF = "upgrade_sdk";
    private static final String KEY_INFO = "upgrade_info";

    public static UpgradeInfo getUpgradeInfo(Context context) {
        String json = context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString(KEY_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            return UpgradeInfo.fromJson(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void setUpgradeInfo(Context context, UpgradeInfo info) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit()
                .putString(KEY_INFO, info == null ? null : info.toJson()).apply();
    }
}
