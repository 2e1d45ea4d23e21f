/*
 * The settings page. In onCreate, a SettingActivity_ViewBinding fills the view fields and routes
 * row clicks to onClick. onClick maps each row ID to an action: clearing the cache, opening a
 * sub-screen, or logging out. The version row gets its own listener for the manual upgrade check,
 * and the cache size label is refreshed on open and after each clear.
 */
package com.heytap.ocsp.client.user.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.upgrade.UpgradeHelper;
import com.heytap.ocsp.client.user.activity.ThreePart1Activity;

import app.util.ActivityNavigator;
import app.util.AppVersionUtils;
import app.util.CacheManager;
import app.util.NumberFormatUtils;
import app.util.ToastUtil;

/**
 * The settings hub opened from the mine tab. Its views are bound by SettingActivity_ViewBinding,
 * which sends every row's click to onClick; the version row starts the manual upgrade check.
 */
@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseActivity {

    /**
     * These fields stay null until the binding constructed in onCreate assigns them, so they must
     * not be read before that point.
     */
    TextView version;
    LinearLayout appVersion;
    LinearLayout clearCacheLayout;
    TextView sizeText;
    LinearLayout defTabSettingLayout;
    LinearLayout feedbackSettingLayout;
    LinearLayout notificationSettingLayout;
    LinearLayout privacySetting;
    LinearLayout threePartDataShareLayout;
    LinearLayout changePasswordLayout;
    LinearLayout accountLogoutLayout;
    LinearLayout mineExitLayout;
    LinearLayout personDataShareLayout;
    LinearLayout systemPermissionSettings;
    AppCompatTextView caseNumber;

    /**
     * Branches on the clicked view's ID; IDs without a case are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_cache_layout:
                // The cache is cleared in the background, and the callback switches to the UI
                // thread before touching sizeText. The size is shown again whether or not the
                // clear succeeded.
                CacheManager.clearAllCacheAsync(getApplicationContext(), success -> runOnUiThread(this::showCacheSize));
                break;
            case R.id.def_tab_setting_layout:
                // The same screen serves two rows; 1 here and 2 for the feedback row choose what
                // it edits.
                ActivityNavigator.startTabDefaultSetting(this, 1);
                break;
            case R.id.feedback_setting_layout:
                ActivityNavigator.startTabDefaultSetting(this, 2);
                break;
            case R.id.notification_setting_layout:
                ActivityNavigator.openAppSettings(this);
                break;
            case R.id.privacy_setting:
                ActivityNavigator.startPrivacySetting(this);
                break;
            case R.id.three_part_data_share_layout:
                startActivity(new Intent(this, ThreePart1Activity.class));
                break;
            case R.id.person_data_share_layout:
                startActivity(new Intent(this, CollectionListActivity.class));
                break;
            case R.id.change_password_layout:
                ActivityNavigator.startResetPassword(this, true, null);
                break;
            case R.id.account_logout_layout:
                ActivityNavigator.startAccountCancel(this);
                break;
            // Logging out runs in this order: end the session, start the login screen over the
            // back stack, then finish this screen.
            case R.id.mine_exit_layout:
                ActivityNavigator.logout();
                ActivityNavigator.startLoginClearTop(this);
                finish();
                break;
            case R.id.system_permission_settings:
                ActivityNavigator.startSystemPermissionSettings(this);
                break;
        }
    }

    /**
     * Reads the cache size on the calling thread and shows it formatted by NumberFormatUtils.
     */
    private void showCacheSize() {
        sizeText.setText(NumberFormatUtils.formatFileSize(CacheManager.getCacheSize(getApplicationContext())));
    }

    /**
     * Shows a toast first, then starts the manual check with a download directory. That directory
     * is the app's external files directory, or the internal files directory when
     * getExternalFilesDir returns null, as it does when external storage is unavailable.
     */
    private void checkUpgrade(View view) {
        ToastUtil.showShortToastRes(R.string.setting_checking_upgrade);
        UpgradeHelper.checkUpgradeManual(this, getExternalFilesDir(null) == null ? getFilesDir().getPath() : getExternalFilesDir(null).getPath());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The binding is built only for its effect on this activity's fields and listeners. It
        // must come after setContentView and before the field reads below.
        new SettingActivity_ViewBinding(this, getWindow().getDecorView());
        titleView = findViewById(R.id.title_bar);
        setTitleRes(R.string.setting_title, TitleBarEnum.NORMAL);
        version.setText(AppVersionUtils.getVersionName());
        // The version row is handled here, not in onClick, and starts the upgrade check.
        appVersion.setOnClickListener(this::checkUpgrade);
        // Shows the current cache size as soon as the page opens.
        showCacheSize();
    }
}
