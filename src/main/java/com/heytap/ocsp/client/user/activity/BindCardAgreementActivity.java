/*
 * Shows an agreement page bundled in the app's assets in a WebView under a titled toolbar.
 */
package com.heytap.ocsp.client.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;

import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

public class BindCardAgreementActivity extends BaseActivity {
    @BindView(R.id.wv_service_agreement)
    WebView wvServiceAgreement;

    @SuppressLint(value = {"SetJavaScriptEnabled"})
    private void loadAgreement() {
        WebSettings settings = this.wvServiceAgreement.getSettings();
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptEnabled(false);
        this.wvServiceAgreement.loadUrl("file:///android_asset/web/share-economy-cooperation-agreement.html");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bind_card_agreement);
        this.titleView = this.findViewById(R.id.toolbar);
        ButterKnife.bind(this);
        this.setTitleRes(R.string.string_0373, TitleBarEnum.NORMAL);
        this.loadAgreement();
    }
}
