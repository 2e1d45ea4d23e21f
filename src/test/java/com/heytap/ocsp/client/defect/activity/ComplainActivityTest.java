/*
 * Checks that a complaint filed against the user's own feedback appears on the complaint list. A
 * feedback is seeded with an invalid reason, a complaint targeting its id is posted through the
 * feedback API, and ComplainActivity is built from the intent that ActivityNavigator.startComplain
 * starts. The list must come to show the feedback's title.
 */
package com.heytap.ocsp.client.defect.activity;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.common.fragment.feedback.DefectFragmentTest;
import com.heytap.ocsp.client.network.domain.req.ComplainReq;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiFactory;
import app.util.ActivityNavigator;

/** The complaint list (Mine's complain row) shows the user's pending appeal. */
@RunWith(RobolectricTestRunner.class)
public class ComplainActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void listsPendingComplaint() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        JsonObject feedback = DefectFragmentTest.seedFeedback("Wrong price shown", 3);
        // The rejection reason is added to the seeded feedback object.
        feedback.addProperty("invalidReason", "Cannot reproduce");
        ComplainReq req = new ComplainReq();
        req.setType(1);
        // The complaint targets the feedback by the id the stub store assigned to it.
        req.setTargetId(feedback.get("id").getAsString());
        req.setReason("It happens on every start");
        // execute() sends the complaint synchronously, so it is stored before the list screen
        // loads.
        ApiFactory.createFeedbackApi().postComplain(req).execute();

        // A plain Activity is enough to launch from; only the intent it starts is used.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startComplain(mine);
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // awaitText waits until the list shows the feedback's title.
        assertNotNull(awaitText(complain.getWindow().getDecorView(), "Wrong price shown"));
    }
}
