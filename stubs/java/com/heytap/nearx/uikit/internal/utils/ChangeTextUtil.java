/*
 * Stand-in for the maker's UI kit font-scale helper (com.heytap.nearx.uikit.internal.utils.ChangeTextUtil),
 * which is not served.
 */
package com.heytap.nearx.uikit.internal.utils;

public final class ChangeTextUtil {

    /** The system's font scale steps, smallest first. */
    private static final float[] SCALE_STEPS = {0.85f, 1f, 1.15f, 1.3f, 1.45f, 1.6f};

    private ChangeTextUtil() {
    }

    /**
     * The pixel size for a text whose size textSize is already scaled by the system font scale, when the
     * text may follow only the first level steps of the scale: a larger scale is taken back to the largest
     * step allowed.
     */
    public static float getSuitableFontSize(float textSize, float fontScale, int level) {
        float maxScale = SCALE_STEPS[Math.max(0, Math.min(level, SCALE_STEPS.length) - 1)];
        if (fontScale <= maxScale) {
            return textSize;
        }
        return textSize / fontScale * maxScale;
    }
}
