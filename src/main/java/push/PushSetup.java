package push;

import android.content.Context;

/**
 * The push start-up MainActivity runs once it is shown: init configures the push client (debug
 * mode, region) and asks for the notification switch; register registers the device and hands the
 * register id to the backend (HeytapPushManager.registerPush).
 */
public class PushSetup {

    public static void init(Context context) {
        HeytapPushManager.configurePush(context);
        HeytapPushManager.initPush();
    }

    public static void register(Context context) {
        HeytapPushManager.registerPush(context);
    }
}
