/*
 * Shows a bottom dialog with a date-time picker and reports the chosen time in milliseconds.
 * setInitialTime positions the picker and starts tracking its changes in selectedTime. Sure
 * reports (true, selectedTime) and cancel reports (false, 0); each dismisses the dialog before
 * notifying.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.picker.NearDateTimePicker;
import com.heytap.ocsp.client.R;

import java.util.Calendar;
import java.util.Date;

public class OlcDownTimeDialog extends BaseDialog {


    /**
     * When confirm is false, timeMillis is always 0.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(boolean confirm, long timeMillis);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(R.id.title)
        AppCompatTextView title;
        @BindView(R.id.nearDateTimePicker)
        NearDateTimePicker nearDateTimePicker;
        @BindView(R.id.cancel)
        AppCompatTextView cancel;
        @BindView(R.id.sure)
        AppCompatTextView sure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    ViewHolder viewHolder;
    protected OnTimeSelectedListener listener;


    public OlcDownTimeDialog(Context context) {
        super(context);

    }

    /**
     * Stays 0 until setInitialTime or a picker change sets it, so pressing sure before either of
     * them reports 0.
     */
    long selectedTime = 0L;

    private void onCancelClick(View v) {
        dismissSafely();
        if (listener != null) {
            listener.onTimeSelected(false, 0L);
        }
    }

    /**
     * Reports the last picker value, or the time setInitialTime was called if the picker never
     * moved.
     */
    private void onSureClick(View v) {
        dismissSafely();
        if (listener != null) {
            listener.onTimeSelected(true, selectedTime);
        }
    }

    /**
     * Fired by the picker after setInitialTime registers it; keeps the latest pick in epoch
     * milliseconds.
     */
    private void onTimeChanged(View view, Calendar selectedDate) {
        selectedTime = selectedDate.getTimeInMillis();
    }

    @Override
    public void bindListeners() {
        viewHolder.cancel.setOnClickListener(this::onCancelClick);
        viewHolder.sure.setOnClickListener(this::onSureClick);
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_27;
    }

    @Override
    public void createHolder(View layout) {
        viewHolder = new ViewHolder(layout);
    }

    public void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Needs viewHolder to exist. initialTime only positions the picker and is never stored in
     * selectedTime, and picker changes are tracked only from this call on.
     */
    public void setInitialTime(long initialTime) {
        // Until the picker changes, the current time is reported
        selectedTime = Calendar.getInstance().getTimeInMillis();
        viewHolder.nearDateTimePicker.setOnTimeChangeListener(this::onTimeChanged);
        Calendar calendar = Calendar.getInstance();
        // initialTime is read as epoch milliseconds and turned into a Calendar for the picker.
        calendar.setTime(new Date(initialTime));
        viewHolder.nearDateTimePicker.setColorTimePicker(calendar);
    }


}
