/*
 * Hosts four defect lists in a tab strip over a ViewPager2: three SubmittedDefectFragment pages
 * created with codes 1, 2 and 3, and a final LocalDefectFragment page. onCreateView inflates the
 * layout, builds the localized titles and calls initData. initData rebuilds the page list, styles
 * the tabs through updateTabs, installs an adapter that serves the prebuilt instances, and
 * attaches a mediator that labels each tab from titlesArr. The titles array and the fragments list
 * must keep the same order and length, since both are indexed by the same position.
 */
package com.heytap.ocsp.client.common.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.heytap.nearx.uikit.NearManager;
import com.heytap.nearx.uikit.design.widget.NearTabLayoutMediator;
import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.defect.fragment.LocalDefectFragment;
import com.heytap.ocsp.client.defect.fragment.SubmittedDefectFragment;
import com.heytap.ocsp.client.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class DefectFragment extends Fragment {
    public static final String TAG = "DefectFragment";
    private View viewContent;

    /**
     * Tab labels by position, in the same order as the fragments list built in initData.
     */
    String[] titlesArr;
    /**
     * Page instances built ahead of time and handed out by the adapter, rather than created on
     * demand.
     */
    List<Fragment> fragments = new ArrayList<>();
    private NearTabLayout defectTabLayout;
    private ViewPager2 defectViewPager2;
    private NearTabLayoutMediator mTabLayoutMediator;

    public DefectFragment() {
    }


    public static DefectFragment getInstance() {
        return new DefectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewContent = inflater.inflate(R.layout.defect_fragment, container, false);
        defectTabLayout = viewContent.findViewById(R.id.defect_tab_layout);
        defectViewPager2 = viewContent.findViewById(R.id.defect_viewpager);

        // Built here because getString needs an attached context; four entries for four pages.
        titlesArr = new String[]{getString(R.string.to_audit), getString(R.string.sub_effective), getString(R.string.sub_no_effective), getString(R.string.draft_box)};

        initData();

        return viewContent;
    }

    public void initData() {
        // Cleared first so a repeat call does not append a second set of pages.
        fragments.clear();

        SubmittedDefectFragment subFragment1 = SubmittedDefectFragment.newInstance(1);
        fragments.add(subFragment1);
        SubmittedDefectFragment subFragment2 = SubmittedDefectFragment.newInstance(2);
        fragments.add(subFragment2);
        SubmittedDefectFragment subFragment3 = SubmittedDefectFragment.newInstance(3);
        fragments.add(subFragment3);
        LocalDefectFragment localDefectFragment = LocalDefectFragment.newInstance();

        fragments.add(localDefectFragment);

        // With four pages the limit is 5, which keeps every page resident.
        defectViewPager2.setOffscreenPageLimit(fragments.size() + 1);
        // Tab styling runs before the adapter and mediator are set.
        updateTabs(0);
        // This fragment is the host here, so these pages belong to its child fragment manager
        // rather than the activity's. createFragment hands back the instances built above.
        defectViewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                MyLog.addLoge("DefectFragment:" + position);
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // Logs each time the pager asks for the count.
                MyLog.addLoge("DefectFragment:size=" + fragments.size());
                return fragments.size();
            }
        });

        mTabLayoutMediator = new NearTabLayoutMediator(defectTabLayout, defectViewPager2, new NearTabLayoutMediator.OnConfigureTabCallback() {
            @Override
            public void onConfigureTab(@NonNull NearTabLayout.Tab tab, int position) {
                MyLog.addLoge("DefectFragment:onConfigureTab=" + position);
                // The position indexes titlesArr directly, so a fifth page would have no title
                // entry.
                tab.setText(titlesArr[position]);
            }
        });
        mTabLayoutMediator.attach();
    }

    /**
     * 更新Tabs
     *
     * @param mode mode
     */
    private void updateTabs(int mode) {

        // Mode 0 comes from initData.
        defectTabLayout.setTabMode(mode);
        defectTabLayout.setTabTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                16, getResources().getDisplayMetrics()));
        // Under theme2 with mode 0, the start padding and the indicator padding both become 64dp
        // in pixels minus the old left padding. For example, at density 2 with 16px padding, both
        // become 128 - 16 = 112.
        if (NearManager.isTheme2() && mode == 0) {
            int oldPaddingLeft = defectTabLayout.getPaddingLeft();
            defectTabLayout.setPaddingRelative((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    64, getResources().getDisplayMetrics()) - oldPaddingLeft,
                    defectTabLayout.getPaddingTop(), defectTabLayout.getPaddingEnd(), defectTabLayout.getPaddingBottom());
            defectTabLayout.setIndicatorBackgroundPaddingLeft((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    64, getResources().getDisplayMetrics()) - oldPaddingLeft);
        }
        // Called with the same mode after the styling above.
        defectTabLayout.removeAllButtons(mode);

    }

}
