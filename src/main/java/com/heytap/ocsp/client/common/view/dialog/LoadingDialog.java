/*
 * Runs the same single-instance loading scheme as the cancelable dialog, but with its own static
 * field and layout, so the two are tracked separately. Each show call dismisses the current dialog
 * and creates a fresh one only for an Activity context. It skips show() while that activity is
 * finishing, and the text-only entry points keep outside touches from cancelling.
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

public class LoadingDialog extends Dialog implements DialogInterface.OnCancelListener {

    private static volatile LoadingDialog instance;

    private LoadingDialog(Context context, CharSequence message) {
        super(context, R.style.style_01ef);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tv = view.findViewById(R.id.tv);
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
        // Passes false, so a touch outside never dismisses this variant, while back-key cancelling
        // stays at the Dialog default.
        showLoadingDialog(context, text, false);
    }

    public static synchronized void showLoadingDialog(Context context, CharSequence text, boolean cancelableOutSide) {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        instance = new LoadingDialog(context, text);
        // Cancelable when touched outside.
        instance.setCanceledOnTouchOutside(cancelableOutSide);

        // A finishing activity is skipped so no dialog window is added to an activity that is
        // going away.
        if (instance != null && !instance.isShowing() && !((Activity) context).isFinishing()) {
            instance.show();
        }
    }

    public static synchronized void dismissLoading() {
        // Also works when nothing is showing, and the reference is cleared either way so the next
        // show starts from a new instance.
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
        }
        instance = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
