package com.heytap.ocsp.client.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import android.webkit.WebView;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.heytap.ocsp.client.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.util.ActivityNavigator;
import com.heytap.ocsp.client.testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** startArticleDetail opens the article page in the WebView (once the user allows the network); the page the server serves there holds the article's text. */
    @Test
    public void opensTheArticlePage() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1; // set by SplashActivity, which every route passes first
        ArticleVo article = new ArticleVo();
        article.setId("2");
        article.setTitle("Writing a good bug report");
        article.setIntroduction("Steps, expected and actual result.");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startArticleDetail(host, article);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(url, url.endsWith("api/app/academy/article/detail/2.html"));
        assertTrue(fetch(url).contains("Say what you did, what you expected and what happened"));
    }

    /** The article's share icon opens the share dialog; "copy link" puts the title and the share page's link on the clipboard. */
    @Test
    public void sharesTheArticleLink() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        ArticleVo article = new ArticleVo();
        article.setId("1");
        article.setTitle("Welcome");
        article.setIntroduction("How it works");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startArticleDetail(host, article);
        ArticleDetailActivity activity = Robolectric.buildActivity(ArticleDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        Screens.tap(activity.findViewById(com.heytap.ocsp.client.R.id.main_normal_right_icon));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(com.platform.oms.oauth.R.id.recyclerView);
        Screens.tap(ways.findViewHolderForAdapterPosition(ways.getAdapter().getItemCount() - 1).itemView);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text, text.startsWith("Welcome" + Constants.getBaseUrlH5() + "share_article?id=1&type=999"));
    }

    /** startUserAgreement opens the bundled agreement page, without the app bridge for a local file. */
    @Test
    public void opensTheUserAgreement() throws Exception {
        Backend.start();
        OCSPApplication.unsetValue = 1;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startUserAgreement(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/web/user-agreement-content-homeland.html", url);
        try (InputStream in = activity.getAssets().open("web/user-agreement-content-homeland.html")) {
            assertTrue(in.read() > 0);
        }
        assertTrue(shadowOf(activity.webView).getJavascriptInterface("android") == null);
    }

    /** A new intent for another agreement page, delivered to the open screen, loads that page. */
    @Test
    public void loadsTheAgreementPageOfANewIntent() throws Exception {
        Backend.start();
        OCSPApplication.unsetValue = 1;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startUserAgreement(host);
        ActivityController<AgreementActivity> screen = Robolectric.buildActivity(AgreementActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        ActivityNavigator.startPrivacyPolicy(host);
        screen.newIntent(shadowOf(host).getNextStartedActivity());
        assertEquals("file:///android_asset/web/privacy-policy-content-homeland.html", shadowOf(screen.get().webView).getLastLoadedUrl());
    }

    /** A new intent for another article, delivered to the open article screen, loads that article. */
    @Test
    public void loadsTheArticleOfANewIntent() throws Exception {
        Backend.login();
        OCSPApplication.unsetValue = 1;
        ArticleVo first = new ArticleVo();
        first.setId("1");
        first.setTitle("Welcome");
        ArticleVo second = new ArticleVo();
        second.setId("2");
        second.setTitle("Writing a good bug report");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startArticleDetail(host, first);
        ActivityController<ArticleDetailActivity> screen = Robolectric.buildActivity(ArticleDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(2131298340));
        ActivityNavigator.startArticleDetail(host, second);
        screen.newIntent(shadowOf(host).getNextStartedActivity());
        String url = shadowOf(screen.get().webView).getLastLoadedUrl();
        assertTrue(url, url.endsWith("api/app/academy/article/detail/2.html"));
    }
}
