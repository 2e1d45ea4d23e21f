/*
 * Centered confirm dialog with cancel and sure actions that reports a boolean through BaseDialog's
 * resultListener. The cancel button and the back key both dismiss the dialog and report false, and
 * sure dismisses it and reports true. Dismissal comes before the null check, so the dialog closes
 * even when no listener is set.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class PermissionSettingDialog extends BaseDialog {
    ViewHolder viewHolder;

    public PermissionSettingDialog(Context context) {
        super(context);
    }

    private void onCancelClicked(View view) {
        dismissSafely();
        if (resultListener != null) {
            resultListener.onResult(false);
        }
    }

    private void onSureClicked(View view) {
        dismissSafely();
        if (resultListener != null) {
            resultListener.onResult(true);
        }
    }

    @Override
    protected void bindListeners() {
        // Outside touches are ignored, so the dialog closes only through the two buttons or the
        // back key, and each of these reports a result.
        setCanceledOnTouchOutside(false);
        viewHolder.cancel.setOnClickListener(view -> onCancelClicked(view));
        viewHolder.sure.setOnClickListener(view -> onSureClicked(view));
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
    }


    /**
     * Back is handled on key down, and the event is still passed to the superclass afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissSafely();
            if (resultListener != null) {
                resultListener.onResult(false);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_35;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.id_0824)
        TextView sure;
        @BindView(R.id.tips_text)
        TextView tipsText;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
