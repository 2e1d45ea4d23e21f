/*
 * Walks the first-run screens one at a time. Each activity is built from the intent the one before
 * it started, read from its shadow, so the chain proves the order splash, guide, consent, main.
 * The second test opens the consent screen directly and declines it, checking that the privacy
 * flag stays unset.
 */
package com.heytap.ocsp.client.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.heytap.ocsp.client.R;

import com.heytap.ocsp.client.OCSPApplication;

import app.util.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import com.heytap.ocsp.client.testing.Screens;

/** The first run goes from the splash through the guide pages and the privacy consent to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void firstRunShowsGuideThenConsentThenMain() {
        Context app = RuntimeEnvironment.getApplication();
        // With a fresh app and no consent saved, the splash goes to the guide.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toGuide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        View go = guide.findViewById(R.id.go);
        ((ViewPager2) guide.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        // The jump to page index 3, done without animation, is delivered through the main looper,
        // so the looper must idle before the go button's visibility is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, go.getVisibility());
        Screens.tap(go);
        Intent toConsent = shadowOf(guide).getNextStartedActivity();
        assertEquals(PrivacyAnnouncementActivity.class.getName(), toConsent.getComponent().getClassName());

        // The flag is still unset before the tap, so its later true value comes from the confirm
        // button.
        assertFalse(PreferenceStore.isPrivacyAnnounced(app));
        PrivacyAnnouncementActivity consent = Robolectric.buildActivity(PrivacyAnnouncementActivity.class, toConsent).setup().get();
        Screens.tap(consent.findViewById(R.id.btn_confirm));

        assertTrue(PreferenceStore.isPrivacyAnnounced(app));
        assertTrue(consent.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningTheConsentClosesTheAppWithoutTheFlag() {
        // 1 is the value SplashActivity would have set, as in LoginActivityTest.open.
        OCSPApplication.unsetValue = 1;
        PrivacyAnnouncementActivity consent = Robolectric.buildActivity(PrivacyAnnouncementActivity.class).setup().get();

        Screens.tap(consent.findViewById(R.id.txt_exit));

        // The screen closes even though nothing was saved.
        assertTrue(consent.isFinishing());
        assertFalse(PreferenceStore.isPrivacyAnnounced(RuntimeEnvironment.getApplication()));
    }
}
