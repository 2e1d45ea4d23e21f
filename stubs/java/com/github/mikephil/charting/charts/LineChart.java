package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart's LineChart (not served from Maven Central): keeps the axes and
 * zoom settings and draws each data set as straight segments between its points, with the x-axis
 * labels its formatter gives. Curves, fills, grids and gestures are not reproduced.
 */
public class LineChart extends Chart {
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint();
    private boolean mDrawBorders;
    private boolean mDrawGridBackground = true;
    private boolean mScaleXEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mPinchZoomEnabled;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private float mMinScaleX = 1f;
    private float mMinScaleY = 1f;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;

    public LineChart(Context context) {
        super(context);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(width);
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /**
     * Multiplies the current zoom by the given factors; the point (x, y) is not used here.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mScaleX = Math.max(mMinScaleX, mScaleX * scaleX);
        mScaleY = Math.max(mMinScaleY, mScaleY * scaleY);
        invalidate();
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        mMinScaleX = scaleX;
        mMinScaleY = scaleY;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = mExtraLeftOffset;
        float top = mExtraTopOffset;
        float right = getWidth() - mExtraRightOffset;
        float bottom = getHeight() - mExtraBottomOffset - (mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() * 2 : 0);
        if (mDrawBorders) {
            canvas.drawRect(left, top, right, bottom, mBorderPaint);
        }
        if (isEmpty()) {
            return;
        }
        float xMin = mData.getXMin();
        float xMax = Math.min(mData.getXMax(), xMin + mVisibleXRangeMaximum);
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = mData.getYMax();
        float xSpan = xMax > xMin ? xMax - xMin : 1f;
        float ySpan = yMax > yMin ? yMax - yMin : 1f;
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(mXAxis.getTextSize());
        labelPaint.setColor(mXAxis.getTextColor());
        labelPaint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : mData.getDataSets()) {
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(set.getLineWidth());
            float prevX = 0f;
            float prevY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() > xMax) {
                    break;
                }
                float px = left + (e.getX() - xMin) / xSpan * (right - left);
                float py = bottom - (e.getY() - yMin) / ySpan * (bottom - top);
                if (i > 0) {
                    canvas.drawLine(prevX, prevY, px, py, mLinePaint);
                }
                canvas.drawCircle(px, py, set.getCircleRadius(), mLinePaint);
                if (mXAxis.isDrawLabelsEnabled()) {
                    canvas.drawText(mXAxis.getFormattedLabel(e.getX()), px, getHeight() - mExtraBottomOffset, labelPaint);
                }
                prevX = px;
                prevY = py;
            }
        }
    }
}
