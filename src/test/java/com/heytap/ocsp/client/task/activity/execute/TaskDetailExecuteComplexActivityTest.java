/*
 * Joins complex task 4 and then follows two started intents. The detail screen's button opens
 * TaskExecuteComplexActivity for the steps. The first step's result list opens
 * TaskItemExecuteResultSubmitActivity for item 3. Marking that step a success and submitting
 * finishes the screen and leaves one execution row with result 0.
 */
package com.heytap.ocsp.client.task.activity.execute;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.task.activity.TaskItemExecuteResultSubmitActivity;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.StubServer;

/** A complex task is joined, its first step is opened and its result (passed) is stored. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailExecuteComplexActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void joinAndSubmitFirstStep() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailExecuteComplexActivity.class)
                .putExtra(Key.TASK_ID.name(), "4");
        TaskDetailExecuteComplexActivity detail = Robolectric.buildActivity(TaskDetailExecuteComplexActivity.class, intent).setup().get();
        assertNotNull(awaitText(detail.getWindow().getDecorView(), "Walk through the settings"));
        Screens.tap(detail.joinText);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        await(() -> !StubServer.store().where("joins", "taskId", 4).isEmpty());
        // Waiting for task_params_2 on screen shows the join has reached the app, not just the
        // server, before the button is tapped again.
        awaitText(detail.getWindow().getDecorView(), detail.getString(R.string.task_params_2));
        Screens.tap(detail.joinText);
        Intent steps = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(TaskExecuteComplexActivity.class.getName(), steps.getComponent().getClassName());

        TaskExecuteComplexActivity execute = Robolectric.buildActivity(TaskExecuteComplexActivity.class, steps).setup().get();
        assertNotNull(awaitText(execute.getWindow().getDecorView(), "Open the settings"));
        // The tap starts the submit screen with the step's item id, 3, which is the id the
        // executions row is matched on later.
        Screens.tap(execute.resultList);
        Intent result = Shadows.shadowOf(execute).getNextStartedActivity();
        assertEquals("3", result.getStringExtra(Key.TASK_ITEM_ID.name()));

        Activity submit = Robolectric.buildActivity(TaskItemExecuteResultSubmitActivity.class, result).setup().get();
        Screens.tap(submit.findViewById(R.id.success));
        // idleMainLooper runs the work posted by the success tap, so the choice is in place when
        // join_text submits it.
        ShadowLooper.idleMainLooper();
        Screens.tap(submit.findViewById(R.id.join_text));
        await(submit::isFinishing);
        List<JsonObject> done = StubServer.store().where("executions", "taskItemId", 3);
        // The latest toast's text is the assertion message, so a failed count shows what the app
        // reported. executeResult 0 is what the stored row holds for the success choice.
        assertEquals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 1, done.size());
        assertEquals(0, done.get(0).get("executeResult").getAsInt());
    }
}
