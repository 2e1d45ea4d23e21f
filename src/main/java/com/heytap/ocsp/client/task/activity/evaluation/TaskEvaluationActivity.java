/*
 * Lists the user's tasks that can be evaluated and opens the evaluation screen for a tapped task.
 * onCreate sets up the list and, if GlobalVariable.accountInfo is empty, first loads accounts
 * through AccountLoader; once accounts exist, the account switcher is built and the first page is
 * requested. loadTasks fetches pages of 15 for the current accountType, keeps only tasks with
 * status 3 or 4, and appends them to taskList. Pull-to-refresh restarts at page one, load-more
 * advances pageNum, and choosing another account in the popup reloads the list for that account.
 */
package com.heytap.ocsp.client.task.activity.evaluation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearPopupListWindow;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.req.MyTaskListInputReq;
import com.heytap.ocsp.client.network.domain.resp.MyTaskInfo;
import com.heytap.ocsp.client.network.domain.resp.MyTaskListDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.heytap.nearx.uikit.internal.widget.popupwindow.PopupListItem;
import com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultAdapter;
import com.heytap.nearx.uikit.internal.widget.popupwindow.SingleSelectAdapter;
import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.AccountLoader;
import app.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class TaskEvaluationActivity extends BaseActivity {

  @BindView(R.id.task_recyclerview)
  RecyclerView taskRecyclerView;
  @BindView(R.id.SmartRefreshLayout)
  SmartRefreshLayout smartRefreshLayout;

  NearPopupListWindow accountPopup;

  /**
   * Accumulates the filtered tasks of every loaded page; a clicked adapter position indexes into
   * this list.
   */
  private final List<MyTaskInfo> taskList = new ArrayList<>();
  /**
   * Holds the last hasMore flag from the server; once it is false, loadMore stops requesting
   * pages.
   */
  private boolean hasMore = true;
  /**
   * One-based page to request next. It is set to 1 on refresh, raised by loadMore, and lowered
   * again when a load-more request fails.
   */
  private int pageNum;

  private TaskEvaluationAdapter adapter;

  List<PopupListItem> accountItems = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_taskevaluation);
    ButterKnife.bind(this);
    titleView = findViewById(R.id.title_view);
    bindViews(findViewById(R.id.loading_layout));
    setTitleRes(R.string.task_evaluation, TitleBarEnum.ACCOUNT);
    // The header account chip is restyled here; initAccountSwitcher sets its text and visibility
    // later.
    titleHolder.mainAccountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    titleHolder.mainAccountLayout.setSolidColor(getColor(R.color.bg_line));
    titleHolder.mainAccountLayout.refreshShape();

    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    taskRecyclerView.setLayoutManager(linearLayoutManager);
    adapter = new TaskEvaluationAdapter(this);
    taskRecyclerView.setAdapter(adapter);
    showLoading();
    // With no cached accounts, the task request waits, because accountType comes from the first
    // account.
    if (GlobalVariable.accountInfo.size() == 0) {
      ensureLoggedIn();
    } else {
      initAccountSwitcher();
      loadTasks(true);
    }

    bindListeners();
  }

  /**
   * Loads the user's accounts before loading tasks; continues in onLoginResult.
   */
  private void ensureLoggedIn() {
    AccountLoader.loadAccounts(this, this::onLoginResult);
  }

  /**
   * Initializes account switch UI and task list on success; shows error state on failure.
   */
  private void onLoginResult(boolean success, String errorMessage) {
    if (success) {
      initAccountSwitcher();
      loadTasks(true);
    } else {
      showResultState(false, errorMessage, null);
    }
  }

  /**
   * Initializes the account switcher UI based on available accounts.
   * <p>Hides the switcher when there's only one account or no accounts;
   * shows the first account name as title and builds the switch popup otherwise.</p>
   */
  private void initAccountSwitcher() {
    if (GlobalVariable.accountInfo.size() > 0) {
      // The first account is the default, so accountType is set even when the switcher stays
      // hidden.
      accountType = GlobalVariable.accountInfo.get(0).getAccountType();
    }
    if (GlobalVariable.accountInfo.size() <= 1) {
      titleHolder.mainAccountLayout.setVisibility(View.INVISIBLE);
      return;
    }
    titleHolder.mainAccountText.setText(GlobalVariable.accountInfo.get(0).getAccountName());

    accountItems.clear();
    for (int i = 0; i < GlobalVariable.accountInfo.size(); i++) {
      // Items are added in accountInfo order, so a popup position is also that account's index in
      // accountInfo.
      accountItems.add(new PopupListItem(GlobalVariable.accountInfo.get(i).getAccountName(), true));
    }
    accountPopup = new NearPopupListWindow(this);
    accountPopup.setDismissTouchOutside(true);
    accountPopup.setMode(1);
    DefaultAdapter adapter = new SingleSelectAdapter(this, accountItems);
    accountPopup.setAdapter(adapter);
    adapter.setItemSelectedListener(this::onAccountSelected);

    titleHolder.mainAccountText.setText(GlobalVariable.accountInfo.get(0).getAccountName());
    titleHolder.mainAccountText.setTextColor(getColor(R.color.nx_primary_color));
  }

  /**
   * Binds click and refresh listeners on the adapter and refresh layout.
   */
  private void bindListeners() {
    adapter.setOnItemClickListener(this::onItemClick);
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        loadTasks(true);
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
      }
    });
  }

  /**
   * Callback when an account is selected from the switch menu.
   * <p>Dismisses the popup, updates the header account name and target account type,
   * then reloads the task list.</p>
   */
  private void onAccountSelected(DefaultAdapter adapter, int position) {
    if (accountPopup.isShowing()) {
      accountPopup.dismiss();
    }
    titleHolder.mainAccountText.setText(accountItems.get(position).getTitle());
    // position indexes accountInfo directly, which relies on accountItems having been built in the
    // same order.
    accountType = GlobalVariable.accountInfo.get(position).getAccountType();
    // The dialog is closed in the request's onFinish, whatever the result.
    CancelableLoadingDialog.showLoading(this);
    loadTasks(true);
  }

  /**
   * Handles a click on a task item.
   */
  private void onItemClick(View view, int position) {
    ActivityNavigator.startUserEvaluation(this, "" + taskList.get(position).getId());
  }

  /**
   * pageNum is raised before the request so that loadTasks(false) asks for the next page. If the
   * last response reported no more data, the footer shows the no-more-data state instead.
   */
  protected void loadMore() {
    if (hasMore) {
      pageNum++;
      loadTasks(false);
    } else {
      smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  protected void loadTasks(boolean refresh) {
    MyTaskListInputReq req = new MyTaskListInputReq();
    if (refresh) {
      pageNum = 1;
    }
    req.setPageNum(pageNum);
    // Every page requests 15 tasks; fewer may be added because of the status filter below.
    req.setPageSize(15);
    req.setAccountType(accountType);
    ApiFactory.createTaskApi().getMyTaskList(req).enqueue(new ResponseCallback<MyTaskListDO>(this) {
      // onFinish closes whichever indicator started the request: the pull-down header on refresh
      // or the footer on load-more, and the loading dialog in both cases.
      @Override
      public void onFinish() {
        super.onFinish();
        if (refresh) {
          smartRefreshLayout.finishRefresh();
        } else {
          smartRefreshLayout.finishLoadMore();
        }
        CancelableLoadingDialog.dismissLoading();
      }

      @Override
      public void onSuccess(Response<ResponseMsg<MyTaskListDO>> response,
          ResponseMsg<MyTaskListDO> body, MyTaskListDO data) {
        if (refresh) {
          taskList.clear();
        }
        hasMore = data.getHasMore();
        final List<MyTaskInfo> list = data.getList();
        // Removes in place every task whose status is neither 3 nor 4. After a removal, i is
        // stepped back so the element that shifted into slot i is checked too. For statuses [3, 1,
        // 5, 4], removing 1 at i=1 moves 5 to index 1, the decrement rechecks it, and [3, 4]
        // remain.
        for (int i = 0; i < list.size(); i++) {
          if (4 != list.get(i).getTaskStatus()
              && 3 != list.get(i).getTaskStatus()) {
            list.remove(i);
            i--;
          }
        }
        taskList.addAll(list);
        adapter.setData(taskList);

        showListResult(refresh, true, taskList, 0, null, null);
      }

      @Override
      public void onHttpError(int responseCode) {
        // A failed load-more undoes the increment from loadMore, so the next attempt asks for the
        // same page again. For example, a failure on page 3 sets pageNum back to 2, and the retry
        // raises it to 3 again.
        if (!refresh) {
          pageNum--;
        }
        showListResult(refresh, false, taskList, responseCode, null, null);
      }

      @Override
      public void onServerError(int code, String message) {
        if (!refresh) {
          pageNum--;
        }
        showListResult(refresh, false, taskList, 0, message, null);
      }

      @Override
      public void onNetworkError(Throwable t) {
        if (!refresh) {
          pageNum--;
        }
        showListResult(refresh, false, taskList, 0, null, t);
      }

    });
  }

  @Override
  protected void onAccountClick(View view) {
    super.onAccountClick(view);
    // The popup exists only when initAccountSwitcher found more than one account, so taps are
    // ignored otherwise.
    if (accountPopup != null && !accountPopup.isShowing()) {
      accountPopup.show(view);
    }
  }

  /**
   * Account type sent with every task request. It is taken from the first account at start and
   * replaced when another account is chosen.
   */
  int accountType;
}
