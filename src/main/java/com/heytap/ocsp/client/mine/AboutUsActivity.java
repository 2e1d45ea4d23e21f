package com.heytap.ocsp.client.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;

import app.util.ActivityNavigator;

import titlebar.TitleBarStyle;

/**
 * Screen with links to the user agreement and the privacy policy.
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        toolbar = findViewById(R.id.toolBar);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(512);
        setTitleBar(R.string.about_ocsp, TitleBarStyle.NORMAL);
        initViews();
    }

    private void initViews() {

    }

    /**
     * Serves as both the OnClickListener and the ButterKnife click target. Clicks from other view
     * IDs do nothing.
     */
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
