/*
 * Shows the privacy settings page. ButterKnife.bind in onCreate attaches the generated binding,
 * which sends taps on three rows to onClick. There, the clicked view's ID picks which screen
 * ActivityNavigator starts.
 */
package com.heytap.ocsp.client.user.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;

import app.util.ActivityNavigator;

/**
 * Privacy settings opened from the settings hub (ActivityNavigator.startPrivacySetting): the
 * privacy policy, the user agreement and the system permissions the app holds.
 */
@SuppressLint("NonConstantResourceId")
public class PrivacySettingActivity extends BaseActivity {

    /**
     * The IDs listed here must match those the binding looks up; a tap on any other view reaching
     * onClick matches no case and does nothing.
     */
    @OnClick(value = {R.id.privacy_policy_layout, R.id.user_agreement_layout, R.id.system_permission_settings})
    public void onClick(View v) {
        // Resource IDs serve as case labels here, which the NonConstantResourceId suppression on
        // the class allows.
        switch (v.getId()) {
            case R.id.privacy_policy_layout:
                ActivityNavigator.startPrivacyPolicy(this);
                break;
            case R.id.user_agreement_layout:
                ActivityNavigator.startUserAgreement(this);
                break;
            case R.id.system_permission_settings:
                ActivityNavigator.startSystemPermissionSettings(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        // Binding must follow setContentView, because the binding looks the three rows up in the
        // inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_bar);
        setTitleRes(R.string.privacy_setting, TitleBarEnum.NORMAL);
    }
}
