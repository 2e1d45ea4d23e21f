/*
 * Opens the OLC settings screen and turns on the switch the test holds as mobileData. It then
 * checks the choice in two places: the app's shared preferences and the LogConfig that
 * OlcProcessUtil.getConfig returns. Finally a long click flips debug mode, and the stored flag is
 * checked against the section's visibility before the click.
 */
package com.heytap.ocsp.client.olc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.heytap.nearx.uikit.widget.NearSwitch;
import com.heytap.ocsp.client.bean.olc.LogConfig;
import com.heytap.ocsp.client.olc.OlcProcessUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.util.SpUtil;

/** The OLC settings show the service's mobile-data switch; turning it on persists in the service and the app; debug mode persists. */
@RunWith(RobolectricTestRunner.class)
public class OlcSettingActivityTest {

    @Test
    public void mobileDataSwitchAndDebugModePersist() {
        OlcSettingActivity activity = Robolectric.buildActivity(OlcSettingActivity.class).setup().get();
        // Idling lets the screen's startup loads post their results, so the switch reflects the
        // current setting before it is read.
        ShadowLooper.idleMainLooper();
        // The view is looked up by a literal id, which must equal the generated resource id of the
        // built app.
        NearSwitch mobileData = activity.findViewById(2131297631);
        assertFalse(mobileData.isChecked());

        // setPressed(true) comes before setChecked, so the change reaches the listener while the
        // switch is in the pressed state a touch leaves.
        mobileData.setPressed(true);
        mobileData.setChecked(true);
        ShadowLooper.idleMainLooper();
        assertTrue(SpUtil.getBoolean(activity, "use_data_flow", false));
        List<LogConfig> configs = new ArrayList<>();
        // The callback parses the returned JSON into a LogConfig. Idling the looper delivers it
        // before configs.get(0) is read.
        OlcProcessUtil.getConfig((id, code, data) -> configs.add(JSON.parseObject(data, LogConfig.class)), "");
        ShadowLooper.idleMainLooper();
        assertTrue(configs.get(0).getLogSetting().isIsAllowMobileNetUpload());

        View ids = activity.findViewById(2131297226);
        boolean shown = ids.getVisibility() == View.VISIBLE;
        activity.findViewById(2131298679).performLongClick();
        // The default passed is the visibility before the click, so the assertion holds only if
        // the long click stored the opposite value. For example, shown true means the flag must
        // now read false.
        assertEquals(!shown, SpUtil.getBoolean(activity, "olc_debug_mode", shown));
    }
}
