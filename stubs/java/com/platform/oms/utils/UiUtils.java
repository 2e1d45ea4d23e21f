package com.platform.oms.utils;

import android.view.View;
import android.view.Window;

/**
 * Stand-in for the UI helper of the maker's OAuth service SDK (OMS), not to be had here.
 */
public class UiUtils {
    /** Dark status bar text on a light UI, light text otherwise. */
    public static void setStatusBarTextColor(Window window, boolean lightUi) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightUi) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
