package com.heytap.ocsp.client.task.activity.trial;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
import org.robolectric.Shadows;

/** C6: a product trial shows its child tasks and progress; a note child opens the note screen. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTrialActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void trialListsChildTasks() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailTrialActivity.class)
                .putExtra(Key.TASK_ID.name(), "10");
        TaskDetailTrialActivity activity = Robolectric.buildActivity(TaskDetailTrialActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        assertNotNull(awaitText(root, "Phone trial"));
        View note = awaitText(root, "Trial note: first week");
        assertNotNull(note);
        assertEquals("0/4", activity.progress.getText().toString());

        while (!note.hasOnClickListeners()) {
            note = (View) note.getParent();
        }
        note.performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TaskDetailTrialChildNoteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra(Key.TRAIL_CHILD_TASK.name()));
    }
}
