/*
 * Drives the mine tab as a tourist: the backend is started without login, and MainActivity opens
 * on the mine tab through the saved default-tab preference. The test taps the head and checks the
 * queued login intent. It then builds LoginActivity from that intent and presses back, which must
 * finish only the login screen.
 */
package com.heytap.ocsp.client.common.fragment.mine;

import com.heytap.ocsp.client.testing.Screens;
import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SpUtil;

/** A tourist (no account signed in) browses the mine tab; tapping the profile asks to log in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTouristTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void touristTapOnProfileOpensLogin() throws Exception {
        // start, unlike login, brings up the backend with no account signed in, which makes the
        // user a tourist.
        OCSPApplication app = Backend.start();
        OCSPApplication.unsetValue = 1;
        // Saving the mine tab as the default makes MainActivity open directly on the mine tab.
        SpUtil.putValues(app, new SpUtil.KeyValue("main_default_tab", MainTabEnum.MAIN_TAB_MINE.menuIid));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.head) != null);
        // Clears the intents queued during startup, so the next intent read is the one the head
        // tap starts.
        shadowOf(app).clearNextStartedActivities();

        Screens.tap(main.findViewById(R.id.head));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The touristLogin extra is what marks the login screen as opened from browsing.
        assertTrue(intent.getBooleanExtra("touristLogin", false));

        // from a tourist's login screen, back returns to browsing instead of leaving the app
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Both the key-down event and onBackPressed are sent, covering back whichever path the
        // screen handles.
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        login.onBackPressed();
        assertTrue(login.isFinishing());
        // main still running shows that back closed only the login screen.
        assertFalse(main.isFinishing());
    }
}
