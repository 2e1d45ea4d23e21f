/*
 * Runs a task search screen: typed text, a history tap or the keyboard search action calls search,
 * which records the term in a local history table and asks the task API for one page of
 * internal-test and common tasks. Results are merged into searchTasks and shown by taskAdapter,
 * while an empty query shows the saved history instead. History rows are loaded from the database,
 * ordered newest first and capped by deleting the oldest before each insert. pageNum and hasMore
 * carry paging state from a first search into later load-more calls.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.SimpleTextWatcher;
import com.heytap.ocsp.client.common.view.custom.layoutmanager.FlowLayoutManager;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.SearchHistoryDao;
import com.heytap.ocsp.client.dao.entity.SearchHistory;
import com.heytap.ocsp.client.network.domain.req.SearchAllTaskReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.SearchAllTaskResp;
import com.heytap.ocsp.client.network.domain.resp.SearchTaskInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class TaskSearchActivity extends BaseActivity {

    @BindView(R.id.historyRecyclerView)
    RecyclerView historyRecyclerView;
    @BindView(R.id.clearHistory)
    AppCompatTextView clearHistory;
    @BindView(R.id.historyHitText)
    AppCompatTextView historyHitText;
    @BindView(R.id.searchHistoryLayout)
    FrameLayout searchHistoryLayout;
    @BindView(R.id.searchHistoryLayout2)
    FrameLayout searchHistoryLayout2;
    @BindView(R.id.dataLayout)
    FrameLayout dataLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.emptyBusiness)
    AppCompatTextView emptyBusiness;
    AppSearchHistoryAdapter historyAdapter;
    CommonTipsDialog2 clearHistoryDialog;
    TaskSearchAdapter taskAdapter;
    /**
     * Holds history rows in display order, newest first once sorted; saveSearchHistory treats its
     * last element as the oldest.
     */
    private final List<SearchHistory> searchHistories = new ArrayList<>();
    /**
     * Accumulates results across pages and is cleared only when a refresh search succeeds.
     */
    List<SearchTaskInfo> searchTasks = new ArrayList<>();
    /**
     * Set from each successful response, and reset to true together with pageNum on a refresh.
     */
    boolean hasMore = true;
    /**
     * One-based page index sent with each request; onLoadMore advances it before searching.
     */
    int pageNum = 1;

    /**
     * Must run after onCreate has built clearHistoryDialog, historyAdapter and taskAdapter, which it
     * dereferences.
     */
    private void bindListeners() {
        clearHistoryDialog.setResultListener(this::onClearHistoryConfirmed);
        titleHolder.mainSearchBtn.setOnClickListener(this::onSearchClick);
        clearHistory.setOnClickListener(this::onClearHistoryClick);
        historyAdapter.setOnItemClickListener(this::onHistoryItemClick);
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Shows the clear icon only while there is text, and darkens the search button text when
        // the field is non-empty.
        titleHolder.mainSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    titleHolder.mainSearchDelete.setVisibility(View.INVISIBLE);
                } else {
                    titleHolder.mainSearchDelete.setVisibility(View.VISIBLE);
                }
                titleHolder.mainSearchBtn.setTextColor(
                        editable.length() > 0 ? getColor(R.color.theme_black) : getColor(R.color.theme_gray));
            }
        });
        titleHolder.mainSearchDelete.setOnClickListener(this::onDeleteTextClick);
        // Replaces the click listener set on mainSearchBtn above; both start a fresh search.
        titleHolder.mainSearchBtn.setOnClickListener(this::onSearchButtonClick);
        titleHolder.mainSearch.setOnEditorActionListener(this::onEditorAction);
        // Swaps panels as the text changes: an empty field shows history and drops any results,
        // and any text shows the results panel.
        titleHolder.mainSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    searchHistoryLayout.setVisibility(View.VISIBLE);
                    searchHistoryLayout2.setVisibility(View.VISIBLE);
                    emptyBusiness.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.GONE);
                    taskAdapter.setItems(new ArrayList<>());
                } else {
                    searchHistoryLayout.setVisibility(View.GONE);
                    searchHistoryLayout2.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void onClearHistoryConfirmed(boolean confirmed) {
        if (confirmed) {
            // Deletes every stored history row, then reloads so the list empties and the
            // no-history hint appears.
            DBManager.getDaoSession().getSearchHistoryDao().deleteAll();
            loadHistory();
        }
    }

    private void onSearchClick(View view) {
        search(true);
    }

    private void onClearHistoryClick(View view) {
        clearHistoryDialog.showSafely();
    }

    private void onHistoryItemClick(View view, int position) {
        // Setting the text fires both watchers, which switch to the results panel before the
        // search starts.
        titleHolder.mainSearch.setText(searchHistories.get(position).getName());
        if (titleHolder.mainSearch.getText() != null) {
            // Puts the cursor after the inserted term.
            titleHolder.mainSearch.setSelection(titleHolder.mainSearch.getText().length());
        }
        search(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before search(false), so the request asks for the next page and
        // appends to the results instead of clearing them.
        pageNum++;
        search(false);
        smartRefreshLayout.finishLoadMore();
    }

    private void onDeleteTextClick(View view) {
        titleHolder.mainSearch.setText("");
    }

    private void onSearchButtonClick(View view) {
        search(true);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(true);
            return true;
        }
        return false;
    }


    // Newest entries first
    private static int compareBySaveTime(SearchHistory a, SearchHistory b) {
        // Compares by the sign of a long difference rather than casting it to int, which could
        // overflow for large gaps. For example, save times 2000 and 1000 give diff 1000 and return
        // -1, so the 2000 entry sorts first.
        long diff = a.getSaveTime() - b.getSaveTime();
        if (diff < 0) {
            return 1;
        }
        if (diff > 0) {
            return -1;
        }
        return 0;
    }

    private void requestSearch(boolean isRefresh, String searchKey) {
        // Saves the term before reloading history, so the new entry appears at the top of the list
        // at once.
        saveSearchHistory(searchKey);
        loadHistory();
        // A refresh restarts paging at page 1 and clears the footer's no-more-data state.
        if (isRefresh) {
            smartRefreshLayout.setNoMoreData(false);
            pageNum = 1;
            hasMore = true;
        }
        // Marks the footer as exhausted when the last response reported no more pages; the request
        // below is still sent.
        if (!hasMore) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        SearchAllTaskReq req = new SearchAllTaskReq();
        req.setSearchKey(searchKey);
        req.setPageNum(pageNum);
        req.setPageSize(25);
        // Shows a loading dialog that onFinish and onSuccess dismiss.
        LoadingDialog.showLoadingWithText(this, getString(R.string.string_0990));
        ApiFactory.createTaskApi()
                .searchAllInternalTestTasks(req)
                .enqueue(new ResponseCallback<SearchAllTaskResp>(this) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends the footer's loading state for load-more requests only.
                        if (!isRefresh) {
                            smartRefreshLayout.finishLoadMore();
                        }
                        LoadingDialog.dismissLoading();
                    }

                    @Override
                    public void onServerError(int errorCode, String errorMsg) {
                        ToastUtil.showShortToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<SearchAllTaskResp>> response,
                                          ResponseMsg<SearchAllTaskResp> baseResp,
                                          SearchAllTaskResp data) {
                        if (data == null) {
                            return;
                        }

                        // Kept for the next call, where a false value marks the footer as having
                        // no more data.
                        hasMore = data.isHasMore();
                        if (isRefresh) {
                            // A refresh replaces earlier results; a load-more appends to them.
                            searchTasks.clear();
                        }

                        // Wraps each internal-test task in a SearchTaskInfo flagged as inner, so
                        // internal tasks come before the common tasks of the same page.
                        for (int i = 0; i < data.getInternalTestTask().size(); i++) {
                            SearchTaskInfo task =  new SearchTaskInfo();
                            task.setInnerTask(true);
                            task.setInternalTestTask(data.getInternalTestTask().get(i));
                            searchTasks.add(task);
                        }
                        List<SearchTaskInfo> commonTask =  data.getCommonTask();
                        searchTasks.addAll(commonTask);
                        // Passes the whole accumulated list, which covers every page fetched so
                        // far.
                        taskAdapter.setItems(searchTasks);
                        updateEmptyView();
                        LoadingDialog.dismissLoading();
                    }
                });
    }

    private void loadHistory() {
        List<SearchHistory> history = DBManager.getDaoSession().getSearchHistoryDao().loadAll();
        // List.sort exists only from API 24; on older versions the rows stay in the order the DAO
        // returns them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            history.sort(TaskSearchActivity::compareBySaveTime);
        }
        searchHistories.clear();
        searchHistories.addAll(history);
        historyAdapter.setItems(searchHistories);
        // The hint is visible only when no history exists; INVISIBLE keeps its space in the layout
        // otherwise.
        historyHitText.setVisibility(searchHistories.size() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateEmptyView() {
        // Shows the empty label when the adapter holds no items after a search.
        if (taskAdapter.getItems().size() > 0) {
            emptyBusiness.setVisibility(View.GONE);
        } else {
            emptyBusiness.setVisibility(View.VISIBLE);
        }
    }

    private void saveSearchHistory(String word) {
        // Empty terms are never stored.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setName(word);
        searchHistory.setSaveTime(System.currentTimeMillis());
        // Keep fewer than 10 stored entries by dropping the oldest ones
        while (searchHistories.size() >= 10) {
            // Finds the last, oldest row by its name and deletes it. For example, with 10 rows
            // loaded one is removed, leaving 9, and the insert below brings the count back to 10.
            // This depends on searchHistories being sorted newest first.
            SearchHistory history = DBManager.getDaoSession().getSearchHistoryDao().queryBuilder().where(SearchHistoryDao.Properties.Name.eq(searchHistories.get(searchHistories.size() - 1).getName())).limit(1).unique();
            DBManager.getDaoSession().getSearchHistoryDao().delete(history);
            searchHistories.remove(searchHistories.size() - 1);
        }
        // insertOrReplace overwrites a row with the same key instead of failing.
        DBManager.getDaoSession().getSearchHistoryDao().insertOrReplace(searchHistory);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_search);
        // Binds the @BindView fields before any of them are used below.
        ButterKnife.bind(this);

        titleView = findViewById(R.id.rvTitle);
        setTitleText("", TitleBarEnum.SEARCH);

        titleHolder.mainSearch.setHint(R.string.string_098f);
        showSoftInput(titleHolder.mainSearch);
        clearHistoryDialog = new CommonTipsDialog2(this);
        clearHistoryDialog.setTitle(getString(R.string.string_0988));
        clearHistoryDialog.setSureText(getString(R.string.string_0987));
        historyAdapter = new AppSearchHistoryAdapter(this);
        historyRecyclerView.setLayoutManager(new FlowLayoutManager());
        historyRecyclerView.setAdapter(historyAdapter);
        taskAdapter = new TaskSearchAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(taskAdapter);
        loadHistory();
        // Pull-to-refresh and load-more both start disabled, and content and footer stay in place
        // while loading. Once load-more is enabled, it can trigger even when the list does not
        // fill the screen.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableHeaderTranslationContent(false);
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        bindListeners();
    }

    public void search(boolean isRefresh) {
        // A null or empty query clears the results and sends no request, so nothing is saved to
        // history.
        if (titleHolder.mainSearch.getText() == null || TextUtils.isEmpty(titleHolder.mainSearch.getText().toString())) {
            taskAdapter.setItems(new ArrayList<>());
            return;
        }
        requestSearch(isRefresh, titleHolder.mainSearch.getText().toString());
    }

}
