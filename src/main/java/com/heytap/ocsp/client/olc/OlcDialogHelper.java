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
     * The result is reported through listener. showSafely is called on the new dialog.
     */
    public static void showRestartDialog(Context context, BaseDialog.ResultListener listener) {
        BaseDialog dialog = new OlcReStartDialog(context);
        dialog.setResultListener(listener);
        dialog.showSafely();
    }

    /**
     * Bottom-sheet statement dialog. Touching outside does not close it; both button callbacks
     * dismiss it.
     */
    public static void showStatementDialog(Context context) {
        com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog bottomSheetDialog = new com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog(context,
                2131886775);

        bottomSheetDialog.setCanceledOnTouchOutside(false);
        String appStatement = context.getString(2131822876);
        NearFullPageStatement statement = new NearFullPageStatement(context);
        statement.setTitleText(context.getString(2131822852));
        //加载文本
        statement.setAppStatement(appStatement);
        TextView contentView = statement.getAppStatementView();
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // The exit text is cleared here, and the exit view is hidden below, leaving only the
        // confirm button.
        statement.setExitButtonText("");
        statement.setExitTextColor(context.getColor(2131103086));
        statement.setButtonText(context.getString(2131822831));
        TextView textView = statement.getAppStatementView();
        if (textView != null) {
            int horizontalPadding = context.getResources().getDimensionPixelSize(2131167591);
            int topPadding = context.getResources().getDimensionPixelSize(2131167592);
            int bottomPadding = context.getResources().getDimensionPixelSize(2131167590);
            // The bottom padding is twice its dimension, e.g. 8px becomes 16px. The statement text
            // is centred.
            textView.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding * 2);
            textView.setGravity(Gravity.CENTER);

        }
        // Each view lookup may return null, so every adjustment is skipped when its view is
        // absent.
        TextView exitView = statement.findViewById(R.id.txt_exit);
        if (exitView != null) {
            exitView.setVisibility(View.GONE);
        }
        NearButton confirmView = statement.findViewById(R.id.btn_confirm);
        if (confirmView != null) {
            confirmView.setButtonDrawableColor(context.getColor(2131103064));
            confirmView.setTextColor(context.getColor(2131103093));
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
        bottomSheetDialog.getBehavior().setSkipCollapsed(true);
        bottomSheetDialog.setContentView(statement);
        // The drag handle is made invisible, not GONE, so it still takes up its space.
        bottomSheetDialog.getDragLayout().getDragView().setVisibility(View.INVISIBLE);
        if (bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        bottomSheetDialog.show();
    }


    /**
     * A simple tips dialog with the statement text.
     */
    public static void showTipsDialog(Context context) {
        new SimpleTipsDialog(context).setTipsText(2131822876).showSafely();
    }

}
