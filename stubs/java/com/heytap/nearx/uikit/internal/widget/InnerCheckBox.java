/*
 * Stand-in for the maker's UI kit three-state check box (com.heytap.nearx.uikit.internal.widget.InnerCheckBox),
 * which is not served: a check box that is unselected, partly selected or all selected; a click moves it to
 * all selected, or from all selected back to unselected, and each change of state is reported.
 */
package com.heytap.nearx.uikit.internal.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class InnerCheckBox extends AppCompatCheckBox {

    public static final int SELECT_NONE = 0;
    public static final int SELECT_PART = 1;
    public static final int SELECT_ALL = 2;

    /** Left without an initialiser: the super constructor may already have set it through setChecked. */
    private int mState;
    private OnStateChangeListener mStateListener;

    public InnerCheckBox(Context context) {
        super(context);
    }

    public InnerCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        if (mState == state && isChecked() == (state == SELECT_ALL)) {
            return;
        }
        mState = state;
        super.setChecked(state == SELECT_ALL);
        if (mStateListener != null) {
            mStateListener.onStateChanged(this, state);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        setState(checked ? SELECT_ALL : SELECT_NONE);
    }

    @Override
    public void toggle() {
        setState(mState == SELECT_ALL ? SELECT_NONE : SELECT_ALL);
    }

    public void setOnStateChangeWidgetListener(OnStateChangeListener listener) {
        mStateListener = listener;
    }

    public interface OnStateChangeListener {
        void onStateChanged(InnerCheckBox buttonView, int state);
    }
}
