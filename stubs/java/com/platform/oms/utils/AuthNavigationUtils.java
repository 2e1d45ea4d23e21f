package com.platform.oms.utils;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the page layout helper of the maker's OAuth service SDK (OMS), not to be had here:
 * pads a page's top by the status bar height so its app bar is not drawn under the status bar.
 */
public class AuthNavigationUtils {
    public static void scrollPageNeedStatusBarPadding(Activity activity, View page, View appBar) {
        if (page == null) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        page.setPadding(page.getPaddingLeft(), statusBar, page.getPaddingRight(), page.getPaddingBottom());
    }
}
