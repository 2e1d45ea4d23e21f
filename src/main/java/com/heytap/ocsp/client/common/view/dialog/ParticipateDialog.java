/*
 * Shows a centered yes/no dialog with a title and an info line. createHolder binds the views, and
 * bindListeners hooks the two buttons. Each button dismisses the dialog and then reports true for
 * confirm or false for cancel through the inherited resultListener, when one is set.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class ParticipateDialog extends BaseDialog {

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(com.heytap.ocsp.client.R.id.title)
        TextView title;

        @BindView(com.heytap.ocsp.client.R.id.info)
        TextView info;

        @BindView(R.id.cancel)
        TextView cancel;

        @BindView(R.id.id_0824)
        TextView sure;
    }

    private ViewHolder viewHolder;

    public ParticipateDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        viewHolder.cancel.setOnClickListener(ParticipateDialog.this::onCancelClick);
        viewHolder.sure.setOnClickListener(ParticipateDialog.this::onSureClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_33;
    }

    private void onSureClick(View v) {
        // Dismissal comes first and happens even with no listener, so a tap always closes the
        // dialog.
        this.dismissSafely();
        if (resultListener != null) {
            resultListener.onResult(true);
        }
    }

    private void onCancelClick(View v) {
        // Cancel reports false, so a listener can tell it apart from confirm.
        this.dismissSafely();
        if (resultListener != null) {
            resultListener.onResult(false);
        }
    }
}
