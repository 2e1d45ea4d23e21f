/*
 * Displays the medal page: onCreate inflates activity_medal, takes the toolBar view as titleView
 * and sets the title from R.string.v_medal in the normal title-bar style.
 */
package com.heytap.ocsp.client.mine;

import android.os.Bundle;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;

import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

public class MedalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal);
        titleView = findViewById(R.id.toolBar);
        setTitleRes(R.string.v_medal, TitleBarEnum.NORMAL);
    }
}
