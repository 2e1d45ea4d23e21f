/*
 * Tests the JavaScript bridge and link handling shared by the web screens, mostly through
 * AgreementActivity started with ActivityNavigator.startAgreementPage. The helper agreement builds
 * that screen for a URL and taps away a start dialog if one shows, so each test begins with the
 * page loaded. Tests take the bridge registered under android and call its methods directly, and
 * they feed the WebViewClient hand-made requests built by link. They also follow the share dialog
 * to a send intent, a poster whose QR code Qr decodes back to the link, and a saved image.
 */
package com.heytap.ocsp.client.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.common.view.dialog.ImageGenerationDialog;
import com.heytap.ocsp.client.testing.Backend;
import com.heytap.ocsp.client.testing.Qr;
import com.heytap.ocsp.client.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.util.ActivityNavigator;

@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Builds an agreement screen for url the way the app does: the host starts it, the host's
     * started intent is replayed into Robolectric, and a start dialog that is showing is
     * dismissed.
     */
    static AgreementActivity agreement(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startAgreementPage(host, "Agreement", url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        Dialog tips = ShadowDialog.getLatestDialog();
        // getLatestDialog can return null or a dialog that is no longer showing, so both are
        // checked before tapping.
        if (tips != null && tips.isShowing()) {
            Screens.tap(tips.findViewById(2131298340));
        }
        return activity;
    }

    /** The bridge answers getToken with the saved token on a page of the app's own server, and is not there on another site's page. */
    @Test
    public void bridgeOnlyOnTheAppsOwnPages() throws Exception {
        // login returns the application, and its saved auth token is the value getToken must
        // return.
        OCSPApplication app = Backend.login();
        OCSPApplication.unsetValue = 1;
        AgreementActivity own = agreement(Constants.getBaseUrlH5() + "bank_agreement");
        BaseWebActivity.JsBridge bridge = (BaseWebActivity.JsBridge) shadowOf(own.webView).getJavascriptInterface("android");
        assertEquals(app.getAuthToken().getOnlyToken(), bridge.getToken());

        // A page from another host gets no android interface at all, rather than one that refuses
        // calls.
        AgreementActivity other = agreement("https://example.com/agreement");
        assertNull(shadowOf(other.webView).getJavascriptInterface("android"));
    }

    /** A link on an app page to another site opens in the browser, not in the web view that carries the bridge; a link to the app's own pages stays. */
    @Test
    public void outsideLinkOpensInTheBrowser() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        AgreementActivity own = agreement(Constants.getBaseUrlH5() + "bank_agreement");
        WebViewClient client = shadowOf(own.webView).getWebViewClient();
        // Robolectric's WebView fires no page callbacks itself, so onPageStarted is called with
        // the loaded URL before any link is judged.
        client.onPageStarted(own.webView, shadowOf(own.webView).getLastLoadedUrl(), null); // the WebView reports the page
        // false keeps the app's own link in this WebView; true on the outside link means the
        // client took it and started the browser intent checked next.
        assertFalse(client.shouldOverrideUrlLoading(own.webView, link(Constants.getBaseUrlH5() + "activity_list")));
        assertTrue(client.shouldOverrideUrlLoading(own.webView, link("https://example.com/news")));
        Intent browser = shadowOf(own).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/news"), browser.getData());
    }

    /** A link the user taps in the page. */
    static WebResourceRequest link(String url) {
        // The anonymous request is a GET in the main frame with a user gesture and no redirect,
        // the shape of a tapped link; only getUrl changes between calls.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /** The growth level screen opens the level page of the H5 base. */
    @Test
    public void levelPageOpens() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        // H5LocalLevelActivity is built from a plain intent with no extras, so the level URL comes
        // from the activity alone.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), H5LocalLevelActivity.class);
        H5LocalLevelActivity activity = Robolectric.buildActivity(H5LocalLevelActivity.class, intent).setup().get();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        // The loaded URL is the H5 base plus grade_main, and fetching it must return the stub
        // server's level page.
        assertEquals(Constants.getBaseUrlH5() + "grade_main", url);
        assertEquals(true, ArticleDetailActivityTest.fetch(url).contains("grade main"));
    }

    /** The page's generatePoster opens the share dialog; TeamTalk gets a send intent with the link, "others" builds the poster and its QR code reads back as the link, and saving it writes the poster image; getQrCode answers with the same code. */
    @Test
    public void posterQrCodeReadsBackAsTheLink() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        // Every way out of the share dialog must carry exactly this string.
        String link = Constants.getBaseUrlH5() + "share_official?type=-2";
        AgreementActivity page = agreement(Constants.getBaseUrlH5() + "bank_agreement");
        BaseWebActivity.JsBridge bridge = (BaseWebActivity.JsBridge) shadowOf(page.webView).getJavascriptInterface("android");
        // generatePoster is called on the bridge object as page script would call it; idling the
        // looper lets the share sheet appear before its list is read.
        bridge.generatePoster(0, "Join the testers", link);
        ShadowLooper.idleMainLooper();
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(com.platform.oms.oauth.R.id.recyclerView);
        Screens.tap(ways.findViewHolderForAdapterPosition(0).itemView); // TeamTalk
        Intent send = shadowOf(page).getNextStartedActivity();
        // The first entry starts an ACTION_SEND intent whose EXTRA_TEXT is the link unchanged.
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
        bridge.generatePoster(0, "Join the testers", link); // the sheet closed on the first choice
        ShadowLooper.idleMainLooper();
        Screens.tap(ways.findViewHolderForAdapterPosition(ways.getAdapter().getItemCount() - 2).itemView); // "others"
        Dialog poster = ShadowDialog.getLatestDialog();
        assertTrue(poster instanceof ImageGenerationDialog);
        // The QR code in the poster's image view must decode to exactly the shared link.
        assertEquals(link, Qr.decode((ImageView) poster.findViewById(2131297909)));
        Screens.tap(poster.findViewById(2131298110)); // save the poster
        File dir = page.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The await holds until the poster dialog has closed after the save tap and then returns
        // the listing of the app's external pictures folder.
        File[] saved = Screens.await(() -> !poster.isShowing() ? dir.listFiles() : null);
        assertTrue(saved[0].length() > 0);

        // getQrCode returns a PNG as Base64 text; it is decoded to bytes, then to a bitmap, and
        // must read back as the same link.
        byte[] png = Base64.decode(bridge.getQrCode(link), Base64.DEFAULT);
        assertEquals(link, Qr.decode(BitmapFactory.decodeByteArray(png, 0, png.length)));
    }
}
