/*
 * Forwards every call to a Material mediator that is built once in the constructor. The
 * constructors chain to the five-argument one, and autoRefresh and smoothScroll default to true.
 * Callers attach to build the tabs and keep them in step with the pager, and detach to stop.
 */
package tablayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.heytap.nearx.uikit.widget.NearTabLayout;

/**
 * Links a NearTabLayout to a ViewPager2 the way Material's TabLayoutMediator does (which it runs
 * underneath), handing the strategy the strip's own tab type. autoRefresh rebuilds the tabs when
 * the adapter changes; smoothScroll animates page changes made from the tabs.
 */
public final class TabLayoutMediator {

    private final com.google.android.material.tabs.TabLayoutMediator mediator;

    public TabLayoutMediator(@NonNull NearTabLayout tabLayout, @NonNull ViewPager2 viewPager,
                             @NonNull TabConfigurationStrategy strategy) {
        this(tabLayout, viewPager, true, strategy);
    }

    public TabLayoutMediator(@NonNull NearTabLayout tabLayout, @NonNull ViewPager2 viewPager, boolean autoRefresh,
                             @NonNull TabConfigurationStrategy strategy) {
        this(tabLayout, viewPager, autoRefresh, true, strategy);
    }

    public TabLayoutMediator(@NonNull NearTabLayout tabLayout, @NonNull ViewPager2 viewPager, boolean autoRefresh,
                             boolean smoothScroll, @NonNull TabConfigurationStrategy strategy) {
        // The lambda casts each Material tab to NearTabLayout.Tab, so the layout must create tabs
        // of that type or the cast throws ClassCastException.
        mediator = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, autoRefresh, smoothScroll,
                (tab, position) -> strategy.onConfigureTab((NearTabLayout.Tab) tab, position));
    }

    /**
     * Material's mediator needs the pager's adapter to be set before attach, and it throws if
     * attached twice without a detach in between.
     */
    public void attach() {
        mediator.attach();
    }

    public void detach() {
        mediator.detach();
    }

    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull NearTabLayout.Tab tab, int position);
    }
}
