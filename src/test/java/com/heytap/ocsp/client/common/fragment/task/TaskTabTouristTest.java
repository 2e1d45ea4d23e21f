/*
 * Drives the Task tab as a signed-out user: the stub backend is started but nobody logs in,
 * MainActivity is launched and the Task tab is tapped. The test waits until the go_login line
 * exists and is on screen, taps it, and expects the next started screen to be LoginActivity with
 * touristLogin set. tearDown stops the backend so the next test starts from nothing.
 */
package com.heytap.ocsp.client.common.fragment.task;

import static com.heytap.ocsp.client.testing.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tourist (no account signed in) on the Task tab taps its "Go login" line and gets the login screen. */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTouristTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void touristGoLoginOpensLogin() throws Exception {
        Backend.start();
        MainActivity main = MineTab.startMain();
        Screens.tap(main.findViewById(R.id.main_tab_task));
        // await keeps polling while the lambda gives null, so a view that is not yet inflated or
        // still hidden after the tab switch makes it wait rather than fail.
        View goLogin = await(() -> {
            View v = main.findViewById(R.id.go_login);
            return v != null && v.isShown() ? v : null;
        });

        Screens.tap(goLogin);

        Intent login = MineTab.next(LoginActivity.class);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // getBooleanExtra falls back to false, so a missing extra fails this check just like an
        // explicit false.
        assertTrue(login.getBooleanExtra("touristLogin", false));
    }
}
