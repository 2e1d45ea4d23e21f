/*
 * Bottom-anchored two-button dialog for choosing whether to save a template. Either button
 * dismisses the dialog and reports through the inherited resultListener: false for notSave and
 * true for save. bindListeners dereferences the holder, so createHolder must have run first.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class TemplateSaveDialog extends BaseDialog {

    private ViewHolder viewHolder;

    public TemplateSaveDialog(final Context context) {
        super(context);
    }

    @Override
    protected void bindListeners() {
        this.viewHolder.notSave.setOnClickListener(this::onNotSaveClicked);
        this.viewHolder.save.setOnClickListener(this::onSaveClicked);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public void createHolder(final View contentView) {
        this.viewHolder = new ViewHolder(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_47;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(com.heytap.ocsp.client.R.id.not_save)
        TextView notSave;
        @BindView(com.heytap.ocsp.client.R.id.save)
        TextView save;

        ViewHolder(final View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * The dialog is dismissed first, then the result is reported. With no resultListener set,
     * clicking only closes the dialog.
     */
    private void onNotSaveClicked(final View view) {
        dismissSafely();
        if (this.resultListener != null) {
            this.resultListener.onResult(false);
        }
    }

    private void onSaveClicked(final View view) {
        dismissSafely();
        if (this.resultListener != null) {
            this.resultListener.onResult(true);
        }
    }
}
