/*
 * Shows a centred dialog in which the user picks one of three radio options and, for the second or
 * third, types a reason. BaseDialog drives it through getLayoutId, createHolder and bindListeners;
 * bindListeners reads viewHolder, so createHolder must have run first. Pressing sure turns the
 * checked button into an int type and hands it with the reason to the OnConfirmListener, then
 * closes the dialog. Cancel only closes it and tells no one.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;

import app.util.ToastUtil;

public class LogisticsConfirmDialog extends BaseDialog {


    /**
     * confirmType is 1 for the first option, 0 for the second and 2 for the third; reason is empty
     * for the first option.
     */
    public interface OnConfirmListener {
        void onConfirm(int confirmType, String reason);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.radioGroup)
        RadioGroup radioGroup;
        @BindView(R.id.radioButton1)
        RadioButton radioButton1;
        @BindView(R.id.radioButton2)
        RadioButton radioButton2;
        @BindView(R.id.radioButton3)
        RadioButton radioButton3;
        @BindView(R.id.message)
        AppCompatEditText message;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.sure)
        TextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    ViewHolder viewHolder;
    OnConfirmListener listener;

    public LogisticsConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Works out the type and reason from the radio group and text box, then reports them. Example:
     * the third button is checked and "late" is typed, so the listener gets (2, "late").
     */
    private void onSureClick(View view) {
        // The first option needs no reason and reports type 1
        int confirmType = 1;
        String reason = "";

        // With no button checked the id is -1, so this branch still runs. It asks for a reason,
        // and the type stays 1 because neither later id matches.
        if (viewHolder.radioGroup.getCheckedRadioButtonId() != viewHolder.radioButton1.getId()) {
            // A null or empty text blocks the submit with a toast and leaves the dialog open.
            // Whitespace alone counts as a reason here.
            if (viewHolder.message.getText() == null || TextUtils.isEmpty(viewHolder.message.getText().toString())) {
                ToastUtil.showShortToast(context.getString(R.string.mine_prototype_situation));
                return;
            }

            reason = viewHolder.message.getText().toString();

            if (viewHolder.radioGroup.getCheckedRadioButtonId() == viewHolder.radioButton2.getId()) {
                confirmType = 0;
            } else if (viewHolder.radioGroup.getCheckedRadioButtonId() == viewHolder.radioButton3.getId()) {
                confirmType = 2;
            }
        }

        // With no listener set, nothing is reported and the dialog is not dismissed by this click.
        if (listener != null) {
            listener.onConfirm(confirmType, reason);
            dismissSafely();
        }
    }

    private void onCancelClick(View view) {
        dismissSafely();
    }

    @Override
    public void bindListeners() {
        viewHolder.sure.setOnClickListener(this::onSureClick);
        viewHolder.cancel.setOnClickListener(this::onCancelClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_23;
    }

    @Override
    public void createHolder(View layout) {
        viewHolder = new ViewHolder(layout);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }


}
