/*
 * Stand-in for the maker's UI kit tab/pager link (com.heytap.nearx.uikit.design.widget.NearTabLayoutMediator),
 * which is not served: Material's TabLayoutMediator for a NearTabLayout.
 */
package com.heytap.nearx.uikit.design.widget;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.heytap.nearx.uikit.widget.NearTabLayout;

public final class NearTabLayoutMediator {

    private final TabLayoutMediator mMediator;

    public NearTabLayoutMediator(@NonNull NearTabLayout tabLayout, @NonNull ViewPager2 viewPager,
            @NonNull OnConfigureTabCallback callback) {
        mMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> callback.onConfigureTab((NearTabLayout.Tab) tab, position));
    }

    public void attach() {
        mMediator.attach();
    }

    public interface OnConfigureTabCallback {
        void onConfigureTab(@NonNull NearTabLayout.Tab tab, int position);
    }
}
