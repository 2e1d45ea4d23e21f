package com.heytap.ocsp.client.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.ActivityNavigator;

@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    static AgreementActivity agreement(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startAgreementPage(host, "Agreement", url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        ShadowDialog.getLatestDialog().findViewById(2131298340).performClick();
        return activity;
    }

    /** K3: the bridge answers getToken with the saved token on a page of the app's own server, and is not there on another site's page. */
    @Test
    public void bridgeOnlyOnTheAppsOwnPages() throws Exception {
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        AgreementActivity own = agreement(Constants.getBaseUrlH5() + "bank_agreement");
        BaseWebActivity.JsBridge bridge = (BaseWebActivity.JsBridge) shadowOf(own.webView).getJavascriptInterface("android");
        assertEquals(app.getAuthToken().getOnlyToken(), bridge.getToken());

        AgreementActivity other = agreement("https://example.com/agreement");
        assertNull(shadowOf(other.webView).getJavascriptInterface("android"));
    }

    /** F10: the growth level screen opens the level page of the H5 base. */
    @Test
    public void levelPageOpens() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), H5LocalLevelActivity.class);
        H5LocalLevelActivity activity = Robolectric.buildActivity(H5LocalLevelActivity.class, intent).setup().get();
        ShadowDialog.getLatestDialog().findViewById(2131298340).performClick();
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertEquals(Constants.getBaseUrlH5() + "grade_main", url);
        assertEquals(true, ArticleDetailActivityTest.fetch(url).contains("grade main"));
    }
}
