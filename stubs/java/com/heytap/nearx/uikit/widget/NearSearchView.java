/*
 * Stand-in for the maker's UI kit search bar (com.heytap.nearx.uikit.widget.NearSearchView), which is not
 * served: the bar whose look and open/close animation the theme's search controller (the tree's
 * AnimatedSearchView classes) builds inside it, and the listeners those controllers report to.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NearSearchView extends LinearLayout {

    public NearSearchView(Context context) {
        super(context);
    }

    public NearSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Hears the bar open (state 1) and close (state 0): when the change starts and when it is done. */
    public interface SearchListener {
        void onStateChanging(int state);

        void onStateChanged(int state);
    }

    public interface SearchStateChangeListener {
        void onStateChange(int oldState, int newState);
    }

    public interface SearchViewClickListener {
        void onSearchViewClick();
    }
}
