/*
 * Shows complaints in three swipeable tabs. onCreate fills tabTitles with three status labels.
 * initData then gives a ViewPager2 one ComplainFragment page per title and lets a
 * TabLayoutMediator name each tab from the same list. The titles must be in place before initData,
 * since both the page count and the tab text read tabTitles.
 */
package com.heytap.ocsp.client.defect.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.defect.fragment.ComplainFragment;

import java.util.ArrayList;
import java.util.List;

import tablayout.TabLayoutMediator;

@SuppressLint("NonConstantResourceId")
public class ComplainActivity extends BaseActivity {

    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.nearTabLayout)
    NearTabLayout nearTabLayout;

    List<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.toolbar_layout);
        setTitleRes(R.string.label_complain, TitleBarEnum.NORMAL);
        tabTitles.clear();
        // Title order matches the argument given to each page: index 0 gets
        // ComplainFragment.newInstance(1), index 1 gets 2 and index 2 gets 3. This is the same
        // label order ComplainAdapter uses for status 1, status 2 and any other status.
        tabTitles.add(getString(R.string.complain_status_2));
        tabTitles.add(getString(R.string.complain_status_6));
        tabTitles.add(getString(R.string.complain_status_3));
        initData();
    }

    private void setTabText(NearTabLayout.Tab tab, int position){
        tab.setText(tabTitles.get(position));
    }

    private void initData(){
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return tabTitles.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return ComplainFragment.newInstance(position+1);
            }
        });

        // attach() links the tabs to the pager, and setTabText is called with each tab and its
        // position to label it.
        new TabLayoutMediator(nearTabLayout, viewPager2, this::setTabText).attach();
    }

}
