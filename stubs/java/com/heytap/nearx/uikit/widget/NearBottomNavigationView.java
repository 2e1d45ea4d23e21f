/*
 * Stand-in for the maker's UI kit bottom bar (com.heytap.nearx.uikit.widget.NearBottomNavigationView),
 * which is not served: Material's BottomNavigationView that keeps each item's icon in its own colours, shows
 * the kit's per-item tips (a text and a mode: 1 shows the text as a badge, any other mode hides it) through
 * Material's badge, and keeps its text-animation switch.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NearBottomNavigationView extends BottomNavigationView {

    private final SparseArray<String> mTipsTexts = new SparseArray<>();
    private final SparseArray<Integer> mTipsModes = new SparseArray<>();
    private boolean mNeedTextAnim;

    public NearBottomNavigationView(Context context) {
        super(context);
    }

    public NearBottomNavigationView(Context context, AttributeSet attrs) {
        // Material's badge asks for a Material theme; the app's theme is AppCompat's.
        super(new ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light_Bridge), attrs);
        setItemIconTintList(null);
    }

    public NearBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tips of the item at index: its text and how it shows. */
    public void setTipsView(int index, String text, int mode) {
        mTipsTexts.put(index, text);
        mTipsModes.put(index, mode);
        int itemId = getMenu().getItem(index).getItemId();
        if (mode != 1) {
            removeBadge(itemId);
            return;
        }
        BadgeDrawable badge = getOrCreateBadge(itemId);
        try {
            badge.setNumber(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            badge.clearNumber();
        }
        badge.setVisible(true);
    }

    public void setNeedTextAnim(boolean needTextAnim) {
        mNeedTextAnim = needTextAnim;
    }
}
