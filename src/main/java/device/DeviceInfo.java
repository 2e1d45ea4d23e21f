package device;

import android.os.Build;

import java.util.Locale;

/**
 * Facts about the handset model.
 */
public class DeviceInfo {

    /** The handset is a "Pro" model (its model name says so). */
    public static boolean isPro() {
        return Build.MODEL != null && Build.MODEL.toLowerCase(Locale.ROOT).contains("pro");
    }
}
