/*
 * Builds and shows the OLC screens' dialogs: a restart dialog that reports back through a
 * ResultListener, a bottom-sheet statement page, and a tips dialog showing the same statement
 * text. Each method creates a new dialog per call and keeps no state.
 */
package com.heytap.ocsp.client.olc;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.heytap.nearx.uikit.widget.NearButton;
import com.heytap.nearx.uikit.widget.statement.NearFullPageStatement;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.OlcReStartDialog;
import com.heytap.ocsp.client.common.view.dialog.SimpleTipsDialog;
import com.platform.oms.oauth.R;

/**
 * OLC页面中弹窗的构造帮助类
 *
 */
public class OlcDialogHelper {

    /**
     * The listener is attached before showSafely, so the dialog's result reaches the caller.
     */
    public static void showRestartDialog(Context context, BaseDialog.ResultListener listener) {
        BaseDialog dialog = new OlcReStartDialog(context);
        dialog.setResultListener(listener);
        dialog.showSafely();
    }

    public static void showStatementDialog(Context context) {
        com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog bottomSheetDialog = new com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog(context,
                R.style.style_02b7);

        // Touching outside does not close the sheet; the confirm and exit callbacks below both
        // dismiss it.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        String appStatement = context.getString(R.string.string_091c);
        NearFullPageStatement statement = new NearFullPageStatement(context);
        statement.setTitleText(context.getString(R.string.string_0904));
        //加载文本
        statement.setAppStatement(appStatement);
        TextView contentView = statement.getAppStatementView();
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // The exit button gets empty text and its view is hidden further down, leaving confirm as
        // the only visible button.
        statement.setExitButtonText("");
        statement.setExitTextColor(context.getColor(R.color.theme_red));
        statement.setButtonText(context.getString(R.string.string_08ef));
        TextView textView = statement.getAppStatementView();
        if (textView != null) {
            int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen_0967);
            int topPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen_0968);
            int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.dimen_0966);
            // Bottom padding is doubled, so a bottom dimension of 16px becomes 32px of space under
            // the statement text.
            textView.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding * 2);
            textView.setGravity(Gravity.CENTER);

        }
        // Views are looked up by id inside the statement layout and each one is null-checked, so a
        // missing id just skips that styling.
        TextView exitView = statement.findViewById(R.id.txt_exit);
        if (exitView != null) {
            exitView.setVisibility(View.GONE);
        }
        NearButton confirmView = statement.findViewById(R.id.btn_confirm);
        if (confirmView != null) {
            confirmView.setButtonDrawableColor(context.getColor(R.color.theme_blue));
            confirmView.setTextColor(context.getColor(R.color.theme_white));
        }
        TextView titleView = statement.findViewById(R.id.txt_title);
        if (titleView != null) {
            titleView.setGravity(Gravity.CENTER);
        }
        TextView infoView = statement.getAppStatementView();
        if (infoView != null) {
            infoView.setGravity(Gravity.CENTER);
            infoView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        statement.setButtonListener(new NearFullPageStatement.OnButtonClickListener() {
            @Override
            public void onConfirmClick() {
                bottomSheetDialog.dismiss();
            }

            @Override
            public void onExitClick() {
                bottomSheetDialog.dismiss();
            }
        });
        // The sheet skips its collapsed state, and the drag handle is hidden once the statement is
        // set as content.
        bottomSheetDialog.getBehavior().setSkipCollapsed(true);
        bottomSheetDialog.setContentView(statement);
        bottomSheetDialog.getDragLayout().getDragView().setVisibility(View.INVISIBLE);
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog.show();
    }


    /**
     * Shows the statement string from showStatementDialog as a plain tips dialog.
     */
    public static void showTipsDialog(Context context) {
        new SimpleTipsDialog(context).setTipsText(R.string.string_091c).showSafely();
    }

}
