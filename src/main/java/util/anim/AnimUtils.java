/*
 * Holds shared interpolator instances and small interpolation helpers for animations.
 * mapRangeClamped clamps a fraction to a sub-range and maps it through lerp, and lerpInt rounds
 * the blended step for integers.
 */
package util.anim;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class AnimUtils {

    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();

    public static final TimeInterpolator easeInterpolator = new interpolator.EaseInterpolator();

    public static final TimeInterpolator easeOutInterpolator = new interpolator.EaseOutInterpolator();

    public static final TimeInterpolator easeInOutInterpolator = new interpolator.EaseInOutInterpolator();

    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * With toStart 0, toEnd 100 and a range of 0.2 to 0.6, a fraction of 0.4 gives t = 0.5 and so
     * 50; fractions outside the range pin to toStart or toEnd.
     */
    public static float mapRangeClamped(float toStart, float toEnd, float fromStart,
                                        float fromEnd, float fraction) {
        if (fraction < fromStart) {
            return toStart;
        } else if (fraction > fromEnd) {
            return toEnd;
        } else {
            return lerp(toStart, toEnd, (fraction - fromStart) / (fromEnd - fromStart));
        }
    }

    public static int lerpInt(int a, int b, float t) {
        // Only the step is rounded: lerpInt(10, 13, 0.5) is 10 + round(1.5) = 12.
        return a + Math.round(t *(b - a));
    }

    public static float lerp(float a, float b, float t) {
        // t is not clamped, so values outside 0 to 1 extrapolate past a or b.
        return a + t * (b - a);
    }
}
