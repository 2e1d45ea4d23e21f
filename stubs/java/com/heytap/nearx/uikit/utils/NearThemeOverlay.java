/*
 * Stand-in for the maker's UI kit theme overlay (com.heytap.nearx.uikit.utils.NearThemeOverlay), which is
 * not served. The maker's overlays come from theme packages of its own system; where those are absent (any
 * device this build runs on) there is nothing to lay over the activity's theme.
 */
package com.heytap.nearx.uikit.utils;

import android.app.Activity;

public final class NearThemeOverlay {

    private static final NearThemeOverlay INSTANCE = new NearThemeOverlay();

    private NearThemeOverlay() {
    }

    public static NearThemeOverlay getInstance() {
        return INSTANCE;
    }

    public void applyThemeOverlays(Activity activity) {
        // no overlay packages to apply
    }
}
