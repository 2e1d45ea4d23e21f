/*
 * Hosts a tabbed pager of feedback lists with a filter drawer on the end side. onCreate reads the
 * home-page flag and the task id from the arguments. onViewCreated binds the views, builds the
 * tabs, installs the pager adapter, prepares the three filter lists, wires the listeners and
 * registers for events. The drawer edits pending task, cloud and account choices. Only the confirm
 * button copies them into the selected values and calls initData, which rebuilds each list page
 * with them. addFilterOptions adds cloud and account names, and a sticky event can move the pager
 * to the submitting tab.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.event.SwitchPageSubmittingEvent;
import com.heytap.ocsp.client.bean.other.FeedbackFilterBean;
import com.heytap.ocsp.client.common.view.custom.layoutmanager.FlowLayoutManager;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.defect.feedback.FeedbackFilterAdapter;
import com.heytap.ocsp.client.fenum.FeedbackTabEnum;
import com.heytap.ocsp.client.fenum.UserRole;
import com.heytap.ocsp.client.olc.fragment.OlcDraftListFragment;
import com.heytap.ocsp.client.olc.fragment.OlcSubmittingFragment;

import app.util.DisplayUtils;
import app.util.SpUtil;
import app.util.SpanStyler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tablayout.TabLayoutMediator;

import listener.ClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 问题反馈
 */
public class DefectFragment extends Fragment {

    /**
     * Taken from getContext() in onCreate. It is used for the screen size, the adapters and the
     * saved default tab.
     */
    Context context;

    ContentViewHolder holder;
    /**
     * Filled by loadTabs. Its indexes are pager positions, read by createFragment, bindTabTitle,
     * onPageSelected and the event handler.
     */
    final List<TabInfo> tabs = new ArrayList<>();
    private TabLayoutMediator tabPresenter;
    /**
     * Stays true unless the arguments say otherwise. When false, there are no draft or submitting
     * tabs, the filter icon stays hidden and initData picks no start tab.
     */
    private boolean isHomePage = true;
    private String taskId;

    /**
     * The last page reported by onPageSelected. refreshFilters reads its tab type, and initData
     * returns to it after a reload.
     */
    int selectedTabPosition = 0;

    //筛选项，避免重复数据
    private final List<String> cloudOptions = new ArrayList<>();
    /**
     * Whichever method fills an empty list first adds the 'all' string, so index 0 is always that
     * default entry.
     */
    private final List<String> accountOptions = new ArrayList<>();

    /**
     * The selected values are what the list pages were built with, and the pending values are the
     * drawer's uncommitted choices. selectedTaskIndex starts at 0, the first task label.
     */
    private int selectedTaskIndex;
    /**
     * Both stay null until refreshFilters first runs, so the pages built in onViewCreated receive
     * null for cloud and account.
     */
    private String selectedCloud;
    private String selectedAccount;
    private int pendingTaskIndex;
    private String pendingCloud;
    private String pendingAccount;

    /**
     * The values travel in the argument Bundle, which Android keeps when it re-creates the
     * fragment. onCreate reads them back.
     */
    public static DefectFragment newInstance(boolean isHomePage, String taskId) {
        DefectFragment fragment = new DefectFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHomePage", isHomePage);
        bundle.putString("taskId", taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Cleared on the first initData, so the saved default tab is applied once and later reloads
     * keep the current tab.
     */
    boolean firstLoad = true;
    /**
     * refreshFilters rebuilds these lists and the click handlers change their checked flags in
     * place. Both then pass the same lists back to the adapters.
     */
    List<FeedbackFilterBean> taskBeans = new ArrayList<>();
    List<FeedbackFilterBean> cloudBeans = new ArrayList<>();
    List<FeedbackFilterBean> accountBeans = new ArrayList<>();
    FeedbackFilterAdapter taskAdapter;
    FeedbackFilterAdapter accountAdapter;
    FeedbackFilterAdapter cloudAdapter;
    /**
     * Four labels set in onViewCreated. A task choice's index in this array is the value passed to
     * the list pages.
     */
    String[] taskFilterNames;


    /**
     * 调整布局
     */
    private void setupRecyclerViews() {
        ViewGroup.LayoutParams layoutParams = holder.drawerContent.getLayoutParams();
        // Integer division: a screen 1080 px wide gives 1080 * 3 / 4 = 810 px.
        layoutParams.width = DisplayUtils.getScreenSize(context).x * 3 / 4;
        holder.drawerContent.setLayoutParams(layoutParams);

        holder.taskRv.setLayoutManager(new FlowLayoutManager());
        holder.cloudRv.setLayoutManager(new FlowLayoutManager());
        holder.accountRv.setLayoutManager(new FlowLayoutManager());
        taskAdapter = new FeedbackFilterAdapter(context);
        cloudAdapter = new FeedbackFilterAdapter(context);
        accountAdapter = new FeedbackFilterAdapter(context);
        holder.taskRv.setAdapter(taskAdapter);
        holder.cloudRv.setAdapter(cloudAdapter);
        holder.accountRv.setAdapter(accountAdapter);
        // Locked closed so it cannot be swiped open. Only the filter icon opens it, and the drawer
        // listener unlocks it while it is open.
        holder.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The task and cloud sections need the internet user role. The account section keeps the
        // visibility the layout gives it.
        if (UserRole.hasInternetUserRole()) {
            holder.taskFilterLayout.setVisibility(View.VISIBLE);
            holder.cloudFilterLayout.setVisibility(View.VISIBLE);
        } else {
            holder.taskFilterLayout.setVisibility(View.GONE);
            holder.cloudFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新筛选列表
     */
    private void refreshFilters() {
        // Ensures each option list has its 'all' entry at index 0 before a default is taken from
        // it.
        if (cloudOptions.size() == 0) {
            cloudOptions.add(getString(R.string.me_all));
        }
        if (accountOptions.size() == 0) {
            accountOptions.add(getString(R.string.me_all));
        }
        // An empty or null choice falls back to index 0, the 'all' entry.
        if (TextUtils.isEmpty(selectedCloud)) {
            selectedCloud = cloudOptions.get(0);
        }
        if (TextUtils.isEmpty(selectedAccount)) {
            selectedAccount = accountOptions.get(0);
        }
        // Resets pending to the committed values. Choices from a drawer closed without confirming
        // are therefore dropped the next time it opens.
        pendingTaskIndex = selectedTaskIndex;
        pendingCloud = selectedCloud;
        pendingAccount = selectedAccount;

        taskBeans.clear();
        // One bean per task label, and only the bean at selectedTaskIndex is checked.
        for (int i = 0; i < taskFilterNames.length; i++) {
            FeedbackFilterBean taskBean = new FeedbackFilterBean();
            taskBean.setTitle(taskFilterNames[i]);
            taskBean.setChecked(selectedTaskIndex == i);
            taskBeans.add(taskBean);
        }

        // The cloud list shows only on a tab of type 2 for a user with the internet role. It is
        // checked on every open because the current tab may have changed.
        if (tabs.get(selectedTabPosition).getType() == 2 && UserRole.hasInternetUserRole()) {
            holder.cloudText.setVisibility(View.VISIBLE);
            holder.cloudRv.setVisibility(View.VISIBLE);
        } else {
            holder.cloudText.setVisibility(View.GONE);
            holder.cloudRv.setVisibility(View.GONE);
        }

        cloudBeans.clear();
        for (int i = 0; i < cloudOptions.size(); i++) {
            FeedbackFilterBean cloudBean = new FeedbackFilterBean();
            cloudBean.setTitle(cloudOptions.get(i));
            // Matched by string equality. With options [all, A, B] and selectedCloud A, only the
            // second bean is checked.
            cloudBean.setChecked(selectedCloud.equals(cloudOptions.get(i)));
            cloudBeans.add(cloudBean);
        }

        accountBeans.clear();
        for (int i = 0; i < accountOptions.size(); i++) {
            FeedbackFilterBean accountBean = new FeedbackFilterBean();
            accountBean.setTitle(accountOptions.get(i));
            accountBean.setChecked(selectedAccount.equals(accountOptions.get(i)));
            accountBeans.add(accountBean);
        }
        taskAdapter.setData(taskBeans);
        cloudAdapter.setData(cloudBeans);
        accountAdapter.setData(accountBeans);
    }

    private void bindListeners() {
        // Each adapter callback gets the tapped position, which the handlers use as an index into
        // the matching bean list.
        holder.filterImage.setOnClickListener(this::onFilterImageClick);
        taskAdapter.setOnItemClickListener(this::onTaskFilterSelected);
        cloudAdapter.setOnItemClickListener(this::onCloudFilterSelected);
        accountAdapter.setOnItemClickListener(this::onAccountFilterSelected);
        holder.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                // Unlocked while open so the user can swipe it shut. It is locked again on close
                // so it cannot be swiped open.
                holder.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                holder.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        });
        holder.sure.setOnClickListener(this::onSureClick);
        // Setting any listener makes the panel clickable, so taps on its empty areas are consumed
        // by the panel itself.
        holder.drawerContent.setOnClickListener(DefectFragment::onDrawerContentClick);
        holder.goLogin.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
    }

    /**
     * On the home page the order is draft (5), submitting (7), 1, then 4 only with the trial role,
     * then 2 and 3. A home-page trial user gets types 5, 7, 1, 4, 2, 3 at positions 0 to 5;
     * anywhere else the tabs are 1, 2, 3.
     */
    private void loadTabs() {
        tabs.clear();
        if (isHomePage) {
            tabs.add(new TabInfo(5, getString(R.string.olc_defect_draft)));
            tabs.add(new TabInfo(7, getString(R.string.olc_defect_submitting)));
        }
        tabs.add(new TabInfo(1, getString(R.string.olc_defect_list_to_be_processed)));
        if (UserRole.hasTrialUserRole() && isHomePage) {
            tabs.add(new TabInfo(4, getString(R.string.olc_defect_list_submit)));
        }
        tabs.add(new TabInfo(2, getString(R.string.olc_defect_list_processing)));
        tabs.add(new TabInfo(3, getString(R.string.olc_defect_list_processed)));
    }

    /**
     * Called by the mediator for each tab. The position is always valid because getItemCount
     * returns tabs.size().
     */
    private void bindTabTitle(NearTabLayout.Tab tab, int position) {
        tab.setText(tabs.get(position).getTitle());
    }

    /**
     * The type picks the page that createFragment builds and decides whether the filter icon
     * shows. The title is the tab label.
     */
    static class TabInfo {
        private int type;

        private String title;

        public TabInfo(int type, String title) {
            this.type = type;
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }


    private static void onDrawerContentClick(View v) {
    }

    /**
     * Only the pending state changes here. The pages keep their filter until the confirm button
     * commits it.
     */
    private void onTaskFilterSelected(View v, int index) {
        pendingTaskIndex = index;
        for (int i = 0; i < taskBeans.size(); i++) {
            taskBeans.get(i).setChecked(index == i);
        }
        taskAdapter.setData(taskBeans);
    }

    private void onCloudFilterSelected(View v, int index) {
        // Stores the option's title, which refreshFilters later matches by name against
        // cloudOptions.
        pendingCloud = cloudBeans.get(index).getTitle();

        for (int i = 0; i < cloudBeans.size(); i++) {
            cloudBeans.get(i).setChecked(index == i);
        }
        cloudAdapter.setData(cloudBeans);
    }

    private void onAccountFilterSelected(View v, int index) {
        pendingAccount = accountBeans.get(index).getTitle();
        for (int i = 0; i < accountBeans.size(); i++) {
            accountBeans.get(i).setChecked(index == i);
        }
        accountAdapter.setData(accountBeans);
    }

    private void onSureClick(View v) {
        // Commits the pending choices, then rebuilds the pager so each list page is created with
        // them.
        holder.drawerLayout.closeDrawer(Gravity.END);
        selectedTaskIndex = pendingTaskIndex;
        selectedCloud = pendingCloud;
        selectedAccount = pendingAccount;
        initData();
    }

    private void onFilterImageClick(View v) {
        // Rebuilds the filter lists from the committed values, then opens the drawer from the end
        // edge.
        refreshFilters();
        holder.drawerLayout.openDrawer(Gravity.END);
    }


    /**
     * Runs at setup and after each confirm. Each call installs a new adapter, so the pages are
     * created afresh and read the selected filter values at that moment.
     */
    public void initData() {
        // Keeps up to five pages on each side of the current one. With at most six tabs, every
        // page stays loaded.
        holder.viewPager2.setOffscreenPageLimit(5);
        holder.viewPager2.setAdapter(new FragmentStateAdapter(DefectFragment.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // With both the internet and trial roles, the draft tab shows the two-tab combined
                // draft screen. With the trial role alone it shows the OLC list, and anyone else
                // gets the network draft list.
                if (tabs.get(position).getType() == 5) {
                    if (UserRole.hasInternetUserRole() && UserRole.hasTrialUserRole()) {
                        return AllDraftFragment.newInstance();
                    } else if (UserRole.hasTrialUserRole()) {
                        return OlcDraftListFragment.newInstance();
                    } else {
                        return NetworkDraftFragment.newInstance();
                    }
                } else if (tabs.get(position).getType() == 7) {
                    return OlcSubmittingFragment.newInstance();
                } else if (tabs.get(position).getType() == 1) {
                    // Each list tab passes its own type along with the home flag, the task id and
                    // the committed task index, cloud and account.
                    return SubmittedDefectFragment.newInstance(isHomePage, taskId, 1, selectedTaskIndex, selectedCloud, selectedAccount);
                } else if (tabs.get(position).getType() == 4) {
                    return SubmittedDefectFragment.newInstance(isHomePage, taskId, 4, selectedTaskIndex, selectedCloud, selectedAccount);
                } else if (tabs.get(position).getType() == 2) {
                    return SubmittedDefectFragment.newInstance(isHomePage, taskId, 2, selectedTaskIndex, selectedCloud, selectedAccount);
                } else if (tabs.get(position).getType() == 3) {
                    return SubmittedDefectFragment.newInstance(isHomePage, taskId, 3, selectedTaskIndex, selectedCloud, selectedAccount);
                } else {
                    // Any type not matched above falls back to the network draft page.
                    return NetworkDraftFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        });
        // A new mediator labels the tabs through bindTabTitle. The field keeps it so onDestroy can
        // detach it.
        tabPresenter = new TabLayoutMediator(holder.nearTabLayout, holder.viewPager2, (tab, position) -> bindTabTitle(tab, position));
        tabPresenter.attach();
        holder.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectedTabPosition = position;
                // The filter icon shows only on the list tabs (types 1, 4, 2, 3) and only on the
                // home page. Elsewhere it keeps the hidden state set in onViewCreated.
                if (tabs.get(position).getType() == 1 || tabs.get(position).getType() == 4 || tabs.get(position).getType() == 2 || tabs.get(position).getType() == 3) {
                    if (isHomePage) {
                        holder.filterImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isHomePage) {
                        holder.filterImage.setVisibility(View.GONE);
                    }
                }
            }
        });

        if (isHomePage) {
            int position = 0;
            if (firstLoad) {
                firstLoad = false;
                // On the first load, the saved default tab type is read, defaulting to
                // FEEDBACK_STATUS_AUDIT's status id, and the tab with that type is picked. If
                // several match, the last one wins; if none match, position stays 0.
                int statusId = SpUtil.getInt(context, "feedback_default_tab", FeedbackTabEnum.FEEDBACK_STATUS_AUDIT.statusId);
                for (int i = 0; i < tabs.size(); i++) {
                    if (tabs.get(i).getType() == statusId) {
                        position = i;
                    }
                }
            } else {
                // Later loads, such as after confirming filters, stay on the tab the user was on.
                position = selectedTabPosition;
            }
            // Passing false switches tabs without a scroll animation.
            holder.viewPager2.setCurrentItem(position, false);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        Bundle arguments = getArguments();
        // Without arguments the defaults stand: the home-page flag is true and the task id is
        // null.
        if (arguments != null) {
            isHomePage = arguments.getBoolean("isHomePage");
            taskId = arguments.getString("taskId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are bound in onViewCreated, not here.
        return inflater.inflate(R.layout.fragment_defect_list, container, false);
    }

    @Override
    public void onDestroy() {
        // Guarded by isRegistered, matching the guarded register in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (tabPresenter != null) {
            tabPresenter.detach();
        }
        super.onDestroy();
    }

    /**
     * Sticky, so an event posted before registration is delivered when onViewCreated registers. It
     * runs on the main thread because it moves the pager.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(@NonNull SwitchPageSubmittingEvent event) {
        // Skipped during a fake drag, and off the home page, which has no type 7 tab. Otherwise
        // the first type 7 tab is selected without animation.
        if (!holder.viewPager2.isFakeDragging() && isHomePage) {
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).getType() == 7) {
                    holder.viewPager2.setCurrentItem(i, false);
                    break;
                }
            }
        }
        // Removed whether or not the switch happened, so later registrations do not receive it
        // again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The holder binds first because every step below reads its views.
        holder = new ContentViewHolder(view);

        if (!isHomePage) {
            holder.filterImage.setVisibility(View.GONE);
        }
        // Index 0 is the 'all' label, which matches the default selectedTaskIndex of 0.
        taskFilterNames = new String[]{getString(R.string.me_all),
                getString(R.string.feedback_filter_task1),
                getString(R.string.feedback_filter_task2),
                getString(R.string.feedback_filter_task3)};
        // Order matters. The tabs must exist before initData builds the adapter, and
        // setupRecyclerViews must create the adapters before bindListeners attaches their
        // callbacks.
        loadTabs();
        initData();
        setupRecyclerViews();
        bindListeners();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Tourists see the login prompt with part of its text colored, and the filter icon is
        // hidden.
        if (GlobalVariable.isTourist()) {
            holder.goLogin.setVisibility(View.VISIBLE);
            String prompt = (String) getText(R.string.defect_tourist_prompt);
            holder.goLogin.setText(SpanStyler.colorAllTexts(prompt, context.getColor(R.color.M2), (String) getText(R.string.defect_tourist_prompt_top)));
            holder.filterImage.setVisibility(View.GONE);
        } else {
            holder.goLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Merges new cloud and account names into the option lists, skipping names already present and
     * treating a null list as empty. For example, options [all, A] plus [A, B] give [all, A, B].
     * It ends in refreshFilters, so it needs the views and adapters that onViewCreated sets up.
     */
    public void addFilterOptions(List<String> cloudNames, List<String> accounts) {
        if (cloudNames == null) {
            cloudNames = new ArrayList<>();
        }
        if (cloudOptions.size() == 0) {
            cloudOptions.add(getString(R.string.me_all));
        }
        for (int i = 0; i < cloudNames.size(); i++) {
            if (!cloudOptions.contains(cloudNames.get(i))) {
                cloudOptions.add(cloudNames.get(i));
            }
        }

        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        if (accountOptions.size() == 0) {
            accountOptions.add(getString(R.string.me_all));
        }
        for (int i = 0; i < accounts.size(); i++) {
            if (!accountOptions.contains(accounts.get(i))) {
                accountOptions.add(accounts.get(i));
            }
        }
        refreshFilters();
    }

    /**
     * ButterKnife.bind finds the generated binding class for this holder, which assigns each
     * annotated field from the root view.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder {

        @BindView(R.id.near_tab_layout)
        NearTabLayout nearTabLayout;

        @BindView(R.id.filterImage)
        AppCompatImageView filterImage;

        @BindView(R.id.viewPager2)
        ViewPager2 viewPager2;

        @BindView(R.id.sure)
        ShapeTextView sure;

        @BindView(R.id.drawerLayout)
        DrawerLayout drawerLayout;

        @BindView(R.id.drawer_content)
        LinearLayout drawerContent;

        @BindView(R.id.task_rv)
        RecyclerView taskRv;

        @BindView(R.id.cloud_text)
        AppCompatTextView cloudText;

        @BindView(R.id.cloud_rv)
        RecyclerView cloudRv;

        @BindView(R.id.account_rv)
        RecyclerView accountRv;

        @BindView(R.id.account_filter_layout)
        LinearLayout accountFilterLayout;

        @BindView(R.id.task_filter_layout)
        LinearLayout taskFilterLayout;

        @BindView(R.id.cloud_filter_layout)
        LinearLayout cloudFilterLayout;
        @BindView(R.id.goLogin)
        AppCompatTextView goLogin;

        public ContentViewHolder(@NonNull View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
