/*
 * Stand-in for the maker's UI kit drawable helper (com.heytap.nearx.uikit.utils.DrawableUtils), which is
 * not served.
 */
package com.heytap.nearx.uikit.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** The drawable the attribute at index of the array names, or null when it names none. */
    public static Drawable getDrawableFromTypedArray(Context context, TypedArray array, int index) {
        int resId = array.getResourceId(index, 0);
        return resId != 0 ? getDrawable(context, resId) : array.getDrawable(index);
    }
}
