/*
 * Shows a centered tip dialog whose sure button stays gray and unclickable during a countdown,
 * then turns green and clickable when it ends. startCountdown starts a CountdownTimer that ticks
 * once a second. Each tick rewrites the button label with the remaining seconds, and onFinish
 * restores the plain label. bindListeners installs a key listener that consumes every key, so back
 * cannot close the dialog. Pressing sure dismisses the dialog and reports true.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ActivityUtils;
import com.heytap.ocsp.client.R;

/**
 * 显示倒计时的dialog.
 */
public class CommonTipsTimeDialog extends BaseDialog {

    ViewHolder viewHolder;

    public CommonTipsTimeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_12;
    }

    @Override
    public void bindListeners() {
        viewHolder.info.setTextColor(context.getColor(R.color.theme_gray));
        // Adds 15 px of extra spacing between lines, with a multiplier of 1.
        viewHolder.info.setLineSpacing(15, 1);
        viewHolder.sure.setOnClickListener(this::onSureClick);
        setOnKeyListener(CommonTipsTimeDialog::blockKey);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View contentView) {
        viewHolder = new ViewHolder(contentView);
    }

    class CountdownTimer extends CountDownTimer {

        /**
         * creates with a proper value.
         * @param millisInFuture    the number of millis in the future from the call to
         *   {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval the interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // The timer is never stored or cancelled here, so ticks may arrive after the activity
            // ends. The callback then returns without touching the views.
            if (!ActivityUtils.isActivityAlive(context)) {
                return;
            }
            // Reapplied on every tick, so outside touches and sure clicks stay blocked until
            // onFinish.
            setCanceledOnTouchOutside(false);
            viewHolder.sure.setClickable(false);
            // Seconds come from integer division, so 4999 ms remaining shows as 4.
            viewHolder.sure.setText(context.getString(R.string.string_03f4) + " ("
                + millisUntilFinished / 1000L +  context.getString(R.string.string_0b16) + ")");
            viewHolder.sure.setTextColor(context.getColor(R.color.theme_gray));
        }

        @Override
        public void onFinish() {
            if (!ActivityUtils.isActivityAlive(context)) {
                return;
            }
            // Undoes what each tick set: outside-touch dismissal, clickability and color.
            setCanceledOnTouchOutside(true);
            viewHolder.sure.setClickable(true);
            viewHolder.sure.setText(context.getString(R.string.string_03f4));
            viewHolder.sure.setTextColor(context.getColor(R.color.theme_green));
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(com.heytap.ocsp.client.R.id.title)
        TextView title;
        @BindView(com.heytap.ocsp.client.R.id.info)
        TextView info;
        @BindView(R.id.id_0824)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Colors only the first occurrence of highlightedContent red. For info "Pay 5 now" and "5",
     * indexOf gives 4, so the span covers 4 to 5. If there is no occurrence, the text is shown
     * plain. info must be non-null, and an empty highlightedContent matches at 0 and gives a
     * zero-length span that colors nothing.
     */
    public CommonTipsTimeDialog setHighlightedInfo(String info, String highlightedContent) {
        if (null != viewHolder.info) {
            if (info.contains(highlightedContent)) {
                SpannableStringBuilder stBuilder = new SpannableStringBuilder(info);
                stBuilder.setSpan(new ForegroundColorSpan(context.getColor(R.color.theme_red)),
                        info.indexOf(highlightedContent),
                        info.indexOf(highlightedContent) + highlightedContent.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.info.setText(stBuilder);
            } else {
                viewHolder.info.setText(info);
            }
        }
        return this;
    }

    public CommonTipsTimeDialog setTitle(String title) {
        if (null != viewHolder.title) {
            viewHolder.title.setText(title);
        }
        return this;
    }

    /**
     * Returns true for every key, so the dialog consumes back and all other keys.
     */
    private static boolean blockKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    private void onSureClick(View v) {
        dismissSafely();
        if (null != resultListener) {
            resultListener.onResult(true);
        }
    }

    /**
     * totalTime is in milliseconds and ticks come every 1000 ms. The button is disabled only once
     * the first tick arrives, and each call starts a separate timer that is not kept.
     */
    public void startCountdown(long totalTime) {
        new CountdownTimer(totalTime, 1000L).start();
    }

}
