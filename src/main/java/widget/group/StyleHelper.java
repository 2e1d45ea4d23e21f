/*
 * Keeps one static index, 0 to 3 or -1, that init sets and every check reads; before init, every
 * check is false.
 */
package widget.group;

import android.content.Context;

/**
 * Which of the four widget themes the app runs with. init receives the four theme style ids in
 * order; the app's own theme (from its manifest) picks one of them. With none matching, every
 * check is false and the widget factories take their last branch.
 */
public final class StyleHelper {
    private static int currentTheme = -1;

    private StyleHelper() {
    }

    public static void init(Context context, int firstTheme, int secondTheme, int thirdTheme, int fourthTheme) {
        int appTheme = context.getApplicationInfo().theme;
        int[] themes = {firstTheme, secondTheme, thirdTheme, fourthTheme};
        // Resetting first means a later init with no match clears the earlier result.
        currentTheme = -1;
        // There is no break, so if the same id is passed twice the later position wins: first and
        // third equal and matching give 2.
        for (int i = 0; i < themes.length; i++) {
            if (themes[i] == appTheme) {
                currentTheme = i;
            }
        }
    }

    public static boolean isFirstTheme() {
        return currentTheme == 0;
    }

    public static boolean isSecondTheme() {
        return currentTheme == 1;
    }

    public static boolean isThirdTheme() {
        return currentTheme == 2;
    }

    public static boolean isFourthTheme() {
        return currentTheme == 3;
    }

    /**
     * Any theme after the first, which use the "theme2" dimensions.
     */
    public static boolean isNewTheme() {
        // Both -1 and the first theme give false.
        return currentTheme > 0;
    }

    public static boolean isTheme2() {
        return isNewTheme();
    }
}
