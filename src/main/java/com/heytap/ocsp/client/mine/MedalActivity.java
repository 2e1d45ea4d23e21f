package com.heytap.ocsp.client.mine;

import android.os.Bundle;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;

import titlebar.TitleBarStyle;

/**
 * Only sets the layout and title bar. No fields are bound, so no ButterKnife call is made.
 */
public class MedalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal);
        toolbar = findViewById(R.id.toolBar);
        setTitleBar(R.string.v_medal, TitleBarStyle.NORMAL);
    }
}
