/*
 * Stand-in for the maker's UI kit view helper (com.heytap.nearx.uikit.utils.ViewUtils), which is not
 * served.
 */
package com.heytap.nearx.uikit.utils;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
