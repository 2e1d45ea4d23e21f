/*
 * Hosts three tabbed pages of submitted trial items, one page per audit state. onCreate reads the
 * trial type and task ids from the launching intent, then initData fills the tab titles, gives
 * ViewPager2 an adapter whose page count follows that title list, and attaches a mediator that
 * labels each tab from the same list. Each page is a TrialSubmittedFragment built with its own
 * position, which that fragment uses as its audit filter, so title order and filter order must
 * stay aligned.
 */
package com.heytap.ocsp.client.task.activity.trial.material;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.fenum.Key;

import java.util.ArrayList;
import java.util.List;

import tablayout.TabLayoutMediator;

@SuppressLint("NonConstantResourceId")
public class TrialSubmittedActivity extends BaseActivity {

    @BindView(R.id.nearTabLayout)
    NearTabLayout nearTabLayout;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;

    /**
     * Drives both the page count and the tab labels; each title's index is the position its page's
     * fragment receives as its filter.
     */
    private final List<String> tabTitles = new ArrayList<>();
    private TabLayoutMediator tabMediator;

    private int trialType;
    private String taskId;
    private String taskItemId;

    private void setTabTitle(NearTabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(position));
    }

    private void initData() {
        // Cleared first so a repeat call would not append duplicate titles and grow the pager past
        // three pages.
        tabTitles.clear();
        tabTitles.add(getString(R.string.trial_string_803));
        tabTitles.add(getString(R.string.trial_string_562));
        tabTitles.add(getString(R.string.trial_string_563));
        viewPager2.setAdapter(new FragmentStateAdapter(TrialSubmittedActivity.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return TrialSubmittedFragment.newInstance(trialType,
                        taskId,
                        taskItemId,
                        position);
            }

            @Override
            public int getItemCount() {
                return tabTitles.size();
            }
        });
        tabMediator = new TabLayoutMediator(nearTabLayout, viewPager2, this::setTabTitle);
        tabMediator.attach();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial_submitted);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.fl_title);
        setTitleText(getString(R.string.trial_string_827), TitleBarEnum.NORMAL);

        // Read before initData because createFragment captures these fields; a missing trialType
        // extra falls back to 1.
        trialType = getIntent().getIntExtra("trialType", 1);
        taskId = getIntent().getStringExtra(Key.TASK_ID.name());
        taskItemId = getIntent().getStringExtra(Key.TASK_ITEM_ID.name());
        initData();
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate never reached initData; detaching unhooks the tab layout from the
        // pager before teardown.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        super.onDestroy();
    }
}
