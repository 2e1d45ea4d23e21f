/*
 * Stores one rejected network feedback for user 1 in the stub server, with a status name, an audit
 * option name and an audit opinion. DefectAuditOpinionActivity is opened with the feedback's id
 * under Key.FEEDBACK_ID, and the test waits for each of the three texts to show.
 */
package com.heytap.ocsp.client.defect.activity;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The audit opinion screen shows the status, option and opinion the server's auditOpinion gives for the feedback. */
@RunWith(RobolectricTestRunner.class)
public class DefectAuditOpinionActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void showsAuditOpinion() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        // add returns the stored object with the id the store assigned, which the start intent
        // passes on.
        JsonObject f = StubServer.store().add("feedbacks", JsonParser.parseString("{\"uid\":1,\"kind\":\"network\",\"status\":3,"
                + "\"des\":\"Crash on start\",\"statusName\":\"Rejected\",\"auditOptionName\":\"Not a defect\","
                + "\"auditOpinion\":\"Works as designed\"}").getAsJsonObject());
        // The id travels as a string under the enum constant's name.
        Intent start = new Intent(app, DefectAuditOpinionActivity.class).putExtra(Key.FEEDBACK_ID.name(), f.get("id").getAsString());
        View root = Robolectric.buildActivity(DefectAuditOpinionActivity.class, start).setup().get().getWindow().getDecorView();
        // Each text is awaited on its own, since the screen fills them only after loading the
        // feedback.
        assertNotNull(awaitText(root, "Works as designed"));
        assertNotNull(awaitText(root, "Not a defect"));
        assertNotNull(awaitText(root, "Rejected"));
    }
}
