package device;

import android.content.res.Resources;

/**
 * Screen facts the layouts choose their column counts by.
 */
public class DeviceInfo2 {

    /** A tablet or an unfolded screen: the shorter side is at least 600dp. */
    public static boolean isLargeScreen() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
