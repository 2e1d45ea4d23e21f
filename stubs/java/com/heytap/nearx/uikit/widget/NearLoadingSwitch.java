/*
 * Stand-in for the maker's UI kit switch with a loading phase (com.heytap.nearx.uikit.widget.NearLoadingSwitch),
 * which is not served: a NearSwitch whose listener hears when a loading phase ends.
 */
package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NearLoadingSwitch extends NearSwitch {

    public NearLoadingSwitch(Context context) {
        super(context);
    }

    public NearLoadingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearLoadingSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnLoadingEndListener {
        void onLoadingEnd();
    }
}
