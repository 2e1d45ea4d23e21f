package device;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Facts about the handset model; screen facts the layouts choose their column counts by; and the
 * device's login settings, read from system properties: phone (SMS) login support and policy
 * (ro.ocsp.phone_login.supported, persist.sys.ocsp.phone_login.allowed / .default / .only, each "1"
 * or "true"), the temporary device type the server is told (ro.ocsp.temp_device_type, -1 when unset).
 */
public class DeviceInfo {

    /** The handset is a "Pro" model (its model name says so). */
    public static boolean isPro() {
        return Build.MODEL != null && Build.MODEL.toLowerCase(Locale.ROOT).contains("pro");
    }

    /** A tablet or an unfolded screen: the shorter side is at least 600dp. */
    public static boolean isLargeScreen() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Screen size class large or larger (the deviceType header of requests). */
    public static boolean isTablet() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The build shown to the user (the deviceVersion header of requests). */
    public static String getDeviceVersion() {
        return Build.DISPLAY;
    }

    /** The server environment label and switch show on debug and engineering builds of the system. */
    public static boolean isEnvironmentVisible() {
        return "userdebug".equals(Build.TYPE) || "eng".equals(Build.TYPE);
    }

    public static boolean isPhoneLoginSupported() {
        return flag("ro.ocsp.phone_login.supported");
    }

    public static boolean isPhoneLoginAllowed() {
        return flag("persist.sys.ocsp.phone_login.allowed");
    }

    /** Phone login is the screen's first mode. */
    public static boolean isPhoneLoginDefault() {
        return flag("persist.sys.ocsp.phone_login.default");
    }

    /** Phone login is the only mode: the switch back to account login is hidden. */
    public static boolean isPhoneLoginOnly() {
        return flag("persist.sys.ocsp.phone_login.only");
    }

    public static int getTempDeviceType() {
        try {
            return Integer.parseInt(property("ro.ocsp.temp_device_type").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean flag(String key) {
        String v = property(key);
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    private static String property(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class, String.class).invoke(null, key, "");
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }
}
