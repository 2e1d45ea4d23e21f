/*
 * Centred dialog with two buttons. toBind dismisses it and reports true through the inherited
 * resultListener. cancel only dismisses it and sends no result. createHolder must run before
 * bindListeners, because the listeners are set on the holder's views.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class TipsBindCardDialog extends BaseDialog {

    ViewHolder viewHolder;

    public TipsBindCardDialog(final Context context) {
        super(context);
    }

    @Override
    protected void bindListeners() {
        this.viewHolder.cancel.setOnClickListener(this::onCancelClicked);
        this.viewHolder.toBind.setOnClickListener(this::onToBindClicked);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(final View contentView) {
        this.viewHolder = new ViewHolder(contentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_50;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(com.heytap.ocsp.client.R.id.cancel)
        TextView cancel;
        @BindView(com.heytap.ocsp.client.R.id.to_bind)
        TextView toBind;

        ViewHolder(final View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * No callback here, so a caller waits in vain for a false result; resultListener only ever
     * receives true from this dialog.
     */
    private void onCancelClicked(final View view) {
        dismissSafely();
    }

    private void onToBindClicked(final View view) {
        dismissSafely();
        if (this.resultListener != null) {
            this.resultListener.onResult(true);
        }
    }
}
