/*
 * Stand-in for the maker's UI kit busy dialog (com.heytap.nearx.uikit.widget.dialog.NearRotatingSpinnerDialog),
 * which is not served: a dialog with a turning round progress under its title.
 */
package com.heytap.nearx.uikit.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;

public class NearRotatingSpinnerDialog extends SpinnerDialog {

    private NearCircleProgressBar mProgressBar;

    public NearRotatingSpinnerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FrameLayout body = new FrameLayout(getContext());
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        body.setPadding(padding, padding, padding, padding);
        mProgressBar = new NearCircleProgressBar(getContext());
        mProgressBar.setMax(mMax);
        mProgressBar.setProgress(mProgressVal);
        body.addView(mProgressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setView(body);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getProgress() {
        return mProgressBar != null ? mProgressBar.getProgress() : mProgressVal;
    }

    @Override
    public void setProgress(int value) {
        super.setProgress(value);
        if (mProgressBar != null) {
            mProgressBar.setProgress(value);
        }
    }

    @Override
    public int getMax() {
        return mProgressBar != null ? mProgressBar.getMax() : mMax;
    }

    @Override
    public void setMax(int max) {
        super.setMax(max);
        if (mProgressBar != null) {
            mProgressBar.setMax(max);
        }
    }
}
