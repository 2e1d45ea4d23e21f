/*
 * Seeds olc feedback rows in the stub server and opens OlcFeedbackDetailActivity by feedbackId,
 * the way the app's navigator does. The first test checks the fields and the log row the loaded
 * detail shows. It then checks that the supplement button starts AutoCatchActivity with a
 * supplement draft tied to the same feedback. The second test checks that a status-3 record shows
 * its invalid reason and opens the retrial form.
 */
package com.heytap.ocsp.client.olc.activity;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.await;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.olc.OlcType;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** The OLC feedback detail shows the server's record; "supplement" opens a supplement draft tied to it. */
@RunWith(RobolectricTestRunner.class)
public class OlcFeedbackDetailActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void detailIsShownAndSupplementStarts() throws Exception {
        OCSPApplication app = Backend.login();
        JsonObject feedback = new JsonObject();
        feedback.addProperty("uid", 1);
        feedback.addProperty("kind", "olc");
        feedback.addProperty("olcFd", true);
        // The row carries the feedback id the screen is opened with, the error type shown as the
        // module, and one log file under attachList.logfile that should appear as a row.
        feedback.addProperty("feedbackId", "OLC-9");
        feedback.addProperty("errorTypeStr", "System problem");
        feedback.addProperty("desc", "Phone restarts");
        feedback.addProperty("editSign", true);
        // attachList is added as a parsed JSON object, not a string, so it is stored as nested
        // JSON.
        feedback.add("attachList", com.google.gson.JsonParser.parseString("{\"logfile\":[{\"fileName\":\"olc-9.zip\",\"fileSize\":2048}]}"));
        StubServer.store().add("feedbacks", feedback);

        // as ActivityNavigator.startOlcFeedbackDetail opens it
        Intent intent = new Intent(app, OlcFeedbackDetailActivity.class).putExtra("feedbackId", "OLC-9");
        OlcFeedbackDetailActivity activity = Robolectric.buildActivity(OlcFeedbackDetailActivity.class, intent).setup().get();
        TextView submitId = activity.findViewById(R.id.submitId);
        // The detail is fetched after setup, so wait for the id to appear before reading any
        // field.
        await(() -> submitId.getText().length() > 0);
        assertEquals("OLC-9", submitId.getText().toString());
        assertEquals("System problem", ((TextView) activity.findViewById(R.id.module)).getText().toString());
        await(() -> Screens.findText(activity.getWindow().getDecorView(), "olc-9.zip")); // the captured log's row

        Screens.tap(activity.findViewById(R.id.goSupplement));
        // Runs what the tap posted to the main looper before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(AutoCatchActivity.class.getName(), started.getComponent().getClassName());
        OlcDraft draft = (OlcDraft) started.getSerializableExtra("olcDraft");
        // The draft arrives serialized in the olcDraft extra; its type and original feedback id
        // tie the new capture to OLC-9.
        assertEquals(OlcType.SUPPLEMENT.value, draft.getOlcType());
        assertEquals("OLC-9", draft.getOriginalFeedbackId());
    }

    /** E: a judged OLC feedback (status 3) shows the auditor's reason and may be retried: its detail shows the retrial button,
     *  which opens the retrial form for it. */
    @Test
    public void aJudgedFeedbackOffersARetrial() throws Exception {
        OCSPApplication app = Backend.login();
        JsonObject feedback = new JsonObject();
        feedback.addProperty("uid", 1);
        feedback.addProperty("kind", "olc");
        feedback.addProperty("olcFd", true);
        feedback.addProperty("feedbackId", "OLC-8");
        feedback.addProperty("desc", "Phone restarts");
        feedback.addProperty("status", 3);
        feedback.addProperty("invalidReason", "Works as designed");
        // add returns the stored row with the id the store assigned; that id, not OLC-8, is what
        // the retrial screen must receive.
        String id = StubServer.store().add("feedbacks", feedback).get("id").getAsString();

        Intent intent = new Intent(app, OlcFeedbackDetailActivity.class).putExtra("feedbackId", "OLC-8");
        OlcFeedbackDetailActivity activity = Robolectric.buildActivity(OlcFeedbackDetailActivity.class, intent).setup().get();
        View apply = activity.findViewById(R.id.apply);
        // Waiting for the retrial button to show also waits for the loaded record, so the audit
        // opinion can be read right after.
        await(() -> apply.getVisibility() == View.VISIBLE);
        assertEquals("Works as designed", activity.auditOpinion.getText().toString());
        Screens.tap(apply);
        // This start is read from the activity's own shadow, because the detail screen starts the
        // form from itself.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RetrialApplyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("id"));
    }
}
