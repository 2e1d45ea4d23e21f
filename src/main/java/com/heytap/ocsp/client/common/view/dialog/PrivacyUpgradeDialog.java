/*
 * A centered dialog that shows a version text and a consent line with two green, clickable links,
 * then reports the user's choice to resultListener: false from cancel, true from sure.
 * createHolder fills viewHolder, which bindListeners and showUpgradeInfo both dereference, so it
 * has to run before either of them. Touches outside the dialog and the back key are both ignored,
 * so only the two buttons close it.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ActivityNavigator;
import app.util.SpanStyler;
import com.heytap.ocsp.client.R;

public class PrivacyUpgradeDialog extends BaseDialog {

    ViewHolder viewHolder;

    public PrivacyUpgradeDialog(Context context) {
        super(context);
    }

    @Override
    public void bindListeners() {
        setCanceledOnTouchOutside(false);
        viewHolder.cancel.setOnClickListener(v -> onCancelClick(v));
        viewHolder.sure.setOnClickListener(v -> onSureClick(v));
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
    }

    /**
     * The version string goes into upgradeInfo unchanged. The consent line is a fixed string
     * followed by the policy text, a separator and the agreement text, each added only when its
     * flag allows, and remark is never read.
     */
    public void showUpgradeInfo(String version, boolean showPrivacyPolicy, boolean showUserAgreement, String remark) {
        viewHolder.upgradeInfo.setText(version);
        StringBuilder sb = new StringBuilder();
        String infoFormat = context.getString(R.string.string_0525);
        sb.append(infoFormat);
        if (showPrivacyPolicy) {
            String privacyPolicy = context.getString(R.string.string_0bc8);
            sb.append(privacyPolicy);
        }
        // The separator is added only when both links are present, so with one flag set there is
        // no separator, and with both false the line is only the fixed string.
        if (showPrivacyPolicy && showUserAgreement) {
            String juhao = context.getString(R.string.string_0bca);
            sb.append(juhao);
        }
        if (showUserAgreement) {
            String userAgreement = context.getString(R.string.string_0bd7);
            sb.append(userAgreement);
        }
        // Both link texts are read again and passed to the styler whatever the flags were, along
        // with an empty third text that has no span.
        String privacyPolicy = context.getString(R.string.string_0bc8);
        String userAgreement = context.getString(R.string.string_0bd7);
        String notUseFull = "";
        SpannableStringBuilder ssb = SpanStyler.styleThreeTexts(sb.toString(),
                context.getColor(R.color.theme_green),
                privacyPolicy,
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ActivityNavigator.startPrivacyPolicy(context);
                    }

                    // Overriding the default link drawing keeps the text theme green and drops the
                    // underline that a ClickableSpan draws by default.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(context.getColor(R.color.theme_green));
                        ds.setUnderlineText(false);
                    }
                },
                userAgreement,
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ActivityNavigator.startUserAgreement(context);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(context.getColor(R.color.theme_green));
                        ds.setUnderlineText(false);
                    }
                },
                notUseFull,
                null);

        // A TextView passes taps to its ClickableSpans only when it has a movement method such as
        // LinkMovementMethod, so without this line the links would not open.
        viewHolder.privacyInfo.setMovementMethod(new LinkMovementMethod());
        viewHolder.privacyInfo.setText(ssb);

    }


    @Override
    public int getLayoutId() {
        return com.heytap.ocsp.client.R.layout.dialog_privacy_upgrade;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.upgrade_info)
        TextView upgradeInfo;
        @BindView(R.id.privacy_info)
        TextView privacyInfo;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.id_0824)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Because the superclass is never called, the back key cannot close the dialog.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    private void onCancelClick(View view) {
        dismissSafely();
        if (null != resultListener) {
            resultListener.onResult(false);
        }
    }

    /**
     * Unlike cancel, sure lets the listener hear the result before the dialog is dismissed.
     */
    private void onSureClick(View view) {
        if (null != resultListener) {
            resultListener.onResult(true);
        }
        dismissSafely();
    }
}
