package com.heytap.ocsp.client.user.notification;

import android.os.Bundle;

import com.heytap.ocsp.client.common.activity.BaseActivity;

import titlebar.TitleBarStyle;

public class NotificationDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492918);
        // The inherited toolbar is assigned before initTitleBar, the same order the other screens
        // use.
        toolbar = findViewById(2131297443);
        initTitleBar("\u4efb\u52a1\u901a\u77e5", TitleBarStyle.NORMAL);
        setupViews();
    }

    private void setupViews() {

    }
}
