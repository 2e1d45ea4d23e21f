/*
 * Stand-in for the maker's UI kit text field (com.heytap.nearx.uikit.widget.NearEditText), which is not
 * served: an AppCompat text field with a top hint (a label kept apart from the plain hint), an optional
 * clear button at its end while it holds text, and a box background that mode 0 removes.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class NearEditText extends AppCompatEditText {

    private final UiAndHintUtil mUiAndHintUtil = new UiAndHintUtil();
    private boolean mFastDeletable;

    public NearEditText(Context context) {
        super(context);
        init();
    }

    public NearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
    }

    public UiAndHintUtil getUiAndHintUtil() {
        return mUiAndHintUtil;
    }

    /** The label shown above the field. */
    public void setTopHint(CharSequence hint) {
        mUiAndHintUtil.mHintText = hint;
    }

    public boolean isFastDeletable() {
        return mFastDeletable;
    }

    /** Shows a clear button at the end of the field while it holds text. */
    public void setFastDeletable(boolean fastDeletable) {
        mFastDeletable = fastDeletable;
        updateClearButton();
    }

    /** Mode 0 draws no box behind the text. */
    public void setBoxBackgroundMode(int mode) {
        if (mode == 0) {
            setBackground(null);
        }
    }

    private void updateClearButton() {
        Drawable clear = null;
        if (mFastDeletable && getText() != null && getText().length() > 0) {
            clear = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], clear, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawablesRelative()[2];
        if (mFastDeletable && clear != null && event.getAction() == MotionEvent.ACTION_UP) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            boolean onClear = rtl ? x <= getPaddingStart() + clear.getIntrinsicWidth()
                    : x >= getWidth() - getPaddingEnd() - clear.getIntrinsicWidth();
            if (onClear) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** The field's label texts. */
    public static class UiAndHintUtil {
        private CharSequence mHintText;

        public CharSequence getHintText() {
            return mHintText;
        }
    }
}
