package com.platform.usercenter.tools.os;

import android.os.Build;

/**
 * Stand-in for the OS version checks of the account SDK's tools library (the maker's account SDK, not to be had here).
 */
public class Version {
    public static boolean hasL() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasL_MR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }
}
