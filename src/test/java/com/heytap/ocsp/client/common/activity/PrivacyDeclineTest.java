/*
 * Walks the first-run route by hand from splash to guide to the privacy statement, building each
 * screen from the intent the one before it started, then taps the statement's "Exit". The test
 * passes when the statement screen finishes, starts no other screen, and leaves the
 * privacy-announced flag false.
 */
package com.heytap.ocsp.client.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Screens;

import app.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** On the first run's privacy consent the user taps the statement's "Exit": the app closes without consent. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDeclineTest {

    @Test
    public void tappingExitOnTheConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric does not launch started activities, so the guide is built from the intent
        // the splash screen recorded.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((ViewPager2) guide.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        // Page index 3 is set without animation; idling the main looper lets the page change
        // settle before the go button is tapped.
        ShadowLooper.idleMainLooper();
        Screens.tap(guide.findViewById(R.id.go));
        Intent toConsent = shadowOf(guide).getNextStartedActivity();
        PrivacyAnnouncementActivity consent = Robolectric.buildActivity(PrivacyAnnouncementActivity.class, toConsent).setup().get();

        Screens.tap(Screens.findText(consent.getWindow().getDecorView(), "Exit"));

        assertTrue(consent.isFinishing());
        // No next activity: declining leads nowhere, not even back to the splash or guide screen.
        assertEquals(null, shadowOf(consent).getNextStartedActivity());
        assertFalse(PreferenceStore.isPrivacyAnnounced(RuntimeEnvironment.getApplication()));
    }
}
