/*
 * Drives an earphone feedback end to end against the backend the test starts. It submits the
 * request through the app's own FeedbackSubmitter and waits until StubServer's store holds it. It
 * then routes to the detail screen the way the feedback list does and checks that each submitted
 * field appears in the view. The store assigns the id that routing needs, so the lookup in the
 * store must finish before the route is taken.
 */
package com.heytap.ocsp.client.defect.activity;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.network.domain.req.EarSubmitReq;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.FeedbackSubmitter;
import app.util.JumpRouter;
import stubserver.StubServer;

/** The detail of an earphone feedback shows the earphone and the report the server keeps (description, contact, when). */
@RunWith(RobolectricTestRunner.class)
public class SubmittedEarBugDetailActivityTest {

    @After
    public void tearDown() {
        // Stops the backend after each test, so the next test starts from its own login and store.
        Backend.stop();
    }

    @Test
    public void showsEarFeedback() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        // A plain activity acts as the caller; its shadow records the intent that routing starts,
        // and that intent then builds the detail screen.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // the earphone form's request (UpLoadFileActivity), sent as the app sends it
        EarSubmitReq req = new EarSubmitReq();
        req.setTaskId("10");
        req.setDes("Left earbud drops");
        req.setEarModel("Buds 2");
        req.setEarMac("00:11:22:33:44:55");
        req.setContact("tester@example.com");
        req.setEarTime("2024-01-05 10:00");
        req.setReplicationRate(1);
        // The callback does nothing; the test polls the store for the saved feedback instead of
        // relying on the callback.
        FeedbackSubmitter.submitEarFeedback(list, req, ok -> { });
        // Polls until a feedback with this description is in the store, then takes its assigned id
        // for routing.
        JsonObject f = Screens.await(() -> StubServer.store().find("feedbacks", "des", "Left earbud drops"));
        // the feedback list routes a clicked earphone feedback (business type EAR) by its feedback id
        JumpRouter.routeByType(list, 2, false, 2, f.get("id").getAsString(), f.get("id").getAsString());
        SubmittedEarBugDetailActivity detail = Robolectric.buildActivity(SubmittedEarBugDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View root = detail.getWindow().getDecorView();
        // awaitText polls the decor view until some view shows the text, so values that arrive
        // from the server after setup still count.
        assertNotNull(awaitText(root, "Left earbud drops"));
        assertNotNull(awaitText(root, "Buds 2"));
        assertNotNull(awaitText(root, "00:11:22:33:44:55"));
        assertNotNull(awaitText(root, "tester@example.com"));
        assertNotNull(awaitText(root, "2024-01-05 10:00"));
    }
}
