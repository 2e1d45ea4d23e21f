/*
 * Collects a points amount in a dialog and checks each edit against the exchange mode and a
 * maximum. createHolder must run before setExchangeMode, clearInput, getInputPoints or
 * bindListeners, since each of them dereferences viewHolder. The text watcher and the click
 * handlers share state through the error label's visibility: onApplyClick treats an INVISIBLE
 * label as proof that the last edit passed. exchangeMode and maxPoints are read on every edit, so
 * set them before the user types.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;

/**
 * Centered dialog for entering a points amount. resultListener receives true after a valid apply
 * and false on cancel.
 */
public class ExchangeCashDialog extends BaseDialog {

    ExchangeCashDialog.ViewHolder viewHolder;

    /**
     * 0 turns on the multiple-of-ten rule and hides the fill-maximum button; any other value shows
     * that button.
     */
    int exchangeMode;

    /**
     * Upper bound checked on each edit and the value the fill-maximum button writes. Its default
     * of 0 rejects every positive entry until it is set.
     */
    long maxPoints;

    public ExchangeCashDialog(Context context) {
        super(context);
    }

    @Override
    public BaseDialog.LocationEnum getLocation() {
        return BaseDialog.LocationEnum.CENTER;
    }

    @Override
    public void createHolder(View dialogView) {
        viewHolder = new ExchangeCashDialog.ViewHolder(dialogView);
    }

    public void clearInput() {
        viewHolder.etApplyExchangePoints.setText("");

    }

    /**
     * Empty text counts as 0. viewHolder is set only in createHolder, so that must have run first.
     */
    public int getInputPoints() {
        // Parses as int, for example "2500" gives 2500; Integer.parseInt throws
        // NumberFormatException for text outside the int range.
        return TextUtils.isEmpty(viewHolder.etApplyExchangePoints.getText().toString()) ? 0 :
                Integer.parseInt(viewHolder.etApplyExchangePoints.getText().toString());
    }

    public void setExchangeMode(int exchangeMode) {
        this.exchangeMode = exchangeMode;

        viewHolder.surplusExchange.setVisibility(exchangeMode == 0 ? View.GONE : View.VISIBLE);
    }

    public void setMaxPoints(long maxPoints) {
        this.maxPoints = maxPoints;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindListeners() {
        viewHolder.etApplyExchangePoints.addTextChangedListener(new TextWatcher() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon stays in the layout but is shown only while there is text.
                if (TextUtils.isEmpty(editable.toString())) {
                    viewHolder.clear.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.clear.setVisibility(View.VISIBLE);
                }
                String myPoints = viewHolder.etApplyExchangePoints.getText().toString();
                if (!TextUtils.isEmpty(myPoints)) {
                    // In mode 0 the amount must be a multiple of 10 and at least 100
                    if (!myPoints.matches("^(?:[1-9]\\d0|[1-9]\\d{2,}0)$") && exchangeMode == 0) {
                        viewHolder.tvPointsInputError.setVisibility(View.VISIBLE);
                        viewHolder.tvPointsInputError.setText(String.format(viewHolder.tvPointsInputError.getContext().getString(R.string.mine_point_max_exchange)));
                        return;
                    }
                    // Only reached in non-zero modes for leading zeros, since mode 0 already
                    // rejects them. Entries such as "0" or "007" are refused here.
                    if (myPoints.startsWith("0")) {
                        viewHolder.tvPointsInputError.setVisibility(View.VISIBLE);
                        viewHolder.tvPointsInputError.setText(viewHolder.tvPointsInputError.getContext().getString(R.string.mine_point_not_enough));
                        return;
                    }
                    // Long.parseLong throws on non-digit text or on values beyond the long range.
                    long inputPoints = Long.parseLong(myPoints);
                    // With maxPoints 500, "600" shows the error and formats 500 into the message.
                    if (inputPoints > maxPoints) {
                        viewHolder.tvPointsInputError.setVisibility(View.VISIBLE);
                        viewHolder.tvPointsInputError.setText(String.format(viewHolder.tvPointsInputError.getContext().getString(R.string.mine_point_pay_failed), maxPoints));
                        return;
                    }
                    // Each error branch returns without touching apply's clickability, so apply
                    // can stay clickable while an error shows. That is why onApplyClick checks the
                    // label again.
                    viewHolder.tvPointsInputError.setVisibility(View.INVISIBLE);
                    viewHolder.apply.setClickable(true);
                } else {
                    // Emptied text disables apply but leaves any earlier error label as it was.
                    viewHolder.apply.setClickable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
        });
        viewHolder.cancel.setOnClickListener(this::onCancelClick);

        viewHolder.apply.setOnClickListener(this::onApplyClick);

        viewHolder.clear.setOnClickListener(this::onClearClick);

        viewHolder.surplusExchange.setOnClickListener(this::onSurplusClick);
    }

    /**
     * Dismisses before reporting false to the listener, if one is set.
     */
    private void onCancelClick(View view) {

        dismissSafely();

        if (resultListener != null) {
            resultListener.onResult(false);
        }
    }

    /**
     * All three conditions must hold. Otherwise the click does nothing and the dialog stays open.
     */
    private void onApplyClick(View view) {
        if (resultListener != null &&
                !TextUtils.isEmpty(viewHolder.etApplyExchangePoints.getText().toString())
                && viewHolder.tvPointsInputError.getVisibility() == View.INVISIBLE) {
            dismissSafely();
            resultListener.onResult(true);
        }
    }

    private void onClearClick(View view) {
        // Setting empty text fires afterTextChanged, which also disables apply.
        viewHolder.etApplyExchangePoints.setText("");
        viewHolder.clear.setVisibility(View.INVISIBLE);
    }

    private void onSurplusClick(View view) {
        // The setText fires the watcher, so the filled value passes through the same checks. For
        // example, 1250 becomes "1250" and the cursor is placed at index 4, after the last digit.
        viewHolder.etApplyExchangePoints.setText( maxPoints + "");
        viewHolder.etApplyExchangePoints.setSelection((maxPoints + "").length());
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_37;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.et_apply_exchange_points)
        EditText etApplyExchangePoints;

        @BindView(R.id.clear)
        AppCompatImageView clear;

        @BindView(R.id.tv_points_input_error)
        AppCompatTextView tvPointsInputError;

        @BindView(R.id.surplus_exchange)
        AppCompatTextView surplusExchange;

        @BindView(R.id.cancel)
        AppCompatTextView cancel;

        @BindView(R.id.apply)
        AppCompatTextView apply;

        ViewHolder(View dialogView) {
            ButterKnife.bind(this, dialogView);
        }
    }
}
