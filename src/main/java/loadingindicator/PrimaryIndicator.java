package loadingindicator;

import android.content.Context;

/**
 * Indicator of the first widget style.
 */
public class PrimaryIndicator implements Indicator {
    protected final Context context;
    private final boolean dark;

    public PrimaryIndicator(Context context, boolean isDark) {
        this.context = context;
        this.dark = isDark;
    }

    @Override
    public boolean isDark() {
        return dark;
    }
}
