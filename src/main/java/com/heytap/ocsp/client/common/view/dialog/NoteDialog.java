/*
 * Shows a centred dialog of a text message and a close icon, sized to half the screen height.
 * Closing it dismisses the dialog and reports true to the resultListener inherited from
 * BaseDialog. setMessage and the click handler use viewHolder, so createHolder must come first.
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

import app.util.DisplayUtils;

public class NoteDialog extends BaseDialog {


    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.messageInfo)
        AppCompatTextView messageInfo;
        @BindView(R.id.close)
        AppCompatImageView close;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    ViewHolder viewHolder;


    public NoteDialog(Context context) {
        super(context);
    }

    /**
     * Reports true only after dismissing; a null resultListener just closes the dialog.
     */
    private void onCloseClick(View view) {
        dismissSafely();
        if (resultListener != null) {
            resultListener.onResult(true);
        }
    }

    @Override
    public void bindListeners() {
        // The dialog takes half of the screen height
        layoutParams.height = DisplayUtils.getScreenHeight(context) / 2;
        viewHolder.close.setOnClickListener(this::onCloseClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_26;
    }

    @Override
    public void createHolder(View layout) {
        viewHolder = new ViewHolder(layout);
    }

    /**
     * Recomputes half the current screen height and pushes it to the window, for example 2400
     * pixels giving 1200. It can be called again when the screen size changes.
     */
    public void updateWindowSize() {
        layoutParams.height = DisplayUtils.getScreenHeight(context) / 2;
        window.setAttributes(layoutParams);
    }
    /**
     * Needs createHolder to have run, since it writes to viewHolder directly.
     */
    public void setMessage(String message) {
        viewHolder.messageInfo.setText(message);
    }
}
