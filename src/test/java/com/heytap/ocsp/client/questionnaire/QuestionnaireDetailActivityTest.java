/*
 * Covers questionnaire task 2 on the stub backend. The first test joins the task on the detail
 * screen and follows the started intent into QuestionnaireActivity. There it answers a choice
 * question and a blank, then checks the answer the server stored. The second test draws the detail
 * screen into a bitmap to compare the join button's fill with the page and to check its text
 * contrast, both before and after joining. firstEditText finds the blank to fill by walking the
 * view tree.
 */
package com.heytap.ocsp.client.questionnaire;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static com.heytap.ocsp.client.testing.Screens.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.graphics.ColorUtils;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A questionnaire task is joined and answered; its required question holds the next step back until answered. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireDetailActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * The search is depth-first, in child index order: it returns the view itself if it is an
     * EditText, else the first EditText under any child, else null when the tree has none.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }


    @Test
    public void joinAndAnswerQuestionnaire() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireDetailActivity.class)
                .putExtra(Key.TASK_ID.name(), "2");
        QuestionnaireDetailActivity detail = Robolectric.buildActivity(QuestionnaireDetailActivity.class, detailIntent).setup().get();
        assertNotNull(awaitText(detail.getWindow().getDecorView(), "Tell us about your phone"));
        Screens.tap(detail.joinText);
        // The view with this id is looked up on the dialog the join tap opened; tapping it is what
        // the next line's join row for task 2 follows.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        await(() -> !StubServer.store().where("joins", "taskId", 2).isEmpty());
        // the app takes the join in once the server's answer reaches it
        await(() -> detail.getString(R.string.task_detail_jrrw).equals(detail.joinText.getText().toString()));
        // With the join taken in, the same button starts the questionnaire, and the intent it
        // fires carries the survey id.
        Screens.tap(detail.joinText);
        Intent intent = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("surveyId"));

        // The questionnaire screen is built straight from the captured intent, so it gets exactly
        // the extras the detail screen set.
        QuestionnaireActivity q = Robolectric.buildActivity(QuestionnaireActivity.class, intent).setup().get();
        View root = q.getWindow().getDecorView();
        View realme = awaitText(root, "realme");
        assertNotNull(realme);
        // the required first question is unanswered: no next step
        assertFalse(q.rightButton.isEnabled());
        Screens.tap(realme);
        assertTrue(q.rightButton.isEnabled());
        // The right button is tapped three times: past the answered first question, past the blank
        // once it is filled, and once more, after which the success layout is awaited.
        Screens.tap(q.rightButton);
        firstEditText(q.scrollView).setText("Bigger battery");
        Screens.tap(q.rightButton);
        Screens.tap(q.rightButton);
        await(() -> q.successLayout.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, q.successLayout.getVisibility());
        // where returns the stored rows matching a field. subjectList keeps the questions in
        // order, so index 0 holds the chosen choice with id 2 and index 1 holds the blank's text.
        JsonObject answer = StubServer.store().where("surveyAnswers", "surveyId", 1).get(0);
        JsonObject brand = answer.getAsJsonArray("subjectList").get(0).getAsJsonObject();
        assertEquals(2, brand.getAsJsonArray("choices").get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals("Bigger battery", answer.getAsJsonArray("subjectList").get(1).getAsJsonObject().get("blankStr").getAsString());
        assertNotNull(findText(root, "Tell us about your phone"));
    }

    /** A task not joined yet shows "Join task" as a button: its fill stands out from the page and its text reads on it, as it does once joined. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen is drawn to see the button's fill
    public void joinTaskShowsAsAButton() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // launched through SplashActivity
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireDetailActivity.class)
                .putExtra(Key.TASK_ID.name(), "2");
        QuestionnaireDetailActivity detail = Robolectric.buildActivity(QuestionnaireDetailActivity.class, detailIntent).setup().get();
        View root = detail.getWindow().getDecorView();
        View join = awaitText(root, "Join task");
        // The bitmap is the size of the decor view, so coordinates from getLocationInWindow index
        // into it directly.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        join.getLocationInWindow(at);
        // the left end of the button, before the words; the page just above the button
        int under = screen.getPixel(at[0] + 4, at[1] + join.getHeight() / 2);
        int page = screen.getPixel(at[0] + 4, at[1] - 4);
        // If the fill equals the page colour, the button does not stand out. 4.5 is the lowest
        // text-to-fill contrast ratio the test accepts.
        assertNotEquals(page, under);
        assertTrue(ColorUtils.calculateContrast(detail.joinText.getCurrentTextColor(), under) >= 4.5);

        // once joined, "Start questionnaire" stands on the joined fill and reads on it too
        Screens.tap(join);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        await(() -> detail.getString(R.string.task_detail_jrrw).equals(detail.joinText.getText().toString()));
        // The same bitmap is redrawn and the same point sampled; at is not recomputed, so this
        // relies on the button staying where it was.
        root.draw(new Canvas(screen));
        under = screen.getPixel(at[0] + 4, at[1] + join.getHeight() / 2);
        assertTrue(ColorUtils.calculateContrast(detail.joinText.getCurrentTextColor(), under) >= 4.5);
    }
}
