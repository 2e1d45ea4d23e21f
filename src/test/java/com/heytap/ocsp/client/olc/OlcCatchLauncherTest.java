/*
 * Rebuilds the state a started system capture leaves behind: a running catch log plus the saved
 * catching way. It then opens MainActivity and checks that MainActivity starts
 * OlcModuleViewActivity on its own.
 */
package com.heytap.ocsp.client.olc;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.olc.OlcCatchingWayBean;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.fenum.OlcCatchWayEnum;
import com.heytap.ocsp.client.olc.activity.OlcModuleViewActivity;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.util.SpUtil;

/** Back in the app with a system capture still running, the main screen reopens the OLC module screen. */
@RunWith(RobolectricTestRunner.class)
public class OlcCatchLauncherTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void runningSystemCaptureIsResumedOnReturn() throws Exception {
        OCSPApplication app = Backend.login();
        // Runs the work posted during login, so it cannot run between the seeding steps below.
        ShadowLooper.idleMainLooper();
        // what OlcNewCatchActivity leaves behind when its capture has started
        OlcProcessUtil.startCatchLog("system", null, (requestCode, resultCode, result) -> { });
        // Saved with the system way, to match the capture started just above.
        SpUtil.putObject(app, "olc_catching_way", new OlcCatchingWayBean(OlcCatchWayEnum.CATCH_BY_SYSTEM.value, "draft-12"));
        ShadowLooper.idleMainLooper();

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the main looper 600 ms, so delayed work MainActivity posts during setup runs
        // before the started intents are read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        boolean reopened = false;
        // Drains every intent the application recorded, since MainActivity may start others before
        // or after the module screen.
        for (Intent started; (started = Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
            reopened |= started.getComponent() != null
                    && OlcModuleViewActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(reopened);
        // Takes the activity through pause, stop and destroy, so its lifecycle is closed before
        // tearDown stops the backend.
        main.pause().stop().destroy();
    }
}
