/*
 * Shows the about page and sends taps on its two links, the user agreement and the privacy policy,
 * to ActivityNavigator. ButterKnife.bind in onCreate wires the clicks of both views to onClick,
 * which tells them apart by view id.
 */
package com.heytap.ocsp.client.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

import app.util.ActivityNavigator;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        titleView = findViewById(R.id.toolBar);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(512);
        setTitleRes(R.string.about_ocsp, TitleBarEnum.NORMAL);
        initViews();
    }

    /**
     * Empty; onCreate calls it after the title is set.
     */
    private void initViews() {

    }

    @Override
    @OnClick({R.id.ageement, R.id.pri})
    public void onClick(View view) {
        int vId = view.getId();

        if (vId == R.id.ageement) {
            ActivityNavigator.startUserAgreement(this);
        } else if (vId == R.id.pri) {
            ActivityNavigator.startPrivacyPolicy(this);
        }
    }
}
