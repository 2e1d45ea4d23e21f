/*
 * Starts OlcPushActivity while no main screen is alive and checks two things. It must hand off to
 * the splash screen, and it must finish itself once the main looper has run a short while.
 */
package com.heytap.ocsp.client.olc.activity;

import static org.junit.Assert.assertEquals;

import com.heytap.ocsp.client.common.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** When the log service brings the app back and no main screen is alive, the app starts from its splash screen. */
@RunWith(RobolectricTestRunner.class)
public class OlcPushActivityTest {

    @Test
    public void serviceReturnWithoutMainOpensSplash() {
        ActivityController<OlcPushActivity> controller = Robolectric.buildActivity(OlcPushActivity.class).setup();
        assertEquals(SplashActivity.class.getName(),
                Shadows.shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Advancing the main looper by 200 ms runs whatever the activity posted for that span. A
        // delayed finish has therefore happened before isFinishing is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(true, controller.get().isFinishing());
    }
}
