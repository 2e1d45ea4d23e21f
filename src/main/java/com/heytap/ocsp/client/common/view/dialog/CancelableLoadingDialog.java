/*
 * Keeps at most one cancelable loading dialog in a static field that all callers share, with every
 * entry point synchronized on the class. Each show call dismisses whichever dialog is showing,
 * builds a new one only for an Activity context, and shows it unless that activity is finishing.
 * dismissLoading closes it and drops the reference. The shorthand entry points differ only in
 * default text and in whether touching outside cancels.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.ocsp.client.R;

public class CancelableLoadingDialog extends Dialog implements DialogInterface.OnCancelListener {

    /**
     * Holds the last created dialog. It stays set after the user cancels it and is cleared only by
     * dismissLoading.
     */
    private static volatile CancelableLoadingDialog instance;

    private CancelableLoadingDialog(Context context, CharSequence message) {
        super(context, R.style.style_01ef);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancelable_loading, null);
        TextView tv = view.findViewById(R.id.tv);
        // An empty or null message leaves the text the layout already defines.
        if (!TextUtils.isEmpty(message)) {
            tv.setText(message);
        }
        addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnCancelListener(this);
    }

    public static synchronized void showLoading(Context context) {
        showLoadingWithText(context, context.getString(R.string.string_04c5));
    }

    public static synchronized void showLoadingWithText(Context context, CharSequence text) {
        // Passes true, so with the default text a touch outside cancels this variant.
        showLoadingDialog(context, text, true);
    }

    public static synchronized void showLoadingDialog(Context context, CharSequence text, boolean cancelableOutSide) {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        // A non-Activity context returns here after the old dialog was dismissed, so nothing shows
        // and the field still points at the old, dismissed dialog.
        if (!(context instanceof Activity)) {
            return;
        }
        instance = new CancelableLoadingDialog(context, text);
        instance.setCanceledOnTouchOutside(cancelableOutSide);

        if (instance != null && !instance.isShowing() && !((Activity) context).isFinishing()) {
            instance.show();
        }
    }

    public static synchronized void showCancelableLoading(Context context, boolean cancelable) {
        showLoadingDialog(context, context.getString(R.string.string_04c5), cancelable);
    }

    public static synchronized void dismissLoading() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        instance = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
