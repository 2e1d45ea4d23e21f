/*
 * Opens the feedback choice screen and taps its two options. App feedback must start
 * AppChooseActivity with the channel extra carried over, and system feedback must start the OLC
 * module view. A second test removes the overlay permission and checks that app feedback starts
 * nothing and shows a toast instead. Both tests read the started intent from the screen's own
 * shadow right after each tap.
 */
package com.heytap.ocsp.client.defect.feedback;

import com.heytap.ocsp.client.testing.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.olc.activity.OlcModuleViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The feedback choice screen opens the app chooser (for its channel) or, with the OLC service present, the OLC modules. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackChooseWhichActivityTest {

    @Test
    public void opensChosenKindOfFeedback() {
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        ShadowSettings.setCanDrawOverlays(true);
        // Channel 3 goes in so the test can check that it is forwarded unchanged.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FeedbackChooseWhichActivity.class).putExtra("channel", 3);
        FeedbackChooseWhichActivity choose = Robolectric.buildActivity(FeedbackChooseWhichActivity.class, start).setup().get();

        Screens.tap(choose.findViewById(R.id.id_00e1)); // app feedback
        Intent app = shadowOf(choose).getNextStartedActivity();
        assertEquals(AppChooseActivity.class.getName(), app.getComponent().getClassName());
        // The default of 0 lets the assertion tell a forwarded 3 apart from a missing extra.
        assertEquals(3, app.getIntExtra("channel", 0));

        // Runs the pending main-looper tasks so the debounce from the first tap has ended and the
        // second tap is not dropped.
        ShadowLooper.idleMainLooper(); // lets the click debounce end
        Screens.tap(choose.findViewById(R.id.id_0834)); // system (OLC) feedback
        assertEquals(OlcModuleViewActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }

    /** Without the overlay permission the app chooser stays closed; the user is told to grant it. */
    @Test
    public void appFeedbackNeedsOverlayPermission() {
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        ShadowSettings.setCanDrawOverlays(false);
        FeedbackChooseWhichActivity choose = Robolectric.buildActivity(FeedbackChooseWhichActivity.class).setup().get();
        Screens.tap(choose.findViewById(R.id.id_00e1)); // app feedback
        // Null means no activity was started at all.
        assertNull(shadowOf(choose).getNextStartedActivity());
        // The toast text is compared with a string resource of the app, so the check holds
        // whatever that text is.
        assertEquals(choose.getString(2131821431), ShadowToast.getTextOfLatestToast());
    }
}
