/*
 * Wraps a plain Dialog that shows upload progress: a title, a status line, a percent text and a
 * determinate bar on a 0–100 scale. The constructor creates the dialog and calls initView, so
 * every setter works at once, even before show. A touch outside the dialog does not close it,
 * while a cancel dismisses it. setProgress and setPercentText are separate, so callers update the
 * bar and the text themselves.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.heytap.ocsp.client.R;

import app.util.OcspLog;

public class UploadProgressDialog2 {
    Dialog dialog;
    private ProgressBar progressBar;
    private TextView titleView;
    private TextView statusView;
    private TextView percentView;



    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }

    };
    Context context;

    public UploadProgressDialog2(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        initView();
    }

    public void dismiss() {
        if (dialog != null) {
            OcspLog.logDebug("UploadProgressBar   dismiss");
            dialog.dismiss();
        }
    }

    /**
     * Sets the initial state: the uploading status string, 0% and progress 0. Calling it again
     * inflates a new layout and points the view fields at the new views.
     */
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_progress, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(R.string.common_dialog_title);
        titleView = view.findViewById(R.id.dialog_title);
        progressBar = view.findViewById(R.id.num_progress_bar);
        statusView = view.findViewById(R.id.dialog_status);
        percentView = view.findViewById(R.id.dialog_progress_percent);
        statusView.setText(R.string.uploading);
        percentView.setText("0%");
        progressBar.setIndeterminate(false);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        dialog.setOnCancelListener(this.cancelListener);
    }

    /**
     * The value is on the 0..100 scale set in initView; the percent text is not changed here.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setPercentText(String text) {
        percentView.setText(text);
    }

    public void setStatusText(String text) {
        statusView.setText(text);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void show() {
        if (dialog != null) {
            OcspLog.logDebug("UploadProgressBar   show");
            dialog.show();
        }

    }
}
