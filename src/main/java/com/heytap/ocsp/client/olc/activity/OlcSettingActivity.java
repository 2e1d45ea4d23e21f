/*
 * Shows a settings screen with device and version details, service connection state, user mode and
 * a switch for uploading over mobile data. On creation it binds views, fills the fixed rows and
 * asks OlcProcessUtil for the current config through a callback. That callback parses the JSON
 * into LogConfig, updates the user-mode text and the switch on the UI thread, and caches the
 * upload flag in SpUtil under "use_data_flow". A user tap on the switch fetches the config again,
 * changes only that flag on the parsed copy and writes it back with updateConfig.
 */
package com.heytap.ocsp.client.olc.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.heytap.nearx.uikit.widget.NearSwitch;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.olc.LogConfig;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.olc.OlcInfoUtil;
import com.heytap.ocsp.client.olc.OlcProcessUtil;
import com.heytap.ocsp.client.olc.OlcResultCode;
import com.heytap.ocsp.client.olc.OlcUploadHelper;
import com.heytap.ocsp.client.olc.OpenIdHelper;

import util.ClipboardUtils;
import app.util.SpUtil;
import app.util.ToastUtil;
import device.info.DeviceUtils;

@SuppressLint("NonConstantResourceId")
public class OlcSettingActivity extends BaseActivity {


    @BindView(R.id.near_switch)
    NearSwitch nearSwitch;

    @BindView(R.id.user_mode_layout)
    ShapeLinearLayout userModeLayout;
    @BindView(R.id.user_mode)
    AppCompatTextView userMode;
    @BindView(R.id.service_connect_layout)
    ShapeLinearLayout serviceConnectLayout;
    @BindView(R.id.service_connect)
    AppCompatTextView serviceConnect;
    @BindView(R.id.lao_mode)
    AppCompatTextView laoMode;

    @BindView(R.id.modem)
    AppCompatTextView modem;
    @BindView(R.id.olc_version)
    AppCompatTextView olcVersion;
    @BindView(R.id.os_version)
    AppCompatTextView osVersion;
    @BindView(R.id.ota_layout)
    LinearLayout otaLayout;
    @BindView(R.id.ota_version)
    AppCompatTextView otaVersion;
    @BindView(R.id.id_layout)
    ShapeLinearLayout idLayout;
    @BindView(R.id.guid_layout)
    LinearLayout guidLayout;
    @BindView(R.id.duid_layout)
    LinearLayout duidLayout;

    @BindView(R.id.id_039a)
    AppCompatTextView guid;
    @BindView(R.id.duid)
    AppCompatTextView duid;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olc_setting);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.main_normal_layout);
        setTitleRes(R.string.mine_setting, TitleBarEnum.NORMAL);
        // The config request is issued before the switch listener is attached. Its result arrives
        // in onLogConfigResult, which moves view updates onto the UI thread through runOnUiThread.
        OlcProcessUtil.getConfig((code, olcResultCode, jsonString) -> onLogConfigResult(code, olcResultCode, jsonString), "");
        // Programmatic setChecked calls also reach this listener; onNearSwitchChanged drops them
        // by checking isPressed, so only a user touch starts an upload-setting change.
        nearSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onNearSwitchChanged(buttonView, isChecked));
        // The connection row reflects isServiceBound() as read at this moment; no code in this
        // class sets it again.
        if(OCSPApplication.getInstance().isServiceBound()){
            serviceConnect.setText(R.string.string_0918);
        }else{
            serviceConnect.setText(R.string.string_0917);
        }
        osVersion.setText(DeviceUtils.getOsVersion());
        // Version name and version code are shown on two lines; the version row's click handler
        // copies this same two-line string.
        olcVersion.setText(OlcUploadHelper.getOlcVersion(this) + "\n" + OlcUploadHelper.getOlcVersionCode(this));
        otaVersion.setText(OlcInfoUtil.getOtaVersion());
        // Both mode rows use one pair of strings, string_05a5 when the check is true and
        // string_0542 when false.
        laoMode.setText(OlcInfoUtil.isAlwaysOnEnabled(false) ? R.string.string_05a5 : R.string.string_0542);
        modem.setText(OlcInfoUtil.isMdlogAlwaysOnEnabled(getContentResolver()) ? R.string.string_05a5 : R.string.string_0542);
        guid.setText(OpenIdHelper.guid);
        duid.setText(OpenIdHelper.duid);
        // When IS_RELEASE is 1 the id section starts hidden, but a long press on the user-mode row
        // can still show it through toggleDebugLayout.
        if(Constants.IS_RELEASE == 1){
            idLayout.setVisibility(View.GONE);
        }
        bindListeners();
    }

    private void bindListeners() {
        userModeLayout.setOnLongClickListener(v -> onUserModeLongClick(v));
        serviceConnectLayout.setOnClickListener(v -> onServiceConnectClick(v));
        
    }

    /**
     * Returns false, so the long press is not reported as consumed; the toggle has already
     * happened either way.
     */
    private boolean onUserModeLongClick(View v) {
        toggleDebugLayout();
        return false;
    }

    /**
     * Returns at once when the service is already bound. Otherwise it shows a toast and asks the
     * application to bind the log service. It uses only the application singleton, so it needs no
     * activity state.
     */
    private static void onServiceConnectClick(View v) {
        if(OCSPApplication.getInstance().isServiceBound()){
            return;
        }
        ToastUtil.showShortToastRes(R.string.string_091a);
        OCSPApplication.getInstance().bindLogService();
    }

    /**
     * Example: with SUCCESS and a logSetting where isUserMode is true and isAllowMobileNetUpload
     * is false, the user-mode row gets string_0927 and the switch is unchecked. That change is not
     * pressed, so it starts no upload change, and "use_data_flow" is stored as false. Any other
     * result code, a null parse result or a missing logSetting leaves the screen and the stored
     * flag as they were.
     */
    private void onLogConfigResult(int code, int olcResultCode, String jsonString) {
        LogConfig data = JSON.parseObject(jsonString, LogConfig.class);
        if(olcResultCode == OlcResultCode.SUCCESS.value && data != null){
            if(data.getLogSetting() != null){
                updateUserMode(data.getLogSetting().isIsUserMode());
                updateMobileNetSwitch(data.getLogSetting().isIsAllowMobileNetUpload());
                SpUtil.putValues(OlcSettingActivity.this, new SpUtil.KeyValue("use_data_flow", data.getLogSetting().isIsAllowMobileNetUpload()));
            }
        }
    }

    private void onNearSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if(!buttonView.isPressed()){
            return;
        }
        toggleMobileNetUpload(isChecked);
    }

    private void setSwitchChecked(boolean isChecked) {
        nearSwitch.setChecked(isChecked);
    }

    /**
     * Works on the config fetched fresh by toggleMobileNetUpload. Only the mobile-upload flag is
     * changed, so every other setting is written back as it was received. The local
     * "use_data_flow" value is updated before the write-back is sent.
     */
    private void onUploadSettingResult(boolean isChecked, int code, int olcResultCode, String jsonString) {
        LogConfig data = JSON.parseObject(jsonString, LogConfig.class);
        if(olcResultCode == OlcResultCode.SUCCESS.value && data != null){
            if(data.getLogSetting() != null){
                data.getLogSetting().setIsAllowMobileNetUpload(isChecked);
                SpUtil.putValues(OlcSettingActivity.this, new SpUtil.KeyValue("use_data_flow", isChecked));
                OlcProcessUtil.updateConfig(null, JSON.toJSONString(data));
            }
        }
    }

    private void setUserModeText(boolean isUserMode) {
        userMode.setText(getString(isUserMode ? R.string.string_0927 : R.string.string_08df));
    }

    private void updateMobileNetSwitch(boolean isAllow) {
        runOnUiThread(() -> setSwitchChecked(isAllow));
    }

    /**
     * The switch shows the requested state at once, but the saved setting changes only if the
     * follow-up fetch returns SUCCESS with a logSetting.
     */
    private void toggleMobileNetUpload(boolean isChecked) {
        nearSwitch.setChecked(isChecked);
        OlcProcessUtil.getConfig((code, olcResultCode, jsonString) -> onUploadSettingResult(isChecked, code, olcResultCode, jsonString), "");
    }

    /**
     * Flips the id section between VISIBLE and GONE. getVisibility is read after the flip, so
     * "olc_debug_mode" stores the state just set.
     */
    private void toggleDebugLayout() {
        idLayout.setVisibility(idLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        SpUtil.putValues(OlcSettingActivity.this, new SpUtil.KeyValue("olc_debug_mode", idLayout.getVisibility() == View.VISIBLE));
    }

    private void updateUserMode(boolean isUserMode) {
        runOnUiThread(() -> setUserModeText(isUserMode));
    }

    /**
     * Copies the tapped row's value to the clipboard. For the guid and duid rows, an empty value
     * calls OpenIdHelper.initOpenId(null) instead of copying, and the text shown for them, set
     * once in onCreate, is not refreshed here.
     */
    @OnClick({R.id.ota_version, R.id.id_05d2, R.id.id_05bd, R.id.guid_layout, R.id.duid_layout})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ota_version:
                ClipboardUtils.copyText(this, OlcInfoUtil.getOtaVersion());
                break;
            case R.id.id_05d2:
                ClipboardUtils.copyText(this, DeviceUtils.getOsVersion());
                break;
            case R.id.id_05bd:
                ClipboardUtils.copyText(this, OlcUploadHelper.getOlcVersion(this) + "\n" + OlcUploadHelper.getOlcVersionCode(this));
                break;
            case R.id.guid_layout:
                if(TextUtils.isEmpty(OpenIdHelper.guid)){
                    OpenIdHelper.initOpenId(null);
                }else{
                    ClipboardUtils.copyText(this, OpenIdHelper.guid);
                }
                break;
            case R.id.duid_layout:
                if(TextUtils.isEmpty(OpenIdHelper.duid)){
                    OpenIdHelper.initOpenId(null);
                }else{
                    ClipboardUtils.copyText(this, OpenIdHelper.duid);
                }
                break;
            default:
                break;
        }
    }
}
