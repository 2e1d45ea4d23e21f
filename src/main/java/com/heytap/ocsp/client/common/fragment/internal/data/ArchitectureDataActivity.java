/*
 * Hosts three pages in a ViewPager2 and keeps a scrollable NearTabLayout in step with them.
 * onCreate inflates the layout, binds the tab layout and pager fields with ButterKnife, sets the
 * title bar and then calls setupTabs. setupTabs builds the page adapter and attaches a
 * TabLayoutMediator, and the mediator names each tab from the same title list. The mediator is
 * held in a field so that onDestroy can detach it before the activity is torn down.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.platform.oms.oauth.R;

import java.util.ArrayList;
import java.util.List;

import tablayout.TabLayoutMediator;

@SuppressLint("NonConstantResourceId")
public class ArchitectureDataActivity extends BaseActivity {
    /**
     * Set only by setupTabs and null until then, which is why onDestroy checks it.
     */
    private TabLayoutMediator tabMediator;
    @BindView(R.id.id_0560)
    NearTabLayout nearTabLayout;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife.bind, because binding looks up the
        // views by id in the content view.
        setContentView(R.layout.activity_architecture_data);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        setTitleRes(R.string.string_02cb, TitleBarEnum.NORMAL);
        setupTabs();
    }

    @Override
    public void onDestroy() {
        // The null check covers an activity that is destroyed before setupTabs has assigned the
        // mediator.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        super.onDestroy();
    }

    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.string_052a));
        titles.add(getString(R.string.string_0520));
        titles.add(getString(R.string.string_059f));

        // The page count comes from titles.size(), so pages and tab names always have the same
        // length. Position 0 maps to DataViewFragment, position 1 to BusinessListFragment and
        // every other position to UserListFragment, so adding a fourth title would add a second
        // user list page.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return DataViewFragment.newInstance();
                }
                if (position == 1) {
                    return BusinessListFragment.newInstance();
                }
                return UserListFragment.newInstance();
            }

            @Override
            public int getItemCount() {
                return titles.size();
            }
        });
        // Existing tabs are cleared so that the tabs the mediator creates on attach are the only
        // ones.
        nearTabLayout.removeAllTabs();
        nearTabLayout.setTabMode(NearTabLayout.MODE_SCROLLABLE);
        tabMediator = new TabLayoutMediator(nearTabLayout, viewPager2,
                (tab, position) -> bindTabTitle(titles, tab, position));
        tabMediator.attach();
    }

    /**
     * index is the pager position the mediator passes, 0 to 2 here, and it is used directly as the
     * index into titleList.
     */
    private static void bindTabTitle(final List<String> titleList, final NearTabLayout.Tab tab, final int index) {
        tab.setText(titleList.get(index));
    }
}
