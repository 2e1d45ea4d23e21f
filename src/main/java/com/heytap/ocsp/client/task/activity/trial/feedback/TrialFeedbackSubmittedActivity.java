/*
 * Shows submitted feedback for one task as four swipeable tabs, each page a
 * TrialFeedbackListFragment for the same task with a different status code. onCreate inflates the
 * layout, binds the views, sets the title and reads the task and business ids from the intent.
 * initData then builds the tab titles, the pager adapter and the TabLayoutMediator that keeps tabs
 * and pages in step. The mediator is detached in onDestroy.
 */
package com.heytap.ocsp.client.task.activity.trial.feedback;

import tablayout.TabLayoutMediator;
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

@SuppressLint("NonConstantResourceId")
public class TrialFeedbackSubmittedActivity extends BaseActivity {

    @BindView(R.id.nearTabLayout)
    NearTabLayout nearTabLayout;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;

    /**
     * Its size sets the page count, and its order must match the position-to-status mapping in
     * createFragment.
     */
    private final List<String> tabTitles = new ArrayList<>();
    private TabLayoutMediator tabMediator;
    private String taskId;
    private int businessId;

    private void bindTab(@NonNull NearTabLayout.Tab tab, int position) {
        tab.setText(this.tabTitles.get(position));
    }

    private void initData() {
        // Clearing first keeps the titles from doubling if initData runs again.
        this.tabTitles.clear();
        this.tabTitles.add(getString(R.string.req_state_pending));
        this.tabTitles.add(getString(R.string.req_state_complete));
        this.tabTitles.add(getString(R.string.req_state_resubmit));
        this.tabTitles.add(getString(R.string.req_state_invalid));
        this.viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 maps to status 1, 1 to 4, 2 to 2, and 3 or any higher position to 3,
                // matching the order of the tab titles above.
                if (position == 0) {
                    return TrialFeedbackListFragment.newInstance(businessId, taskId, 1);
                } else if (position == 1) {
                    return TrialFeedbackListFragment.newInstance(businessId, taskId, 4);
                } else if (position == 2) {
                    return TrialFeedbackListFragment.newInstance(businessId, taskId, 2);
                } else {
                    return TrialFeedbackListFragment.newInstance(businessId, taskId, 3);
                }
            }
            @Override
            public int getItemCount() {
                return tabTitles.size();
            }
        });
        this.tabMediator = new TabLayoutMediator(this.nearTabLayout, this.viewPager2, (tab, position) -> bindTab(tab, position));
        this.tabMediator.attach();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial_feedback_submitted);
        // Views must be bound before initData touches viewPager2 and nearTabLayout.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.titleView);
        setTitleText(getString(R.string.title_feedback_submitted), TitleBarEnum.NORMAL);
        taskId = getIntent().getStringExtra(Key.TASK_ID.name());
        // Falls back to 0 when the intent has no businessId extra.
        businessId = getIntent().getIntExtra("businessId", 0);
        initData();
    }

    @Override
    protected void onDestroy() {
        // tabMediator is only set once initData has run, hence the null check.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        super.onDestroy();
    }
}
