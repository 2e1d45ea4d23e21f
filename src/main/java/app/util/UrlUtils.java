/*
 * Stateless static helpers: two emptiness tests that delegate to Android's TextUtils, and one that
 * cuts an address at its query string.
 */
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

    /**
     * The address of an uploaded file without its query (the upload signature), as the lists load
     * the picture. Null gives "".
     */
    public static String getFullUrl(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        // Cuts at the first '?', so "a/b.png?x=1&y=2" gives "a/b.png"; text without '?' comes back
        // unchanged, and "?x" gives "".
        return query == -1 ? url : url.substring(0, query);
    }
}
