/*
 * Builds WakeActivity with the app's launcher intent and checks the next started activity. With
 * unsetValue at -1 the tap goes to the splash screen. After login and a started main screen it
 * instead issues a MAIN intent for this package with no splash component.
 */
package com.heytap.ocsp.client.oppopush;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.common.activity.SplashActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.util.ActivityNavigator;

/** A tap on the app's notifications starts the splash screen when the app is not running, and resumes it when it is. */
@RunWith(RobolectricTestRunner.class)
public class WakeActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Runs WakeActivity through setup with the launcher intent from ActivityNavigator and returns
     * the oldest unread start the application recorded.
     */
    private static Intent tap() {
        Robolectric.buildActivity(WakeActivity.class, ActivityNavigator.createLauncherIntent(RuntimeEnvironment.getApplication())).setup();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void notificationTapBringsAppBack() throws Exception {
        OCSPApplication.unsetValue = -1; // a new process
        assertEquals(SplashActivity.class.getName(), tap().getComponent().getClassName());

        // Logging in and starting the main screen changes the state the second tap sees.
        Backend.login();
        MineTab.startMain();
        Intent back = tap();
        // A MAIN action aimed at this package brings the running app forward instead of starting
        // it through splash.
        assertEquals(Intent.ACTION_MAIN, back.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), back.getPackage());
    }
}
