/*
 * Opens the survey child (id 14) directly, taps its entry to start the questionnaire, then
 * rebuilds QuestionnaireActivity from that intent and answers it. The stub server's surveyAnswers
 * table must then hold the answer for survey 2, and the join for task 14 must be finished. The
 * test checks both the intent's contents and the stored JSON shape.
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

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.questionnaire.QuestionnaireActivity;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** The trial survey child opens its questionnaire; the answer is stored and the child counts as done. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTrialChildQuestionnaireActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void answerTrialSurvey() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailTrialChildQuestionnaireActivity.class)
                .putExtra(Key.TRAIL_CHILD_TASK.name(), "14");
        TaskDetailTrialChildQuestionnaireActivity child =
                Robolectric.buildActivity(TaskDetailTrialChildQuestionnaireActivity.class, intent).setup().get();
        assertNotNull(awaitText(child.getWindow().getDecorView(), "Trial survey"));
        // Tapping this view only records the started intent; getNextStartedActivity hands it back
        // without running the activity.
        tap(child.findViewById(2131297111));
        Intent survey = Shadows.shadowOf(child).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), survey.getComponent().getClassName());
        // The survey id comes from the child's data on the stub server and is passed as a String
        // extra.
        assertEquals("2", survey.getStringExtra("surveyId"));

        // The questionnaire is built from the captured intent, so it sees exactly the extras the
        // child screen put.
        QuestionnaireActivity q = Robolectric.buildActivity(QuestionnaireActivity.class, survey).setup().get();
        View yes = awaitText(q.getWindow().getDecorView(), "Yes");
        assertNotNull(yes);
        tap(yes);
        View next = q.findViewById(2131298072);
        // The next button is tapped twice before the answer reaches the server.
        tap(next);
        tap(next);
        // The submit call runs off the main thread, so the store is polled until a row for survey
        // 2 appears.
        await(() -> !StubServer.store().where("surveyAnswers", "surveyId", 2).isEmpty());
        JsonObject answer = StubServer.store().where("surveyAnswers", "surveyId", 2).get(0);
        // The path is subjectList[0].choices[0].id, and the test expects 4 there after tapping
        // "Yes".
        assertEquals(4, answer.getAsJsonArray("subjectList").get(0).getAsJsonObject()
                .getAsJsonArray("choices").get(0).getAsJsonObject().get("id").getAsInt());
        // Answering the survey also marks the child's join as finished.
        assertTrue(StubServer.store().where("joins", "taskId", 14).get(0).get("finished").getAsBoolean());
    }
}
