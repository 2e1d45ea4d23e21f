/*
 * Shows a centered progress dialog whose bar, percent label and message the caller updates through
 * separate setters. It reports through the inherited resultListener how the dialog was left.
 * bindListeners resets the bar to 0 of 100, blanks the message and hooks the cancel button. Cancel
 * reports true and closes the dialog, while back reports false and leaves the closing to the
 * caller.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.ActivityUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

public class OlcProgressDialog extends BaseDialog {

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        //弹窗内容
        @BindView(R.id.progress_title)
        AppCompatTextView progressTitle;
        @BindView(R.id.progress)
        ProgressBar progressBar;
        @BindView(R.id.progress_text)
        AppCompatTextView progressText;
        @BindView(R.id.id_065b)
        AppCompatTextView progress;
        @BindView(R.id.full)
        ShapeLinearLayout full;
        @BindView(com.heytap.ocsp.client.R.id.scrollView)
        ScrollView scrollView;
        @BindView(R.id.cancel)
        AppCompatTextView cancel;
    }
    private ViewHolder viewHolder;

    public OlcProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        // Outside touches do not close it, so only cancel or the caller ends the dialog.
        setCanceledOnTouchOutside(false);
        setTitle(R.string.string_0b5c);
        //初始化进度条
        viewHolder.progressText.setText("");
        viewHolder.progress.setText("0%");
        // Determinate mode with a max of 100 lets setProgress values read as percents.
        viewHolder.progressBar.setIndeterminate(false);
        viewHolder.progressBar.setMax(100);
        viewHolder.progressBar.setProgress(0);

        viewHolder.cancel.setOnClickListener(OlcProgressDialog.this::onCancelClick);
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
        return R.layout.view_layout_31;
    }

    private void onCancelClick(View v) {
        // Reports before dismissing, the reverse of the order the other dialogs use.
        if (resultListener != null) {
            resultListener.onResult(true);
        }

        this.dismissSafely();
    }

    /**
     * Values above 100 are cut to 100, so 130 shows as 100. The percent label is not updated here,
     * so callers pair this with setPercentText.
     */
    public void setProgress(int progress) {
        viewHolder.progressBar.setProgress(Math.min(progress, 100));
    }

    public void setPercentText(String percentText) {
        viewHolder.progress.setText(percentText);
    }

    public void setMessage(String message) {
        viewHolder.progressText.setText(message);
    }

    @Override
    public void dismissSafely() {
        // Dismisses only when ActivityUtils.isActivityAlive(context) is true and the dialog is
        // showing; otherwise the call does nothing.
        if (ActivityUtils.isActivityAlive(context) && isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        //onBackPress退出时，回调 false
        if (resultListener != null) {
            resultListener.onResult(false);
        }
    }
}
