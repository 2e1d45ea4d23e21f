/*
 * Opens the trial note child (id 11) straight from an intent, confirms it through the dialog that
 * viewTask opens, and checks both the screen and the stub server's joins table. Before the tap the
 * server has no join for task 11; afterwards that join exists and is finished.
 */
package com.heytap.ocsp.client.task.activity.trial;

import static com.heytap.ocsp.client.testing.Screens.await;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The trial note is read and confirmed; the server marks the note task done. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTrialChildNoteActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void confirmNote() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        // the seeded user has joined the trial (task 10), never its note (11) itself
        assertTrue(StubServer.store().where("joins", "taskId", 11).isEmpty());

        // The child id travels as a String extra under TRAIL_CHILD_TASK, the key the trial list
        // also uses for its note row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailTrialChildNoteActivity.class)
                .putExtra(Key.TRAIL_CHILD_TASK.name(), "11");
        TaskDetailTrialChildNoteActivity activity = Robolectric.buildActivity(TaskDetailTrialChildNoteActivity.class, intent).setup().get();
        assertNotNull(awaitText(activity.getWindow().getDecorView(), "Trial note: first week"));
        tap(activity.viewTask);
        // The dialog opened by the previous tap is the latest one; its confirm button is found by
        // resource id inside that dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        // The confirm call answers asynchronously, so the button is polled until it stops being
        // visible; the assert then pins it to GONE rather than INVISIBLE.
        await(() -> activity.viewTask.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, activity.viewTask.getVisibility());
        // get(0) relies on the confirm having created exactly the join that was missing before.
        assertTrue(StubServer.store().where("joins", "taskId", 11).get(0).get("finished").getAsBoolean());
    }
}
