package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (not served from Maven Central): the text drawn in a
 * corner of the chart.
 */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
