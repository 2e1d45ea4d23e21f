package loadingindicator;

import android.content.Context;

/**
 * Indicator of the second and last widget styles.
 */
public class SecondaryIndicator extends PrimaryIndicator {
    public SecondaryIndicator(Context context, boolean isDark) {
        super(context, isDark);
    }
}
