/*
 * Chooses the Mine main tab and the dealing feedback page on two separate instances of the
 * tab-default screen, each opened from its own settings row. The test then checks that the choices
 * are stored: a third instance shows the radio checked, a new MainActivity selects Mine in its
 * bottom bar, and the Feedback tab's pager lands on the processing page. The helper open runs the
 * looper, taps a row and builds a new activity from MineTab.next each time, so no instance carries
 * state over from another.
 */
package com.heytap.ocsp.client.user.setting;

import static com.heytap.ocsp.client.testing.Screens.await;
import static com.heytap.ocsp.client.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.fragment.feedback.DefectFragment;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The default main tab and feedback tab chosen in settings are kept; the next MainActivity opens on the main one
 * and its Feedback tab on the chosen page.
 */
@RunWith(RobolectricTestRunner.class)
public class TabDefaultSettingActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Each call taps the given settings row and builds a fresh TabDefaultSettingActivity, so
     * whatever it shows must come from saved state.
     */
    private static TabDefaultSettingActivity open(SettingActivity setting, int row) {
        ShadowLooper.idleMainLooper();
        tap(setting.findViewById(row));
        Intent intent = MineTab.next(TabDefaultSettingActivity.class);
        return Robolectric.buildActivity(TabDefaultSettingActivity.class, intent).setup().get();
    }

    @Test
    public void choiceSurvivesRestart() throws Exception {
        // Logging in first lets MainActivity and its feedback fragment start as a signed-in user.
        Backend.login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(open(setting, R.id.def_tab_setting_layout).findViewById(R.id.mainTabMine));
        tap(open(setting, R.id.feedback_setting_layout).findViewById(R.id.feedbackTabDealing));

        // A third instance, opened after both choices, proves the feedback choice was stored and
        // not only held by the screen that made it.
        assertTrue(((RadioButton) open(setting, R.id.feedback_setting_layout).findViewById(R.id.feedbackTabDealing)).isChecked());
        MainActivity main = MineTab.startMain();
        BottomNavigationView bar = main.findViewById(R.id.main_bottom_navigation);
        // MAIN_TAB_MINE's menuIid is compared with the bar's selected item id, so the enum and the
        // menu ids must stay in step.
        assertEquals(MainTabEnum.MAIN_TAB_MINE.menuIid, bar.getSelectedItemId());

        // the Feedback tab opens on its "processing" page
        tap(main.findViewById(R.id.main_tab_feedback));
        // The fragment is found by type among those attached and is awaited until its view exists,
        // since it only appears after the tab tap.
        View feedback = await(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DefectFragment && f.getView() != null).findFirst().map(Fragment::getView).orElse(null));
        NearTabLayout tabs = feedback.findViewById(R.id.near_tab_layout);
        ViewPager2 pages = feedback.findViewById(R.id.viewPager2);
        // The pager must have pages before getCurrentItem means anything, so the test waits for a
        // non-empty adapter.
        await(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0);
        // The current page index is mapped to its tab's text and compared with the processing
        // string, so the check does not depend on where that page sits in the order.
        assertEquals(main.getString(R.string.olc_defect_list_processing), tabs.getTabAt(pages.getCurrentItem()).getText().toString());
    }
}
