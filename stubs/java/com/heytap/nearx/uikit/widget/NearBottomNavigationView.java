/*
 * Stand-in for the maker's UI kit bottom bar (com.heytap.nearx.uikit.widget.NearBottomNavigationView),
 * which is not served: Material's BottomNavigationView that also keeps the kit's per-item tips (a text and
 * a mode) and its text-animation switch.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NearBottomNavigationView extends BottomNavigationView {

    private final SparseArray<String> mTipsTexts = new SparseArray<>();
    private final SparseArray<Integer> mTipsModes = new SparseArray<>();
    private boolean mNeedTextAnim;

    public NearBottomNavigationView(Context context) {
        super(context);
    }

    public NearBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tips of the item at index: its text and how it shows. */
    public void setTipsView(int index, String text, int mode) {
        mTipsTexts.put(index, text);
        mTipsModes.put(index, mode);
    }

    public void setNeedTextAnim(boolean needTextAnim) {
        mNeedTextAnim = needTextAnim;
    }
}
