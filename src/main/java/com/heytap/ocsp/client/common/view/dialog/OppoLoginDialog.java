/*
 * Shows a centered login confirmation with an agreement checkbox that must be ticked before
 * confirming. The checkbox state is read from SpUtil when listeners are bound, and written back
 * each time a tap on the agreement text toggles it, both under the same key. Confirming with the
 * box unticked shakes the box and text instead of closing. With it ticked, the dialog closes and
 * resultListener gets true, while cancel only closes. setAgreementText puts a link inside the
 * agreement text, and checkToggleEnabled keeps a tap on that link from also toggling the box.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

import app.util.ActivityNavigator;
import app.util.SpUtil;
import app.util.SpanStyler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.usercenter.accountsdk.model.SignInAccount;

public class OppoLoginDialog extends BaseDialog {

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.cancel)
        TextView cancel;

        @BindView(R.id.id_0824)
        TextView sure;

        @BindView(R.id.agree_check_box)
        CheckBox agreeCheckBox;

        @BindView(R.id.agreement)
        TextView agreement;
    }
    /**
     * Holds the last text built by setAgreementText; null until that runs.
     */
    SpannableStringBuilder agreementText;
    ViewHolder viewHolder;
    /**
     * Only stored by setAccount and returned by getAccount; nothing else here reads it.
     */
    private SignInAccount account;
    /**
     * Cleared by the link's onClick and set back by the next onAgreementClick, so one link tap
     * skips exactly one toggle.
     */
    private boolean checkToggleEnabled = true;

    public OppoLoginDialog(Context context) {
        super(context);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindListeners() {
        viewHolder.cancel.setOnClickListener(OppoLoginDialog.this::onCancelClick);
        viewHolder.sure.setOnClickListener(OppoLoginDialog.this::onSureClick);
        viewHolder.agreement.setOnClickListener(OppoLoginDialog.this::onAgreementClick);
        // Boolean.FALSE is the default, so the box starts unticked when no value is stored.
        viewHolder.agreeCheckBox.setChecked(SpUtil.getBoolean(context, "login_oppo_agreement_select_status", Boolean.FALSE));
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View view) {
        viewHolder = new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_32;
    }

    private void onSureClick(View v) {
        // An unticked box blocks confirmation. The dialog stays open, and no result is sent.
        if (!viewHolder.agreeCheckBox.isChecked()) {
            shakeViews(viewHolder.agreeCheckBox, viewHolder.agreement);
            return;
        }
        this.dismissSafely();
        if (resultListener != null) {
            resultListener.onResult(true);
        }
    }

    /**
     * Closes without calling resultListener, so a listener hears nothing on cancel.
     */
    private void onCancelClick(View v) {
        this.dismissSafely();
    }

    public SignInAccount getAccount() {
        return account;
    }

    /**
     * Needs the holder to exist, since it writes into viewHolder.agreement. The javascript
     * argument is handed to ActivityNavigator.startAgreementPage when the link is tapped.
     */
    public void setAgreementText(String javascript) {
        final String agreement = context.getString(R.string.string_0bcc);
        final String registerAndLogin = context.getString(R.string.string_04c8);
        final String andConnect = "";
        final String andConnect1 = "";
        final int color = context.getColor(R.color.theme_green);
        // The full text is agreement followed by registerAndLogin, and only the registerAndLogin
        // part gets the colour and the clickable span.
        agreementText = SpanStyler.styleThreeTexts(
                agreement + registerAndLogin,
                color,
                registerAndLogin,
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Tells the agreement view's own click handler to skip its toggle for this
                        // tap.
                        checkToggleEnabled = false;
                        ActivityNavigator.startAgreementPage(context, context.getString(R.string.string_04c8), javascript);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps the link theme green without an underline, replacing the default
                        // link look.
                        ds.setColor(context.getColor(R.color.theme_green));
                        ds.setUnderlineText(false);
                    }
                },
                andConnect,
                null,
                andConnect1,
                null
        );
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan.
        viewHolder.agreement.setMovementMethod(new LinkMovementMethod());
        viewHolder.agreement.setText(agreementText);
    }

    public void setAccount(SignInAccount account) {
        this.account = account;
    }

    /**
     * 抖动多个View的方法
     *
     * @param views View...
     */
    private void shakeViews(View... views) {
        // Moves from -6 to +6 pixels on the x axis. Each pass takes 100 ms, and 3 reverse repeats
        // give four passes, about 400 ms.
        TranslateAnimation animation = new TranslateAnimation(-6, 6, 0, 0);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        // One animation object drives every view, so they shake in step.
        for (View view : views) {
            view.startAnimation(animation);
        }
    }

    /**
     * 协议按钮点击
     */
    private void onAgreementClick(View v) {
        // When the flag is false, this click came with a link tap: the box is left alone and the
        // flag is set back.
        if (checkToggleEnabled) {
            viewHolder.agreeCheckBox.setChecked(!viewHolder.agreeCheckBox.isChecked());
            // Stores the new state under the key bindListeners reads, so the next dialog opens
            // with it.
            SpUtil.putValues(context, new SpUtil.KeyValue("login_oppo_agreement_select_status", viewHolder.agreeCheckBox.isChecked()));
        } else {
            checkToggleEnabled = true;
        }
    }
}
