/*
 * Stand-in for the maker's UI kit unit helper (com.heytap.nearx.uikit.internal.widget.rebound.ui.Util),
 * which is not served.
 */
package com.heytap.nearx.uikit.internal.widget.rebound.ui;

import android.content.res.Resources;
import android.util.TypedValue;

public final class Util {

    private Util() {
    }

    public static int dpToPx(float dp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
