/*
 * Builds the main task screen: a scrollable tab row over a ViewPager2 of task-type pages. After
 * the view exists, a background job syncs config and reads task types from the database. bindData
 * then runs on the UI thread, folds every type with bizId 0 into one grouped AppTaskFragment page,
 * and wires the pager, tabs, sort popup, search and login prompt. The sort order and current page
 * live in fields, so a pager rebuild keeps both. The grouped child also stores its inner tab index
 * here.
 */
package com.heytap.ocsp.client.common.fragment.task;

import com.heytap.ocsp.client.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultAdapter;
import com.heytap.nearx.uikit.internal.widget.popupwindow.PopupListItem;
import com.heytap.nearx.uikit.internal.widget.popupwindow.SingleSelectAdapter;
import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.nearx.uikit.widget.NearPopupListWindow;
import com.heytap.ocsp.client.bean.event.MainTabEvent;
import com.heytap.ocsp.client.common.fragment.internal.task.TaskSearchActivity;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.TaskTypeBean;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.fenum.TaskOrderType;

import device.DeviceInfo;

import app.executor.ExecutorHolder;

import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.ConfigSyncManager;
import app.util.SpanStyler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import listener.ClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tablayout.TabLayoutMediator;

/**
 * 任务
 */
public class AllTaskFragment extends Fragment {
  Context context;
  /**
   * Entries backing the outer pager, one page per entry; bindData moves out those with bizId 0 and
   * may insert a synthetic grouped entry at index 0.
   */
  private ArrayList<TaskTypeBean> taskTypes = new ArrayList<>();
  /**
   * Entries shown inside the grouped page: a synthetic leading entry with id 0, then every entry
   * moved out of taskTypes.
   */
  private final ArrayList<TaskTypeBean> bizTaskTypes = new ArrayList<>();
  private TabLayoutMediator tabMediator;
  NearPopupListWindow filterPopup;
  List<PopupListItem> filterItems = new ArrayList<>();
  /**
   * Sort order handed to every page fragment; the filter popup replaces it with the chosen item's
   * index.
   */
  int orderType = TaskOrderType.REMAINING_TIME.value;
  /**
   * Outer page index, kept current by the page callback and reapplied after the pager's adapter is
   * replaced.
   */
  int currentPage = 0;
  ContentViewHolder views;
  /**
   * Inner tab index of the grouped page, written and read by AppTaskFragment so a recreated child
   * reopens on the same tab.
   */
  int tabPosition = 0;

  /**
   * Fallback used when the database gave no task types. In trial mode it holds one entry, with id
   * 9 on pro devices and 6 otherwise; in other modes it holds five entries with ids 1 to 5. Each
   * entry uses the same string for its name and its English name.
   */
  private void initTaskTypes() {

    if (Constants.IS_TRIAL){
      if (DeviceInfo.isPro()){
        String[] stringArray = { this.getString(R.string.string_0aa5) };
        taskTypes = new ArrayList<>();
        taskTypes.add(new TaskTypeBean(9L,  stringArray[0],stringArray[0], 0L, 0,4));
      }else {
        String[] stringArray = { this.getString(R.string.string_0aa4) };
        taskTypes = new ArrayList<>();
        taskTypes.add(new TaskTypeBean(6L,  stringArray[0],stringArray[0], 0L, 0,1));
      }


    }else {
      String[] stringArray = {
              this.getString(R.string.string_0a9f), this.getString(R.string.string_0aa0), this.getString(R.string.string_0aa1),
              this.getString(R.string.string_0aa2), this.getString(R.string.string_0aa3)
      };
      taskTypes = new ArrayList<>();
      taskTypes.add(new TaskTypeBean(1L,  stringArray[0],stringArray[0], 1L, 0,0));
      taskTypes.add(new TaskTypeBean(2L,  stringArray[1],stringArray[1], 2L, 0,0));
      taskTypes.add(new TaskTypeBean(3L,  stringArray[2],stringArray[2], 3L, 0,0));
      taskTypes.add(new TaskTypeBean(4L,  stringArray[3],stringArray[3], 4L, 0,0));
      taskTypes.add(new TaskTypeBean(5L,  stringArray[4],stringArray[4], 5L, 0,0));
    }



  }


  /**
   * Installs a fresh adapter with one page per taskTypes entry. An entry with bizId 0 gets the
   * grouped AppTaskFragment fed with bizTaskTypes; any other gets a TaskFragment for that entry.
   * Both receive the current orderType.
   */
  private void setupViewPager() {
    views.viewPager2.setAdapter(new FragmentStateAdapter(this) {
      @Override
      public Fragment createFragment(int position) {
        if (taskTypes.get(position).getBizId() == 0) {
          return AppTaskFragment.newInstance(bizTaskTypes, orderType);
        } else {
          return TaskFragment.newInstance(taskTypes.get(position), orderType);
        }
      }

      @Override
      public int getItemCount() {
        return taskTypes.size();
      }

    });
  }

  public static AllTaskFragment newInstance() {
    return new AllTaskFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = getContext();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_all_task_2, container, false);
    views = new ContentViewHolder(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //设置任务类型
    ExecutorHolder.getInstance().getIOExecutor().execute(this::loadTaskTypes);

  }

  /**
   * Example: database entries A and B with bizId 0 and C with bizId 7 leave bizTaskTypes as
   * [synthetic, A, B] and taskTypes as [synthetic, C]. The pager then shows a grouped page with
   * three inner tabs, followed by a TaskFragment for C.
   */
  private void bindData() {
    if (taskTypes == null || taskTypes.isEmpty()) {
      initTaskTypes();
    }
    bizTaskTypes.clear();
    bizTaskTypes.add(0, new TaskTypeBean(0L, this.getString(R.string.string_03bf), this.getString(R.string.string_03bf), 0L, 0, 0));
    Iterator<TaskTypeBean> iterator = taskTypes.iterator();
    boolean hasBizTask = false;
    while (iterator.hasNext()) {
      TaskTypeBean taskTypeBean = iterator.next();
      if (taskTypeBean.getBizId() == 0){
        bizTaskTypes.add(taskTypeBean);
        // Removing through the iterator is required; calling remove on the list inside this loop
        // would throw ConcurrentModificationException.
        iterator.remove();
        hasBizTask = true;
      }
    }
    views.loadingLayout.setVisibility(View.GONE);
    // The grouped tab is added only when at least one entry was moved. All its numeric fields are
    // zero, so setupViewPager maps it to AppTaskFragment.
    if (hasBizTask) {
      taskTypes.add(0, new TaskTypeBean(0L, this.getString(R.string.string_0aa6), this.getString(R.string.string_0aa6), 0L, 0, 0));
    }
    setupTabLayout();
    bindListeners();
    setupFilter();
    if (GlobalVariable.isTourist()) {
      views.goLogin.setVisibility(View.VISIBLE);
      views.goLogin.setText(SpanStyler.colorAllTexts((String) getText(R.string.string_04d8), context.getColor(R.color.theme_green), (String) getText(R.string.string_04a0)));
    } else {
      views.goLogin.setVisibility(View.GONE);
    }

    // Registration comes last, after the pager exists, because the subscriber is sticky: an
    // earlier MainTabEvent is delivered at once and may move the pager. The guard avoids EventBus
    // rejecting a second registration when a recreated view runs bindData again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  private void bindListeners() {
    views.filterLayout.setOnClickListener(this::onFilterClick);
    views.searchImage.setOnClickListener(this::onSearchClick);
    views.goLogin.setOnClickListener(new ClickListener() {
      @Override
      public void onClick(View v) {
        ActivityNavigator.startLogin(context, true);
      }
    });
  }

  /**
   * setupViewPager runs first so the mediator attaches to a pager that already has its adapter.
   * currentPage is reapplied, without animation, only while it is still a valid index, since a
   * reloaded list may be shorter.
   */
  private void setupTabLayout() {
    setupViewPager();
    views.nearTabLayout.removeAllTabs();
    views.nearTabLayout.setTabMode(NearTabLayout.MODE_SCROLLABLE);
    tabMediator = new TabLayoutMediator(views.nearTabLayout, views.viewPager2, this::bindTabTitle);
    tabMediator.attach();
    views.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        currentPage = position;
      }
    });
    if (this.currentPage < this.taskTypes.size()) {
      views.viewPager2.setCurrentItem(currentPage, false);
    }
  }


  /**
   * Tourists get neither the sort filter nor search. For everyone else the two sort items are
   * rebuilt, the popup is created only once over filterItems, and the label resets to the first
   * item.
   */
  private void setupFilter() {
    if (GlobalVariable.isTourist()) {
      views.filterLayout.setVisibility(View.GONE);
      views.searchImage.setVisibility(View.GONE);
      return;
    }
    filterItems.clear();
    PopupListItem remainItem = new PopupListItem(this.getString(R.string.string_0ade), true);
    filterItems.add(remainItem);
    PopupListItem createDesc = new PopupListItem(this.getString(R.string.string_0adf), true);
    filterItems.add(createDesc);

    if (filterPopup == null) {
      filterPopup = new NearPopupListWindow(context);
      filterPopup.setDismissTouchOutside(true);
      filterPopup.setMode(1);
      DefaultAdapter adapter = new SingleSelectAdapter(context, filterItems);
      filterPopup.setAdapter(adapter);
      adapter.setItemSelectedListener(this::onFilterItemSelected);
    }
    views.filterLayout.setVisibility(View.VISIBLE);
    views.orderText.setText(filterItems.get(0).getTitle());
  }

  private void onFilterClick(View v) {
    if (filterPopup != null && !filterPopup.isShowing()) {
      filterPopup.show(v);
    }
  }

  private void onSearchClick(View v) {
    startActivity(new Intent(context, TaskSearchActivity.class));
  }


  private void bindTabTitle(NearTabLayout.Tab tab, int position) {
    boolean isZh = Locale.getDefault().getLanguage().toLowerCase().contains("zh");
    String title;
    if (isZh) {
      title = taskTypes.get(position).getName();
    } else {
      title = taskTypes.get(position).getEnName();
    }
    tab.setText(title);
  }

  /**
   * The item index itself becomes the new order type: index 0 gives order 0 and index 1 gives
   * order 1.
   */
  private void onFilterItemSelected(DefaultAdapter adapter, int position) {
    if (filterPopup.isShowing()) {
      filterPopup.dismiss();
    }
    views.orderText.setText(filterItems.get(position).getTitle());
    changeOrder(position);
  }

  /**
   * Runs on the IO thread. Database rows replace taskTypes only when there is at least one;
   * otherwise bindData falls back to initTaskTypes if the list is empty. The UI step is skipped
   * when ActivityUtils reports the activity unavailable.
   */
  private void loadTaskTypes() {
    ConfigSyncManager.syncAppConfigBlocking();
    List<TaskTypeBean> bizTaskTypes = DBManager.getDaoSession().getTaskTypeBeanDao().loadAll();
    if (!bizTaskTypes.isEmpty()) {
      taskTypes.clear();
      taskTypes.addAll(bizTaskTypes);
    }
    if (ActivityUtils.isActivityAvailable(getContext())) {
      ((Activity) getContext()).runOnUiThread(() -> bindData());
    }
  }

  @Override
  public void onDestroy() {
    if (tabMediator != null) {
      tabMediator.detach();
    }
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }


  private void changeOrder(int orderType) {
    if (this.orderType == orderType) {
      return;
    }
    this.orderType = orderType;
    reloadPages();
  }

  /**
   * FragmentStateAdapter keeps the fragments it created, and those hold the old order. Clearing
   * the adapter and installing a new one makes every page be created again with the new orderType;
   * the previous page is then restored if it is still in range.
   */
  private void reloadPages() {
    views.viewPager2.setAdapter(null);
    setupViewPager();
    if (this.currentPage < this.taskTypes.size()) {
      views.viewPager2.setCurrentItem(currentPage, false);
    }
  }

  /**
   * Sticky, so an event posted before registration still arrives. The event is ignored until the
   * view holder exists. The task-tab value moves the pager to the last outer page and records it
   * there; with no task types the loop never runs.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onMainEventBus(MainTabEvent event) {
    if (views == null) {
      return;
    }
    if (event.getTabValue() == MainTabEnum.MAIN_TAB_TASK.menuIid) {
      for (int i = 0; i < taskTypes.size(); i++) {
        views.viewPager2.setCurrentItem(taskTypes.size()-1);
        currentPage = taskTypes.size()-1;
      }
    }
  }

  @SuppressLint("NonConstantResourceId")
  static class ContentViewHolder {
    @BindView(R.id.filter_layout)
    LinearLayout filterLayout;
    @BindView(R.id.order_text)
    AppCompatTextView orderText;
    @BindView(R.id.search_image)
    AppCompatImageView searchImage;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.id_0560)
    NearTabLayout nearTabLayout;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;
    @BindView(R.id.go_login)
    AppCompatTextView goLogin;

    public ContentViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  public int getTabPosition() {
    return tabPosition;
  }

  public void setTabPosition(int tabPosition) {
    this.tabPosition = tabPosition;
  }
}
