/*
 * Stand-in for the maker's UI kit theme switch (com.heytap.nearx.uikit.NearManager), which is not served.
 * The kit's four themes are the app's four widget themes, which StyleHelper learns from the app's theme.
 */
package com.heytap.nearx.uikit;

import widget.group.StyleHelper;

public final class NearManager {

    public static final NearManager INSTANCE = new NearManager();

    private NearManager() {
    }

    public static boolean isTheme1() {
        return StyleHelper.isFirstTheme();
    }

    public static boolean isTheme2() {
        return StyleHelper.isSecondTheme();
    }

    public static boolean isTheme3() {
        return StyleHelper.isThirdTheme();
    }

    public static boolean isTheme4() {
        return StyleHelper.isFourthTheme();
    }
}
