package com.heytap.ocsp.client.user.notification;

import android.os.Bundle;

import com.heytap.ocsp.client.common.activity.BaseActivity;

import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

public class NotificationDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492918);
        // The inherited title view is assigned before setTitleText, the same order the other screens
        // use.
        titleView = findViewById(2131297443);
        setTitleText("\u4efb\u52a1\u901a\u77e5", TitleBarEnum.NORMAL);
        setupViews();
    }

    private void setupViews() {

    }
}
