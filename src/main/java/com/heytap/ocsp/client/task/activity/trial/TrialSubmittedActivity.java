/*
 * Shows three fragments for one trial task in a swipeable pager with a tab strip. onCreate binds
 * the views and reads the task id and task item id from the launching intent, then calls
 * setupViewPager. That method builds one fragment per tab through TrialFragmentFactory and links
 * tabs to pages with a TabLayoutMediator. The title array and the fragment list must stay the same
 * length, because the tab position indexes both.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.fenum.Key;

import tablayout.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import titlebar.TitleBarStyle;

@SuppressLint("NonConstantResourceId")
public class TrialSubmittedActivity extends BaseActivity {
    @BindView(R.id.near_tab_layout)
    NearTabLayout nearTabLayout;
    private TabLayoutMediator tabLayoutMediator;
    private long taskId;
    private int taskItemId;
    @BindView(R.id.top_line)
    View topLine;
    @BindView(R.id.must_app)
    ViewPager2 viewPager2;
    List<Fragment> fragments = new ArrayList();

    /**
     * position comes from the mediator and indexes titles directly, so a fourth page would throw
     * ArrayIndexOutOfBoundsException here.
     */
    private static void applyTabTitle(String[] titles, NearTabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }

    private void setupViewPager() {
        // Clearing first keeps the list at three entries if the setup runs again.
        this.fragments.clear();
        final String[] titles = new String[]{this.getString(R.string.string_02d1), this.getString(R.string.mine_continue_edit), this.getString(R.string.mine_convertible_amount)};
        this.fragments.add(TrialFragmentFactory.newInstance(this.taskId, this.taskItemId, 0));
        this.fragments.add(TrialFragmentFactory.newInstance(this.taskId, this.taskItemId, 1));
        this.fragments.add(TrialFragmentFactory.newInstance(this.taskId, this.taskItemId, 2));
        this.viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override  // androidx.viewpager2.adapter.FragmentStateAdapter
            public Fragment createFragment(int position) {
                // Returns the instance already built in setupViewPager for this position instead
                // of creating a new one.
                return TrialSubmittedActivity.this.fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return TrialSubmittedActivity.this.fragments.size();
            }
        });
        // The lambda captures titles, so each tab gets the title at its page position.
        TabLayoutMediator mediator = new TabLayoutMediator(this.nearTabLayout, this.viewPager2, (NearTabLayout.Tab tab, int position) -> TrialSubmittedActivity.applyTabTitle(titles, tab, position));
        this.tabLayoutMediator = mediator;
        mediator.attach();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_trial_submitted_2);
        // Binding must follow setContentView, because the bound ids are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
        // The line takes no layout space.
        this.topLine.setVisibility(View.GONE);
        this.toolbar = this.findViewById(R.id.toolbar);
        this.initTitleBar(R.string.string_0348, TitleBarStyle.NORMAL);
        // A missing extra yields 0 for both ids, and that value is passed on to the fragments
        // unchanged.
        this.taskId = this.getIntent().getLongExtra(Key.TASK_ID.name(), 0L);
        this.taskItemId = this.getIntent().getIntExtra(Key.TASK_ITEM_ID.name(), 0);
        this.setupViewPager();
    }
}
