/*
 * Seeds a network feedback through DefectFragmentTest.seedFeedback, routes to its detail as the
 * feedback list does, and checks the description and the points earned. It then closes the
 * feedback through the confirmation dialog. The returned JsonObject is the store's own record, so
 * the points added after seeding and the closed flag written by the server are both seen through
 * this one object.
 */
package com.heytap.ocsp.client.defect.activity;

import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.feedback.DefectFragmentTest;
import com.heytap.ocsp.client.testing.Screens;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.JumpRouter;

/** The detail of a network feedback being dealt with shows it with its points, and the user closes it. */
@RunWith(RobolectricTestRunner.class)
public class SubmittedNetworkSimpleBugDetailActivityTest {

    @After
    public void tearDown() {
        // Stops the backend so no state carries into other tests.
        Backend.stop();
    }

    @Test
    public void showsFeedbackAndClosesIt() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        JsonObject feedback = DefectFragmentTest.seedFeedback("Crash on start", 2); // accepted, being dealt with
        // Added to the stored record before the detail opens, so the detail's fetch already
        // includes it.
        feedback.addProperty("points", 5);
        // the feedback list routes a clicked network feedback (task type 1) from its activity
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        JumpRouter.routeByType(list, 1, false, 1, feedback.get("id").getAsString(), feedback.get("id").getAsString());
        SubmittedNetworkSimpleBugDetailActivity detail = Robolectric.buildActivity(SubmittedNetworkSimpleBugDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View root = detail.getWindow().getDecorView();
        assertNotNull(awaitText(root, "Crash on start"));
        // The points line is the string resource formatted with the count as text, so 5 gives the
        // same text the screen builds.
        assertNotNull(awaitText(root, detail.getString(R.string.submit_lite_get_point, "5"))); // its outcome: the points it earned

        // The test waits until close_deal is clickable, after the detail has loaded, before it
        // taps.
        Screens.await(() -> detail.findViewById(R.id.close_deal).isClickable());
        Screens.tap(detail.findViewById(R.id.close_deal));
        // Closing asks for confirmation in a dialog; getLatestDialog returns the one just shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(dialog.findViewById(R.id.id_0824)); // the dialog's sure button
        // The server writes closed onto the record after the confirmation, so the test polls the
        // record instead of checking it right away.
        Screens.await(() -> feedback.has("closed"));
        assertTrue(feedback.get("closed").getAsBoolean());
    }
}
