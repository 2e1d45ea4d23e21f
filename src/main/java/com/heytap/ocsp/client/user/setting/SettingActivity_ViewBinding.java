package com.heytap.ocsp.client.user.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import f0.b_2;
import f0.c_2;

/**
 * Assigns the package-private fields of SettingActivity directly, so this class has to stay in the
 * same package and those fields must not become private. Each clickable row gets both a field and
 * a click listener.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Binding constructor that takes the target and a view to source the views against.
     *
     * @param target Target activity for view binding.
     * @param source View on which to find the views.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // version and appVersion, like sizeText below, are bound as fields only and get no
        // listener.
        target.version = c_2.c(source, R.id.version, "field 'version'", TextView.class);
        target.appVersion= c_2.c(source, R.id.app_version, "field 'appVersion'", LinearLayout.class);
        // The same View is stored in the field and given the listener, so the row a user taps is
        // exactly the one the activity holds. The description strings quote the field and method
        // names and should be renamed along with them.
        View clearCacheLayout = c_2.b(source, R.id.clear_cache_layout, "field 'clearCacheLayout' and method 'onClick'");
        target.clearCacheLayout = c_2.a(clearCacheLayout, R.id.clear_cache_layout, "field 'clearCacheLayout'", LinearLayout.class);
        // Every listener forwards to the single target.onClick, so that method has to tell the
        // rows apart by view id.
        clearCacheLayout.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        target.sizeText = c_2.c(source, R.id.size_text, "field 'sizeText'", TextView.class);
        // Adding a clickable row means repeating all three steps: look up the view, store it in
        // the field, and attach a listener that forwards to onClick.
        View defTabSettingLayout = c_2.b(source, R.id.def_tab_setting_layout, "field 'defTabSettingLayout' and method 'onClick'");
        target.defTabSettingLayout = c_2.a(defTabSettingLayout, R.id.def_tab_setting_layout, "field 'defTabSettingLayout'", LinearLayout.class);
        defTabSettingLayout.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        View feedbackSettingLayout = c_2.b(source, R.id.feedback_setting_layout, "field 'feedbackSettingLayout' and method 'onClick'");
        target.feedbackSettingLayout = c_2.a(feedbackSettingLayout, R.id.feedback_setting_layout, "field 'feedbackSettingLayout'", LinearLayout.class);
        feedbackSettingLayout.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        View notificationSettingLayout = c_2.b(source, R.id.notification_setting_layout, "field 'notificationSettingLayout' and method 'onClick'");
        target.notificationSettingLayout = c_2.a(notificationSettingLayout, R.id.notification_setting_layout, "field 'notificationSettingLayout'", LinearLayout.class);
        notificationSettingLayout.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        View privacySetting = c_2.b(source, R.id.privacy_setting, "field 'privacySetting' and method 'onClick'");
        target.privacySetting = c_2.a(privacySetting, R.id.privacy_setting, "field 'privacySetting'", LinearLayout.class);
        privacySetting.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        View threePartDataShareLayout = c_2.b(source, R.id.three_part_data_share_layout, "field 'threePartDataShareLayout' and method 'onClick'");
        target.threePartDataShareLayout = c_2.a(threePartDataShareLayout, R.id.three_part_data_share_layout, "field 'threePartDataShareLayout'", LinearLayout.class);
        threePartDataShareLayout.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        View changePasswordLayout = c_2.b(source, R.id.change_password_layout, "field 'changePasswordLayout' and method 'onClick'");
        target.changePasswordLayout = c_2.a(changePasswordLayout, R.id.change_password_layout, "field 'changePasswordLayout'", LinearLayout.class);
        changePasswordLayout.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        View accountLogoutLayout = c_2.b(source, R.id.account_logout_layout, "field 'accountLogoutLayout' and method 'onClick'");
        target.accountLogoutLayout = c_2.a(accountLogoutLayout, R.id.account_logout_layout, "field 'accountLogoutLayout'", LinearLayout.class);
        accountLogoutLayout.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        View mineExitLayout = c_2.b(source, R.id.mine_exit_layout, "field 'mineExitLayout' and method 'onClick'");
        target.mineExitLayout = c_2.a(mineExitLayout, R.id.mine_exit_layout, "field 'mineExitLayout'", LinearLayout.class);
        mineExitLayout.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        View personDataShareLayout = c_2.b(source, R.id.person_data_share_layout, "field 'personDataShareLayout' and method 'onClick'");
        target.personDataShareLayout = c_2.a(personDataShareLayout, R.id.person_data_share_layout, "field 'personDataShareLayout'", LinearLayout.class);
        personDataShareLayout.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
        View systemPermissionSettings = c_2.b(source, R.id.system_permission_settings, "field 'systemPermissionSettings' and method 'onClick'");
        target.systemPermissionSettings = c_2.a(systemPermissionSettings, R.id.system_permission_settings, "field 'systemPermissionSettings'", LinearLayout.class);
        systemPermissionSettings.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });

        // Unlike the other rows, caseNumber is declared as AppCompatTextView rather than
        // LinearLayout. It is still clickable and reaches the same onClick.
        View caseNumberView = c_2.b(source, R.id.case_number, "field 'caseNumber' and method 'onClick'");
        target.caseNumber = c_2.a(caseNumberView, R.id.case_number, "field 'caseNumber'", AppCompatTextView.class);
        caseNumberView.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.onClick(view);
            }
        });
    }
}
