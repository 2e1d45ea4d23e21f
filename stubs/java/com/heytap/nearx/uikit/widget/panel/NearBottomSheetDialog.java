/*
 * Stand-in for the maker's UI kit panel dialog (com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog),
 * which is not served: Material's bottom sheet dialog whose content sits under a drag handle, with an
 * optional full-height panel and set durations for the slide in and the fade out.
 */
package com.heytap.nearx.uikit.widget.panel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class NearBottomSheetDialog extends BottomSheetDialog {

    private final DragLayout mDragLayout;
    private boolean mFullHeight;
    private long mShowDuration;
    private long mDismissDuration;
    private boolean mDismissing;

    public NearBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mDragLayout = new DragLayout(getContext());
    }

    public DragLayout getDragLayout() {
        return mDragLayout;
    }

    /** The panel takes the whole screen height. */
    public void setPanelFullHeight(boolean fullHeight) {
        mFullHeight = fullHeight;
    }

    public void setPanelShowDuration(long duration) {
        mShowDuration = duration;
    }

    public void setPanelDismissDuration(long duration) {
        mDismissDuration = duration;
    }

    @Override
    public void setContentView(@NonNull View view) {
        mDragLayout.setContent(view);
        super.setContentView(mDragLayout);
    }

    @Override
    public void show() {
        if (mFullHeight) {
            mDragLayout.setMinimumHeight(getContext().getResources().getDisplayMetrics().heightPixels);
        }
        mDismissing = false;
        super.show();
        if (mShowDuration > 0) {
            mDragLayout.setAlpha(0f);
            mDragLayout.animate().alpha(1f).setDuration(mShowDuration).start();
        }
    }

    @Override
    public void dismiss() {
        if (mDismissDuration <= 0 || !isShowing()) {
            super.dismiss();
            return;
        }
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        mDragLayout.animate().alpha(0f).setDuration(mDismissDuration).withEndAction(() -> {
            mDragLayout.setAlpha(1f);
            NearBottomSheetDialog.super.dismiss();
        }).start();
    }

    /** The panel's body: a drag handle on top of the content. */
    public static class DragLayout extends LinearLayout {

        private final View mDragView;

        public DragLayout(Context context) {
            this(context, null);
        }

        public DragLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(VERTICAL);
            float density = getResources().getDisplayMetrics().density;
            mDragView = new View(context);
            GradientDrawable handle = new GradientDrawable();
            handle.setColor(Color.LTGRAY);
            handle.setCornerRadius(2 * density);
            mDragView.setBackground(handle);
            LayoutParams lp = new LayoutParams((int) (32 * density), (int) (4 * density));
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            lp.topMargin = (int) (8 * density);
            lp.bottomMargin = (int) (8 * density);
            addView(mDragView, lp);
        }

        public View getDragView() {
            return mDragView;
        }

        void setContent(View content) {
            if (getChildCount() > 1) {
                removeViewAt(1);
            }
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }
}
