/*
 * Stand-in for the maker's UI kit theme switch (com.heytap.nearx.uikit.NearManager), which is not served.
 * It keeps the UI-kit theme (1 to 4) the app runs with, as set by setTheme when the app picks its
 * theme; 0, the default, means none of the four, so the widgets take their fallback look.
 */
package com.heytap.nearx.uikit;

public final class NearManager {

    public static final NearManager INSTANCE = new NearManager();

    private static int sTheme;

    private NearManager() {
    }

    public static void setTheme(int theme) {
        sTheme = theme;
    }

    public static boolean isTheme1() {
        return sTheme == 1;
    }

    public static boolean isTheme2() {
        return sTheme == 2;
    }

    public static boolean isTheme3() {
        return sTheme == 3;
    }

    public static boolean isTheme4() {
        return sTheme == 4;
    }
}
