/*
 * Stand-in for the maker's UI kit list (com.heytap.nearx.uikit.widget.NearRecyclerView), which is not
 * served: the AndroidX RecyclerView.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NearRecyclerView extends RecyclerView {

    public NearRecyclerView(Context context) {
        super(context);
    }

    public NearRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
