/*
 * Shows whether the app holds camera, storage, location, audio-recording, overlay-window and
 * phone-state permissions, and forwards a tap on any row to ActivityNavigator.openAppSettings.
 * Each status TextView keeps its last shown state as a Boolean tag. On every resume,
 * refreshPermissionStates re-checks each permission, reports any state that differs from the tag
 * through UserAgreeLog.logUserAgree, and rewrites the text, tag and color. The tags are saved in
 * onSaveInstanceState and restored in onCreate, so a change that happens while the activity is
 * recreated is still detected and reported.
 */
package com.heytap.ocsp.client.user.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.constants.Constants;

import permission.PermissionGroups;
import app.util.ActivityNavigator;
import app.util.PermissionUtils;
import app.util.UserAgreeLog;

@SuppressLint("NonConstantResourceId")
public class SystemPermissionSettingsActivity extends BaseActivity {
    /**
     * Each status TextView's tag holds the Boolean last displayed for its permission; it stays
     * null until the first refresh, unless it is restored from saved state.
     */
    @BindView(R.id.revoke_camera_text)
    TextView revokeCameraText;
    @BindView(R.id.revoke_camera)
    LinearLayout revokeCamera;
    @BindView(R.id.revoke_storage_text)
    TextView revokeStorageText;
    @BindView(R.id.revoke_storage)
    LinearLayout revokeStorage;
    @BindView(R.id.revoke_location_text)
    TextView revokeLocationText;
    @BindView(R.id.revoke_location)
    LinearLayout revokeLocation;
    @BindView(R.id.revoke_record_audio_text)
    TextView revokeRecordAudioText;
    @BindView(R.id.revoke_record_audio)
    LinearLayout revokeRecordAudio;
    @BindView(R.id.revoke_float_window_text)
    TextView revokeFloatWindowText;
    @BindView(R.id.revoke_float_window)
    LinearLayout revokeFloatWindow;
    @BindView(R.id.revoke_read_phone_text)
    TextView revokeReadPhoneText;
    @BindView(R.id.revoke_read_phone)
    LinearLayout revokeReadPhone;
    /**
     * Container of the audio row, hidden by refreshPermissionStates when Constants.IS_OVERSEA is
     * true.
     */
    @BindView(R.id.revoke_record_audio_layout)
    ShapeLinearLayout revokeRecordAudioLayout;

    @OnClick(value = {
            R.id.revoke_camera, R.id.revoke_storage, R.id.revoke_location, R.id.revoke_read_phone,
            R.id.revoke_record_audio, R.id.revoke_float_window})
    public void onClick(View v) {
        // All six bound rows take the same action; the new state is read by the refresh in
        // onResume when the activity comes back to the front.
        switch (v.getId()) {
            case R.id.revoke_camera:
            case R.id.revoke_storage:
            case R.id.revoke_location:
            case R.id.revoke_read_phone:
            case R.id.revoke_record_audio:
            case R.id.revoke_float_window:
                ActivityNavigator.openAppSettings(this);
                break;
        }
    }

    /**
     * 更新权限项
     *
     * @param tv 显示权限状态的文本
     * @param permissions 需要检查的权限
     * @param tag 非空时改为检查悬浮窗权限
     */
    private void updatePermissionItem(TextView tv, String[] permissions, String tag) {
        boolean permissionStatus;
        // A non-empty tag selects the overlay check, which uses Settings.canDrawOverlays instead
        // of the permission list; permissions is then unused and may be null, as
        // refreshPermissionStates passes it.
        if (!TextUtils.isEmpty(tag)) {
            permissionStatus = Settings.canDrawOverlays(this);
        } else {
            permissionStatus = PermissionUtils.hasAllPermissions(this, permissions);
        }

        // A null tag means there is no earlier state, so the first refresh only displays. Example:
        // camera was shown enabled (tag true), the user revokes it in settings and returns, the
        // check gives false, so it logs with 4 and the CAMERA permission, then sets the tag to
        // false.
        if (tv.getTag() != null && (Boolean) tv.getTag() != permissionStatus) {
            // The reported key is the first permission of the group or, for the overlay row, the
            // tag string.
            UserAgreeLog.logUserAgree(this, 4, 2, permissionStatus ? 2 : 4, TextUtils.isEmpty(tag) ? permissions[0] : tag);
        }

        if (permissionStatus) {
            tv.setText(R.string.mine_page_enable);
            tv.setTag(true);
            tv.setTextColor(getColor(R.color.custom_text_color_important));
        } else {
            tv.setText(R.string.mine_page_disable);
            tv.setTag(false);
            tv.setTextColor(getColor(R.color.custom_text_color_reverse));
        }
    }

    /**
     * 刷新当前所有权限状态
     */
    private void refreshPermissionStates() {
        // The audio row is hidden for IS_OVERSEA, but its text is still refreshed below, so its
        // tag is set like the others.
        revokeRecordAudioLayout.setVisibility(Constants.IS_OVERSEA ? View.GONE : View.VISIBLE);
        updatePermissionItem(revokeCameraText, new String[]{Manifest.permission.CAMERA}, null);
        updatePermissionItem(revokeStorageText, PermissionGroups.getStoragePermissions(), null);
        updatePermissionItem(revokeLocationText, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, null);
        updatePermissionItem(revokeRecordAudioText, new String[]{Manifest.permission.RECORD_AUDIO}, null);
        updatePermissionItem(revokeFloatWindowText, null, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        updatePermissionItem(revokeReadPhoneText, new String[]{Manifest.permission.READ_PHONE_STATE}, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_permission_settings_layout);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_bar);
        setTitleRes(R.string.system_settings_in_mine, TitleBarEnum.NORMAL);
        // Restored tags let the first refresh after recreation compare against the state shown
        // before it; getBoolean returns false for a missing key.
        if (null != savedInstanceState) {
            boolean cameraStatus = savedInstanceState.getBoolean("revokeCameraStatus");
            boolean storageStatus = savedInstanceState.getBoolean("revokeStorageStatus");
            boolean locationStatus = savedInstanceState.getBoolean("revokeLocationStatus");
            boolean floatWindowStatus = savedInstanceState.getBoolean("revokeFloatWindowStatus");
            boolean recordAudioStatus = savedInstanceState.getBoolean("revokeRecordAudioStatus");
            boolean readPhoneStatus = savedInstanceState.getBoolean("revokeReadPhoneStatus");
            revokeCameraText.setTag(cameraStatus);
            revokeStorageText.setTag(storageStatus);
            revokeLocationText.setTag(locationStatus);
            revokeFloatWindowText.setTag(floatWindowStatus);
            revokeRecordAudioText.setTag(recordAudioStatus);
            revokeReadPhoneText.setTag(readPhoneStatus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than only in onCreate also picks up changes made on the settings
        // page opened by onClick.
        refreshPermissionStates();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each tag must already hold a Boolean, which the refresh in onResume sets; unboxing a
        // null tag would throw NullPointerException.
        outState.putBoolean("revokeCameraStatus", (Boolean) revokeCameraText.getTag());
        outState.putBoolean("revokeStorageStatus", (Boolean) revokeStorageText.getTag());
        outState.putBoolean("revokeLocationStatus", (Boolean) revokeLocationText.getTag());
        outState.putBoolean("revokeFloatWindowStatus", (Boolean) revokeFloatWindowText.getTag());
        outState.putBoolean("revokeRecordAudioStatus", (Boolean) revokeRecordAudioText.getTag());
        outState.putBoolean("revokeReadPhoneStatus", (Boolean) revokeReadPhoneText.getTag());
        super.onSaveInstanceState(outState);
    }

}
