/*
 * Checks the install-confirmation bridge both ways. A confirmation intent is shown for a result
 * and the screen finishes when the result comes back. A null confirmation instead makes the bridge
 * broadcast a failure to the given action, carrying the session id and package path.
 */
package com.heytap.ocsp.client.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The confirmation bridge shows the installer's confirmation and closes on its result; when the confirmation
 * cannot be shown it broadcasts status -322 with the session and install key.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmActivityTest {

    /**
     * ConfirmActivity.start goes through the application. Its intent is taken off the queue and
     * the screen built from it, so afterwards the queue holds only what the bridge itself starts.
     */
    private static ActivityController<ConfirmActivity> start(Intent confirmation) {
        Application app = RuntimeEnvironment.getApplication();
        ConfirmActivity.start(app, 7, confirmation, "commit_action", "pkg.apk", ConfirmActivity.class);
        Intent starter = Shadows.shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ConfirmActivity.class, starter).setup();
    }

    @Test
    public void showsConfirmationAndReportsLaunchFailure() {
        Intent confirmation = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        ActivityController<ConfirmActivity> c = start(confirmation);
        ShadowActivity.IntentForResult shown = Shadows.shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(confirmation.getAction(), shown.intent.getAction());
        // The confirmation is started with request code 322, and receiveResult answers on that
        // same request.
        assertEquals(322, shown.requestCode);
        Shadows.shadowOf(c.get()).receiveResult(shown.intent, Activity.RESULT_OK, null);
        assertTrue(c.get().isFinishing());

        start(null);
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast is the one sent by the null start just made.
        Intent failure = sent.get(sent.size() - 1);
        assertEquals("commit_action", failure.getAction());
        assertEquals(-322, failure.getIntExtra("android.content.pm.extra.STATUS", 0));
        assertEquals(7, failure.getIntExtra("android.content.pm.extra.SESSION_ID", 0));
        assertEquals("pkg.apk", failure.getStringExtra("EventResultDispatcher.EXTRA_PATH"));
    }

    /** A confirmation that cannot be shown is reported once: closing the bridge does not start it again. */
    @Test
    public void launchFailureDoesNotRelaunch() {
        ActivityController<ConfirmActivity> c = start(null);
        c.pause().stop().destroy();
        // Nothing was started while the screen closed, so the failure did not launch the
        // confirmation again.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
