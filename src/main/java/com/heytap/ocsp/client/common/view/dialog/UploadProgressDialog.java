/*
 * Progress dialog for an upload, with a bar out of 100, a separate percent label and a scrolling
 * text log that callers extend line by line. bindListeners sets the starting state. The setters
 * and appendText update the views in the ViewHolder made by createHolder, so that method must have
 * run first. dismissSafely reports a true result to resultListener before closing.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.platform.oms.oauth.R;

import app.util.ActivityUtils;

public class UploadProgressDialog extends BaseDialog {

    private ViewHolder holder;

    public UploadProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void dismissSafely() {
        // The listener gets true even when the dialog is no longer showing; the dismiss itself
        // happens only while the context is alive and the dialog is showing.
        if (resultListener != null) {
            resultListener.onResult(true);
        }
        if (ActivityUtils.isContextAlive(context)) {
            if (isShowing()) {
                dismiss();
            }
        }
    }

    @Override
    public void bindListeners() {
        // Touches outside do not close the dialog. The bar starts determinate at 0 of 100, and the
        // label starts at "0%".
        setCanceledOnTouchOutside(false);
        setTitle(R.string.string_03d0);
        holder.progressText.setText(R.string.string_03ce);
        holder.progress.setText("0%");
        holder.progressBar.setIndeterminate(false);
        holder.progressBar.setMax(100);
        holder.progressBar.setProgress(0);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_52;
    }

    @Override
    public void createHolder(View view) {
        holder = new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    public void appendText(int resId) {
        // Adds a newline and the resource string to the current text, so each call adds one line
        // below the starting text set in bindListeners.
        holder.progressText.setText(holder.progressText.getText().toString()+  "\n"+ context.getString(resId));
    }

    public String getProgressText() {
        return holder.progressText.getText().toString();
    }

    public void setProgress(int percent) {
        // Caps values above 100, so 130 shows a full bar; the percent label is not changed here
        // and is set through setProgressPercent.
        holder.progressBar.setProgress(Math.min(percent, 100));
    }

    public void setProgressPercent(String percent) {
        holder.progress.setText(percent);
    }

    public void setProgressText(CharSequence text) {
        holder.progressText.setText(text);
    }

    public void setProgressText(String progressText) {
        holder.progressText.setText(progressText);
    }

    public void scrollToBottom() {
        // Scrolls the log to its end, for example after appendText has added a line.
        holder.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.progress_title)
        TextView progressTitle;
        @BindView(R.id.progress_desc)
        TextView progressDesc;
        @BindView(R.id.progress)
        ProgressBar progressBar;
        @BindView(R.id.progress_text)
        TextView progressText;
        @BindView(R.id.id_065b)
        TextView progress;
        @BindView(R.id.full)
        ShapeLinearLayout full;
        @BindView(R.id.scrollView)
        ScrollView scrollView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
