/*
 * Seeds a failed trial answer into the store's answers collection and opens its detail through
 * ActivityNavigator, as the trial's submitted list opens a row. It then checks that the
 * description, the outId and the audit reason all appear. The answer's store id is the key the
 * detail loads by; the task id travels with it, and the task item is null.
 */
package com.heytap.ocsp.client.defect.activity;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ActivityNavigator;
import stubserver.StubServer;

/** The detail of a submitted trial material (task answer) shows it and the audit's reason for failing it. */
@RunWith(RobolectricTestRunner.class)
public class SubmittedMachineFileDetailActivityTest {

    @After
    public void tearDown() {
        // Stops the backend after the test.
        Backend.stop();
    }

    @Test
    public void showsSubmittedMaterial() throws Exception {
        // login returns the application, which is used below to read the label string that starts
        // the audit reason line.
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        // auditResult false with an auditDesc set makes this a failed audit, and the screen must
        // show its reason.
        JsonObject answer = StubServer.store().add("answers", JsonParser.parseString("{\"uid\":1,\"taskId\":12,"
                + "\"taskName\":\"Trial reward: unboxing photos\",\"outId\":\"A100\",\"desc\":\"Unboxed on day one\",\"auditStatus\":2,"
                + "\"auditResult\":false,\"auditDesc\":\"Photo is blurred\",\"editSign\":true}").getAsJsonObject());
        // as the trial's submitted list opens a row: the task id, no task item, the answer's id
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startSubmittedMachineFileDetail(list, "12", null, answer.get("id").getAsString());
        SubmittedMachineFileDetailActivity detail = Robolectric.buildActivity(SubmittedMachineFileDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View root = detail.getWindow().getDecorView();
        assertNotNull(awaitText(root, "Unboxed on day one"));
        assertNotNull(awaitText(root, "A100"));
        // The reason line is the label string and auditDesc joined by a full-width colon, so the
        // assertion builds the text the same way.
        assertNotNull(awaitText(root, app.getString(2131821404) + "：Photo is blurred"));
    }
}
