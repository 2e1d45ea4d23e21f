/*
 * Stand-in for the maker's UI kit tip bubble (com.heytap.nearx.uikit.widget.NearToolTips), which is not
 * served: a rounded text bubble shown in a popup next to an anchor view, below it for placement 1 and above
 * it otherwise, that can close on an outside touch, on a touch on itself, or by itself after a while.
 */
package com.heytap.nearx.uikit.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

public class NearToolTips {

    public static final int PLACEMENT_BELOW = 1;
    private static final long AUTO_DISMISS_DELAY = 3000L;

    private final PopupWindow mPopup;
    private final TextView mText;
    private final int mPlacement;
    private boolean mAutoDismiss;

    public NearToolTips(Window window, int backgroundColor, float cornerRadius, int placement) {
        mPlacement = placement;
        mText = new TextView(window.getContext());
        int padding = (int) (12 * window.getContext().getResources().getDisplayMetrics().density);
        mText.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(backgroundColor);
        bubble.setCornerRadius(cornerRadius * window.getContext().getResources().getDisplayMetrics().density);
        mText.setBackground(bubble);
        mPopup = new PopupWindow(mText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setContent(CharSequence text) {
        mText.setText(text);
    }

    public void setContentTextColor(int color) {
        mText.setTextColor(color);
    }

    public void setDismissOnTouchOutside(boolean dismiss) {
        mPopup.setOutsideTouchable(dismiss);
        mPopup.setFocusable(dismiss);
    }

    public void setDismissOnTouchSelf(boolean dismiss) {
        mText.setOnClickListener(dismiss ? v -> mPopup.dismiss() : null);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
    }

    public void show(View anchor) {
        mText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - mText.getMeasuredWidth()) / 2;
        int y = mPlacement == PLACEMENT_BELOW ? 0 : -(anchor.getHeight() + mText.getMeasuredHeight());
        mPopup.showAsDropDown(anchor, x, y);
        if (mAutoDismiss) {
            mText.postDelayed(mPopup::dismiss, AUTO_DISMISS_DELAY);
        }
    }
}
