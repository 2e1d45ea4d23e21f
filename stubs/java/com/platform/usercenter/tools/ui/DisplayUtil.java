package com.platform.usercenter.tools.ui;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Stand-in for the display helper of the account SDK's tools library (the maker's account SDK, not to be had here).
 */
public class DisplayUtil {
    /** True when the UI is light, so status bar text should be dark. */
    public static boolean getDarkLightStatus(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode != Configuration.UI_MODE_NIGHT_YES;
    }
}
