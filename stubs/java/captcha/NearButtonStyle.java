package captcha;

import android.app.Activity;

import java.util.UUID;

/**
 * Stand-in for the entry of the captcha SDK the login screen uses (the graphic/slider check before
 * an SMS code or a release-build login), not to be had here. There is no captcha service to ask:
 * the check passes at once and the callback gets a fresh token made on the device.
 */
public class NearButtonStyle {

    public interface VerifyCallback {
        void onVerified(String captchaToken);
    }

    public static void verify(Activity activity, VerifyCallback callback) {
        if (callback != null) {
            callback.onVerified(UUID.randomUUID().toString().replace("-", ""));
        }
    }
}
