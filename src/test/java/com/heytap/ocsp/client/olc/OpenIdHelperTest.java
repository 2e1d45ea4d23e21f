/*
 * Calls initPhoneIdAsync twice, before and after the privacy flag is set. Only the second call
 * must store the DUID that OpenIdHelper found under phone_id.
 */
package com.heytap.ocsp.client.olc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.heytap.ocsp.client.OCSPApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PreferenceStore;
import app.util.SpUtil;

/** Once the privacy notice is agreed, the app looks up the device id (DUID) and keeps it under phone_id. */
@RunWith(RobolectricTestRunner.class)
public class OpenIdHelperTest {

    @Test
    public void agreedPrivacyStoresDeviceId() throws Exception {
        OCSPApplication app = (OCSPApplication) RuntimeEnvironment.getApplication();
        app.initPhoneIdAsync();
        // Gives the async lookup time to finish, so an empty phone_id shows the call stored
        // nothing rather than that it had not run yet.
        Thread.sleep(300);
        assertEquals("", SpUtil.getString(app, "phone_id"));

        // what PrivacyAnnouncementActivity does when the user agrees
        PreferenceStore.setPrivacyAnnounced(app, true);
        app.initPhoneIdAsync();
        String phoneId = "";
        // Polls up to 100 times at 50 ms, about five seconds in all, and stops as soon as phone_id
        // is non-empty.
        for (int i = 0; i < 100 && phoneId.isEmpty(); i++) {
            Thread.sleep(50);
            phoneId = SpUtil.getString(app, "phone_id");
        }
        assertNotNull(OpenIdHelper.duid);
        assertEquals(OpenIdHelper.duid, phoneId);
    }
}
