/*
 * Opens an H5 page under the configured H5 base URL in the shared web screen, with an empty title
 * bar while the status-bar area stays visible. The page path and an optional parameter string come
 * from intent extras.
 */
package com.heytap.ocsp.client.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.Constants;

/**
 * 活动列表
 */
@SuppressLint("NonConstantResourceId")
public class H5LocalActiveActivity extends BaseWebActivity {
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_parent);
        setTitleText("", TitleBarEnum.NONE);
        titleHolder.statusBarView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadUrl() {
        Intent extras = getIntent();
        String h5Path = extras.getStringExtra("h5_path");
        String h5Parameter = extras.getStringExtra("h5_parameter");
        if(TextUtils.isEmpty(h5Parameter)){
            h5Parameter = "";
        }
        // Path and parameter are joined as given, so the parameter must carry its own '?' or '&'.
        // Example: no h5_path and "?tab=1" load the H5 base followed by "activity_list?tab=1"; an
        // empty parameter adds nothing.
        if(TextUtils.isEmpty(h5Path))
            webView.loadUrl(Constants.getBaseUrlH5() + "activity_list" + h5Parameter);
        else
            webView.loadUrl(Constants.getBaseUrlH5() + h5Path + h5Parameter);
    }
}
