package com.heytap.ocsp.client.common.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.heytap.ocsp.client.R;

/**
 * ScrollView with a maximum height.
 */
public class MaxHeightScrollView extends ScrollView {

    //最大高度
    private int maxHeight = 0;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Read the attributes which are defined in attrs.xml
     */
    private void readAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);

        // Without the attribute the cap is Integer.MAX_VALUE, so nothing is clamped. The
        // one-argument constructor leaves it at 0, which skips the cap entirely.
        maxHeight = attributes.getDimensionPixelSize(0, Integer.MAX_VALUE);

        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int hSize = MeasureSpec.getSize(heightMeasureSpec);
            // An incoming size above the cap, or an unspecified one, is replaced with AT_MOST, so
            // the view may be shorter than maxHeight but never taller.
            if (hSize > maxHeight || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
