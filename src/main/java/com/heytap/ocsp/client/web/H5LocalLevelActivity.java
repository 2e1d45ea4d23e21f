/*
 * Shows the grade page from the H5 base URL. When launched with isPush, it asks the page to show a
 * rank dialog built from the icon, message and privilege extras. Extras are read in initView and
 * again on each new intent. The page call is scheduled one second after the page finishes loading
 * or after a new intent arrives, and showRankDialog clears isPush so later page loads do not
 * repeat it.
 */
package com.heytap.ocsp.client.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.Constants;

import app.util.ActivityUtils;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class H5LocalLevelActivity extends BaseWebActivity {
    boolean isPush;
    String icon;
    String message;
    String privilege;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        this.titleView = findViewById(R.id.title_parent);
        setTitleText("", TitleBarEnum.NONE);
        titleHolder.statusBarView.setVisibility(View.VISIBLE);
        readIntentExtras(getIntent());
    }

    @Override
    protected void loadUrl() {
        webView.loadUrl(Constants.getBaseUrlH5() + "grade_main");
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {
        super.onPageLoaded(view, url);
        if (isPush) {
            // Posting on the view runs the call on the main thread one second later; isPush is
            // rechecked only at scheduling time.
            view.postDelayed(this::showRankDialog, 1000);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        if (isPush) {
            // The page is usually already loaded here, so the call is scheduled directly instead
            // of waiting for onPageFinished.
            webView.postDelayed(this::showRankDialog, 1000);
        }
    }

    private void readIntentExtras(Intent intent) {
        isPush = intent.getBooleanExtra("isPush", false);
        icon = intent.getStringExtra("icon");
        message = intent.getStringExtra("message");
        privilege = intent.getStringExtra("privilege");
    }

    private void showRankDialog() {
        // Cleared before the alive check, so a request is dropped rather than kept when the
        // activity is gone.
        isPush = false;
        if (ActivityUtils.isActivityAlive(this)) {
            // JSONObject.quote turns each value into a quoted, escaped string literal, so quotes
            // or backslashes in the extras stay inside the script arguments.
            String messageStr = JSONObject.quote(message);
            String iconStr = JSONObject.quote(icon);
            String privilegeStr = JSONObject.quote(privilege);
            // Example: message hi, icon i and privilege p give
            // javascript:showRankDialog("hi","i","p").
            webView.loadUrl("javascript:showRankDialog("+messageStr+","
                    +iconStr+","
                    +privilegeStr
                    +")");
        }
    }
}
