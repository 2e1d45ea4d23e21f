/*
 * Checks that a signed-in launch of MainActivity asks for FrontDeskService, and that the service
 * then runs in the foreground with a lasting notification. Robolectric only records the start
 * request, so the test takes the recorded intent and drives create and startCommand itself. The
 * notification must not be clearable, must be titled with the foreground tip string, and its tap
 * must lead to WakeActivity.
 */
package com.heytap.ocsp.client.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.oppopush.WakeActivity;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.MineTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** MainActivity starts the front-desk service, which holds an ongoing notification that brings the app back. */
@RunWith(RobolectricTestRunner.class)
public class FrontDeskServiceTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void mainStartsResidentNotification() throws Exception {
        // Granted before anything starts, so the run matches a device where the user has already
        // allowed notifications.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Backend.login();
        MineTab.startMain();
        Intent start = MineTab.nextService(FrontDeskService.class);
        // startCommand(0, 1) passes no flags and start id 1, as for the first start of the
        // service.
        FrontDeskService service = Robolectric.buildService(FrontDeskService.class, start).create().startCommand(0, 1).get();

        Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        // Masking with FLAG_NO_CLEAR tests that one bit, whatever other flags the notification
        // carries.
        assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
        assertEquals(service.getString(R.string.notification_foreground_tip),
                notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent gives back the intent wrapped in the PendingIntent, so its target can be
        // compared without sending it.
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WakeActivity.class.getName(), tap.getComponent().getClassName());
    }
}
