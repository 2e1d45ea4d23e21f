/*
 * Exercises the trial's steps screen (task 13): the test adds an unfinished join for the trial,
 * opens the detail, and follows joinText to the step list. It then taps the result list to reach
 * the upload screen, which the reward test's upload helper fills and submits. One execution for
 * task item 5 must then be stored.
 */
package com.heytap.ocsp.client.task.activity.trial;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.google.gson.JsonObject;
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

import stubserver.StubServer;

/** A step of the trial's complex task is answered through the upload screen; the step counts as done. */
@RunWith(RobolectricTestRunner.class)
public class TaskTrialDetailExecuteComplexActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void answerTrialStep() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        // The join row is built in the JSON shape the store's joins table uses: uid of the seeded
        // user, taskId and finished.
        JsonObject join = new JsonObject();
        join.addProperty("uid", StubServer.store().userByName(Backend.USER).get("uid").getAsLong());
        join.addProperty("taskId", 10);
        join.addProperty("finished", false);
        StubServer.store().add("joins", join);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskTrialDetailExecuteComplexActivity.class)
                .putExtra(Key.TASK_ID.name(), "13");
        TaskTrialDetailExecuteComplexActivity detail =
                Robolectric.buildActivity(TaskTrialDetailExecuteComplexActivity.class, intent).setup().get();
        assertNotNull(awaitText(detail.getWindow().getDecorView(), "Trial steps"));
        tap(detail.joinText);
        // Tapping joinText starts the step list; its intent is rebuilt into a real activity below.
        Intent steps = Shadows.shadowOf(detail).getNextStartedActivity();

        TaskTrialExecuteComplexActivity execute = Robolectric.buildActivity(TaskTrialExecuteComplexActivity.class, steps).setup().get();
        assertNotNull(awaitText(execute.getWindow().getDecorView(), "Take a photo"));
        // Tapping the result list starts the upload screen, whose intent upload then checks and
        // runs.
        tap(execute.resultList);

        TaskDetailTrialChildRewardActivityTest.upload(Shadows.shadowOf(execute).getNextStartedActivity());
        // Exactly one execution for item 5 shows that the upload was stored once.
        assertEquals(1, StubServer.store().where("executions", "taskItemId", 5).size());
    }
}
