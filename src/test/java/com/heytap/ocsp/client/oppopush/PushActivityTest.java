/*
 * Builds PushActivity with the type, id and pushId extras of a tapped push, after login and a
 * started main screen, and reads what it starts. Type 2 opens the task detail and type 5 the
 * questionnaire detail, each with the id under TASK_ID. An unknown type such as 77 only issues a
 * MAIN intent for this package.
 */
package com.heytap.ocsp.client.oppopush;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.questionnaire.QuestionnaireDetailActivity;
import com.heytap.ocsp.client.task.activity.simple.TaskDetailSimpleActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A tapped push opens the page of its type while the app runs; an unknown type only brings the app up. */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * pushId is p followed by the id, so id 41 gives p41. The helper returns the next start
     * recorded by the application, so the three pushes must be read in the order sent.
     */
    private static Intent push(String type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushActivity.class)
                .putExtra("type", type).putExtra("id", id).putExtra("pushId", "p" + id);
        Robolectric.buildActivity(PushActivity.class, intent).setup();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void opensPageOfPushType() throws Exception {
        Backend.login();
        MineTab.startMain();

        // Type 2 with id 41 is expected to open the task detail.
        Intent task = push("2", "41");
        assertEquals(TaskDetailSimpleActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("41", task.getStringExtra(Key.TASK_ID.name()));
        // Type 5 with id 42 is expected to open the questionnaire detail, again with the id under
        // TASK_ID.
        Intent questionnaire = push("5", "42");
        assertEquals(QuestionnaireDetailActivity.class.getName(), questionnaire.getComponent().getClassName());
        assertEquals("42", questionnaire.getStringExtra(Key.TASK_ID.name()));
        Intent unknown = push("77", "43");
        // An unknown type yields no named screen, only a MAIN action aimed at this package.
        assertEquals(Intent.ACTION_MAIN, unknown.getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), unknown.getPackage());
    }
}
