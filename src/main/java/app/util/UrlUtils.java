package app.util;

import android.text.TextUtils;

/**
 * Checks on text the screens read from fields and servers.
 */
public class UrlUtils {

    /**
     * True for null or empty text.
     */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * True for null, empty, or only blanks.
     */
    public static boolean isEmptyText(String text) {
        return text == null || TextUtils.isEmpty(text.trim());
    }
}
