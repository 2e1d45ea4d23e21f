/*
 * Stand-in for the maker's UI kit date wheel (com.heytap.nearx.uikit.widget.picker.NearDatePicker), which
 * is not served: year, month (0-based, as in Calendar) and day wheels kept within a minimum and maximum
 * date; the day wheel can be hidden for year-month picking.
 */
package com.heytap.nearx.uikit.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class NearDatePicker extends LinearLayout {

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final Calendar mCurrent = Calendar.getInstance();
    private final Calendar mMin = Calendar.getInstance();
    private final Calendar mMax = Calendar.getInstance();

    public NearDatePicker(Context context) {
        this(context, null);
    }

    public NearDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mMin.set(1900, Calendar.JANUARY, 1);
        mMax.set(2100, Calendar.DECEMBER, 31);
        mYear = addWheel(context);
        mMonth = addWheel(context);
        mDay = addWheel(context);
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> onWheelChanged();
        mYear.setOnValueChangedListener(listener);
        mMonth.setOnValueChangedListener(listener);
        mDay.setOnValueChangedListener(listener);
        updateWheels();
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public int getYear() {
        return mCurrent.get(Calendar.YEAR);
    }

    public int getMonth() {
        return mCurrent.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return mCurrent.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Shows the given date, read leniently as the platform's DatePicker does (day 0 is the last day of the month
     * before); the date is kept within the limits.
     */
    public void updateDate(int year, int month, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        date.set(year, month, dayOfMonth);
        setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        updateWheels();
    }

    public void setMinDate(long minDate) {
        mMin.setTimeInMillis(minDate);
        if (mCurrent.before(mMin)) {
            mCurrent.setTimeInMillis(minDate);
        }
        updateWheels();
    }

    public void setMaxDate(long maxDate) {
        mMax.setTimeInMillis(maxDate);
        if (mCurrent.after(mMax)) {
            mCurrent.setTimeInMillis(maxDate);
        }
        updateWheels();
    }

    /** Leaves only the year and month wheels. */
    public void hideDay() {
        mDay.setVisibility(View.GONE);
    }

    public void setNormalColor(int color) {
        mYear.setTextColor(color);
        mMonth.setTextColor(color);
        mDay.setTextColor(color);
    }

    /** Colour of the selected value on each wheel. */
    public void setFocusColor(int color) {
        setSelectedColor(mYear, color);
        setSelectedColor(mMonth, color);
        setSelectedColor(mDay, color);
    }

    private static void setSelectedColor(NumberPicker wheel, int color) {
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                ((EditText) wheel.getChildAt(i)).setTextColor(color);
            }
        }
    }

    private void onWheelChanged() {
        setDate(mYear.getValue(), mMonth.getValue(), mDay.getValue());
        updateWheels();
    }

    private void setDate(int year, int month, int dayOfMonth) {
        mCurrent.set(Calendar.DAY_OF_MONTH, 1);
        mCurrent.set(Calendar.YEAR, year);
        mCurrent.set(Calendar.MONTH, month);
        int lastDay = mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH);
        mCurrent.set(Calendar.DAY_OF_MONTH, Math.max(1, Math.min(dayOfMonth, lastDay)));
        if (mCurrent.before(mMin)) {
            mCurrent.setTimeInMillis(mMin.getTimeInMillis());
        } else if (mCurrent.after(mMax)) {
            mCurrent.setTimeInMillis(mMax.getTimeInMillis());
        }
    }

    private void updateWheels() {
        int year = getYear();
        int month = getMonth();
        mYear.setMinValue(mMin.get(Calendar.YEAR));
        mYear.setMaxValue(mMax.get(Calendar.YEAR));
        mYear.setValue(year);
        boolean minYear = year == mMin.get(Calendar.YEAR);
        boolean maxYear = year == mMax.get(Calendar.YEAR);
        int firstMonth = minYear ? mMin.get(Calendar.MONTH) : Calendar.JANUARY;
        int lastMonth = maxYear ? mMax.get(Calendar.MONTH) : Calendar.DECEMBER;
        // The month numbers are displayed values: a formatter's text is not shown for the value first set.
        String[] monthNumbers = new String[lastMonth - firstMonth + 1];
        for (int i = 0; i < monthNumbers.length; i++) {
            monthNumbers[i] = String.valueOf(firstMonth + i + 1);
        }
        mMonth.setDisplayedValues(null);
        mMonth.setMinValue(firstMonth);
        mMonth.setMaxValue(lastMonth);
        mMonth.setDisplayedValues(monthNumbers);
        mMonth.setValue(month);
        mDay.setMinValue(minYear && month == mMin.get(Calendar.MONTH) ? mMin.get(Calendar.DAY_OF_MONTH) : 1);
        mDay.setMaxValue(maxYear && month == mMax.get(Calendar.MONTH)
                ? mMax.get(Calendar.DAY_OF_MONTH) : mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDay.setValue(getDayOfMonth());
    }
}
