/*
 * Maps animation progress to an eased value along a cubic Bezier curve from (0,0) to (1,1) whose
 * two inner control points are mStart and mEnd. getInterpolation treats the input as an x
 * coordinate, finds the curve parameter for that x by Newton iteration in getXForTime, then
 * evaluates y at that parameter. The temp point fields hold polynomial coefficients shared between
 * calls, and getBezierCoordinateX must run before getXDerivate because it refreshes the x
 * coefficients the derivative reads.
 */
package com.bratalia.speechassistwidget;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class BezierInterpolator implements Interpolator{

    private static final double MIN_VALUE = 0.001;
    private static final int NUM_1 = 1;
    private static final int NUM_2 = 2;
    private static final int NUM_3 = 3;
    /**
     * The loop runs i from 1 to 13, so at most 13 Newton steps are taken before the current
     * estimate is returned.
     */
    private static final int LOOP_TIME = 14;

    private PointF mStart = new PointF();
    private PointF mEnd = new PointF();

    private PointF mTempPoint = new PointF();
    private PointF mTempPointB = new PointF();
    private PointF mTempPointC = new PointF();

    public BezierInterpolator(float startX, float startY, float endX, float endY){
        mStart.x = startX;
        mStart.y = startY;
        mEnd.x = endX;
        mEnd.y = endY;
    }

    public BezierInterpolator(PointF start, PointF end){
        // The given PointF objects are kept by reference, so later changes to them reshape this
        // curve.
        mStart = start;
        mEnd = end;
    }

    public float getInterpolation(float input) {
        return getBezierCoordinateY(getXForTime(input));
    }

    protected float getBezierCoordinateY(float time) {
        // Cubic Bezier from (0,0) to (1,1) with control points mStart and mEnd
        mTempPointC.y = NUM_3 * mStart.y;
        // Coefficients follow c = 3*p1, b = 3*(p2 - p1) - c, a = 1 - c - b; for start y 0.4 and
        // end y 1, c = 1.2, b = 0.6, a = -0.8, and t = 1 gives 1.
        mTempPointB.y = NUM_3 * (mEnd.y - mStart.y) - mTempPointC.y;
        mTempPoint.y = NUM_1 - mTempPointC.y - mTempPointB.y;
        return time * (mTempPointC.y + time * (mTempPointB.y + time * mTempPoint.y));
    }

    protected float getXForTime(float time) {
        // Newton's method to find the curve parameter for the given x
        float resultX = time;
        for (int i = NUM_1; i < LOOP_TIME; i++) {
            final float currentX = getBezierCoordinateX(resultX) - time;
            if (Math.abs(currentX) < MIN_VALUE) {
                break;
            }
            // Reads the x coefficients that getBezierCoordinateX refreshed just above.
            final float currentSlope = getXDerivate(resultX);

            resultX = resultX - currentX / currentSlope;
        }

        return resultX;
    }

    private float getXDerivate(float t) {
        return mTempPointC.x + t * (2 * mTempPointB.x + NUM_3 * mTempPoint.x * t);
    }

    private float getBezierCoordinateX(float time) {
        mTempPointC.x = NUM_3 * mStart.x;
        mTempPointB.x = NUM_3 * (mEnd.x - mStart.x) - mTempPointC.x;
        mTempPoint.x = NUM_1 - mTempPointC.x - mTempPointB.x;
        return time * (mTempPointC.x + time * (mTempPointB.x + time * mTempPoint.x));
    }

}
