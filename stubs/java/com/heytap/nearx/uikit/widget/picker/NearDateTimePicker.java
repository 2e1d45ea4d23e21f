/*
 * Stand-in for the maker's UI kit date-and-time wheel (com.heytap.nearx.uikit.widget.picker.NearDateTimePicker),
 * which is not served: a day wheel (a year either side of the start date), an hour wheel and a minute
 * wheel; each change is reported with the picked moment.
 */
package com.heytap.nearx.uikit.widget.picker;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class NearDateTimePicker extends LinearLayout {

    private static final int DAYS_EACH_SIDE = 365;

    private final NumberPicker mDay;
    private final NumberPicker mHour;
    private final NumberPicker mMinute;
    private final Calendar mStart = Calendar.getInstance();
    private OnTimeChangeListener mListener;

    public NearDateTimePicker(Context context) {
        this(context, null);
    }

    public NearDateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearDateTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mDay = addWheel(context, 0, 2 * DAYS_EACH_SIDE, 2f);
        mHour = addWheel(context, 0, 23, 1f);
        mMinute = addWheel(context, 0, 59, 1f);
        mHour.setFormatter(value -> String.format(Locale.ROOT, "%02d", value));
        mMinute.setFormatter(value -> String.format(Locale.ROOT, "%02d", value));
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> notifyChange();
        mDay.setOnValueChangedListener(listener);
        mHour.setOnValueChangedListener(listener);
        mMinute.setOnValueChangedListener(listener);
        setColorTimePicker(Calendar.getInstance());
    }

    private NumberPicker addWheel(Context context, int min, int max, float weight) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }

    /** Shows the given moment; the day wheel is centred on its day. */
    public void setColorTimePicker(Calendar calendar) {
        mStart.setTimeInMillis(calendar.getTimeInMillis());
        // a new formatter drops the wheel's cached day labels, which belong to the old start day
        mDay.setFormatter(this::formatDay);
        mDay.setValue(DAYS_EACH_SIDE);
        mHour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        mMinute.setValue(calendar.get(Calendar.MINUTE));
    }

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        mListener = listener;
    }

    private Calendar dayAt(int value) {
        Calendar day = (Calendar) mStart.clone();
        day.add(Calendar.DAY_OF_YEAR, value - DAYS_EACH_SIDE);
        return day;
    }

    private String formatDay(int value) {
        return DateFormat.getMediumDateFormat(getContext()).format(dayAt(value).getTime());
    }

    private void notifyChange() {
        if (mListener == null) {
            return;
        }
        Calendar picked = dayAt(mDay.getValue());
        picked.set(Calendar.HOUR_OF_DAY, mHour.getValue());
        picked.set(Calendar.MINUTE, mMinute.getValue());
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        mListener.onTimeChange(this, picked);
    }

    public interface OnTimeChangeListener {
        void onTimeChange(View view, Calendar date);
    }
}
