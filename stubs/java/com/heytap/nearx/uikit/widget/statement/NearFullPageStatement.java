/*
 * Stand-in for the maker's UI kit statement page (com.heytap.nearx.uikit.widget.statement.NearFullPageStatement),
 * which is not served: a title (id txt_title), the scrolling statement text, a confirm button (btn_confirm)
 * and an exit link (txt_exit, reading the kit's "Exit" until the screen sets another), with one listener for the two buttons.
 */
package com.heytap.nearx.uikit.widget.statement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.widget.NearButton;

public class NearFullPageStatement extends LinearLayout {

    private final TextView mTitle;
    private final TextView mAppStatement;
    private final NearButton mConfirm;
    private final TextView mExit;
    private OnButtonClickListener mListener;

    public NearFullPageStatement(Context context) {
        this(context, null);
    }

    public NearFullPageStatement(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearFullPageStatement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);

        mTitle = new TextView(context);
        mTitle.setId(R.id.txt_title);
        mTitle.setTextSize(20);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scroll = new ScrollView(context);
        mAppStatement = new TextView(context);
        scroll.addView(mAppStatement);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        mConfirm = new NearButton(context);
        mConfirm.setId(R.id.btn_confirm);
        mConfirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onConfirmClick();
            }
        });
        addView(mConfirm, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mExit = new TextView(context);
        mExit.setId(R.id.txt_exit);
        mExit.setText(R.string.NXexit);
        mExit.setGravity(Gravity.CENTER);
        mExit.setPadding(0, padding / 2, 0, 0);
        mExit.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onExitClick();
            }
        });
        addView(mExit, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTitleText(CharSequence text) {
        mTitle.setText(text);
    }

    public void setAppStatement(CharSequence text) {
        mAppStatement.setText(text);
    }

    public TextView getAppStatementView() {
        return mAppStatement;
    }

    public void setButtonText(CharSequence text) {
        mConfirm.setText(text);
    }

    public void setExitButtonText(CharSequence text) {
        mExit.setText(text);
    }

    public void setExitTextColor(int color) {
        mExit.setTextColor(color);
    }

    public void setButtonListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public interface OnButtonClickListener {
        /** The confirm button was clicked. */
        void onConfirmClick();

        /** The exit link was clicked. */
        void onExitClick();
    }
}
