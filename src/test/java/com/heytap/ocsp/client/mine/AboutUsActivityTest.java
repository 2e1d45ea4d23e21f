/*
 * The about screen's title must equal the about_ocsp string. Tapping its two rows must each start
 * AgreementActivity with the bundled asset page for the user agreement and for the privacy policy,
 * the second also with the privacy_policy title. MineTab.next fetches each started intent for
 * AgreementActivity in turn.
 */
package com.heytap.ocsp.client.mine;

import com.heytap.ocsp.client.testing.Screens;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.MineTab;
import com.heytap.ocsp.client.web.AgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The about screen shows its title and opens the user agreement and the privacy policy pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void opensAgreementAndPolicy() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(about.getString(R.string.about_ocsp),
                ((TextView) about.findViewById(R.id.toolBar).findViewById(R.id.main_normal_title)).getText().toString());
        // The row id is used as it is spelled in the layout.
        Screens.tap(about.findViewById(R.id.ageement));
        Intent agreement = MineTab.next(AgreementActivity.class);
        assertEquals("file:///android_asset/web/user-agreement-content-homeland.html", agreement.getStringExtra("url"));
        // Runs pending main-thread work from the first tap before the second tap, so the next
        // intent taken is the policy's.
        ShadowLooper.idleMainLooper();
        Screens.tap(about.findViewById(R.id.pri));
        Intent policy = MineTab.next(AgreementActivity.class);
        assertEquals(about.getString(R.string.privacy_policy), policy.getStringExtra("title"));
        assertEquals("file:///android_asset/web/privacy-policy-content-homeland.html", policy.getStringExtra("url"));
    }
}
