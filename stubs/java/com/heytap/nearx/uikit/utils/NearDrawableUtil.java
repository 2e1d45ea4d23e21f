/*
 * Stand-in for the maker's UI kit drawable helper (com.heytap.nearx.uikit.utils.NearDrawableUtil), which
 * is not served.
 */
package com.heytap.nearx.uikit.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public final class NearDrawableUtil {

    private NearDrawableUtil() {
    }

    public static Drawable getCompatDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, tint);
        return wrapped;
    }
}
