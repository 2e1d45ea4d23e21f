/*
 * Stand-in for the maker's UI kit tab strip (com.heytap.nearx.uikit.widget.NearTabLayout), which is not
 * served: Material's TabLayout whose tabs also keep the kit's red-dot hint (mode and text) and whose tab
 * text size can be set from code. Like the kit's strip, it scrolls and sizes each tab to its title on one line.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public class NearTabLayout extends TabLayout {

    private float mTabTextSize;
    private int mIndicatorBackgroundPaddingLeft;

    public NearTabLayout(Context context) {
        super(context);
        setTabMode(MODE_SCROLLABLE);
    }

    public NearTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }

    public NearTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTabMode(MODE_SCROLLABLE);
    }

    @NonNull
    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    protected boolean releaseFromTabPool(TabLayout.Tab tab) {
        return false;
    }

    @Override
    public void addTab(@NonNull TabLayout.Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyTextSize(tab.view);
    }

    /** Text size of every tab, in pixels. */
    public void setTabTextSize(float size) {
        mTabTextSize = size;
        for (int i = 0; i < getTabCount(); i++) {
            applyTextSize(getTabAt(i).view);
        }
    }

    public void setIndicatorBackgroundPaddingLeft(int padding) {
        mIndicatorBackgroundPaddingLeft = padding;
        invalidate();
    }

    /**
     * The kit shows extra buttons at the end of the strip in some modes; this tab strip has none, so there is
     * nothing to remove in any mode.
     */
    public void removeAllButtons(int mode) {
    }

    private void applyTextSize(View view) {
        if (mTabTextSize <= 0 || view == null) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTextSize(group.getChildAt(i));
            }
        }
    }

    /** A tab with the kit's red-dot hint: a mode (0 = none) and the text shown in the dot. */
    public static class Tab extends TabLayout.Tab {

        /**
         * This stub only stores the point mode and text, and nothing draws them, unlike the kit's
         * tab, which shows them as its red dot.
         */
        private int mPointMode;
        private String mPointText;

        public Tab setPointMode(int mode) {
            mPointMode = mode;
            return this;
        }

        public Tab setPointText(String text) {
            mPointText = text;
            return this;
        }
    }
}
