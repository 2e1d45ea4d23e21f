/*
 * Holds an immutable set of blur settings: strength, down-scale factor, cover color and blur
 * radius. Instances are made only through Builder, whose defaults are strength 10, factor 10, a
 * transparent cover and radius 0. BlurDrawer reads the factor to size, shrink and re-enlarge its
 * bitmap, draws the cover color on top and passes the radius to its second blur stage.
 */
package com.heytap.nearx.uikit.internal.utils.blur;

import report.CloudConfigReporter;

public class BlurConfig {

    private final int strength;

    /**
     * Divisor applied to the content size; factor 10 on a 1080-pixel-wide view gives a
     * 108-pixel-wide bitmap.
     */
    private final int downScaleFactor;

    private final int coverColor;

    private final int blurRadius;

    static {
        new BlurConfig(10, 10, 0, 1);
    }

    private BlurConfig(int strength, int downScaleFactor, int coverColor, int blurRadius) {
        this.strength = strength;
        this.downScaleFactor = downScaleFactor;
        this.coverColor = coverColor;
        this.blurRadius = blurRadius;
    }

    public int getDownScaleFactor() {
        return downScaleFactor;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public int getCoverColor() {
        return coverColor;
    }

    public int getStrength() {
        return strength;
    }

    /**
     * Zero or negative values only produce a log entry and are not rejected, so the builder still
     * stores them; BlurDrawer.ensureBitmap checks for zero itself.
     */
    public static void validateDownScaleFactor(int downScaleFactor) {
        if (downScaleFactor <= 0) {
            CloudConfigReporter.log("NearBlurConfig", "mDownScaleFactor must be greater than 0.");
        }
    }

    public static class Builder {

        private int strength = 10;

        private int downScaleFactor = 10;

        /**
         * Fully transparent ARGB, so by default the cover drawn over the blur changes nothing.
         */
        private int coverColor = 0x00000000;

        /**
         * Never initialised here, so it stays 0 unless setBlurRadius is called.
         */
        private int blurRadius;

        public Builder() {
        }

        public BlurConfig build() {
            return new BlurConfig(strength, downScaleFactor, coverColor, blurRadius);
        }

        public Builder setDownScaleFactor(int downScaleFactor) {
            BlurConfig.validateDownScaleFactor(downScaleFactor);
            this.downScaleFactor = downScaleFactor;
            return this;
        }

        public Builder setBlurRadius(int blurRadius) {
            this.blurRadius = blurRadius;
            return this;
        }

        public Builder setCoverColor(int coverColor) {
            this.coverColor = coverColor;
            return this;
        }

        public Builder setStrength(int strength) {
            this.strength = strength;
            return this;
        }
    }
}
