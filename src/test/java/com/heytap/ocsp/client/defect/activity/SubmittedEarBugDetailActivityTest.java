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

import app.util.JumpRouter;
import stubserver.StubServer;

/** D8: the detail of an earphone feedback shows the earphone and the report the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class SubmittedEarBugDetailActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void showsEarFeedback() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        JsonObject f = StubServer.store().add("feedbacks", JsonParser.parseString("{\"uid\":1,\"kind\":\"ear\",\"olcFd\":false,"
                + "\"taskId\":10,\"taskType\":2,\"taskName\":\"Phone trial\",\"bizId\":2,\"businessId\":2,\"status\":1,\"auditStatus\":1,"
                + "\"earModel\":\"Buds 2\",\"earMac\":\"00:11:22:33:44:55\",\"detailDes\":\"Left earbud drops\",\"replicationRate\":\"1\"}").getAsJsonObject());
        // the feedback list routes a clicked earphone feedback (business type EAR) by its feedback id
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        JumpRouter.routeByType(list, 2, false, 2, f.get("id").getAsString(), f.get("id").getAsString());
        SubmittedEarBugDetailActivity detail = Robolectric.buildActivity(SubmittedEarBugDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View root = detail.getWindow().getDecorView();
        assertNotNull(awaitText(root, "Left earbud drops"));
        assertNotNull(awaitText(root, "Buds 2"));
        assertNotNull(awaitText(root, "00:11:22:33:44:55"));
    }
}
