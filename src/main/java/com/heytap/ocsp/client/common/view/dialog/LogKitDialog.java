/*
 * Shows a centred dialog that lists log directories and can launch the log tool. bindListeners
 * builds a tips text with a clickable code and probes three package names in a fixed order. It
 * then puts the path of the first one found in fileLocationQ and the other two in fileLocation.
 * Sure dismisses, reports true to resultListener and calls LogKitLauncher.launch. Cancel only
 * dismisses.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.util.SpanStyler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;

import logkit.LogKitLauncher;

/**
 * @description LogKit对话框
 */
public class LogKitDialog extends BaseDialog {

    ViewHolder holder;
    /**
     * Index into the package-name array of the first package found, or -1 when none is.
     * getFileLocation uses the same indexes.
     */
    int selectedIndex = -1;

    public LogKitDialog(Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindListeners() {
        String[] logKits = new String[] {
                "com.oppo.logkit",
                "com.coloros.logkit",
                "com.oplus.logkit"
        };
        holder.cancel.setOnClickListener(this::onCancelClick);
        holder.sure.setOnClickListener(this::onSureClick);

        // The five tip strings are joined into one text. The literal code gets a clickable span
        // that launches the tool, drawn in color_06c160 without an underline. The log_tip1 and
        // log_tip3 parts are passed with null spans.
        SpannableStringBuilder builder = SpanStyler.styleThreeTexts(context.getString(R.string.log_tip0)
                        + context.getString(R.string.log_tip1)
                        + context.getString(R.string.log_tip2)
                        + context.getString(R.string.log_tip3)
                        + context.getString(R.string.log_tip4),
                context.getColor(R.color.color_06c160),
                "*#800#", new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        LogKitLauncher.launch(context);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(context.getColor(R.color.color_06c160));
                        ds.setUnderlineText(false);
                    }
                },
                context.getString(R.string.log_tip1),
                null, context.getString(R.string.log_tip3), null);
        // LinkMovementMethod lets taps on the tips view reach the ClickableSpan. Without it the
        // code text would not respond.
        holder.tips.setMovementMethod(new LinkMovementMethod());
        holder.tips.setText(builder);
        //查询logkit是否能使用
        for (int i = 0; i < 3; i++) {
            try {
                // API 24 and above use MATCH_UNINSTALLED_PACKAGES; older releases use
                // GET_UNINSTALLED_PACKAGES. getPackageInfo throws NameNotFoundException for an
                // unknown name, which the catch treats as not present.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.getPackageManager().getPackageInfo(logKits[i], PackageManager.MATCH_UNINSTALLED_PACKAGES);
                } else {
                    context.getPackageManager().getPackageInfo(logKits[i], PackageManager.GET_UNINSTALLED_PACKAGES);
                }
                // The first name that resolves wins, so the array order sets the preference.
                selectedIndex = i;
                break;
            } catch (Exception e) {
                if (i == 2) {
                    selectedIndex = -1;
                }
                Log.e("getLaunchIntentForPackage not exist", " " + logKits[i]);
            }
        }
        if (selectedIndex != -1) {
            // Example: with selectedIndex 1, fileLocationQ gets path 1, and fileLocation gets path
            // 0, then a newline, then path 2. The empty-text check keeps a newline from leading
            // the list. Text is appended to whatever fileLocation already holds.
            for (int i = 0; i < 3; i++) {
                if (selectedIndex == i) {
                    holder.fileLocationQ.setText(getFileLocation(i));
                    Log.e("LogKitDialog", selectedIndex + "   getText0=" + holder.fileLocationQ.getText().toString());
                } else {
                    holder.fileLocation.setText(holder.fileLocation.getText().toString() + (TextUtils.isEmpty(holder.fileLocation.getText().toString()) ? getFileLocation(i) : "\n" + getFileLocation(i)));
                    Log.e("LogKitDialog", selectedIndex + "   getText=" + holder.fileLocation.getText().toString());
                }
            }
        } else {
            // With no package found, path 0 goes first and paths 1 and 2 follow in the second
            // view.
            holder.fileLocationQ.setText(getFileLocation(0));
            holder.fileLocation.setText(getFileLocation(1) + "\n" + getFileLocation(2));
        }
    }

    private void onCancelClick(View view) {
        dismissSafely();
    }

    private void onSureClick(View view) {
        dismissSafely();

        if (resultListener != null) {
            resultListener.onResult(true);
        }
        LogKitLauncher.launch(context);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View contentView) {
        holder = new ViewHolder(contentView);
    }

    /**
     * Maps an index from the package-name array to its log directory. Any value other than 0 or 1,
     * including -1, gives the third path.
     */
    private String getFileLocation(int selectedIndex) {
        if (selectedIndex == 0) {
            return "/oppo_log/";
        } else if (selectedIndex == 1) {
            return "/Android/data/com.coloros.logkit/files/Log/";
        } else {
            return "/Android/data/com.oplus.logkit/files/Log/";
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_logkit;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.fileLocationQ)
        TextView fileLocationQ;
        @BindView(R.id.fileLocation)
        TextView fileLocation;
        @BindView(R.id.tips)
        TextView tips;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.sure)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
