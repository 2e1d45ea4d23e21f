/*
 * Stand-in for the maker's UI kit path helper (com.heytap.nearx.uikit.internal.utils.RoundRectUtil), which
 * is not served: the outline of a rectangle with round corners, the radius kept within half the shorter side.
 */
package com.heytap.nearx.uikit.internal.utils;

import android.graphics.Path;
import android.graphics.RectF;

public final class RoundRectUtil {

    private RoundRectUtil() {
    }

    public static Path getPath(RectF rect, int radius) {
        float r = Math.min(radius, Math.min(rect.width(), rect.height()) / 2f);
        Path path = new Path();
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        return path;
    }
}
