/*
 * Shows a centred two-button dialog whose cancel and sure buttons are wired in bindListeners.
 * createHolder must have filled holder before that.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;

/**
 * @description 退出对话框
 */
public class ExitDialog extends BaseDialog {

    ViewHolder holder;

    public ExitDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        holder.cancel.setOnClickListener(this::onCancelClick);
        holder.sure.setOnClickListener(this::onSureClick);
    }

    /**
     * Cancel only dismisses and sends no result.
     */
    private void onCancelClick(View view) {
        dismissSafely();
    }

    /**
     * Sure passes true to the resultListener inherited from BaseDialog and does not dismiss, so
     * the dialog stays showing unless the listener closes it. With no listener the click does
     * nothing.
     */
    private void onSureClick(View view) {
        if (resultListener != null) {
            resultListener.onResult(true);
        }
    }


    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View contentView) {
        holder = new ViewHolder(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.sure)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
