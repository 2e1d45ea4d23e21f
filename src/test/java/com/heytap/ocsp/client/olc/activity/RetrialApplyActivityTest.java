/*
 * Drives the re-review form against the stub server. openForm stores a feedback of uid 1 and opens
 * the form with that row's id; each test then fills the type spinner and the reason. The stored
 * field links the helper to the tests: the first test waits until that stored row gains a retrials
 * array, which is how it sees the server kept the submission. Backend.login runs before openForm,
 * and Backend.stop runs after every test.
 */
package com.heytap.ocsp.client.olc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.dialog.UploadProgressDialog;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A re-review is applied for with a type and a reason; the server keeps it and the detail screen lists it. */
@RunWith(RobolectricTestRunner.class)
public class RetrialApplyActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * The feedback row returned by the store; its id opens both screens, and the first test
     * inspects it for retrials.
     */
    private JsonObject stored;

    /** A judged OLC feedback of the signed-in user, and its re-review form opened as OlcFeedbackDetailActivity.openRetrialApply does. */
    private RetrialApplyActivity openForm(OCSPApplication app) throws InterruptedException {
        // unsetValue 1 makes the process look as if it has already passed the splash screen.
        OCSPApplication.unsetValue = 1;
        JsonObject feedback = new JsonObject();
        feedback.addProperty("uid", 1);
        feedback.addProperty("kind", "olc");
        feedback.addProperty("feedbackId", "OLC-7");
        feedback.addProperty("status", 3);
        stored = StubServer.store().add("feedbacks", feedback);
        Intent intent = new Intent(app, RetrialApplyActivity.class).putExtra("id", stored.get("id").getAsString());
        RetrialApplyActivity activity = Robolectric.buildActivity(RetrialApplyActivity.class, intent).setup().get();
        Spinner types = activity.findViewById(R.id.apply_type_spinner);
        // The spinner fills from an asynchronous load, so the form counts as ready only once its
        // adapter holds two types.
        Screens.await(() -> types.getAdapter().getCount() == 2);
        return activity;
    }

    @Test
    public void retrialIsSubmittedAndListed() throws Exception {
        OCSPApplication app = Backend.login();
        RetrialApplyActivity activity = openForm(app);
        String id = stored.get("id").getAsString();
        Spinner types = activity.findViewById(R.id.apply_type_spinner);
        // Position 1 is the second type; the server stores it as complainType 2, and the detail
        // screen labels it Other.
        types.setSelection(1);
        ((TextView) activity.findViewById(R.id.content)).setText("The audit missed the reboot log");
        Screens.tap(activity.findViewById(R.id.id_0383));
        // The submission completes asynchronously, so the test polls until the stored row carries
        // retrials before reading the first one.
        Screens.await(() -> stored.has("retrials"));
        JsonObject retrial = stored.getAsJsonArray("retrials").get(0).getAsJsonObject();
        assertEquals("The audit missed the reboot log", retrial.get("des").getAsString());
        assertEquals(2, retrial.get("complainType").getAsInt());

        Intent detailIntent = new Intent(app, RetrialApplyDetailActivity.class).putExtra("id", id);
        RetrialApplyDetailActivity detail = Robolectric.buildActivity(RetrialApplyDetailActivity.class, detailIntent).setup().get();
        // The detail loads asynchronously, so the expand_status view is awaited before it is
        // tapped; only then are the reason and the type text looked for.
        Screens.tap(Screens.await(() -> detail.findViewById(R.id.expand_status))); // the application folds open
        Screens.await(() -> Screens.findText(detail.getWindow().getDecorView(), "The audit missed the reboot log") != null);
        Screens.await(() -> Screens.findText(detail.getWindow().getDecorView(), "Other") != null);
    }

    @Test
    public void aReasonUnderFiveCharactersIsRefused() throws Exception {
        OCSPApplication app = Backend.login();
        RetrialApplyActivity activity = openForm(app);
        ((TextView) activity.findViewById(R.id.content)).setText("Bad");
        // Bad has three characters, fewer than five, so the tap must show the refusal toast
        // instead of opening an UploadProgressDialog.
        Screens.tap(activity.findViewById(R.id.id_0383));
        // Idling delivers the toast the tap posted before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.string_02c6), ShadowToast.getTextOfLatestToast());
        // nothing is uploaded or sent
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UploadProgressDialog));
    }
}
