/*
 * Walks the supplement flow for a submitted bug. The feedback is seeded, JumpRouter opens its
 * detail, the supplement button opens UpLoadFileActivity, and its log time row starts
 * OlcOldCatchActivity for a result. After a capture is started and ended, its result is fed back
 * by hand and the form is uploaded. The supplement the stub server appends to the seeded feedback
 * must then carry the captured file key.
 */
package com.heytap.ocsp.client.olc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.feedback.DefectFragmentTest;
import com.heytap.ocsp.client.defect.activity.SubmittedNetworkSimpleBugDetailActivity;
import com.heytap.ocsp.client.defect.upload.UpLoadFileActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.JumpRouter;

/** A system log captured from the supplement screen comes back to it and goes with the supplement to the server. */
@RunWith(RobolectricTestRunner.class)
public class OlcOldCatchActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void capturedLogReturnsToTheSubmitScreen() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        JsonObject feedback = DefectFragmentTest.seedFeedback("Crash on start", 1);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Both id arguments get the seeded row's id, and the detail intent is read from the list
        // activity that routed it.
        JumpRouter.routeByType(list, 1, false, 1, feedback.get("id").getAsString(), feedback.get("id").getAsString());
        SubmittedNetworkSimpleBugDetailActivity detail = Robolectric.buildActivity(SubmittedNetworkSimpleBugDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Screens.await(() -> detail.findViewById(R.id.go_supplement).isShown());
        Screens.tap(detail.findViewById(R.id.go_supplement));
        UpLoadFileActivity upload = Robolectric.buildActivity(UpLoadFileActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        Screens.tap(upload.findViewById(R.id.log_time_layout));
        // The capture screen is started for a result, so its intent is kept in order to deliver
        // that result back later.
        Intent catchIntent = shadowOf(upload).getNextStartedActivityForResult().intent;
        ActivityController<OlcOldCatchActivity> controller = Robolectric.buildActivity(OlcOldCatchActivity.class, catchIntent).setup();
        OlcOldCatchActivity capture = controller.get();
        Screens.await(() -> capture.startBtn.isShown());
        Screens.tap(capture.startBtn);
        // End is tapped only once its layout shows and it accepts clicks.
        Screens.await(() -> capture.endCatchLayout.isShown() && capture.endCatch.isClickable());
        Screens.tap(capture.endCatch);
        Screens.await(capture::isFinishing);
        // The packed log's key must be a zip; the key itself is the failure message if it is not.
        assertTrue(capture.fileKey, capture.fileKey.endsWith(".zip"));

        // Robolectric does not pass results between activities built separately, so the capture's
        // result code and intent are handed to the upload screen by hand.
        shadowOf(upload).receiveResult(catchIntent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        String shown = ((TextView) upload.findViewById(R.id.log_time)).getText().toString();
        // The log time row must show a clock time: hours and minutes, with optional seconds.
        assertTrue(shown, shown.matches("\\d\\d:\\d\\d(:\\d\\d)?"));
        ((EditText) upload.findViewById(R.id.content_des)).setText("The log of the crash is attached.");
        Screens.tap(upload.findViewById(R.id.btn_upload));
        // The test waits on the seeded object itself, which gains a supplements array when the
        // upload reaches the server.
        Screens.await(() -> feedback.has("supplements"));
        JsonObject supplement = feedback.getAsJsonArray("supplements").get(0).getAsJsonObject();
        // The supplement's first log attachment must have the same key as the file the capture
        // packed.
        assertEquals(capture.fileKey, supplement.getAsJsonArray("olcLogAttachmentList").get(0).getAsJsonObject().get("key").getAsString());
    }
}
