/*
 * Stand-in for the maker's UI kit button (com.heytap.nearx.uikit.widget.NearButton), which is not served:
 * a button on a rounded fill whose colour (enabled and disabled) the caller sets.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class NearButton extends AppCompatButton {

    private final GradientDrawable mFill = new GradientDrawable();
    private int mDrawableColor;
    private int mDisabledColor;
    private boolean mHasColor;

    public NearButton(Context context) {
        this(context, null);
    }

    public NearButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public NearButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFill.setCornerRadius(getResources().getDisplayMetrics().density * 24);
    }

    public void setButtonDrawableColor(int color) {
        setDrawableColor(color);
    }

    public void setDrawableColor(int color) {
        mDrawableColor = color;
        if (!mHasColor) {
            mDisabledColor = color;
            mHasColor = true;
        }
        updateFill();
    }

    public void setDisabledColor(int color) {
        mDisabledColor = color;
        updateFill();
    }

    public void setButtonEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateFill();
    }

    private void updateFill() {
        if (!mHasColor) {
            return;
        }
        mFill.setColor(isEnabled() ? mDrawableColor : mDisabledColor);
        setBackground(mFill);
    }
}
