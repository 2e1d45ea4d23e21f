package com.coloros.speechassist.widget;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Cubic Bezier easing from (0,0) to (1,1) with control points mStart and mEnd. The input is
 * treated as x, and the curve's y at that x is returned.
 */
public class BezierInterpolator implements Interpolator {
    private static final double MIN_VALUE = 0.001;
    private static final int NUM_1 = 1;
    private static final int NUM_2 = 2;
    private static final int NUM_3 = 3;
    private static final int LOOP_TIME = 14;
    private PointF mStart = new PointF();
    private PointF mEnd = new PointF();
    private PointF mTempPoint = new PointF();
    private PointF mTempPointB = new PointF();
    private PointF mTempPointC = new PointF();

    public BezierInterpolator(float x1, float y1, float x2, float y2) {
        mStart.x = x1;
        mStart.y = y1;
        mEnd.x = x2;
        mEnd.y = y2;
    }

    /**
     * The points are kept by reference, so later changes to the caller's PointF objects change the
     * curve.
     */
    public BezierInterpolator(PointF p1, PointF p2){
        mStart = p1;
        mEnd = p2;
    }

    @Override
    public float getInterpolation(float input) {
        return getBezierCoordinateY(getXForTime(input));
    }

    /**
     * Power-form coefficients: c = 3·p1, b = 3·(p2 − p1) − c, a = 1 − c − b. With p1.y = p2.y =
     * 0.5 this gives y(t) = 1.5t − 1.5t² + t³, and y(1) = 1.
     */
    protected float getBezierCoordinateY(float time) {
        mTempPointC.y = NUM_3 * mStart.y;
        mTempPointB.y = NUM_3 * (mEnd.y - mStart.y) - mTempPointC.y;
        mTempPoint.y = NUM_1 - mTempPointC.y - mTempPointB.y;
        return time * (mTempPointC.y + time * (mTempPointB.y + time * mTempPoint.y));
    }

    // Newton iteration for the curve parameter whose x equals the given time
    protected float getXForTime(float time) {
        float x = time;
        float offset;
        // Runs at most 13 steps and stops early once x(t) is within 0.001 of the target.
        for (int i = NUM_1; i < LOOP_TIME; i++) {
            offset = getBezierCoordinateX(x) - time;
            if (Math.abs(offset) < MIN_VALUE){
                break;
            }
            // getBezierCoordinateX must run before getXDerivate, because it refreshes the x
            // coefficients the derivative reads.
            x = x - offset / getXDerivate(x);
        }
        return x;
    }

    private float getXDerivate(float time){
        return mTempPointC.x + time * (NUM_2 * mTempPointB.x +
                NUM_3 * mTempPoint.x * time);
    }

    private float getBezierCoordinateX(float time) {
        mTempPointC.x = NUM_3 * mStart.x;
        mTempPointB.x = NUM_3 * (mEnd.x - mStart.x) - mTempPointC.x;
        mTempPoint.x = NUM_1 - mTempPointC.x - mTempPointB.x;
        return time * (mTempPointC.x + time * (mTempPointB.x + time * mTempPoint.x));
    }
}
