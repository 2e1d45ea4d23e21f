/*
 * Shows the bundled personal-information list page from app assets in a WebView under a titled
 * toolbar. onCreate sets the layout, binds the WebView and sets the title, then calls loadWebPage,
 * which turns WebView features off before loading the page.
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

public class ThreePart2Activity extends BaseActivity {

    @BindView(R.id.wv)
    WebView wv;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage() {
        WebSettings webSettings = wv.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(false);
        wv.loadUrl("file:///android_asset/web/personal_info_express_list.html");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_part2);
        titleView = findViewById(R.id.toolbar);
        // Binding follows setContentView so that wv exists when loadWebPage reads its settings.
        ButterKnife.bind(this);
        setTitleRes(R.string.string_03be, TitleBarEnum.NORMAL);
        loadWebPage();
    }
}
