/*
 * Shows the feedback of one task item as swipeable tabs. onCreate reads the task id, item id and
 * isShowFd flag from the launching intent. initData then builds one TaskFeedbackListFragment per
 * tab and a parallel list of titles, hands the fragments to a ViewPager2 and links the pager to
 * the tab strip through TabLayoutMediator. fragments and tabTitles are matched by index, so both
 * must grow together.
 */
package com.heytap.ocsp.client.task.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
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
import com.heytap.ocsp.client.task.fragment.TaskFeedbackListFragment;

import java.util.ArrayList;
import java.util.List;

import tablayout.TabLayoutMediator;

@SuppressLint("NonConstantResourceId")
public class TaskItemSimpleActivity extends BaseActivity {

    @BindView(R.id.NearTabLayout)
    NearTabLayout nearTabLayout;
    @BindView(R.id.ViewPager2)
    ViewPager2 viewpager2;
    @BindView(R.id.statistics_text)
    AppCompatTextView statisticsText;

    private TabLayoutMediator tabMediator;

    private String taskId;
    private String taskItemId;

    final List<Fragment> fragments = new ArrayList<>();
    final List<String> tabTitles = new ArrayList<>();

    /**
     * When true, a fifth tab for imported feedback is added after the four fixed tabs.
     */
    boolean showFd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskitem_simple);
        // Binding must follow setContentView so the @BindView fields exist before initData uses
        // viewpager2 and nearTabLayout.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        setTitleRes(R.string.nearx_titlebar_simple, TitleBarEnum.NORMAL);
        taskId = getIntent().getStringExtra(Key.TASK_ID.name());
        taskItemId = getIntent().getStringExtra(Key.TASK_ITEM_ID.name());
        showFd = getIntent().getBooleanExtra("isShowFd", false);
        initData();
    }

    /**
     * Both lists are cleared first so that calling this again does not duplicate tabs. The number
     * passed to each newInstance selects that fragment's list and pairs with the title at the same
     * index.
     */
    private void initData() {
        fragments.clear();
        fragments.add(TaskFeedbackListFragment.newInstance(taskId, taskItemId, 1));
        fragments.add(TaskFeedbackListFragment.newInstance(taskId, taskItemId, 2));
        fragments.add(TaskFeedbackListFragment.newInstance(taskId, taskItemId, 6));
        fragments.add(TaskFeedbackListFragment.newInstance(taskId, taskItemId, 3));
        tabTitles.clear();
        tabTitles.add(getString(R.string.feedback_received));
        tabTitles.add(getString(R.string.task_feedback_submit));
        tabTitles.add(getString(R.string.feedback_checked_success));
        tabTitles.add(getString(R.string.feedback_fail));
        if (showFd) {
            tabTitles.add(getString(R.string.feedback_imported));
            fragments.add(TaskFeedbackListFragment.newInstance(taskId, taskItemId, 5));
        }
        // createFragment returns the prebuilt instances instead of creating new ones, and
        // getItemCount follows fragments.size(), which is four or five.
        FragmentStateAdapter simpleAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        viewpager2.setAdapter(simpleAdapter);

        // 绑定关系
        tabMediator = new TabLayoutMediator(nearTabLayout, viewpager2, this::bindTabTitle);
        // attach asks bindTabTitle for the title at each pager position, so tabTitles must hold an
        // entry for every fragment.
        tabMediator.attach();
    }


    private void bindTabTitle(NearTabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(position));
    }

    /**
     * Detaches the mediator before the activity is torn down; the null check covers destruction
     * before initData ran.
     */
    @Override
    protected void onDestroy() {
        if (tabMediator != null) {
            tabMediator.detach();
        }
        super.onDestroy();
    }

    /**
     * 展示统计数据
     */
    public void showStatistics(String data) {
        // Does nothing when the label is not bound. Otherwise data is inserted into the
        // task_statistics format string, and the label becomes visible only once it has text.
        if (statisticsText != null) {
            statisticsText.setText(String.format(getString(R.string.task_statistics) ,data));
            statisticsText.setVisibility(View.VISIBLE);
        }
    }
}
