package loadingindicator;

import android.content.Context;

/**
 * Builds the loading indicator of one widget theme. The factories implement one of the two
 * methods; each default hands on to the other.
 */
public interface IndicatorFactory {
    default Indicator createIndicator(Context context, boolean isDark) {
        return createLoadingSwitch(context, isDark);
    }

    default Indicator createLoadingSwitch(Context context, boolean isShowLoading) {
        return createIndicator(context, isShowLoading);
    }
}
