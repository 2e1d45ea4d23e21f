/*
 * Checks the crash handler's restart screen. freshProcess points the process-wide CrashManager and
 * ContextHolder at this test's application and resets the manager's activity tracking. The test
 * applies the application's crash configuration, opens a screen so the app counts as in front,
 * then raises two uncaught exceptions in a row. The first must start CrashActivity; the second,
 * within the minimum time between crashes, must start nothing. CrashActivity then shows its
 * message, restart text and image, and its details dialog names the exception's message.
 */
package com.heytap.ocsp.client.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.user.setting.EnvironmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import crashcore.ContextHolder;
import crashcore.CrashManager;
import com.heytap.ocsp.client.testing.Screens;

/** An uncaught exception opens the restart screen with its details; a crash loop does not. */
@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {

    /**
     * CrashManager and ContextHolder are process-wide; when an earlier test's app installed them, they are pointed at
     * this test's app as OCSPApplication.initCrashConfig does in a new process.
     */
    @Before
    public void freshProcess() {
        CrashManager manager = CrashManager.getInstance();
        ContextHolder.init(RuntimeEnvironment.getApplication());
        // Clears the tracking flag and the count of started activities that an earlier test's
        // screens may have left behind.
        ReflectionHelpers.setField(manager, "trackingActivities", false);
        ReflectionHelpers.setField(manager, "startedActivities", 0);
        // Installs again with the manager's current config so its handler belongs to this test's
        // application.
        manager.install(manager.getConfig());
    }

    /**
     * Hands the exception to the manager as the thread's uncaught handler would, and returns the
     * screen it started, or null when nothing was started.
     */
    private Intent crash(String message) {
        CrashManager.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException(message));
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void crashShowsRestartScreenWithDetails() {
        // the configuration OCSPApplication.initCrashConfig applies
        CrashConfig.Builder.create().backgroundMode(0).enabled(true).showErrorDetails(true).showRestartButton(true)
                .logErrorOnRestart(true).trackActivities(true).minTimeBetweenCrashesMs(3000).errorDrawable(2131232456)
                .apply();
        // Pointed again at this test's application after the new configuration is applied.
        ContextHolder.init(RuntimeEnvironment.getApplication());
        // a crash with a screen in front (backgroundMode 0 keeps a crash in the background silent)
        Robolectric.buildActivity(EnvironmentActivity.class).setup();
        // The first crash is taken before the assertions on the second, because the second must
        // come within 3000 ms of it.
        Intent intent = crash("boom");
        // a second crash within minTimeBetweenCrashesMs is a crash loop: no restart screen
        assertNull(crash("again"));
        assertEquals(CrashActivity.class.getName(), intent.getComponent().getClassName());

        // The crash intent carries what CrashActivity shows; building the activity from it shows
        // the same crash's details.
        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.crash_error_message),
                ((TextView) activity.findViewById(R.id.crash_error_message)).getText().toString());
        assertEquals(activity.getString(R.string.crash_error_restart),
                ((TextView) activity.findViewById(R.id.crash_error_restart)).getText().toString());
        assertNotNull(activity.findViewById(R.id.crash_error_image));
        Screens.tap(activity.findViewById(R.id.crash_error_details));
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        // The details dialog must contain "boom", the message of the first crash.
        assertTrue(Shadows.shadowOf(details).getMessage().toString().contains("boom"));
    }
}
