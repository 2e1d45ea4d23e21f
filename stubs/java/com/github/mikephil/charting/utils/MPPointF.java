package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's MPPointF (not served from Maven Central): a point of two floats.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
