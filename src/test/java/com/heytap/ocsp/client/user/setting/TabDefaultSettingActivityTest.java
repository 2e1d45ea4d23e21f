package com.heytap.ocsp.client.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** I2: the default main tab and feedback tab chosen in settings are kept and the next MainActivity opens on the main one. */
@RunWith(RobolectricTestRunner.class)
public class TabDefaultSettingActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static TabDefaultSettingActivity open(SettingActivity setting, int row) {
        ShadowLooper.idleMainLooper();
        setting.findViewById(row).performClick();
        Intent intent = MineTab.next(TabDefaultSettingActivity.class);
        return Robolectric.buildActivity(TabDefaultSettingActivity.class, intent).setup().get();
    }

    @Test
    public void choiceSurvivesRestart() throws Exception {
        Backend.login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        open(setting, R.id.def_tab_setting_layout).findViewById(R.id.mainTabMine).performClick();
        open(setting, R.id.feedback_setting_layout).findViewById(R.id.feedbackTabDealing).performClick();

        assertTrue(((RadioButton) open(setting, R.id.feedback_setting_layout).findViewById(R.id.feedbackTabDealing)).isChecked());
        BottomNavigationView bar = MineTab.startMain().findViewById(R.id.main_bottom_navigation);
        assertEquals(MainTabEnum.MAIN_TAB_MINE.menuIid, bar.getSelectedItemId());
    }
}
