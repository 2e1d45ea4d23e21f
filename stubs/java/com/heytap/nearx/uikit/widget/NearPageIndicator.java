/*
 * Stand-in for the maker's UI kit page dots (com.heytap.nearx.uikit.widget.NearPageIndicator), which is
 * not served: a row of dots, the current page's dot filled, fed by a pager's page callbacks.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NearPageIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;
    private final float mDotSpacing;
    private int mDotsCount;
    private int mCurrentPosition;
    private float mOffset;

    public NearPageIndicator(Context context) {
        this(context, null);
    }

    public NearPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mDotRadius = 3 * density;
        mDotSpacing = 6 * density;
    }

    public void setDotsCount(int count) {
        mDotsCount = Math.max(count, 0);
        if (mCurrentPosition >= mDotsCount) {
            mCurrentPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            mOffset = 0;
            invalidate();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        mCurrentPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(mDotsCount * 2 * mDotRadius + Math.max(mDotsCount - 1, 0) * mDotSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * mDotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDotsCount == 0) {
            return;
        }
        float rowWidth = mDotsCount * 2 * mDotRadius + (mDotsCount - 1) * mDotSpacing;
        float left = (getWidth() - rowWidth) / 2f;
        float cy = getHeight() / 2f;
        float step = 2 * mDotRadius + mDotSpacing;
        mPaint.setColor(Color.LTGRAY);
        for (int i = 0; i < mDotsCount; i++) {
            canvas.drawCircle(left + mDotRadius + i * step, cy, mDotRadius, mPaint);
        }
        float current = Math.min(mCurrentPosition + mOffset, mDotsCount - 1);
        mPaint.setColor(Color.DKGRAY);
        canvas.drawCircle(left + mDotRadius + current * step, cy, mDotRadius, mPaint);
    }
}
