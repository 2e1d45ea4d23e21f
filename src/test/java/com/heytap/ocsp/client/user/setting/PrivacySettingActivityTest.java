/*
 * Checks the route from the settings hub's privacy row to the privacy policy page. The privacy
 * screen is built from the intent the hub started, and its policy row must start AgreementActivity
 * with the policy string as title and the bundled asset page as url. Nothing here logs in or
 * starts a backend.
 */
package com.heytap.ocsp.client.user.setting;

import com.heytap.ocsp.client.testing.Screens;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.MineTab;
import com.heytap.ocsp.client.web.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The settings hub's privacy row opens the privacy settings, whose policy row opens the bundled policy page. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    @Test
    public void privacyRowOpensPolicy() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.tap(setting.findViewById(R.id.privacy_setting));
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class,
                MineTab.next(PrivacySettingActivity.class)).setup().get();
        // The main looper is idled so that work the privacy screen posted during setup has run
        // before its row is tapped.
        ShadowLooper.idleMainLooper();
        Screens.tap(privacy.findViewById(R.id.privacy_policy_layout));
        Intent page = MineTab.next(AgreementActivity.class);
        assertEquals(privacy.getString(R.string.privacy_policy), page.getStringExtra("title"));
        // The page is a file inside the app's assets rather than a server URL, so it opens without
        // a backend.
        assertEquals("file:///android_asset/web/privacy-policy-content-homeland.html", page.getStringExtra("url"));
    }
}
