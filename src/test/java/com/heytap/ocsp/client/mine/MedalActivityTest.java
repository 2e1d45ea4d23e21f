/*
 * Logs in, builds MedalActivity directly and checks that its view tree holds a text equal to the
 * v_medal string.
 */
package com.heytap.ocsp.client.mine;

import static org.junit.Assert.assertNotNull;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The medal screen opens under its title. */
@RunWith(RobolectricTestRunner.class)
public class MedalActivityTest {
    @After
    public void tearDown() {
        // Stops the stub backend after every test, pass or fail.
        Backend.stop();
    }

    @Test
    public void opensUnderItsTitle() throws Exception {
        Backend.login();
        // Set directly because the test starts the screen without passing SplashActivity.
        OCSPApplication.unsetValue = 1;
        MedalActivity medal = Robolectric.buildActivity(MedalActivity.class).setup().get();
        assertNotNull(Screens.findText(medal.getWindow().getDecorView(), medal.getString(R.string.v_medal)));
    }
}
