package loadingindicator;

/**
 * A loading indicator built by an IndicatorFactory for the current widget theme.
 */
public interface Indicator {
    boolean isDark();
}
