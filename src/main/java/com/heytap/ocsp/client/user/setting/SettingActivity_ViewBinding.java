/*
 * Connects the settings screen's layout views to fields of a SettingActivity and routes their
 * clicks back to it. The constructor looks up each view by id in the given source view and stores
 * it in the activity. For every clickable row it installs a listener that calls the activity's
 * single onClick(View), so the activity must tell rows apart by view id. The binding keeps a
 * reference to the activity until unbind(), which clears that reference and nulls every bound
 * field; unbind() may run only once, after the constructor.
 */
package com.heytap.ocsp.client.user.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.heytap.ocsp.client.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance serves one activity; through the Unbinder contract the owner calls unbind() to drop
 * the view references this constructor set.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats null here as proof that it
     * already ran.
     */
    private SettingActivity target;

    /**
     * Binding constructor that takes the target and a view to source the views against.
     *
     * @param target Target activity for view binding.
     * @param source View on which to find the views.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is absent from source or the view is not a TextView, so a layout mismatch
        // surfaces at bind time rather than as a later null field.
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        // The version and app-version views, like sizeText below, are bound as fields only and get
        // no click listener.
        target.appVersion= Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", LinearLayout.class);
        // A row that is both a field and a click target is fetched once as a plain View, so the
        // same instance can be cast for the field and given the listener.
        View clearCacheLayout = Utils.findRequiredView(source, R.id.clear_cache_layout, "field 'clearCacheLayout' and method 'onClick'");
        // castView checks the type separately, so a row that is not a LinearLayout fails here even
        // though the lookup succeeded.
        target.clearCacheLayout = Utils.castView(clearCacheLayout, R.id.clear_cache_layout, "field 'clearCacheLayout'", LinearLayout.class);
        // DebouncingOnClickListener suppresses further clicks until its reset runs on the main
        // thread, so a fast double tap reaches onClick once; the listener passes its own view,
        // whose id identifies the row.
        clearCacheLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.sizeText = Utils.findRequiredViewAsType(source, R.id.size_text, "field 'sizeText'", TextView.class);
        View defTabSettingLayout = Utils.findRequiredView(source, R.id.def_tab_setting_layout, "field 'defTabSettingLayout' and method 'onClick'");
        target.defTabSettingLayout = Utils.castView(defTabSettingLayout, R.id.def_tab_setting_layout, "field 'defTabSettingLayout'", LinearLayout.class);
        defTabSettingLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View feedbackSettingLayout = Utils.findRequiredView(source, R.id.feedback_setting_layout, "field 'feedbackSettingLayout' and method 'onClick'");
        target.feedbackSettingLayout = Utils.castView(feedbackSettingLayout, R.id.feedback_setting_layout, "field 'feedbackSettingLayout'", LinearLayout.class);
        feedbackSettingLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View notificationSettingLayout = Utils.findRequiredView(source, R.id.notification_setting_layout, "field 'notificationSettingLayout' and method 'onClick'");
        target.notificationSettingLayout = Utils.castView(notificationSettingLayout, R.id.notification_setting_layout, "field 'notificationSettingLayout'", LinearLayout.class);
        notificationSettingLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View privacySetting = Utils.findRequiredView(source, R.id.privacy_setting, "field 'privacySetting' and method 'onClick'");
        target.privacySetting = Utils.castView(privacySetting, R.id.privacy_setting, "field 'privacySetting'", LinearLayout.class);
        privacySetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View threePartDataShareLayout = Utils.findRequiredView(source, R.id.three_part_data_share_layout, "field 'threePartDataShareLayout' and method 'onClick'");
        target.threePartDataShareLayout = Utils.castView(threePartDataShareLayout, R.id.three_part_data_share_layout, "field 'threePartDataShareLayout'", LinearLayout.class);
        threePartDataShareLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View changePasswordLayout = Utils.findRequiredView(source, R.id.change_password_layout, "field 'changePasswordLayout' and method 'onClick'");
        target.changePasswordLayout = Utils.castView(changePasswordLayout, R.id.change_password_layout, "field 'changePasswordLayout'", LinearLayout.class);
        changePasswordLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View accountLogoutLayout = Utils.findRequiredView(source, R.id.account_logout_layout, "field 'accountLogoutLayout' and method 'onClick'");
        target.accountLogoutLayout = Utils.castView(accountLogoutLayout, R.id.account_logout_layout, "field 'accountLogoutLayout'", LinearLayout.class);
        accountLogoutLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View mineExitLayout = Utils.findRequiredView(source, R.id.mine_exit_layout, "field 'mineExitLayout' and method 'onClick'");
        target.mineExitLayout = Utils.castView(mineExitLayout, R.id.mine_exit_layout, "field 'mineExitLayout'", LinearLayout.class);
        mineExitLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View personDataShareLayout = Utils.findRequiredView(source, R.id.person_data_share_layout, "field 'personDataShareLayout' and method 'onClick'");
        target.personDataShareLayout = Utils.castView(personDataShareLayout, R.id.person_data_share_layout, "field 'personDataShareLayout'", LinearLayout.class);
        personDataShareLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View systemPermissionSettings = Utils.findRequiredView(source, R.id.system_permission_settings, "field 'systemPermissionSettings' and method 'onClick'");
        target.systemPermissionSettings = Utils.castView(systemPermissionSettings, R.id.system_permission_settings, "field 'systemPermissionSettings'", LinearLayout.class);
        systemPermissionSettings.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The case-number text is clickable too, but is bound as an AppCompatTextView instead of a
        // LinearLayout.
        View caseNumberView = Utils.findRequiredView(source, R.id.case_number, "field 'caseNumber' and method 'onClick'");
        target.caseNumber = Utils.castView(caseNumberView, R.id.case_number, "field 'caseNumber'", AppCompatTextView.class);
        caseNumberView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against a second unbind(): after the first call target is null, so a repeat fails
        // loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first; the local copy is still used to null the
        // activity's fields below.
        this.target = null;

        // These fifteen assignments match, one for one, the fifteen fields set in the constructor,
        // releasing the activity's references to the views; the click listeners stay on the views.
        target.version = null;
        target.appVersion = null;
        target.clearCacheLayout = null;
        target.sizeText = null;
        target.defTabSettingLayout = null;
        target.feedbackSettingLayout = null;
        target.notificationSettingLayout = null;
        target.privacySetting = null;
        target.threePartDataShareLayout = null;
        target.changePasswordLayout = null;
        target.accountLogoutLayout = null;
        target.mineExitLayout = null;
        target.personDataShareLayout = null;
        target.systemPermissionSettings = null;
        target.caseNumber = null;
    }
}
