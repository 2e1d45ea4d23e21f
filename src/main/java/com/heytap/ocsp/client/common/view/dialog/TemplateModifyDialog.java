/*
 * Bottom-anchored two-button dialog for choosing whether to modify a template. Either button
 * dismisses the dialog and reports through the inherited resultListener: false for notModify and
 * true for modify. The handlers read the holder's views, so createHolder must run before
 * bindListeners.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class TemplateModifyDialog extends BaseDialog {

    /**
     * Assigned only in createHolder. Until then it is null and the handlers cannot work.
     */
    private TemplateModifyDialog.ViewHolder viewHolder;

    public TemplateModifyDialog(final Context context) {
        super(context);
    }

    @Override
    protected void bindListeners() {
        this.viewHolder.notModify.setOnClickListener(this::onNotModifyClicked);
        this.viewHolder.modify.setOnClickListener(this::onModifyClicked);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public void createHolder(final View contentView) {
        this.viewHolder = new TemplateModifyDialog.ViewHolder(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_46;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(com.heytap.ocsp.client.R.id.not_modify)
        TextView notModify;
        @BindView(com.heytap.ocsp.client.R.id.modify)
        TextView modify;

        ViewHolder(final View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * The dialog is dismissed before the result is reported. A null resultListener means the
     * choice is dismissed without being reported anywhere.
     */
    private void onNotModifyClicked(final View view) {
        dismissSafely();
        if (this.resultListener != null) {
            this.resultListener.onResult(false);
        }
    }

    private void onModifyClicked(final View view) {
        dismissSafely();
        if (this.resultListener != null) {
            this.resultListener.onResult(true);
        }
    }
}
