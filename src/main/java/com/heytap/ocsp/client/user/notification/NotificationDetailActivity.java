package com.heytap.ocsp.client.user.notification;

import android.os.Bundle;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;

import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

public class NotificationDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        // The inherited title view is assigned before setTitleText, the same order the other screens
        // use.
        titleView = findViewById(R.id.toolbar);
        setTitleText("\u4efb\u52a1\u901a\u77e5", TitleBarEnum.NORMAL);
        setupViews();
    }

    private void setupViews() {

    }
}
