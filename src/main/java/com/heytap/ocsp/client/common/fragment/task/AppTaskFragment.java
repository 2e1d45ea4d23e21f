/*
 * Grouped task page shown inside AllTaskFragment: a horizontal tab list above a ViewPager2, both
 * built from the task types and sort order passed in as arguments. Tabs and pages drive each
 * other: a page change highlights and centers its tab, and a tab click jumps the pager. The
 * selected index is also written to the parent so a recreated instance reopens on the same tab.
 * Tourists get neither the list nor the pager.
 */
package com.heytap.ocsp.client.common.fragment.task;

import com.heytap.ocsp.client.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.bean.event.MainTabEvent;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.dao.entity.TaskTypeBean;
import com.heytap.ocsp.client.fenum.MainTabEnum;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 业务任务
 */
public class AppTaskFragment extends Fragment {
  Context context;
  private ArrayList<TaskTypeBean> taskTypes = new ArrayList<>();
  int selectedPosition = 0;
  int orderType;
  AppTaskAdapter adapter;
  ContentViewHolder views;
  LinearLayoutManager layoutManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = getContext();
    if (getArguments() != null) {
      taskTypes = (ArrayList<TaskTypeBean>) getArguments().getSerializable("taskTypeBeans");
      // The int stored with putInt comes back from getSerializable as a boxed Integer, and the
      // cast unboxes it.
      orderType = (int) getArguments().getSerializable("orderType");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_app_task, container, false);
    views = new ContentViewHolder(view);
    return view;
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadData();
    // This subscriber is not sticky, so events posted before registration are not replayed.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  /**
   * Pages are chosen by task type id. Id 0, the leading entry AllTaskFragment puts first, gives a
   * TaskListFragment; 5 gives a QuestionnaireTaskFragment; 100 gives a TaskTypeFragment. Any other
   * id gives a TaskFragment for that entry, and each page gets the current orderType.
   */
  private void setupViewPager() {
    views.viewPager2.setAdapter(new FragmentStateAdapter(this) {
      @Override
      public Fragment createFragment(int position) {
        if (taskTypes.get(position).getId() == 0L) {
          return TaskListFragment.newInstance(orderType);
        } else if (taskTypes.get(position).getId() == 5L) {
          return QuestionnaireTaskFragment.newInstance((int) taskTypes.get(position).getId(), orderType);
        } else if (taskTypes.get(position).getId() == 100L) {
          return TaskTypeFragment.newInstance(orderType);
        } else {
          return TaskFragment.newInstance(taskTypes.get(position), orderType);
        }
      }

      @Override
      public int getItemCount() {
        return taskTypes.size();
      }
    });
    views.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @SuppressLint("NotifyDataSetChanged")
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Swipes and tab clicks both end up here. The highlight moves, every row is rebound so the
        // old tab shrinks back, the tab is centered, and the index is stored in the parent.
        selectedPosition = position;
        adapter.setSelectedPosition(selectedPosition);
        adapter.notifyDataSetChanged();
        scrollTabToCenter(position);
        if (getParentFragment() instanceof AllTaskFragment) {
          ((AllTaskFragment) getParentFragment()).setTabPosition(position);
        }
      }
    });
  }


  public static AppTaskFragment newInstance(ArrayList<TaskTypeBean> taskTypes, int orderType) {
    AppTaskFragment fragment = new AppTaskFragment();
    Bundle args = new Bundle();
    args.putSerializable("taskTypeBeans", taskTypes);
    args.putInt("orderType", orderType);
    fragment.setArguments(args);
    return fragment;
  }

  private void loadData() {
    // For tourists nothing is set up, so adapter and layoutManager stay null and the event handler
    // and the centering code return early.
    if (GlobalVariable.isTourist()) {
      return;
    }
    setup();
  }

  /**
   * The tab list is built before the pager because the page callback uses its adapter. The
   * parent's stored tab position is applied only while it is a valid index.
   */
  private void setup() {
    setupRecyclerView();
    setupViewPager();
    if (getParentFragment() instanceof AllTaskFragment) {
      selectedPosition = ((AllTaskFragment) getParentFragment()).getTabPosition();
    }
    if (selectedPosition < taskTypes.size()) {
      views.viewPager2.setCurrentItem(selectedPosition, false);
    }
  }


  private void setupRecyclerView() {
    layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    adapter = new AppTaskAdapter(context);
    views.taskTypeRv.setLayoutManager(layoutManager);
    views.taskTypeRv.setAdapter(adapter);
    adapter.setData(taskTypes);
    adapter.setOnItemClickListener(this::onTabClick);
  }

  /**
   * Clicks are ignored during a fake drag. A jump without animation fires the page callback when
   * the page actually changes, and that callback moves the highlight.
   */
  private void onTabClick(View view, int pos) {
    if (views.viewPager2.isFakeDragging()) {
      return;
    }
    views.viewPager2.setCurrentItem(pos, false);
    selectedPosition = pos;
    scrollTabToCenter(pos);
    if (getParentFragment() instanceof AllTaskFragment) {
      ((AllTaskFragment) getParentFragment()).setTabPosition(pos);
    }

  }

  /**
   * A tab outside the visible range is scrolled into view first, then centered in a posted task,
   * since findViewByPosition has no view for it until the list lays it out. Example for a visible
   * tab: left 300 and width 100 give a center of 350. A list 400 wide has its center at 200, so
   * scrollBy(150, 0) brings the tab to the middle.
   */
  private void scrollTabToCenter(int position) {
    if (layoutManager == null) {
      return;
    }

    int first = layoutManager.findFirstVisibleItemPosition();
    int last = layoutManager.findLastVisibleItemPosition();

    if (position < first || position > last) {
      views.taskTypeRv.scrollToPosition(position);
      views.taskTypeRv.post(() -> centerTabAt(position));
    } else {
      View target = layoutManager.findViewByPosition(position);
      if (target != null) {
        int targetCenter = target.getLeft() + target.getWidth() / 2;
        int rvCenter = views.taskTypeRv.getWidth() / 2;
        int dx = targetCenter - rvCenter;
        views.taskTypeRv.scrollBy(dx, 0);
      }
    }
  }

  /**
   * Uses the same centering math as the visible case above; if the tab still has no view, nothing
   * scrolls.
   */
  private void centerTabAt(int position) {
    View target = layoutManager.findViewByPosition(position);
    if (target != null) {
      int targetCenter = target.getLeft() + target.getWidth() / 2;
      int rvCenter = views.taskTypeRv.getWidth() / 2;
      int dx = targetCenter - rvCenter;
      views.taskTypeRv.scrollBy(dx, 0);
    }
  }


  @Override
  public void onDestroy() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }


  @SuppressLint("NotifyDataSetChanged")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMainEventBus(MainTabEvent event) {
    if (views == null || adapter == null) {
      return;
    }
    if (event.getTabValue() == MainTabEnum.MAIN_TAB_TASK.menuIid) {
      views.viewPager2.setCurrentItem(0);
      selectedPosition = 0;
      adapter.setSelectedPosition(selectedPosition);
      adapter.notifyDataSetChanged();
      scrollTabToCenter(selectedPosition);
    }
  }

  @SuppressLint("NonConstantResourceId")
  static class ContentViewHolder {
    @BindView(R.id.task_type_rv)
    RecyclerView taskTypeRv;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;

    public ContentViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
