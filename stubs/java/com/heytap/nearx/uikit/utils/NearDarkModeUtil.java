/*
 * Stand-in for the maker's UI kit dark-mode helper (com.heytap.nearx.uikit.utils.NearDarkModeUtil),
 * which is not served. Reads the night flag of the context's configuration.
 */
package com.heytap.nearx.uikit.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class NearDarkModeUtil {

    private NearDarkModeUtil() {
    }

    public static boolean isNightMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
