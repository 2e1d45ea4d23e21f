/*
 * Puts text on the system clipboard and then shows a toast. The long overload formats the number
 * as text and delegates, so both paths go through the same checks.
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.heytap.ocsp.client.R;

import app.util.ToastUtils;

/**
 * Copies texts the user taps (feedback ids, links, card numbers) to the clipboard.
 */
public class ClipboardUtils {

    /** Puts text on the clipboard as plain text and tells the user it was copied. */
    public static void copyText(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returning before the toast means the user is told only when something was actually
        // copied.
        if (clipboard == null || text == null) {
            return;
        }
        // "text" is the clip's label, not its content.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showToast(context, context.getString(R.string.mine_copied));
    }

    /** Numeric ids are copied as their decimal text. */
    public static void copyText(Context context, long number) {
        copyText(context, String.valueOf(number));
    }
}
