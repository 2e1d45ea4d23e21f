/*
 * Stand-in for the maker's UI kit expandable list (com.heytap.nearx.uikit.widget.NearExpandableListView),
 * which is not served: the platform's ExpandableListView.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class NearExpandableListView extends ExpandableListView {

    public NearExpandableListView(Context context) {
        super(context);
    }

    public NearExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
