/*
 * Stand-in for the maker's UI kit round progress bar (com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar),
 * which is not served: the platform's round progress bar (turning while indeterminate) that, when
 * determinate, draws its progress as an arc over a ring, in colours the caller may set.
 */
package com.heytap.nearx.uikit.widget.progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class NearCircleProgressBar extends ProgressBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRing = new RectF();
    private int mBgCircleColor = Color.LTGRAY;
    private int mCircleColor = Color.DKGRAY;

    public NearCircleProgressBar(Context context) {
        this(context, null);
    }

    public NearCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public NearCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Colour of the ring behind the progress. */
    public void setBgCircleColor(int color) {
        mBgCircleColor = color;
        invalidate();
    }

    /** Colour of the progress arc (and of the turning ring while indeterminate). */
    public void setCircleColor(int color) {
        mCircleColor = color;
        setIndeterminateTintList(ColorStateList.valueOf(color));
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (isIndeterminate()) {
            super.onDraw(canvas);
            return;
        }
        float inset = mPaint.getStrokeWidth() / 2;
        mRing.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        mPaint.setColor(mBgCircleColor);
        canvas.drawOval(mRing, mPaint);
        int max = getMax() - getMin();
        if (max > 0) {
            mPaint.setColor(mCircleColor);
            canvas.drawArc(mRing, -90, 360f * (getProgress() - getMin()) / max, false, mPaint);
        }
    }
}
