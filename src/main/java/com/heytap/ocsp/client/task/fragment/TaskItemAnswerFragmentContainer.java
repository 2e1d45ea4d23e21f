/*
 * Builds a two-title tab page: once the view is inflated, initData fills a TabFragmentAdapter with
 * child fragments and titles, sets it on the ViewPager and binds the TabLayout to that pager.
 */
package com.heytap.ocsp.client.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskItemAnswerFragmentContainer extends Fragment {
    public static final String TAG = "TaskItemAnswerFragment";

    private View viewContent;
    private TabLayout tlTaskItemAnswer;
    private ViewPager vpTaskItemAnswer;
    /**
     * MODE_FIXED spreads the tabs across the full width instead of letting them scroll.
     */
    private int mode = TabLayout.MODE_FIXED;

    // 执行结果的Fragment
    List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // parent itself.
        viewContent = inflater.inflate(R.layout.task_item_answer_fragment_container, parent, false);
        tlTaskItemAnswer = viewContent.findViewById(R.id.task_item_answer_layout);
        vpTaskItemAnswer  = viewContent.findViewById(R.id.task_item_answer_viewpager);
        // initData must run after both lookups above, since it uses the pager and the tab layout
        // directly.
        initData();
        return viewContent;
    }

    public void initData(){
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
        // Clearing first stops a second onCreateView from adding the same pages again.
        fragments.clear();
        fragments.add(MyRunningTaskFragment.newInstance(1));

        String[] titlesArr = new String[]{"执行结果", "缺陷列表"};
        adapter.setTitlesArr(titlesArr);
        adapter.setFragments(fragments);
        vpTaskItemAnswer.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to
        // be set before this call.
        tlTaskItemAnswer.setupWithViewPager(vpTaskItemAnswer); // 关联起来
        tlTaskItemAnswer.setTabMode(mode); // 设置滑动方式
    }
}
