/*
 * Checks the device trial-feedback detail screen in three states, each seeded directly into
 * StubServer's store: a rejected feedback that allows a retrial, an id the server does not hold,
 * and a feedback whose retrial was already requested. Each test logs in and reaches the detail
 * from a plain activity, either through JumpRouter or through ActivityNavigator. It builds the
 * detail from the intent that activity's shadow recorded, then waits for the server data to fill
 * the view. The button checks read the next started intent from the detail's own shadow, so each
 * tap is followed by its read before the next tap.
 */
package com.heytap.ocsp.client.defect.activity;

import com.heytap.ocsp.client.testing.Screens;

import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.testing.Screens.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.network.domain.req.ComplaintReq;
import com.heytap.ocsp.client.olc.activity.RecaptureExplainActivity;
import com.heytap.ocsp.client.olc.activity.RetrialApplyActivity;
import com.heytap.ocsp.client.olc.activity.RetrialApplyDetailActivity;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiFactory;
import app.util.ActivityNavigator;
import app.util.JumpRouter;
import stubserver.StubServer;

/** The detail of a rejected trial (machine) feedback shows the server's fields, and its retrial and recapture buttons open
 *  those requests. */
@RunWith(RobolectricTestRunner.class)
public class SubmittedMachineBugDetailActivityTest {

    @After
    public void tearDown() {
        // Stops the backend so the next test starts from a fresh login and store.
        Backend.stop();
    }

    @Test
    public void showsTrialFeedbackAndOpensRetrial() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        // The seeded record carries retrialSign true and a recaptureInfo with tips, which the
        // retrial and recapture buttons act on below; the store adds the id used for routing.
        JsonObject f = StubServer.store().add("feedbacks", JsonParser.parseString("{\"uid\":1,\"kind\":\"olc\",\"olcFd\":false,"
                + "\"taskId\":10,\"taskType\":2,\"taskName\":\"Phone trial\",\"bizId\":3,\"businessId\":3,\"status\":3,\"auditStatus\":4,"
                + "\"opinion\":\"Cannot reproduce\",\"errorTypeStr\":\"Camera\",\"des\":\"Camera freezes\",\"retrialSign\":true,"
                + "\"recaptureInfo\":{\"recaptureStatus\":0,\"tips\":\"Capture the log again\"}}").getAsJsonObject());
        // the feedback list routes a clicked trial feedback of a device (neither network nor earphone) by its feedback id
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The same store id is passed twice, once in each id slot the router takes, and the router
        // starts the detail intent from the list activity.
        JumpRouter.routeByType(list, 2, false, 3, f.get("id").getAsString(), f.get("id").getAsString());
        SubmittedMachineBugDetailActivity detail = Robolectric.buildActivity(SubmittedMachineBugDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Both texts come from the seeded record, so seeing them shows the detail was fetched from
        // the server.
        assertNotNull(awaitText(detail.getWindow().getDecorView(), "Camera freezes"));
        assertNotNull(awaitText(detail.getWindow().getDecorView(), "Cannot reproduce"));

        // The apply button's visibility follows the loaded data, so the test waits for it before
        // tapping.
        await(() -> detail.findViewById(R.id.apply).isShown());
        Screens.tap(detail.findViewById(R.id.apply));
        Intent retrial = shadowOf(detail).getNextStartedActivity();
        assertEquals(RetrialApplyActivity.class.getName(), retrial.getComponent().getClassName());
        // The retrial request screen receives the feedback id as its id extra.
        assertEquals(f.get("id").getAsString(), retrial.getStringExtra("id"));

        // The intent is read from the detail's shadow right after the tap; a tap with no read in
        // between would leave the earlier intent queued first.
        Screens.tap(detail.findViewById(R.id.recapture));
        Intent recapture = shadowOf(detail).getNextStartedActivity();
        assertEquals(RecaptureExplainActivity.class.getName(), recapture.getComponent().getClassName());
        // The recapture screen gets the tips string from the seeded recaptureInfo as its tips
        // extra.
        assertEquals("Capture the log again", recapture.getStringExtra("tips"));
    }

    /** A feedback the server does not hold for the user: the screen shows the server's message in its state view. */
    @Test
    public void unknownFeedbackShowsServerMessage() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the detail directly with id 999, which the store does not hold for this user.
        ActivityNavigator.startSubmittedMachineBugDetail(list, "999");
        SubmittedMachineBugDetailActivity detail = Robolectric.buildActivity(SubmittedMachineBugDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The expected text is the server's message for the missing id, shown in the screen's
        // state view.
        assertNotNull(awaitText(detail.getWindow().getDecorView(), "no feedback 999"));
    }

    /** Once a retrial was requested (as RetrialApplyActivity sends it), the detail offers that request's detail instead. */
    @Test
    public void requestedRetrialShowsItsDetail() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        // This record has retrialSign true but no recaptureInfo; the complaint sent below is what
        // changes which button the screen shows.
        JsonObject f = StubServer.store().add("feedbacks", JsonParser.parseString("{\"uid\":1,\"kind\":\"olc\",\"taskType\":2,"
                + "\"bizId\":3,\"status\":3,\"auditStatus\":4,\"des\":\"Camera freezes\",\"retrialSign\":true}").getAsJsonObject());
        // Built the way the retrial form builds it: the feedback's id as bug id, a complaint type
        // and a description.
        ComplaintReq req = new ComplaintReq();
        req.setBugId(f.get("id").getAsString());
        req.setComplainType(1);
        req.setDes("It still freezes");
        // execute() sends the call synchronously, so the server holds the complaint before the
        // detail loads.
        ApiFactory.createFeedbackApi().submitComplaint(req).execute();

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startSubmittedMachineBugDetail(list, f.get("id").getAsString());
        SubmittedMachineBugDetailActivity detail = Robolectric.buildActivity(SubmittedMachineBugDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // With a complaint on record, the detail shows apply_detail and hides apply; the test
        // waits for the first and then asserts the second.
        await(() -> detail.findViewById(R.id.apply_detail).isShown());
        assertFalse(detail.findViewById(R.id.apply).isShown());
        Screens.tap(detail.findViewById(R.id.apply_detail));
        // Tapping apply_detail opens the existing request's detail rather than a new request form.
        assertEquals(RetrialApplyDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
