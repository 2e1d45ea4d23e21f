/*
 * Sizes a LinearLayout from its width. When an aspect ratio attribute is set, the height becomes
 * the width divided by that ratio, optionally capped by a maximum height. Both sizes are then
 * forced as exact specs into the normal LinearLayout measurement. Without a ratio, it measures
 * like a plain LinearLayout.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.ocsp.client.R;

public class ScaleLinearLayout extends LinearLayout {
    private float aspectRatio;
    private int maxHeight;

    /**
     * Reads no attributes, so the aspect ratio stays 0 and the view measures like a plain
     * LinearLayout.
     */
    public ScaleLinearLayout(@NonNull Context context) {
        super(context);
    }

    public ScaleLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = context.getResources();
        TypedArray a = resources.obtainAttributes(attrs, R.styleable.ScaleLinearLayout);
        // A ratio of 0, the default, turns the aspect sizing off. maxHeight 0 means no cap.
        aspectRatio = a.getFloat(1, 0);
        maxHeight = (int) a.getDimension(0, 0);
        a.recycle();
    }

    int measuredWidth;
    int measuredHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio != 0) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 1080 with a ratio of 2.0 gives a height of 540. With maxHeight
            // 400, the height becomes 400.
            measuredHeight = (int) (measuredWidth / aspectRatio);
            if (maxHeight > 0) {
                measuredHeight = Math.min(maxHeight, measuredHeight);
            }
            setMeasuredDimension(measuredWidth, measuredHeight);
            // EXACTLY specs make the children and the LinearLayout's own measurement use these
            // sizes.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
