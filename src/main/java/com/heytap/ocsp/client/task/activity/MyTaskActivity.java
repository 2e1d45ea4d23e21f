/*
 * Shows the user's task lists as two swipeable tabs and lets the user choose which account those
 * lists show. onCreate sets up the title bar. It then builds the tabs at once from the cached
 * GlobalVariable.accountInfo, or first loads accounts through AccountLoader and builds them in the
 * callback on success. tabTitles must be filled before the TabLayoutMediator is attached.
 * taskFragments must hold the same fragment objects the pager shows, so that an account switch
 * reaches each visible list. The first cached account is the default.
 */
package com.heytap.ocsp.client.task.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.nearx.uikit.widget.NearPopupListWindow;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.task.fragment.MyTaskListFragment;
import com.platform.oms.oauth.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AccountLoader;
import com.heytap.nearx.uikit.internal.widget.popupwindow.PopupListItem;
import com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultAdapter;
import com.heytap.nearx.uikit.internal.widget.popupwindow.SingleSelectAdapter;
import tablayout.TabLayoutMediator;

@SuppressLint("NonConstantResourceId")
public class MyTaskActivity extends BaseActivity {

    @BindView(R.id.near_tab_layout)
    NearTabLayout nearTabLayout;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.load_layout)
    LinearLayout loadLayout;

    /**
     * Indexed by pager position; configureTab reads it when the mediator asks for each tab's
     * label.
     */
    List<String> tabTitles = new ArrayList<>();
    /**
     * Holds the position 0 and 1 pages, so onAccountSelected can push a new account type to each
     * of them.
     */
    private final List<MyTaskListFragment> taskFragments = new ArrayList<>();
    private TabLayoutMediator tabViewPagerBinder;
    NearPopupListWindow accountPopup;
    /**
     * Kept in the same order as GlobalVariable.accountInfo, so one popup position indexes both
     * lists.
     */
    List<PopupListItem> accountItems = new ArrayList<>();

    private void setupTaskPager() {
        // 0 is used when no account is cached; otherwise the first account's type seeds both
        // pages.
        int accountType = 0;
        if (!GlobalVariable.accountInfo.isEmpty()) {
            accountType = GlobalVariable.accountInfo.get(0).getAccountType();
        }
        // Cleared so that a second call does not grow the list past the two pages the adapter
        // reports.
        taskFragments.clear();
        taskFragments.add(findOrCreateTaskFragment(0, accountType));
        taskFragments.add(findOrCreateTaskFragment(1, accountType));
        // createFragment returns the held instances rather than new ones, so the pager and
        // taskFragments refer to the same objects.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return taskFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return taskFragments.size();
            }
        });
        // Keeps the other of the two pages alive while it is off screen.
        viewPager2.setOffscreenPageLimit(1);
        // Attaching the mediator creates one tab per adapter item and labels each tab through
        // configureTab.
        tabViewPagerBinder = new TabLayoutMediator(nearTabLayout, viewPager2, this::configureTab);
        tabViewPagerBinder.attach();
    }

    // Reuses a page the pager restored after recreation, so the held list matches the shown pages.
    private MyTaskListFragment findOrCreateTaskFragment(int position, int accountType) {
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default equals
        // the position.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + position);
        if (restored instanceof MyTaskListFragment) {
            return (MyTaskListFragment) restored;
        }
        return MyTaskListFragment.newInstance(position, accountType);
    }

    // No account info cached yet: fetch it first, then build the tabs
    private void loadAccountsThenInit() {
        showLoading();
        AccountLoader.loadAccounts(this, this::onAccountLoadResult);
    }

    private void setupAccountSwitcher() {
        // With zero or one account there is nothing to switch to, so the account control is hidden
        // and accountPopup stays null, which onAccountClick checks for.
        if (GlobalVariable.accountInfo.size() <= 1) {
            titleHolder.mainAccountLayout.setVisibility(View.INVISIBLE);
            return;
        }
        titleHolder.mainAccountText.setText(GlobalVariable.accountInfo.get(0).getAccountName());
        accountItems.clear();
        for (int i = 0; i < GlobalVariable.accountInfo.size(); i++) {
            PopupListItem item = new PopupListItem(GlobalVariable.accountInfo.get(i).getAccountName(), true);
            accountItems.add(item);
        }
        accountPopup = new NearPopupListWindow(this);
        accountPopup.setDismissTouchOutside(true);
        accountPopup.setMode(1);
        DefaultAdapter adapter = new SingleSelectAdapter(this, accountItems);
        accountPopup.setAdapter(adapter);
        // Selecting an item calls onAccountSelected with that item's position.
        adapter.setItemSelectedListener(this::onAccountSelected);
        titleHolder.mainAccountText.setText(GlobalVariable.accountInfo.get(0).getAccountName());
        titleHolder.mainAccountText.setTextColor(getColor(R.color.theme_black));
    }

    private void initTabsAndData() {
        // Filled before setupTaskPager, because attaching the mediator labels the tabs from this
        // list.
        tabTitles.clear();
        tabTitles.add(getString(R.string.mine_executing));
        tabTitles.add(getString(R.string.mine_historical_task));
        setupTaskPager();
        setupAccountSwitcher();
    }

    private void configureTab(NearTabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(position));
    }

    private void onAccountLoadResult(boolean success, String description) {
        if (success) {
            // On failure, the loader's description is shown and no tabs are built.
            showLoadResult(true, 0, null);
            initTabsAndData();
        } else {
            showResultState(false, description, null);
        }
    }

    // Switches every task list to the account picked from the popup
    private void onAccountSelected(DefaultAdapter adapter, int position) {
        if (accountPopup.isShowing()) {
            accountPopup.dismiss();
        }
        titleHolder.mainAccountText.setText(accountItems.get(position).getTitle());
        // For example, picking the second popup item sends accountInfo.get(1)'s type to both the
        // executing list and the history list.
        for (int i = 0; i < taskFragments.size(); i++) {
            taskFragments.get(i).setAccountType(GlobalVariable.accountInfo.get(position).getAccountType());
        }
    }

    /**
     * Public so that hosted pages can show or hide the loading area.
     */
    public void setLoadLayoutVisibility(int visibility) {
        loadLayout.setVisibility(visibility);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);
        // Binds the annotated fields before any setup step reads them.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.account_layout));
        getWindow().setSoftInputMode(512);
        setTitleRes(R.string.mine_task, TitleBarEnum.ACCOUNT);
        titleHolder.mainAccountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleHolder.mainAccountLayout.setSolidColor(getColor(R.color.transparent));
        titleHolder.mainAccountLayout.refreshShape();
        // An empty cache means accounts must be fetched first; the tabs are built only after a
        // successful load.
        if (GlobalVariable.accountInfo.isEmpty()) {
            loadAccountsThenInit();
        } else {
            initTabsAndData();
        }
    }

    @Override
    public void onDestroy() {
        // Null when the tabs were never built, for example when the account load failed or has not
        // finished.
        if (tabViewPagerBinder != null) {
            tabViewPagerBinder.detach();
        }
        super.onDestroy();
    }

    @Override
    protected void onAccountClick(View v) {
        super.onAccountClick(v);
        // accountPopup exists only when more than one account is cached.
        if (accountPopup != null && !accountPopup.isShowing()) {
            accountPopup.show(v);
        }
    }

}
