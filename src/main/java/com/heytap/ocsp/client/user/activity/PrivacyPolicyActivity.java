/*
 * Shows the privacy policy by loading an HTML page bundled in the app's assets into a WebView
 * bound by ButterKnife. JavaScript, file access, content access and DOM storage are switched on
 * before the page loads. Like the other account screens, it joins ActivityStack in onCreate and
 * leaves it in onDestroy.
 */
package com.heytap.ocsp.client.user.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

import app.util.ActivityStack;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.wv_privacy_policy_content)
    WebView wvPrivacyPolicyContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        super.titleView = findViewById(R.id.titleView);
        // Binding must follow setContentView so that wvPrivacyPolicyContent is already set when
        // initComponent runs below.
        ButterKnife.bind(this);
        ActivityStack.getInstance().addActivity(this);
        setTitleRes(R.string.privacy_policy_title, TitleBarEnum.NORMAL);
        initComponent();
    }

    /**
     * All settings are applied before loadUrl, so the page loads with them already in effect.
     */
    private void initComponent() {
        WebSettings settings = wvPrivacyPolicyContent.getSettings();
        // 设置 webview 支持 JavaScript
        wvPrivacyPolicyContent.getSettings().setJavaScriptEnabled(true);
        //设置访问文件权限
        settings.setAllowFileAccess(true);
        //是否允许通过 file url 加载的Javascript读取其他的本地文件。
        settings.setAllowFileAccessFromFileURLs(true);
        //是否允许访问 content URL
        settings.setAllowContentAccess(true);
        // 启用/禁用 DOM 本地存储 API。
        settings.setDomStorageEnabled(true);
        wvPrivacyPolicyContent.getSettings().setAllowFileAccessFromFileURLs(true);
        wvPrivacyPolicyContent.loadUrl("file:///android_asset/web/privacy-policy-content.html");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with addActivity in onCreate, so ActivityStack drops this activity when it is
        // destroyed.
        ActivityStack.getInstance().removeActivity(this);
    }
}
