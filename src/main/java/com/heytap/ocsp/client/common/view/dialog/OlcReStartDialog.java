/*
 * Shows a bottom-anchored yes/no dialog. createHolder binds the two buttons and the title, and
 * bindListeners hooks the buttons. Each button dismisses the dialog and then reports true for
 * confirm or false for cancel through the inherited resultListener, if one is set.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class OlcReStartDialog extends BaseDialog {

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.cancel)
        AppCompatTextView cancel;
        @BindView(R.id.id_0824)
        AppCompatTextView sure;
        @BindView(com.heytap.ocsp.client.R.id.title)
        AppCompatTextView title;
    }
    ViewHolder viewHolder;

    public OlcReStartDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        viewHolder.cancel.setOnClickListener(OlcReStartDialog.this::onCancelClick);
        viewHolder.sure.setOnClickListener(OlcReStartDialog.this::onSureClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_30;
    }

    private void onSureClick(View v) {
        // Dismissal happens even with no listener, so the dialog always closes on a tap.
        this.dismissSafely();
        if (resultListener != null) {
            resultListener.onResult(true);
        }
    }

    private void onCancelClick(View v) {
        this.dismissSafely();
        if (resultListener != null) {
            resultListener.onResult(false);
        }
    }
}
