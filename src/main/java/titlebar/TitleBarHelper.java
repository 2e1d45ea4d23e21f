/*
 * Loads the drawable from its resource and sets it at its intrinsic size as the end drawable of
 * the text view, replacing any compound drawables already there.
 */
package titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Title bar touches shared by screens that put more than text into the bar.
 */
public class TitleBarHelper {

    /**
     * Shows the drawable after the text of a title-bar text view (for example the arrow beside the
     * account name that opens the account picker).
     */
    public static void setRightIcon(Context context, TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // Relative placement puts the icon to the left of the text in right-to-left layouts.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }
}
