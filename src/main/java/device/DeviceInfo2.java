package device;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/**
 * Screen facts the layouts choose their column counts by.
 */
public class DeviceInfo2 {

    /** A tablet or an unfolded screen: the shorter side is at least 600dp. */
    public static boolean isLargeScreen() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Screen size class large or larger (the deviceType header of requests). */
    public static boolean isTablet() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** A device type to report instead of the real one; -1 while none is set. */
    private static int tempDeviceType = -1;

    public static int getTempDeviceType() {
        return tempDeviceType;
    }

    /** The build shown to the user (the deviceVersion header of requests). */
    public static String getDeviceVersion() {
        return Build.DISPLAY;
    }
}
