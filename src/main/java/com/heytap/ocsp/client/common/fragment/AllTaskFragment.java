/*
 * Shows task types loaded from the local database as swipeable pages under a tab strip, one
 * TaskFragment per type. onCreateView inflates the layout, reads every TaskTypeListBean row
 * through the DAO session, then calls updateTabs. updateTabs adds three built-in types when the
 * list is empty, installs the pager adapter and tab mediator through changeTab, and then styles
 * the tabs. The list field is shared state: the adapter's page count, each page's fragment and
 * each tab's text are all read from it by position, so it must be complete before changeTab runs.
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
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.TaskTypeListBean;
import com.heytap.ocsp.client.utils.MyLog;

import java.util.List;

public class AllTaskFragment extends Fragment {

    private NearTabLayout mTabLayout;
    private View view;
    private ViewPager2 viewPager2;
    private NearTabLayoutMediator mTabLayoutMediator;
    private List<TaskTypeListBean> taskTypeListBeans;


    /**
     * Factory that logs the call and returns a new instance with no arguments.
     */
    public static AllTaskFragment getInstance() {
        MyLog.addLoge("AllTaskFragment2---AllTaskFragment2");
        return new AllTaskFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_task, container, false);
        mTabLayout = view.findViewById(R.id.tab_layout2);
        viewPager2 = view.findViewById(R.id.viewpager2);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);


        // Loaded each time the view is created; when the table has no rows, updateTabs supplies
        // three built-in types instead.
        taskTypeListBeans = DBManager.getDaoSession().getTaskTypeListBeanDao().loadAll();

        // Mode 0 is passed so the theme-specific padding branch in updateTabs can apply.
        updateTabs(0);


        return view;
    }

    private void updateTabs(int mode) {
        // build tabs
        //兼容处理，如果接口不可用，给上默认的标签
        MyLog.addLoge("AllTaskFragment:" + taskTypeListBeans.toString());
        // The built-in entries use ids 1 to 3 with localized names, so the pager shows three pages
        // when the table is empty.
        if (null == taskTypeListBeans || taskTypeListBeans.size() == 0) {
            taskTypeListBeans.add(new TaskTypeListBean(1, getString(R.string.task_list_type_1), 1L));
            taskTypeListBeans.add(new TaskTypeListBean(2, getString(R.string.task_list_type_2), 2L));
            taskTypeListBeans.add(new TaskTypeListBean(3, getString(R.string.task_list_type_3), 3L));

        }
        // Keeps every page plus one more alive offscreen; with three types the limit is 4, so
        // swiping between them does not recreate TaskFragments.
        viewPager2.setOffscreenPageLimit(taskTypeListBeans.size() + 1);
        // Must run after the built-in entries are added so the adapter and mediator see the final
        // list.
        changeTab();
        mTabLayout.setTabMode(mode);
        mTabLayout.setTabTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                16, getResources().getDisplayMetrics()));
        // Only under theme2 with mode 0 is the left padding shifted: the start padding becomes
        // 64dp in pixels minus the current left padding, and the indicator background gets the
        // same offset. For example, at density 3 with 24px padding, both become 192 - 24 = 168.
        if (NearManager.isTheme2() && mode == 0) {
            int oldPaddingLeft = mTabLayout.getPaddingLeft();
            mTabLayout.setPaddingRelative((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    64, getResources().getDisplayMetrics()) - oldPaddingLeft,
                    mTabLayout.getPaddingTop(), mTabLayout.getPaddingEnd(), mTabLayout.getPaddingBottom());
            mTabLayout.setIndicatorBackgroundPaddingLeft((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    64, getResources().getDisplayMetrics()) - oldPaddingLeft);
        }
        mTabLayout.removeAllButtons(mode);

    }

    /**
     * The adapter and the mediator index the same list, so tab i's label and page i's fragment
     * come from the same TaskTypeListBean.
     */
    private void changeTab() {
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                MyLog.addLoge("createFragment");
                return com.heytap.ocsp.client.common.fragment.TaskFragment.getInstance(taskTypeListBeans.get(position));
            }

            @Override
            public int getItemCount() {
                return taskTypeListBeans.size();
            }
        });

        mTabLayoutMediator = new NearTabLayoutMediator(mTabLayout, viewPager2, new NearTabLayoutMediator.OnConfigureTabCallback() {
            @Override
            public void onConfigureTab(@NonNull NearTabLayout.Tab tab, int position) {
                tab.setText(taskTypeListBeans.get(position).getName());
            }
        });
        // attach links the tab strip to the pager, so each position's tab is configured by the
        // callback above.
        mTabLayoutMediator.attach();
    }
}
