package com.heytap.ocsp.client.olc.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** E9: a re-review is applied for with a type and a reason; the server keeps it and the detail screen lists it. */
@RunWith(RobolectricTestRunner.class)
public class RetrialApplyActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void retrialIsSubmittedAndListed() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        JsonObject feedback = new JsonObject();
        feedback.addProperty("uid", 1);
        feedback.addProperty("kind", "olc");
        feedback.addProperty("feedbackId", "OLC-7");
        feedback.addProperty("status", 3);
        JsonObject stored = StubServer.store().add("feedbacks", feedback);
        String id = stored.get("id").getAsString();

        // as OlcFeedbackDetailActivity.openRetrialApply opens it
        Intent intent = new Intent(app, RetrialApplyActivity.class).putExtra("id", id);
        RetrialApplyActivity activity = Robolectric.buildActivity(RetrialApplyActivity.class, intent).setup().get();
        Spinner types = activity.findViewById(R.id.apply_type_spinner);
        Screens.await(() -> types.getAdapter().getCount() == 2);
        types.setSelection(1);
        ((TextView) activity.findViewById(R.id.content)).setText("The audit missed the reboot log");
        activity.findViewById(R.id.id_0383).performClick();
        Screens.await(() -> stored.has("retrials"));
        JsonObject retrial = stored.getAsJsonArray("retrials").get(0).getAsJsonObject();
        assertEquals("The audit missed the reboot log", retrial.get("des").getAsString());
        assertEquals(2, retrial.get("complainType").getAsInt());

        Intent detailIntent = new Intent(app, RetrialApplyDetailActivity.class).putExtra("id", id);
        RetrialApplyDetailActivity detail = Robolectric.buildActivity(RetrialApplyDetailActivity.class, detailIntent).setup().get();
        Screens.await(() -> Screens.findText(detail.getWindow().getDecorView(), "The audit missed the reboot log") != null);
        Screens.await(() -> Screens.findText(detail.getWindow().getDecorView(), "Other") != null);
    }
}
