package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (not served from Maven Central).
 */
public class YAxis extends AxisBase {
    private final AxisDependency mAxisDependency;

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
