/*
 * Hosts a two-tab pager for the user's tasks. Tab 0 holds the running-task list requested with
 * status 0, and tab 1 holds the finished-task list with status 1. Each tab takes its title from
 * the string array in the same order.
 */
package com.heytap.ocsp.client.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyTaskFragmentContainer
    extends Fragment
{
    private TabLayout myTaskTabLayout;
    private ViewPager myTaskViewPager;

    private View viewContent;
    public static final String TAG = "MyTaskFragment";

    /**
     * TabLayout显示模式
     * mode为0时，TabLayout可以进行横向滑动，这里最多只有两个Tab,让其平分屏幕
     */
    private int mode = TabLayout.MODE_FIXED;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        viewContent = inflater.inflate(R.layout.my_task_fragment, container, false);
        myTaskTabLayout = viewContent.findViewById(R.id.my_task_tab_layout);
        myTaskViewPager = viewContent.findViewById(R.id.my_task_viewpager);
        // Called only after the pager and tab views are found, since initData uses both.
        initData();
        return viewContent;
    }

    public void initData()
    {
        // Uses the child fragment manager so that the tab fragments belong to this fragment.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(MyRunningTaskFragment.newInstance(0));
        list.add(MyFinishedTaskFragment.newInstance(1));
        // Titles must stay in the same order as the fragments added above.
        adapter.setTitlesArr(new String[] {"未完成", "已完成"});
        adapter.setFragments(list);
        myTaskViewPager.setAdapter(adapter);
        // Tabs are created from the pager's adapter, so the adapter must be set first.
        myTaskTabLayout.setupWithViewPager(myTaskViewPager);
        // The mode is applied once the tabs exist.
        myTaskTabLayout.setTabMode(this.mode);
    }
}
