package com.heytap.common.manager;

import android.content.SharedPreferences;

/**
 * Stand-in for the maker's common library app-info record (not to be had here): whether reporting
 * is on and where its settings are kept.
 */
public class ApkInfo {
    private final boolean enabled;
    private final SharedPreferences preferences;

    public ApkInfo(boolean enabled, SharedPreferences preferences) {
        this.enabled = enabled;
        this.preferences = preferences;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
