/*
 * Shows a determinate 0–100 upload progress bar inside a Dialog. The constructor only creates the
 * dialog. initDialog inflates the layout, finds the bar and shows it, so it must run before
 * setProgress, because progressBar is null until then.
 */
package com.heytap.ocsp.client.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.heytap.ocsp.client.R;

public class UploadProgressBar {

    Context context;

    Dialog dialog;
    private ProgressBar progressBar;

    /**
     * Cancelling, for example with the back key, dismisses the dialog.
     */
    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }
    };

    public UploadProgressBar(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.setOnCancelListener(onCancelListener);
    }

    public void initDialog() {
        LayoutInflater inflater =  (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ocsp_upload_progressbar, null);
        dialog.setContentView(view);
        // Taps outside do not close it, so only cancel or dismiss() remove it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(R.string.defect_file_upload);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setIndeterminate(false);
        // Because the max is 100, setProgress expects a percentage: 45 fills 45%.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        dialog.show();
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * The dialog is assigned in the constructor, so the null check only matters if the field is
     * cleared from outside.
     */
    public void dismiss() {
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if(dialog.isShowing()) {
            return true;
        }
        return false;
    }
}
