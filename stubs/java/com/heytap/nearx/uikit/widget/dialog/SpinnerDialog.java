/*
 * Stand-in for the maker's UI kit progress dialog base (com.heytap.nearx.uikit.widget.dialog.SpinnerDialog),
 * which is not served: an alert dialog holding a progress value and its maximum. Until the dialog has
 * started, subclasses park values given to them in mProgressVal and mMax; on start the parked values are
 * handed to them again through setMax and setProgress.
 */
package com.heytap.nearx.uikit.widget.dialog;

import android.content.Context;

public class SpinnerDialog extends AlertDialog {

    protected int mProgressVal;
    protected int mMax = 100;
    protected boolean mHasStarted;

    public SpinnerDialog(Context context) {
        super(context);
    }

    public SpinnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHasStarted = true;
        setMax(mMax);
        setProgress(mProgressVal);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHasStarted = false;
    }

    public int getProgress() {
        return mProgressVal;
    }

    public void setProgress(int value) {
        mProgressVal = value;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
    }
}
