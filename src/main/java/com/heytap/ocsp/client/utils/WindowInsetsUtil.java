/*
 * Reads the status bar height from the platform's own dimension resource.
 */
package com.heytap.ocsp.client.utils;

import android.content.Context;

/**
 * Sizes of the system bars.
 */
public final class WindowInsetsUtil {

    private WindowInsetsUtil() {
    }

    /**
     * The platform's status bar height in pixels, or 0 where it defines none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform defines no such resource, which the next line
        // turns into a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
