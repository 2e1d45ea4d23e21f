/*
 * Builds the dialogs of the in-app upgrade flow: a spinner while an update check runs, an error
 * prompt that offers a retry, an update offer filled from an UpgradeInfo, and a download progress
 * dialog that starts from the UpgradeManager's current progress. Each method is static and returns
 * the dialog without showing it. Showing, dismissing and later progress updates are left to the
 * caller, and buttons and cancel only act through the listeners passed in.
 */
package com.heytap.ocsp.client.upgrade.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.heytap.nearx.uikit.widget.dialog.AlertDialog;
import com.heytap.nearx.uikit.widget.dialog.NearProgressSpinnerDialog;
import com.heytap.nearx.uikit.widget.dialog.NearRotatingSpinnerDialog;
import com.heytap.ocsp.client.R;
import com.heytap.upgrade.UpgradeManager;
import com.heytap.upgrade.model.UpgradeInfo;
import com.heytap.upgrade.util.Utilities;

public class DialogHelper {

    /**
     * The title is always the update-checking string resource, and progress starts at 0 of 100.
     * The caller's cancel listener runs when the user backs out of the spinner.
     */
    public static NearRotatingSpinnerDialog createLoadingDialog(Context context, String content, DialogInterface.OnCancelListener cancelListener) {
        NearRotatingSpinnerDialog dialog = new NearRotatingSpinnerDialog(context);
        dialog.setMax(100);
        dialog.setProgress(0);
        dialog.setTitle(R.string.upgrade_update_checking);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    /**
     * Title and message come straight from the caller. The positive button is labelled try again
     * and the negative button later, and each calls its own listener.
     */
    public static AlertDialog createUpgradeErrorDialog(Context context, String title, String content
            , DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(R.string.upgrade_update_later,negativeListener)
                .setPositiveButton(R.string.upgrade_try_again,positiveListener)
                .create();
    }

    /**
     * Fills a custom layout with the version name, the formatted download size, a network prompt
     * and the release notes. It then wraps that layout in an alert whose negative label and
     * cancelability depend on whether the update is forced.
     */
    public static AlertDialog createUpgradeInfoSAUDialog(Context context, UpgradeInfo info
            , DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener cancelListener) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.nx_color_sau_alertdialog_layout,null);
        TextView vernameTextView = dialogView.findViewById(R.id.color_sau_dialog_vername);
        TextView sizeTextView = dialogView.findViewById(R.id.color_sau_dialog_size);
        TextView networkPromptTextView = dialogView.findViewById(R.id.color_sau_dialog_network_prompt);
        TextView descrpitionTextView = dialogView.findViewById(R.id.color_sau_dialog_descrpition);

        // An upgradeFlag of 2 counts as a forced update, which gives an exit button and a dialog
        // that cannot be cancelled. Any other value, such as 0 or 1, gives the optional later
        // button and a dialog that can be cancelled.
        boolean isForceUpdate = info.upgradeFlag == 2;
        String negativeText;
        String networkPromptText;
        if (isForceUpdate) {
            negativeText = context.getString(R.string.force_exit);
            networkPromptText = context.getString(R.string.upgrade_dialog_force_upgrade_label);
        } else {
            negativeText = context.getString(R.string.upgrade_update_later);
            networkPromptText = context.getString(R.string.upgrade_dialog_upgrade_label);
        }
        networkPromptTextView.setText(networkPromptText);

        String vernameText = context.getString(R.string.upgrade_app_version, info.versionName);
        // The raw download size goes through Utilities.formatSize before it is put into the size
        // string resource.
        String sizeText = context.getString(R.string.upgrade_upgrade_size, Utilities.formatSize(info.getDownloadFileSize()));
        vernameTextView.setText(vernameText);
        sizeTextView.setText(sizeText);
        descrpitionTextView.setText(info.upgradeComment);

        // setCancelable(!isForceUpdate) makes back and outside taps do nothing on a forced update,
        // so the cancel listener then fires only if the dialog is cancelled from code.
        return new AlertDialog.Builder(context).setTitle(R.string.upgrade_check_title)
                .setView(dialogView)
                .setPositiveButton(R.string.upgrade_update_now, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setCancelable(!isForceUpdate)
                .setOnCancelListener(cancelListener)
                .create();
    }

    /**
     * Progress starts from the manager's current download progress on a scale of 100, so a dialog
     * opened mid-download starts at that value instead of zero.
     */
    public static NearProgressSpinnerDialog createDownloadingDialog(Context context, UpgradeManager manager, DialogInterface.OnClickListener onClickListener) {
        NearProgressSpinnerDialog progressSpinnerDialog = new NearProgressSpinnerDialog(context);
        progressSpinnerDialog.setMax(100);
        progressSpinnerDialog.setProgress(manager.getDownloadProgress());
        progressSpinnerDialog.setTitle(R.string.upgrade_dialog_download_title);
        // The single button is positive but labelled later. Because setCancelable(false) blocks
        // back and outside taps, this button is the user's only way out of the dialog.
        progressSpinnerDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.upgrade_update_later),
                onClickListener);
        progressSpinnerDialog.setCancelable(false);
        return progressSpinnerDialog;
    }

}
