/*
 * Runs a camera barcode scanner. When the first code is decoded, it returns the text to the caller
 * under the extra "qrCodeContent" with result code 105, then finishes. Scanning starts in onCreate
 * only if the camera permission is already held; otherwise a toast is shown and startScan is never
 * called. The scanner view is paused in onStop and resumed in onRestart.
 */
package com.heytap.ocsp.client.olc.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.ResultPoint;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import app.util.PermissionUtils;
import app.util.ToastUtil;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class QrCodeRecognitionActivity extends BaseActivity {

    /**
     * Only CAMERA is listed, and it is only tested with hasAllPermissions, never requested, in
     * this class.
     */
    final String[] permissions = {
            Manifest.permission.CAMERA
    };


    @BindView(R.id.barcode_view)
    CompoundBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getColor(R.color.transparent));
        setContentView(R.layout.activity_qr_code_recognition);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.main_normal_layout);
        setTitleRes(R.string.string_0bee, TitleBarEnum.NORMAL);
        titleHolder.mainNormalBack.setImageResource(R.drawable.drawable_0529);
        titleHolder.mainNormalTitle.setTextColor(getColor(R.color.theme_white));

        if (PermissionUtils.hasAllPermissions(this, permissions)){
            startScan();
        }else{
            ToastUtil.showShortToast(getString(R.string.string_093e));
        }

    }

    /**
     * onRestart pairs with onStop: the first resume comes from startScan in onCreate, and this one
     * runs on each return from the stopped state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        barcodeView.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        barcodeView.pause();
    }

    private void startScan() {
        barcodeView.resume();
        // Continuous decoding keeps reporting results, so the callback pauses the view before
        // finishing to stop further decodes after the first one.
        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                Log.e("decodeContinuous", "result:" + result.getText());
                barcodeView.pause();
                Intent intent = new Intent();
                intent.putExtra("qrCodeContent", result.getText());
                // Callers read the text from "qrCodeContent" and must check for result code 105,
                // not RESULT_OK.
                setResult(105, intent);
                finish();
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }
        });
        // Looks up the scanner's status text by the library's zxing_status_view id. If the view is
        // absent, its text and its 50 px bottom margin are left as the library set them.
        TextView description = barcodeView.findViewById(R.id.zxing_status_view);
        if (description != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) description.getLayoutParams();
            params.bottomMargin = 50;
            description.setLayoutParams(params);
            description.setText(R.string.string_0bf0);
        }
    }

    /**
     * Overrides the base class's status-bar setting with false; onCreate also sets the title text
     * to theme_white and swaps the back icon.
     */
    @Override
    protected boolean isLightStatusBar() {
        return false;
    }

}
