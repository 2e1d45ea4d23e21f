package interpolator;

import android.view.animation.PathInterpolator;

/**
 * The ease timing curve, a cubic Bezier through (0.25, 0.1, 0.25, 1).
 */
public class EaseInterpolator extends PathInterpolator {
    public EaseInterpolator() {
        super(0.25f, 0.1f, 0.25f, 1f);
    }
}
