/*
 * Stand-in for the maker's UI kit theme helper (com.heytap.nearx.uikit.utils.NearThemeUtil), which is not
 * served.
 */
package com.heytap.nearx.uikit.utils;

import android.content.Context;
import android.content.res.TypedArray;

public final class NearThemeUtil {

    private NearThemeUtil() {
    }

    /** The colour the context's theme gives the attribute, or 0 when the theme has none. */
    public static int getAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
