package com.heytap.ocsp.client.user.setting;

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

/** I4: the settings hub's privacy row opens the privacy settings, whose policy row opens the bundled policy page. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    @Test
    public void privacyRowOpensPolicy() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.privacy_setting).performClick();
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class,
                MineTab.next(PrivacySettingActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        privacy.findViewById(R.id.privacy_policy_layout).performClick();
        Intent page = MineTab.next(AgreementActivity.class);
        assertEquals(privacy.getString(R.string.privacy_policy), page.getStringExtra("title"));
        assertEquals("file:///android_asset/web/privacy-policy-content-homeland.html", page.getStringExtra("url"));
    }
}
