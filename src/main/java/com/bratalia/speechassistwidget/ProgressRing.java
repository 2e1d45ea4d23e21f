/*
 * Draws a circular progress arc centered in a source rectangle and tinted with a vertical
 * two-color gradient. setSourceRect must be called first, because it sets the center, and
 * setRingRadius and resetRingRadius read the rectangle to size the stroke. drawProgressRing draws
 * a white arc in a layer, then paints the gradient over it with SRC_IN so color shows only on the
 * arc.
 */
package com.bratalia.speechassistwidget;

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
    private static final float DIVISION_FACTOR = 2;
    private static final float ROTATION_POSITIVE_DEGREE = 90.0f;
    private static final float ROTATION_NEGATIVE_DEGREE = -90.0f;
    private static final int ALPHA = 255;

    private Paint mPaint = new Paint();
    private Rect mSourceRect;
    private float mRingX;
    private float mRingY;
    private float mDefaultRingRadius;
    private float mRingRadius;
    private float mStrokeWidth;

    ProgressRing(Context context, int ringRadius, int strokeWidth) {
        // This stroke width holds until setRingRadius or resetRingRadius recomputes it from the
        // rectangle.
        this.mDefaultRingRadius = ringRadius;
        this.mStrokeWidth = strokeWidth;
        this.mRingRadius = mDefaultRingRadius;
    }

    public void setSourceRect(Rect sourceRect) {
        mSourceRect = sourceRect;
        mRingX = mSourceRect.left + mSourceRect.width() / DIVISION_FACTOR;
        mRingY = mSourceRect.top + mSourceRect.height() / DIVISION_FACTOR;
    }

    public void setRingRadius(float radius) {
        mRingRadius = radius;
        // A zero or negative radius falls back to the constructor's default.
        if (mRingRadius <= 0) {
            mRingRadius = mDefaultRingRadius;
        }
        // Sizes the stroke so its outer edge meets the rectangle's edge: width 100 and radius 40
        // give (50 - 40) * 2 = 20, spanning 30 to 50 from the center.
        mStrokeWidth = (mSourceRect.width() / DIVISION_FACTOR - mRingRadius) * DIVISION_FACTOR;
    }

    public void resetRingRadius() {
        mRingRadius = mDefaultRingRadius;
        mStrokeWidth = (mSourceRect.width() / DIVISION_FACTOR - mRingRadius) * DIVISION_FACTOR;
    }

    public void drawProgressRing(Canvas canvas, int degree, int startColor, int endColor) {
        // Draws nothing until a non-empty rectangle is set and each center coordinate is at least
        // the radius.
        if (mSourceRect == null || mSourceRect.isEmpty() || (mRingX < mRingRadius) ||
                (mRingY < mRingRadius)) {
            return;
        }
        int savedCount = canvas.saveLayer(new RectF(mSourceRect), mPaint, Canvas.ALL_SAVE_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        RectF rectF = new RectF(mRingX - mRingRadius, mRingY - mRingRadius,
                mRingX + mRingRadius, mRingY + mRingRadius);
        // Rotating -90 degrees moves angle 0 from three o'clock to twelve, so the arc sweeps
        // clockwise from the top; the next rotation undoes it before the fill.
        canvas.rotate(ROTATION_NEGATIVE_DEGREE, mRingX, mRingY);
        canvas.drawArc(rectF, 0, degree, false, mPaint);
        canvas.rotate(ROTATION_POSITIVE_DEGREE, mRingX, mRingY);

        Shader shader = new LinearGradient(mSourceRect.right / DIVISION_FACTOR, mSourceRect.top,
                mSourceRect.right / DIVISION_FACTOR, mSourceRect.bottom,
                new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        // Wipes the stroke style and width as well, which is why each call sets them again before
        // drawing the arc.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setAlpha(ALPHA);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(shader);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawRect(mSourceRect, mPaint);
        mPaint.setXfermode(null);
        canvas.restoreToCount(savedCount);
    }
}
