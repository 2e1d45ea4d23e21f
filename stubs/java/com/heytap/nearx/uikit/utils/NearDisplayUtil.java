/*
 * Stand-in for the maker's UI kit display helper (com.heytap.nearx.uikit.utils.NearDisplayUtil), which is
 * not served.
 */
package com.heytap.nearx.uikit.utils;

import android.content.Context;

public final class NearDisplayUtil {

    private NearDisplayUtil() {
    }

    public static float dp2px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
