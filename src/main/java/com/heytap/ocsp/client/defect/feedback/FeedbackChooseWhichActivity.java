/*
 * Shows the feedback entry screen with two clickable choices, both routed to one click handler
 * that the companion _ViewBinding class wires up when ButterKnife.bind runs in onCreate. One
 * choice opens an app chooser carrying the channel number read from the launching intent, but only
 * after Settings.canDrawOverlays reports that this app may draw over others. If it may not, the
 * user sees a toast and a note dialog whose positive answer opens the overlay settings page. The
 * other choice opens the OLC module screen when OlcUploadHelper reports support, and otherwise
 * starts LogKitLauncher.
 */
package com.heytap.ocsp.client.defect.feedback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import app.util.ActivityNavigator;
import app.util.ToastUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.olc.activity.OlcModuleViewActivity;
import com.heytap.ocsp.client.olc.OlcUploadHelper;

import logkit.LogKitLauncher;

/**
 * 页面入口 反馈
 *
 */
@SuppressLint("NonConstantResourceId")
public class FeedbackChooseWhichActivity extends BaseActivity {

    /**
     * Channel handed to the app chooser; the current value is the default for getIntExtra, so it
     * stays 0 when the intent has no "channel" extra.
     */
    int channel = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        // Must follow setContentView, because the binding looks up both clickable ids in the
        // inflated layout and attaches onViewClick to them.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        setTitleRes(R.string.string_0b6c, TitleBarEnum.NORMAL);
        channel = getIntent().getIntExtra("channel", channel);
    }

    /**
     * Receives clicks from both bound views; the view id picks the branch, and any other id falls
     * through without effect.
     */
    @OnClick
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.id_00e1) {
            checkOverlayPermission();
        } else if (id == R.id.id_0834) {
            if (OlcUploadHelper.isOlcSupported(this)){
                startActivity(new Intent(this, OlcModuleViewActivity.class));
            } else {
                LogKitLauncher.launch(this);
            }

        }
    }

    public void checkOverlayPermission() {
        // The chooser is started only when overlay drawing is already allowed; otherwise this call
        // only prompts, and the user must tap again after granting.
        if (!Settings.canDrawOverlays(this)) {
            ToastUtil.showShortToastRes(R.string.string_0377);
            showNoteDialog(getString(R.string.mine_permission_tips),
                    getString(R.string.mine_permission_floating_window),
                    (boolean isPositive) -> requestOverlayPermission(isPositive));
        } else {
            ActivityNavigator.startAppChoose(this, channel);
        }
    }

    /**
     * Only a positive answer acts, and a negative one does nothing here; the "package:" URI opens
     * the settings page for this app itself, and the result returns under request code 2.
     */
    private void requestOverlayPermission(boolean isPositive) {
        if (isPositive) {
            dismissNoteDialog();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivityForResult(intent, 2);
        }
    }


}
