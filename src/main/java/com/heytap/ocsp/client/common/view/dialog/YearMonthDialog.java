/*
 * A bottom dialog for picking a year and month on a date picker whose day column is hidden and
 * whose range ends at the current moment. bindListeners configures the picker and then wires the
 * close and confirm buttons. Confirm reports the picked year and month to the listener, if one is
 * set, and then dismisses; close only dismisses.
 */
package com.heytap.ocsp.client.common.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.picker.NearDatePicker;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;

import java.util.Calendar;

public class YearMonthDialog extends BaseDialog {

    private YearMonthDialog.OnYearMonthSelectedListener listener;
    ViewHolder holder;

    public interface OnYearMonthSelectedListener {
        void onSelected(int year, int month);
    }

    public YearMonthDialog(Context context) {
        super(context);
    }

    private void bindClickListeners() {
        holder.close.setOnClickListener(this::onCloseClicked);
        holder.sure.setOnClickListener(this::onSureClicked);
    }

    private void onCloseClicked(View view) {
        dismissSafely();
    }

    private void onSureClicked(View view) {
        if (null != listener) {
            // Reports getMonth() + 1, while setYearMonth passes its month to updateDate with no
            // adjustment.
            listener.onSelected(holder.nearDatePicker.getYear(), holder.nearDatePicker.getMonth() + 1);
        }
        // Dismisses even when no listener is set.
        dismissSafely();
    }

    /**
     * Runs once the holder exists. The date range is set before hideDay() is called and before the
     * buttons are wired.
     */
    @Override
    public void bindListeners() {
        setCanceledOnTouchOutside(true);
        // Clears the decor view's padding so the content is not inset by it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        holder.nearDatePicker.setVisibility(View.VISIBLE);
        holder.nearDatePicker.setNormalColor(context.getColor(R.color.theme_black));
        holder.nearDatePicker.setFocusColor(context.getColor(R.color.theme_green));
        holder.nearDatePicker.setMaxDate(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        // Day 0 makes the lenient Calendar roll back to the last day of the month before month
        // index 1. The time of day is left as it was when the instance was created.
        calendar.set(2021, 1, 0);
        holder.nearDatePicker.setMinDate(calendar.getTimeInMillis());
        holder.nearDatePicker.hideDay();
        bindClickListeners();
    }

    @Override
    public LocationEnum getLocation() {
        return LocationEnum.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_layout_48;
    }

    @Override
    public void createHolder(View view) {
        // holder is null until this runs, and bindListeners and setYearMonth dereference it.
        holder = new ViewHolder(view);
    }

    public void setListener(YearMonthDialog.OnYearMonthSelectedListener listener) {
        this.listener = listener;
    }

    public void setYearMonth(int year, int month) {
        // Only the picker field is null-checked, so holder itself must already exist. The day
        // argument is always 0.
        if (holder.nearDatePicker != null) {
            holder.nearDatePicker.updateDate(year, month, 0);
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {
        @BindView(com.heytap.ocsp.client.R.id.close)
        AppCompatImageView close;
        @BindView(R.id.id_0824)
        ShapeTextView sure;
        @BindView(R.id.near_date_picker)
        NearDatePicker nearDatePicker;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
