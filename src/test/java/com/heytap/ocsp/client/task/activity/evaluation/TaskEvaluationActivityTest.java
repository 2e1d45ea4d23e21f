/*
 * Adds a join on task 1 for the logged-in user and opens the evaluation list. It finds the row
 * holding the task's title and taps that row's evaluate button. UserEvaluationActivity is then
 * built from the started intent, and a four-star rating with text is submitted. The test checks
 * both the state view and the single row the stub server stored.
 */
package com.heytap.ocsp.client.task.activity.evaluation;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import stubserver.StubServer;

/** A joined task is rated from the evaluation list, and the server stores the rating. */
@RunWith(RobolectricTestRunner.class)
public class TaskEvaluationActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void rateFinishedTask() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        JsonObject join = new JsonObject();
        join.addProperty("uid", StubServer.store().userByName(Backend.USER).get("uid").getAsLong());
        join.addProperty("taskId", 1);
        join.addProperty("finished", false);
        StubServer.store().add("joins", join);

        TaskEvaluationActivity list = Robolectric.buildActivity(TaskEvaluationActivity.class).setup().get();
        View title = awaitText(list.getWindow().getDecorView(), "Try the demo app");
        assertNotNull(title);
        // The loop climbs from the title through its parents until one contains go_evaluation, so
        // the button tapped is the one in the same row as this title.
        View row = title;
        while (row.findViewById(R.id.go_evaluation) == null) {
            row = (View) row.getParent();
        }
        Screens.tap(row.findViewById(R.id.go_evaluation));
        // The intent is read from the application's shadow, which records starts made from any
        // context.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("taskId"));

        UserEvaluationActivity rate = Robolectric.buildActivity(UserEvaluationActivity.class, intent).setup().get();
        rate.evaluationRating.setRating(4);
        rate.evaluationContent.setText("Easy to follow");
        Screens.tap(rate.evaluationSubmit);
        // Submitting answers later, so the state view turning visible is awaited before the stored
        // rows are read; exactly one evaluation, with score 4, is expected.
        await(() -> rate.evaluationState.getVisibility() == View.VISIBLE);
        List<JsonObject> stored = StubServer.store().where("evaluations", "taskId", 1);
        assertEquals(1, stored.size());
        assertEquals(4, stored.get(0).get("score").getAsInt());
        assertEquals(View.VISIBLE, rate.evaluationState.getVisibility());
    }
}
