/*
 * Stand-in for the maker's UI kit button style contract (com.heytap.nearx.uikit.internal.widget.NearButtonStyle),
 * which is not served: the steps a NearButton style takes part in (the tree's NearButtonDefaultStyle).
 */
package com.heytap.nearx.uikit.internal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.heytap.nearx.uikit.widget.NearButton;

public abstract class NearButtonStyle {

    public abstract void onPrepare(NearButton button, Context context);

    public abstract void drawExtra(Canvas canvas, Paint paint, int left, int top, int right, int bottom,
            boolean isEnable, float progress);

    public abstract void onDrawBackground(NearButton button, Context context, Paint fillPaint, boolean enable);

    public abstract void setDisabledColor(NearButton button, Context context, int color);

    public abstract void setDrawableColor(NearButton button, Context context, int color);
}
