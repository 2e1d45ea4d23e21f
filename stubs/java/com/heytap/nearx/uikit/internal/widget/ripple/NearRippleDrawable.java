/*
 * Stand-in for the maker's UI kit ripple (com.heytap.nearx.uikit.internal.widget.ripple.NearRippleDrawable),
 * which is not served: the platform's ripple.
 */
package com.heytap.nearx.uikit.internal.widget.ripple;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

public class NearRippleDrawable extends RippleDrawable {

    public NearRippleDrawable(ColorStateList color, Drawable content, Drawable mask) {
        super(color, content, mask);
    }

    /** Opacity from 0 (clear) to 1 (opaque). */
    public void setAlpha(float alpha) {
        setAlpha(Math.round(alpha * 255));
    }
}
