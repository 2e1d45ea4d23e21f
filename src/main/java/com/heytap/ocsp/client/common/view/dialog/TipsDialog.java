/*
 * Centred information dialog with a title, a body text and a close icon that dismisses it. Callers
 * fill the title and text through setTitle and setTipsText, which write straight into the bound
 * views. No result is reported on close.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

public class TipsDialog extends BaseDialog {

    ViewHolder viewHolder;

    public TipsDialog(final Context context) {
        super(context);
    }

    @Override
    protected void bindListeners() {
        this.viewHolder.close.setOnClickListener(this::onCloseClicked);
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
        return R.layout.view_layout_49;
    }

    /**
     * Valid only after createHolder. Before that viewHolder is null and this call throws a
     * NullPointerException, as does setTitle.
     */
    public void setTipsText(final String tipsText) {
        this.viewHolder.tipsText.setText(tipsText);
    }

    public void setTitle(final String title) {
        this.viewHolder.title.setText(title);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(com.heytap.ocsp.client.R.id.title)
        AppCompatTextView title;
        @BindView(com.heytap.ocsp.client.R.id.tipsText)
        AppCompatTextView tipsText;
        /**
         * This id is resolved against com.platform.oms.oauth.R, not the app's R, so the layout
         * must use that package's close id.
         */
        @BindView(com.platform.oms.oauth.R.id.close)
        AppCompatImageView close;

        ViewHolder(final View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }

    private void onCloseClicked(final View view) {
        dismissSafely();
    }
}
