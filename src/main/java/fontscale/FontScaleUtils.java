package fontscale;

/**
 * Keeps text from growing past a level of the system font scale. Levels: 1 allows up to 1.0,
 * 2 up to 1.15, 3 up to 1.3, anything else leaves the scale as it is. Sizes are in pixels that
 * already include the font scale.
 */
public final class FontScaleUtils {
    private static final float[] MAX_SCALES = {1.0f, 1.15f, 1.3f};

    private FontScaleUtils() {
    }

    public static float getSuitableFontSize(float textSize, float fontScale, int level) {
        if (level < 1 || level > MAX_SCALES.length || fontScale <= 0) {
            return textSize;
        }
        float maxScale = MAX_SCALES[level - 1];
        if (fontScale <= maxScale) {
            return textSize;
        }
        return textSize / fontScale * maxScale;
    }

    public static float scaleTextSize(float textSize, float fontScale, int level) {
        return getSuitableFontSize(textSize, fontScale, level);
    }

    public static float scaleSize(float textSize, float fontScale, int level) {
        return getSuitableFontSize(textSize, fontScale, level);
    }
}
