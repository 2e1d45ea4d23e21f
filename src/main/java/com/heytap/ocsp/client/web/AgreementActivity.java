/*
 * Shows a web page whose title and address come from the launching intent's "title" and "url"
 * extras. Page scripts can reach a JsBridge under the name "android", but only when the page's
 * scheme and host match one of the two base URLs from Constants. initView reads the extras,
 * loadUrl decides on the bridge and then loads the page, and onNewIntent swaps in the new intent,
 * rereads both extras and reloads.
 */
package com.heytap.ocsp.client.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.Constants;

@SuppressLint("NonConstantResourceId")
public class AgreementActivity extends BaseWebActivity {
    private String title, url;

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        setTitleText(title, TitleBarEnum.NORMAL);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void loadUrl() {
        if (isAppPage(url)) {
            webView.addJavascriptInterface(new JsBridge(), "android");
        } else {
            // The WebView is reused when onNewIntent loads another address, so a bridge added for
            // an earlier app page would otherwise stay reachable from this one.
            webView.removeJavascriptInterface("android");
        }
        webView.loadUrl(url);
    }

    /**
     * A null URL never counts as an app page.
     */
    private static boolean isAppPage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        return sameOrigin(page, Constants.getBaseUrl()) || sameOrigin(page, Constants.getBaseUrlH5());
    }

    private static boolean sameOrigin(Uri page, String baseUrl) {
        // Relative or opaque addresses have no scheme or host, so they are always rejected. The
        // base is checked too, since it may be null.
        if (baseUrl == null || page.getHost() == null || page.getScheme() == null) {
            return false;
        }
        Uri base = Uri.parse(baseUrl);
        return page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost().equalsIgnoreCase(base.getHost());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
            title = getIntent().getStringExtra("title");
            url = getIntent().getStringExtra("url");
            loadUrl();
        }
    }
}
