/*
 * Draws a progress arc inside a rectangle and colors it with a vertical gradient. setSourceRect
 * must run first, since it sets the center and the radius setters read the rectangle's width.
 * drawProgressRing paints the arc on an offscreen layer, then fills the rectangle with SRC_IN so
 * the gradient shows only on the arc.
 */
package com.coloros.speechassist.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

public class ProgressRing {
    private static final float DIVISION_FACTOR = 2.0f;
    private static final float ROTATION_NEGATIVE_DEGREE = -90f;
    private static final float ROTATION_POSITIVE_DEGREE = 90f;
    private static final int ALPHA = 255;
    private float mDefaultRingRadius;
    private float mRingRadius;
    private float mRingX;
    private float mRingY;
    private Rect mSourceRect;
    private Paint mPaint = new Paint();
    private float mStrokeWidth;

    ProgressRing(Context context, int ringRadius, int strokeWidth) {
        mDefaultRingRadius = ringRadius;
        mStrokeWidth = strokeWidth;
        mRingRadius = mDefaultRingRadius;
    }

    public void setSourceRect(Rect sourceRect) {
        mSourceRect = sourceRect;
        mRingX = mSourceRect.left + (float) mSourceRect.width() / DIVISION_FACTOR;
        mRingY = mSourceRect.top + (float) mSourceRect.height() / DIVISION_FACTOR;
    }

    /**
     * A radius of 0 or less falls back to the default. The stroke then spans from the radius out
     * to the rectangle's edge: width 100 and radius 40 give (50 - 40) * 2 = 20, so the ring covers
     * 30 to 50 from the center.
     */
    public void setRingRadius(float ringRadius) {
        mRingRadius = ringRadius;
        if (mRingRadius <= 0) {
            mRingRadius = mDefaultRingRadius;
        }
        mStrokeWidth = ((float) mSourceRect.width() / DIVISION_FACTOR - mRingRadius) * DIVISION_FACTOR;
    }

    public void resetRingRadius() {
        mRingRadius = mDefaultRingRadius;
        mStrokeWidth = ((float) mSourceRect.width() / DIVISION_FACTOR - mRingRadius) * DIVISION_FACTOR;
    }

    public void drawProgressRing(Canvas canvas, int angle, int startColor, int endColor) {
        if (mSourceRect == null || mSourceRect.isEmpty()) {
            return;
        }
        // Skips drawing when the arc's bounds would start at a negative coordinate, for example a
        // center at 50 with a radius of 60.
        if (mRingX < mRingRadius || mRingY < mRingRadius) {
            return;
        }

        int restore = canvas.saveLayer(new RectF(mSourceRect), mPaint, Canvas.ALL_SAVE_FLAG);

        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);

        final RectF arcRectF = new RectF(mRingX - mRingRadius, mRingY - mRingRadius,
                mRingX + mRingRadius, mRingY + mRingRadius);
        // Turning the canvas -90 degrees moves drawArc's zero angle from 3 o'clock to 12 o'clock,
        // so angle sweeps clockwise from the top and 90 ends at 3 o'clock; rotating back keeps the
        // gradient fill upright.
        canvas.rotate(ROTATION_NEGATIVE_DEGREE, mRingX, mRingY);
        canvas.drawArc(arcRectF, 0, angle, false, mPaint);
        canvas.rotate(ROTATION_POSITIVE_DEGREE, mRingX, mRingY);

        LinearGradient linearGradient = new LinearGradient(
                mSourceRect.right / DIVISION_FACTOR, mSourceRect.top,
                mSourceRect.right / DIVISION_FACTOR, mSourceRect.bottom,
                new int[] {startColor, endColor}, null, Shader.TileMode.CLAMP);
        // reset drops the stroke settings so the rectangle fills solid; the gradient runs from
        // startColor at the top to endColor at the bottom.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setAlpha(ALPHA);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(linearGradient);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(mSourceRect, mPaint);

        mPaint.setXfermode(null);
        canvas.restoreToCount(restore);
    }
}
