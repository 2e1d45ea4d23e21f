/*
 * Opens the settings hub from the logged-in mine tab and checks two things. The version text must
 * equal AppVersionUtils.getVersionName(). The default-tab row must start
 * TabDefaultSettingActivity, which is read from the settings activity's own shadow.
 */
package com.heytap.ocsp.client.user.setting;

import static com.heytap.ocsp.client.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.mine.MineFragment;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppVersionUtils;

/** The settings hub opened from the mine tab shows the version and opens its rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void settingsIconOpensHub() throws Exception {
        Backend.login();
        MineFragment mine = MineTab.open();
        tap(mine.getView().findViewById(R.id.setting_layout));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, MineTab.next(SettingActivity.class)).setup().get();
        // The shown version must match what AppVersionUtils reports for the running app.
        assertEquals(AppVersionUtils.getVersionName(), ((TextView) setting.findViewById(R.id.version)).getText().toString());
        tap(setting.findViewById(R.id.def_tab_setting_layout));
        // This start is recorded on the settings activity itself, so its shadow is asked instead
        // of MineTab.next.
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(TabDefaultSettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
