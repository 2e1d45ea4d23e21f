/*
 * Tests the ActivityNavigator routes for H5 pages and for outside apps. The H5 test starts the
 * screen from a host, builds H5LocalActiveActivity from the host's started intent, and dismisses
 * the start dialog. It then checks both the loaded URL and the page the stub server returns for
 * it. The second test needs no backend and only inspects the intents that openWebUrl and
 * launchOtherApp leave on the host.
 */
package com.heytap.ocsp.client.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.ActivityNavigator;
import com.heytap.ocsp.client.testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class H5LocalActiveActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /** startH5Local opens the H5 path with its parameters on the H5 base; the server serves that page. */
    @Test
    public void opensTheH5Page() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Path and query are passed separately and the loaded URL joins them with nothing in
        // between, so the query must bring its own question mark: invite_main plus ?code=7 gives
        // invite_main?code=7.
        ActivityNavigator.startH5Local(host, "invite_main", "?code=7");
        Intent intent = shadowOf(host).getNextStartedActivity();
        H5LocalActiveActivity activity = Robolectric.buildActivity(H5LocalActiveActivity.class, intent).setup().get();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertEquals(Constants.getBaseUrlH5() + "invite_main?code=7", url);
        String page = ArticleDetailActivityTest.fetch(url);
        // The page must echo both the path and the code value, which shows the query reached the
        // server intact.
        assertTrue(page, page.contains("invite main") && page.contains("code: 7"));
    }

    /** openWebUrl hands the link to a browser as a new task; launchOtherApp on a package that is not installed starts nothing. */
    @Test
    public void opensLinksAndOtherApps() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openWebUrl(host, "https://example.com/a?b=1");
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/a?b=1"), view.getData());
        // The new-task flag is tested by masking, since other flags may be set alongside it.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ActivityNavigator.launchOtherApp(host, "com.example.demo");
        // The package is not installed in Robolectric's package manager, so the host's queue of
        // started intents stays empty.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
