package com.heytap.ocsp.client.defect.upload;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.feedback.DefectFragmentTest;
import com.heytap.ocsp.client.defect.activity.SubmittedNetworkSimpleBugDetailActivity;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.JumpRouter;

/** D9: from a feedback's detail the user adds a description; the server keeps it as a supplement, beside the feedback's own text. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadFileActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void supplementsSubmittedFeedback() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        JsonObject feedback = DefectFragmentTest.seedFeedback("Crash on start", 1);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        JumpRouter.routeByType(list, 1, false, 1, feedback.get("id").getAsString(), feedback.get("id").getAsString());
        SubmittedNetworkSimpleBugDetailActivity detail = Robolectric.buildActivity(SubmittedNetworkSimpleBugDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> detail.findViewById(R.id.go_supplement).isShown());
        Screens.tap(detail.findViewById(R.id.go_supplement));
        Intent intent = shadowOf(detail).getNextStartedActivity();

        UpLoadFileActivity upload = Robolectric.buildActivity(UpLoadFileActivity.class, intent).setup().get();
        ((EditText) upload.findViewById(R.id.content_des)).setText("It also crashes after an update.");
        Screens.tap(upload.findViewById(R.id.btn_upload));
        await(() -> feedback.has("supplements"));
        assertEquals("It also crashes after an update.", feedback.getAsJsonArray("supplements").get(0).getAsJsonObject().get("des").getAsString());
        assertEquals("Crash on start", feedback.get("des").getAsString()); // the feedback keeps its own text
    }
}
