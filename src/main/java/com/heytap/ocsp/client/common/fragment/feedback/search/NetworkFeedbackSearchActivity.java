/*
 * Runs a feedback search screen: the keyword typed in the title bar, plus optional filters, is
 * sent to the feedback search API, and the results are listed page by page with a load-more
 * gesture. Filter options for business, task type, task and status are held per filter type in
 * filterContentAdapter's choose map, and start and end dates come from a date picker. A confirmed
 * filter is stored in searchReq, and searchFeedback copies it into a fresh request on each search.
 * Each non-empty keyword is saved to a local search history table before the request is sent, and
 * the list shown is reloaded from that table.
 */
package com.heytap.ocsp.client.common.fragment.feedback.search;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.DateUtil;
import app.util.JumpRouter;
import app.util.KeyboardUtil;
import app.util.ToastUtil;

import com.heytap.nearx.uikit.widget.picker.NearDatePicker;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.ChooseItem;
import com.heytap.ocsp.client.bean.other.ChooseTypeItem;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.SimpleTextWatcher;
import com.heytap.ocsp.client.common.view.custom.layoutmanager.FlowLayoutManager;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.SearchHistoryDao;
import com.heytap.ocsp.client.dao.entity.SearchHistory;
import com.heytap.ocsp.client.fenum.BusinessTypeEnum;
import com.heytap.ocsp.client.network.domain.req.FeedbackSearchReq;
import com.heytap.ocsp.client.network.domain.req.UserFdTaskReq;
import com.heytap.ocsp.client.network.domain.resp.BusinessInfoResp;
import com.heytap.ocsp.client.network.domain.resp.FeedbackSearchResp;
import com.heytap.ocsp.client.network.domain.resp.NetworkTaskTypeResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UserFdTaskResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class NetworkFeedbackSearchActivity extends BaseActivity {

    /**
     * Most history entries kept; saveSearchHistory trims the table before each insert so it holds
     * at most this many.
     */
    private static final int SEARCH_LIMIT = 10;
    /**
     * Number of results asked for per page; pageNum selects which page.
     */
    private static final int PAGE_SIZE = 15;

    @BindView(R.id.dataLayout)
    FrameLayout dataLayout;

    @BindView(R.id.filterDisplayLayout)
    FrameLayout filterDisplayLayout;

    @BindView(R.id.filterLayout)
    LinearLayout filterLayout;

    @BindView(R.id.filterRv)
    RecyclerView filterRv;

    @BindView(R.id.emptyFilter)
    AppCompatTextView emptyFilter;

    @BindView(R.id.filterTypeRv)
    RecyclerView filterTypeRv;

    @BindView(R.id.totalCount)
    AppCompatTextView totalCount;

    @BindView(R.id.backgroundView)
    View backgroundView;

    @BindView(R.id.filterSure)
    ShapeTextView filterSure;

    @BindView(R.id.filterReset)
    ShapeTextView filterReset;

    @BindView(R.id.historyDisplay)
    AppCompatTextView historyDisplay;

    @BindView(R.id.historyHitText)
    AppCompatTextView historyHitText;

    @BindView(R.id.historyRecyclerView)
    RecyclerView historyRecyclerView;

    @BindView(R.id.searchHistoryTitleLayout)
    LinearLayout searchHistoryTitleLayout;

    @BindView(R.id.searchHistoryLayout)
    FrameLayout searchHistoryLayout;

    @BindView(R.id.searchTypeDes)
    RadioButton searchTypeDes;

    @BindView(R.id.clearHistory)
    AppCompatTextView clearHistory;

    @BindView(R.id.searchTypeNumber)
    RadioButton searchTypeNumber;

    @BindView(R.id.searchTypeGroup)
    RadioGroup searchTypeGroup;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.emptyBusiness)
    AppCompatTextView emptyBusiness;

    @BindView(R.id.nearDatePicker)
    NearDatePicker nearDatePicker;

    /**
     * 1-based page of the current query; reset to 1 on every refresh and moved by load-more and
     * its failure rollback.
     */
    int pageNum = 1;

    AppSearchHistoryAdapter historyAdapter;
    NetworkFeedbackSearchAdapter resultAdapter;
    LinearLayoutManager filterTypeLayoutManager;

    NetworkFeedbackFilterContentAdapter filterContentAdapter;
    FeedbackFilterTypeAdapter filterTypeAdapter;

    /**
     * Value of the filter type whose panel was last opened, or -1 before any panel has been
     * opened; the reset, confirm and retry actions act on this type.
     */
    private int selectedFilterType = -1;
    // 1: search by description, 2: search by feedback id
    private int searchType = 1;
    /**
     * Holds the filter values the user has confirmed; searchFeedback copies them into each
     * outgoing request instead of sending this object.
     */
    FeedbackSearchReq searchReq = new FeedbackSearchReq();
    /**
     * Results of the current query so far; cleared on refresh and extended by each page, and taps
     * on the result list are resolved against it by position.
     */
    List<FeedbackSearchResp> feedbackList = new ArrayList<>();
    /**
     * One item per NetworkFilterType, in declaration order; methods below index the adapter's list
     * by a type's value, so those values must match these positions.
     */
    final List<ChooseTypeItem> filterItems = new ArrayList<>();

    /**
     * History entries shown in the history list, newest first on devices where loadSearchHistory
     * sorts them.
     */
    private final List<SearchHistory> searchHistories = new ArrayList<>();

    CommonTipsDialog2 clearHistoryDialog;

    /**
     * Rebuilds every filter tab's status from the committed state: the four list filters are
     * chosen when any option has isSelect set, and the two date filters are chosen when searchReq
     * holds a non-empty time string. A tab marked as clicked by toggleFilter is overwritten here,
     * so toggleFilter calls this first and then marks the open tab.
     */
    private void refreshFilterStatus() {
        FilterStatus taskStatus;
        taskStatus = computeFilterStatus(NetworkFilterType.TYPE_SEARCH_BUSINESS.value);
        filterTypeAdapter.getDataList().get(NetworkFilterType.TYPE_SEARCH_BUSINESS.value).setStatus(taskStatus.value);
        taskStatus = computeFilterStatus(NetworkFilterType.TYPE_SEARCH_TYPE.value);
        filterTypeAdapter.getDataList().get(NetworkFilterType.TYPE_SEARCH_TYPE.value).setStatus(taskStatus.value);
        taskStatus = computeFilterStatus(NetworkFilterType.TYPE_SEARCH_TASK.value);
        filterTypeAdapter.getDataList().get(NetworkFilterType.TYPE_SEARCH_TASK.value).setStatus(taskStatus.value);
        taskStatus = computeFilterStatus(NetworkFilterType.TYPE_SEARCH_STATUS.value);
        filterTypeAdapter.getDataList().get(NetworkFilterType.TYPE_SEARCH_STATUS.value).setStatus(taskStatus.value);
        taskStatus = TextUtils.isEmpty(searchReq.getStartTime()) ? FilterStatus.STATUS_NOT_CHOOSE : FilterStatus.STATUS_CHOOSE;
        filterTypeAdapter.getDataList().get(NetworkFilterType.TYPE_SEARCH_START_TIME.value).setStatus(taskStatus.value);
        taskStatus = TextUtils.isEmpty(searchReq.getEndTime()) ? FilterStatus.STATUS_NOT_CHOOSE : FilterStatus.STATUS_CHOOSE;
        filterTypeAdapter.getDataList().get(NetworkFilterType.TYPE_SEARCH_END_TIME.value).setStatus(taskStatus.value);
    }

    /**
     * Only a confirmed dialog result clears the history table.
     */
    private void setupTipsDialog() {
        clearHistoryDialog.setResultListener(this::onDeleteHistoryConfirmed);
    }

    /**
     * Builds the horizontal strip of filter tabs and the two-column grid of options; filterItems
     * must be filled before it is handed to the adapter.
     */
    private void initFilterViews() {
        initFilterItems();
        filterTypeAdapter = new FeedbackFilterTypeAdapter(this);
        filterTypeLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        filterTypeRv.setLayoutManager(filterTypeLayoutManager);
        filterTypeRv.setAdapter(filterTypeAdapter);
        filterTypeAdapter.setDataList(filterItems);
        filterTypeAdapter.setOnItemClickListener(this::onFilterTypeClicked);

        filterContentAdapter = new NetworkFeedbackFilterContentAdapter(this);
        filterRv.setLayoutManager(new GridLayoutManager(this, 2));
        filterRv.setAdapter(filterContentAdapter);
    }

    private void initListeners() {
        bindFilterClicks();
        initRefresh();
        initSearchInput();
        setupTipsDialog();
        initSearchTypeGroup();
    }

    /**
     * historyAdapter must already exist, since its click listener is set here; onCreate creates it
     * before calling initListeners.
     */
    private void bindFilterClicks() {
        filterDisplayLayout.setOnClickListener(NetworkFeedbackSearchActivity::onFilterDisplayClicked);
        titleHolder.mainSearchBtn.setOnClickListener(this::onSearchButtonClicked);
        clearHistory.setOnClickListener(this::onClearHistoryClicked);
        titleHolder.mainSearchDelete.setOnClickListener(this::onSearchDeleteClicked);
        historyAdapter.setOnItemClickListener(this::onHistoryItemClicked);
        titleHolder.mainSearch.setOnClickListener(this::onSearchTextClicked);
        searchHistoryTitleLayout.setOnClickListener(this::onHistoryTitleClicked);
    }

    private void initRefresh() {
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Must run before initSearchInput's text watcher fires, because that watcher clears
     * resultAdapter.
     */
    private void initResultList() {
        resultAdapter = new NetworkFeedbackSearchAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(this::onResultClicked);
    }

    private void initSearchInput() {
        titleHolder.mainSearch.setOnEditorActionListener(this::onEditorAction);
        titleHolder.mainSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field empties the result list and hides the delete button; typing
                // only shows the button and does not search.
                if (TextUtils.isEmpty(s)) {
                    titleHolder.mainSearchDelete.setVisibility(View.INVISIBLE);
                    resultAdapter.setDataList(new ArrayList<>());
                } else {
                    titleHolder.mainSearchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        backgroundView.setOnClickListener(NetworkFeedbackSearchActivity::onBackgroundClicked);
    }

    /**
     * Checking the number button here fires onSearchTypeChanged, which sets searchType to 2;
     * onCreate later checks the description button, so the screen opens in description mode.
     */
    private void initSearchTypeGroup() {
        searchTypeGroup.setOnCheckedChangeListener(this::onSearchTypeChanged);
        searchTypeGroup.check(R.id.searchTypeNumber);
    }

    /**
     * After deleting every row, the list is reloaded so the empty-history hint shows.
     */
    private void onDeleteHistoryConfirmed(boolean confirmed) {
        if (confirmed) {
            DBManager.getDaoSession().getSearchHistoryDao().deleteAll();
            loadSearchHistory();
        }
    }

    /**
     * Scrolls the tapped tab into view and opens or toggles the panel for that tab's type.
     */
    private void onFilterTypeClicked(View view, int position) {
        filterTypeLayoutManager.smoothScrollToPosition(filterTypeRv, new RecyclerView.State(), position);
        filterSelected(filterTypeAdapter.getDataList().get(position).getType());
    }

    private void onClearHistoryClicked(View view) {
        clearHistoryDialog.showSafely();
    }

    private void onSearchDeleteClicked(View view) {
        titleHolder.mainSearch.setText("");
    }

    /**
     * Fills the search box with the tapped entry, puts the cursor at the end and runs a new
     * first-page search, which also saves that entry again with a new time.
     */
    private void onHistoryItemClicked(View view, int position) {
        titleHolder.mainSearch.setText(searchHistories.get(position).getName());
        if (titleHolder.mainSearch.getText() != null) {
            titleHolder.mainSearch.setSelection(titleHolder.mainSearch.getText().length());
        }
        search(true);
    }

    private void onSearchTextClicked(View view) {
        titleHolder.mainSearch.setCursorVisible(true);
    }

    /**
     * Toggles the history list, then sets the label from the new visibility: visible shows the
     * close text, hidden shows the display text.
     */
    private void onHistoryTitleClicked(View view) {
        searchHistoryLayout.setVisibility(
                searchHistoryLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE
        );
        historyDisplay.setText(
                searchHistoryLayout.getVisibility() == View.VISIBLE
                        ? R.string.app_l_close
                        : R.string.app_l_display
        );
    }

    private void onSearchButtonClicked(View view) {
        search(true);
    }

    /**
     * The page number is advanced before the request, so the next page of the same query is
     * fetched and appended. A failed request takes it back, so the next load-more asks again.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        search(false);
    }

    /**
     * Positions map into feedbackList, which holds every page loaded so far.
     */
    private void onResultClicked(View view, int position) {
        openFeedbackDetail(feedbackList.get(position));
    }

    /**
     * Returns true only for the keyboard's search action, so that action is consumed and other
     * actions are left to the default handling.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(true);
            return true;
        }
        return false;
    }

    /**
     * Description mode shows the filter tabs and sets searchType to 1; every other checked id
     * hides them and sets searchType to 2. The hint text follows the chosen mode.
     */
    private void onSearchTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.searchTypeDes) {
            filterTypeRv.setVisibility(View.VISIBLE);
            searchTypeDes.setTextColor(getColor(R.color.app_CFBA62));
            searchTypeNumber.setTextColor(getColor(R.color.app_464A51));
            searchType = 1;
        } else {
            filterTypeRv.setVisibility(View.GONE);
            searchTypeDes.setTextColor(getColor(R.color.app_464A51));
            searchTypeNumber.setTextColor(getColor(R.color.app_CFBA62));
            searchType = 2;
        }
        titleHolder.mainSearch.setHint(
                getString(searchType == 1 ? R.string.app_l_report_tips : R.string.app_l_report_id_tips)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are bound before any use, the history adapter exists before
        // loadSearchHistory and initListeners, and filterContentAdapter exists before the option
        // loaders write into its choose map.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compatfeedback_search);
        ButterKnife.bind(this);

        titleView = findViewById(R.id.main_title_bar);
        setTitleRes(R.string.app_l_search, TitleBarEnum.SEARCH);
        titleHolder.mainTopLine.setVisibility(View.GONE);
        titleHolder.mainSearch.setHint(R.string.app_l_report_tips);
        titleHolder.mainSearchBtn.setTextColor(getColor(R.color.app_464A51));
        KeyboardUtil.showKeyboard(titleHolder.mainSearch, this);

        clearHistoryDialog = new CommonTipsDialog2(this);
        clearHistoryDialog.setTitle(getString(R.string.app_l_clear_search_history));
        clearHistoryDialog.setSureText(getString(R.string.app_l_common_clear));

        historyAdapter = new AppSearchHistoryAdapter(this);

        historyRecyclerView.setLayoutManager(new FlowLayoutManager());
        historyRecyclerView.setAdapter(historyAdapter);

        // Pull-to-refresh is off; only load-more is used, and new queries go through search(true).
        smartRefreshLayout.setEnableRefresh(false);

        // init history
        loadSearchHistory();

        initFilterViews();
        initResultList();
        initListeners();
        // The three network loads run in the background; loadStatusOptions fills the fixed status
        // list at once.
        loadBusinessList();
        loadTaskTypes();
        loadUserTasks();
        loadStatusOptions();
        searchTypeDes.setChecked(true);
    }

    /**
     * filterSure commits the open panel, filterReset clears it, and a click on R.id.id_02e2
     * reloads the options for the open business, type or task panel; the status panel has no
     * reload because its options are fixed.
     */
    @OnClick({R.id.id_02e2, R.id.filterReset, R.id.filterSure})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.filterSure) {
            onFilterConfirm();
        } else if (viewId == R.id.filterReset) {
            onFilterReset();
        } else if (viewId == R.id.id_02e2) {
            if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_BUSINESS.value) {
                loadBusinessList();
            } else if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_TYPE.value) {
                loadTaskTypes();
            } else if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_TASK.value) {
                loadUserTasks();
            }
        }
    }

    private static void onBackgroundClicked(View view) {
    }

    private static void onFilterDisplayClicked(View view) {
    }

    /**
     * On success, onTaskTypeListLoaded replaces the task-type options.
     */
    private void loadTaskTypes() {
        ApiFactory.createTaskApi().getNetTaskTypes().enqueue(new ResponseCallback<List<NetworkTaskTypeResp>>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<List<NetworkTaskTypeResp>>> response, ResponseMsg<List<NetworkTaskTypeResp>> responseMsg, List<NetworkTaskTypeResp> data) {
                onTaskTypeListLoaded(data);
            }
        });
    }

    /**
     * Asks for the user's tasks restricted to the confirmed business ids; with no business chosen
     * an empty id list is sent. The copy keeps later edits to searchReq from changing the request.
     */
    private void loadUserTasks() {
        UserFdTaskReq req = new UserFdTaskReq();
        List<Long> businessIds = new ArrayList<>();
        if (searchReq.getBusinessIdList() != null && !searchReq.getBusinessIdList().isEmpty()) {
            businessIds.addAll(searchReq.getBusinessIdList());
        }
        req.setBusinessIdList(businessIds);
        ApiFactory.createFeedbackApi().listUserFdTasks(req).enqueue(new ResponseCallback<List<UserFdTaskResp>>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<List<UserFdTaskResp>>> response, ResponseMsg<List<UserFdTaskResp>> responseMsg, List<UserFdTaskResp> data) {
                onUserTaskListLoaded(data);
            }

            @Override
            public boolean shouldShowError() {
                return false;
            }
        });
    }

    /**
     * Orders newer entries first: with a saved at 200 and b at 100, diff is 100 and the result is
     * -1, so a sorts before b. Equal times return 0.
     */
    private static int compareSaveTime(SearchHistory a, SearchHistory b) {
        long diff = a.getSaveTime() - b.getSaveTime();
        if (diff < 0) {
            return 1;
        }
        if (diff > 0) {
            return -1;
        }
        return 0;
    }

    /**
     * Saves the keyword and reloads history, then builds a fresh request for page pageNum. A
     * refresh resets to page 1, clears the no-more-data flag and shows the loading dialog;
     * load-more keeps the page already advanced by onLoadMore.
     */
    private void searchFeedback(boolean refresh, String keyword) {
        saveSearchHistory(keyword);
        loadSearchHistory();
        if (refresh) {
            pageNum = 1;
            smartRefreshLayout.setNoMoreData(false);
            CancelableLoadingDialog.showLoadingWithText(this, getString(R.string.app_l_loading));
        }
        dataLayout.setVisibility(View.VISIBLE);
        FeedbackSearchReq req = new FeedbackSearchReq();
        req.setPageSize(PAGE_SIZE);
        req.setPageNum(pageNum);
        // Description mode sends the keyword as description plus every confirmed filter; number
        // mode sends the keyword only as a feedback id, with paging and no filters.
        if (searchType == 1) {
            req.setFeedbackId(null);
            req.setDes(keyword);
            req.setStartTime(searchReq.getStartTime());
            req.setStartTimeLong(searchReq.getStartTimeLong());
            req.setEndTime(searchReq.getEndTime());
            req.setEndTimeLong(searchReq.getEndTimeLong());
            req.setBusinessIdList(searchReq.getBusinessIdList());
            // The type list is sent only while the task-type tab is visible; onFilterConfirm hides
            // that tab when a chosen business is not of the NET type.
            for (int i = 0; i < filterTypeAdapter.getDataList().size(); i++) {
                if (filterTypeAdapter.getDataList().get(i).getType() == NetworkFilterType.TYPE_SEARCH_TYPE.value && filterTypeAdapter.getDataList().get(i).isVisible()) {
                    req.setTypeList(searchReq.getTypeList());
                }
            }
            req.setTaskIdList(searchReq.getTaskIdList());
            req.setStatus(searchReq.getStatus());
        } else {
            req.setFeedbackId(keyword);
            req.setDes(null);
        }

        requestSearch(refresh, req);
    }

    /**
     * Re-reads the whole history table; the newest-first sort is applied only on API level N and
     * above, and below that the rows keep the order loadAll returns. The hint shows when the table
     * is empty.
     */
    private void loadSearchHistory() {
        List<SearchHistory> histories = DBManager.getDaoSession().getSearchHistoryDao().loadAll();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            histories.sort((a, b) -> compareSaveTime(a, b));
        }
        searchHistories.clear();
        searchHistories.addAll(histories);
        historyAdapter.setDataList(searchHistories);
        historyHitText.setVisibility(searchHistories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void updateEmptyBusiness() {
        if (resultAdapter.getDataList().size() > 0) {
            emptyBusiness.setVisibility(View.GONE);
        } else {
            emptyBusiness.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the total-count label from the server's total for the query.
     */
    @SuppressLint("DefaultLocale")
    private void updateTotalCount(boolean refresh, long total) {
        totalCount.setVisibility(View.VISIBLE);
        totalCount.setText(String.format(getString(R.string.app_l_feedback_search_total_count), total));
    }

    /**
     * An empty search box sends a null keyword, so the search runs on filters alone and nothing is
     * saved to history.
     */
    public void search(boolean refresh) {
        titleHolder.mainSearch.setCursorVisible(false);
        KeyboardUtil.hideKeyboardDeferred(titleHolder.mainSearch, this);
        if (titleHolder.mainSearch.getText() == null || TextUtils.isEmpty(titleHolder.mainSearch.getText().toString())) {
            searchFeedback(refresh, null);
        } else {
            searchFeedback(refresh, titleHolder.mainSearch.getText().toString());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void closeFilterPanel() {
        toggleFilter(false, selectedFilterType);
    }

    /**
     * Shows the option grid for the four list filters or the date picker for the two date filters,
     * fills it from the current state, then opens or toggles the panel for that type.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void filterSelected(int filterType) {
        filterRv.setVisibility(View.GONE);
        nearDatePicker.setVisibility(View.GONE);
        if (filterType == NetworkFilterType.TYPE_SEARCH_BUSINESS.value
                || filterType == NetworkFilterType.TYPE_SEARCH_TYPE.value
                || filterType == NetworkFilterType.TYPE_SEARCH_TASK.value
                || filterType == NetworkFilterType.TYPE_SEARCH_STATUS.value) {
            filterRv.setVisibility(View.VISIBLE);
            loadFilterContent(filterType);
        } else if (filterType == NetworkFilterType.TYPE_SEARCH_START_TIME.value) {
            nearDatePicker.setVisibility(View.VISIBLE);
            initDatePicker(filterType);
        } else if (filterType == NetworkFilterType.TYPE_SEARCH_END_TIME.value) {
            nearDatePicker.setVisibility(View.VISIBLE);
            initDatePicker(filterType);
        }
        toggleFilter(true, filterType);
    }

    /**
     * Copies the committed isSelect flags into the visible selection, so taps left unconfirmed
     * when a panel was closed are dropped when it reopens. An empty or missing option list shows
     * the empty hint.
     */
    private void loadFilterContent(int filterType) {
        List<ChooseItem> chooseItems = filterContentAdapter.getChooseMap().get(filterType);
        if (chooseItems == null || chooseItems.isEmpty()) {
            emptyFilter.setVisibility(View.VISIBLE);
            filterContentAdapter.setFilterType(filterType);
        } else {
            emptyFilter.setVisibility(View.GONE);
            for (ChooseItem item : chooseItems) {
                item.setAppearanceSelect(item.isSelect());
            }
            filterContentAdapter.setFilterType(filterType);
        }
    }

    /**
     * Clears both the visible and committed selection of the open list filter, storing an empty
     * list when none was loaded, and nulls the matching field in searchReq; for the date filters
     * only the time string is cleared.
     */
    private void resetFilterSelection() {
        if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_BUSINESS.value
                || selectedFilterType == NetworkFilterType.TYPE_SEARCH_TYPE.value
                || selectedFilterType == NetworkFilterType.TYPE_SEARCH_TASK.value
                || selectedFilterType == NetworkFilterType.TYPE_SEARCH_STATUS.value) {
            List<ChooseItem> items = filterContentAdapter.getChooseMap().get(selectedFilterType);
            if (items == null) {
                items = new ArrayList<>();
            }
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setAppearanceSelect(false);
                items.get(i).setSelect(false);
            }
            filterContentAdapter.getChooseMap().put(selectedFilterType, items);
            if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_BUSINESS.value) {
                searchReq.setBusinessIdList(null);
            } else if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_TYPE.value) {
                searchReq.setTypeList(null);
            } else if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_TASK.value) {
                searchReq.setTaskIdList(null);
            } else if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_STATUS.value) {
                searchReq.setStatus(null);
            }
        } else if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_START_TIME.value) {
            searchReq.setStartTime(null);
        } else if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_END_TIME.value) {
            searchReq.setEndTime(null);
        }
    }


    /**
     * Moves the picker to the stored date when one exists; otherwise the picker keeps whatever
     * date it last showed.
     */
    private void initDatePicker(int filterType) {
        emptyFilter.setVisibility(View.GONE);
        if (filterType == NetworkFilterType.TYPE_SEARCH_START_TIME.value) {
            if (!TextUtils.isEmpty(searchReq.getStartTime())) {
                nearDatePicker.updateDate(
                        DateUtil.parseYear(searchReq.getStartTime()),
                        DateUtil.parseMonth(searchReq.getStartTime()),
                        DateUtil.parseDay(searchReq.getStartTime())
                );
            }
        } else if (filterType == NetworkFilterType.TYPE_SEARCH_END_TIME.value) {
            if (!TextUtils.isEmpty(searchReq.getEndTime())) {
                nearDatePicker.updateDate(
                        DateUtil.parseYear(searchReq.getEndTime()),
                        DateUtil.parseMonth(searchReq.getEndTime()),
                        DateUtil.parseDay(searchReq.getEndTime())
                );
            }
        }
    }

    /**
     * A change of business invalidates the chosen tasks: the task ids and tab label are cleared
     * and the task list is fetched again for the new business ids.
     */
    private void resetTaskFilter() {
        searchReq.setTaskIdList(new ArrayList<>());
        filterTypeAdapter.getDataList().get(NetworkFilterType.TYPE_SEARCH_TASK.value).setContent("");
        filterTypeAdapter.getDataList().get(NetworkFilterType.TYPE_SEARCH_TASK.value).setStatus(FilterStatus.STATUS_NOT_CHOOSE.value);
        filterTypeAdapter.setDataList(filterItems);
        loadUserTasks();
    }

    /**
     * Empty keywords are never stored. Before inserting, the last entry of searchHistories is
     * deleted from the table until fewer than SEARCH_LIMIT remain; with 10 entries one is removed,
     * so the table holds 10 again after the insert. The loop depends on searchHistories reflecting
     * the table, which loadSearchHistory keeps true.
     */
    private void saveSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        SearchHistory history = new SearchHistory();
        history.setName(keyword);
        history.setSaveTime(System.currentTimeMillis());
        while (searchHistories.size() >= SEARCH_LIMIT) {
            SearchHistory deleteHistory = DBManager.getDaoSession().getSearchHistoryDao()
                    .queryBuilder()
                    .where(SearchHistoryDao.Properties.Name.eq(
                            searchHistories.get(searchHistories.size() - 1).getName()))
                    .limit(1)
                    .unique();
            DBManager.getDaoSession().getSearchHistoryDao().delete(deleteHistory);
            searchHistories.remove(searchHistories.size() - 1);
        }
        DBManager.getDaoSession().getSearchHistoryDao().insertOrReplace(history);
    }

    /**
     * filterChange is true when the same tab is hit again. With the panel hidden it opens and
     * marks the tab as clicked; with it open, the same tab closes it and a different tab only
     * moves the clicked mark. A hide request always closes it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void toggleFilter(boolean show, int filterType) {
        boolean filterChange = selectedFilterType == filterType;
        selectedFilterType = filterType;
        refreshFilterStatus();
        if (show) {
            if (filterLayout.getVisibility() == View.GONE) {
                filterTypeAdapter.getDataList().get(filterType).setStatus(FilterStatus.STATUS_CLICK.value);
                animateViewsVisibility(true, filterLayout);
            } else {
                if (filterChange) {
                    animateViewsVisibility(false, filterLayout);
                } else {
                    filterTypeAdapter.getDataList().get(filterType).setStatus(FilterStatus.STATUS_CLICK.value);
                }
            }
        } else {
            animateViewsVisibility(false, filterLayout);
        }
        filterTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the business options with nothing selected, keeping each business's bizId for the
     * NET check in onFilterConfirm.
     */
    private void onBusinessListLoaded(List<BusinessInfoResp> response) {
        List<ChooseItem> chooseItems = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            chooseItems.add(new ChooseItem(
                    response.get(i).getBusinessId(),
                    response.get(i).getBusinessName(),
                    false,
                    false,
                    (int) response.get(i).getBizId()
            ));
        }
        filterContentAdapter.getChooseMap().put(NetworkFilterType.TYPE_SEARCH_BUSINESS.value, chooseItems);
        // When this panel is open, it is set to GONE first so that filterSelected takes the open
        // branch of toggleFilter and redraws with the new options instead of closing.
        if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_BUSINESS.value && filterLayout.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
            filterSelected(selectedFilterType);
        }
    }

    /**
     * Fixed status options with ids 1, 2 and 3; the chosen id is sent as the status filter.
     */
    private void loadStatusOptions() {
        List<ChooseItem> chooseItems = new ArrayList<>();
        chooseItems.add(new ChooseItem(1L, "\u5f85\u5ba1\u6838", false, false));
        chooseItems.add(new ChooseItem(2L, "\u6709\u6548", false, false));
        chooseItems.add(new ChooseItem(3L, "\u65e0\u6548", false, false));
        filterContentAdapter.getChooseMap().put(NetworkFilterType.TYPE_SEARCH_STATUS.value, chooseItems);
        if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_STATUS.value && filterLayout.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
            filterSelected(selectedFilterType);
        }
    }

    private void onTaskTypeListLoaded(List<NetworkTaskTypeResp> types) {
        List<ChooseItem> chooseItems = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            chooseItems.add(new ChooseItem(
                    types.get(i).getId(),
                    types.get(i).getName(),
                    false,
                    false
            ));
        }
        filterContentAdapter.getChooseMap().put(NetworkFilterType.TYPE_SEARCH_TYPE.value, chooseItems);
        if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_TYPE.value && filterLayout.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
            filterSelected(selectedFilterType);
        }
    }

    /**
     * Replaces the task options with an unselected list; the same hide-then-reopen step as the
     * other loaders refreshes an open task panel.
     */
    private void onUserTaskListLoaded(List<UserFdTaskResp> tasks) {
        List<ChooseItem> chooseItems = new ArrayList<>();
        for (int i = 0; i < tasks.size(); i++) {
            chooseItems.add(new ChooseItem(
                    tasks.get(i).getTaskId(),
                    tasks.get(i).getTaskName(),
                    false,
                    false
            ));
        }
        filterContentAdapter.getChooseMap().put(NetworkFilterType.TYPE_SEARCH_TASK.value, chooseItems);
        if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_TASK.value && filterLayout.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
            filterSelected(selectedFilterType);
        }
    }

    /**
     * A touch that starts outside the filter tabs and the filter display area closes an open
     * panel; the event is still dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && filterLayout.getVisibility() == View.VISIBLE && isTouchOutside(ev, filterTypeRv, filterDisplayLayout)) {
            closeFilterPanel();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the touch is outside view and outside at least one of views, using screen
     * coordinates; with one extra view this means outside both.
     */
    private boolean isTouchOutside(MotionEvent event, View view, View... views) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        boolean eventInView = rect.contains((int) event.getRawX(), (int) event.getRawY());
        for (View otherView : views) {
            Rect otherRect = new Rect();
            otherView.getGlobalVisibleRect(otherRect);
            if (!eventInView && !otherRect.contains((int) event.getRawX(),
                    (int) event.getRawY())) {
                return true;
            }
        }
        return false;
    }

    private void initFilterItems() {
        for (NetworkFilterType value : NetworkFilterType.values()) {
            ChooseTypeItem item = new ChooseTypeItem();
            item.setType(value.value);
            item.setDefContent(value.name);
            item.setStatus(FilterStatus.STATUS_NOT_CHOOSE.value);
            filterItems.add(item);
        }
    }

    /**
     * Opens the detail screen chosen by the result's task type and flags; a null result does
     * nothing.
     */
    private void openFeedbackDetail(FeedbackSearchResp response) {
        if (response == null) {
            return;
        }
        JumpRouter.routeByType(
                this,
                response.getTaskType(),
                response.isOlcFd(),
                response.getBizId(),
                response.getId(),
                response.getFeedbackId()
        );
    }

    /**
     * Sends the prepared request; the loading dialog or the load-more spinner is closed in
     * onFinish, whichever this request started.
     */
    private void requestSearch(boolean refresh, FeedbackSearchReq req) {
        ApiFactory.createFeedbackApi().searchFeedback(req).enqueue(new ResponseCallback<List<FeedbackSearchResp>>(NetworkFeedbackSearchActivity.this) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (refresh) {
                    CancelableLoadingDialog.dismissLoading();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onServerError(int responseCode, String exceptionMessage) {
                // A failed load-more takes back the page advanced in onLoadMore.
                if (!refresh) pageNum--;
                ToastUtil.showShortToast(exceptionMessage);
            }

            @Override
            public void onHttpError(int code) {
                if (!refresh) pageNum--;
                super.onHttpError(code);
            }

            @Override
            public void onNetworkError(Throwable t) {
                if (!refresh) pageNum--;
                super.onNetworkError(t);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<FeedbackSearchResp>>> response, ResponseMsg<List<FeedbackSearchResp>> responseMsg, List<FeedbackSearchResp> data) {
                // A refresh drops earlier pages before appending; an empty page marks the list as
                // having no more data. The adapter is then pointed at the full accumulated list
                // and the empty view and total are updated.
                resultAdapter.setDataList(data);
                if (refresh) {
                    feedbackList.clear();
                }
                if (data.size() == 0) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                feedbackList.addAll(data);
                resultAdapter.setDataList(feedbackList);
                updateEmptyBusiness();
                updateTotalCount(refresh, responseMsg.getTotal());
            }
        });
    }

    /**
     * Clears the open tab's label and status; resetting business also shows the task-type tab
     * again and resets the task filter. The panel is then closed and a first-page search runs with
     * the cleared filter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void onFilterReset() {
        filterTypeAdapter.getDataList().get(selectedFilterType).setContent("");
        filterTypeAdapter.getDataList().get(selectedFilterType).setStatus(FilterStatus.STATUS_NOT_CHOOSE.value);
        if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_BUSINESS.value) {
            filterTypeAdapter.setItemVisible(true, NetworkFilterType.TYPE_SEARCH_TYPE);
            searchReq.setBusinessIdList(new ArrayList<>());
            resetTaskFilter();
        }
        resetFilterSelection();
        closeFilterPanel();
        search(true);
    }

    /**
     * Commits the open panel: each option's visible selection becomes its committed selection, the
     * chosen ids go into searchReq and the chosen names are joined with commas for the tab label,
     * so choosing A and B gives "A,B".
     */
    @SuppressLint("SetTextI18n")
    private void onFilterConfirm() {
        StringBuilder dataBuilder = new StringBuilder();
        if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_BUSINESS.value
                || selectedFilterType == NetworkFilterType.TYPE_SEARCH_TYPE.value
                || selectedFilterType == NetworkFilterType.TYPE_SEARCH_TASK.value
                || selectedFilterType == NetworkFilterType.TYPE_SEARCH_STATUS.value) {
            List<ChooseItem> items = filterContentAdapter.getChooseMap().get(selectedFilterType);
            if (items == null) {
                items = new ArrayList<>();
            }
            if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_BUSINESS.value) {
                // Stays true only while every chosen business has the NET type, and is true when
                // none are chosen; it decides whether the task-type tab stays visible.
                boolean isOnlyAllNet = true;
                List<Long> businessIds = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(items.get(i).isAppearanceSelect());
                    if (items.get(i).isSelect()) {
                        businessIds.add(items.get(i).getId());
                        if (dataBuilder.length() > 0) {
                            dataBuilder.append(",");
                        }
                        dataBuilder.append(items.get(i).getContent());
                        if (isOnlyAllNet && items.get(i).getBizId() != BusinessTypeEnum.NET.type) {
                            isOnlyAllNet = false;
                        }
                    }
                }
                searchReq.setBusinessIdList(businessIds);
                resetTaskFilter();
                filterTypeAdapter.setItemVisible(isOnlyAllNet, NetworkFilterType.TYPE_SEARCH_TYPE);
            } else if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_TYPE.value) {
                List<Long> ids = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(items.get(i).isAppearanceSelect());
                    if (items.get(i).isSelect()) {
                        ids.add(items.get(i).getId());
                        if (dataBuilder.length() > 0) {
                            dataBuilder.append(",");
                        }
                        dataBuilder.append(items.get(i).getContent());
                    }
                }
                searchReq.setTypeList(ids);
            } else if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_TASK.value) {
                List<Long> ids = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(items.get(i).isAppearanceSelect());
                    if (items.get(i).isSelect()) {
                        ids.add(items.get(i).getId());
                        if (dataBuilder.length() > 0) {
                            dataBuilder.append(",");
                        }
                        dataBuilder.append(items.get(i).getContent());
                    }
                }
                searchReq.setTaskIdList(ids);
            } else if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_STATUS.value) {
                // Only one status is sent; when several are selected the last one in list order
                // wins, though the label lists them all.
                Long status = null;
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelect(items.get(i).isAppearanceSelect());
                    if (items.get(i).isSelect()) {
                        status = items.get(i).getId();
                        if (dataBuilder.length() > 0) {
                            dataBuilder.append(",");
                        }
                        dataBuilder.append(items.get(i).getContent());
                    }
                }
                searchReq.setStatus(status);
            }
        } else if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_START_TIME.value) {
            // A start date later than the stored end date is rejected with a toast and the panel
            // stays open with nothing stored.
            String date = DateUtil.formatStartOfDay(nearDatePicker.getYear(), nearDatePicker.getMonth(), nearDatePicker.getDayOfMonth(), false);
            if (!TextUtils.isEmpty(searchReq.getEndTime()) && DateUtil.parseTimeMillis(date, false) > DateUtil.parseTimeMillis(searchReq.getEndTime(), false)) {
                ToastUtil.showShortToast(getString(R.string.app_l_report_start_time));
                return;
            }
            searchReq.setStartTime(date);
            dataBuilder.append(getString(R.string.app_l_from));
            dataBuilder.append(" ").append(DateUtil.formatDate(nearDatePicker.getYear(), nearDatePicker.getMonth(), nearDatePicker.getDayOfMonth(), true));
        } else if (selectedFilterType == NetworkFilterType.TYPE_SEARCH_END_TIME.value) {
            // An end date earlier than the stored start date is rejected the same way; the end
            // time is taken at the end of the chosen day.
            String date = DateUtil.formatEndOfDay(nearDatePicker.getYear(), nearDatePicker.getMonth(), nearDatePicker.getDayOfMonth(), false);
            if (!TextUtils.isEmpty(searchReq.getStartTime()) && DateUtil.parseTimeMillis(date, false) < DateUtil.parseTimeMillis(searchReq.getStartTime(), false)) {
                ToastUtil.showShortToast(getString(R.string.app_l_report_end_time));
                return;
            }
            searchReq.setEndTime(date);
            dataBuilder.append(getString(R.string.app_l_up_to));
            dataBuilder.append(" ").append(DateUtil.formatDate(nearDatePicker.getYear(), nearDatePicker.getMonth(), nearDatePicker.getDayOfMonth(), true));
        }
        // The tab label shows the joined names or the date text; an empty selection leaves an
        // empty label.
        filterTypeAdapter.getDataList().get(selectedFilterType).setContent(dataBuilder.toString());
        closeFilterPanel();
        search(true);
    }

    /**
     * Returns chosen when any option of that type has its committed flag set; a missing list
     * counts as not chosen.
     */
    private FilterStatus computeFilterStatus(int filterType) {
        List<ChooseItem> items = filterContentAdapter.getChooseMap().get(filterType);
        if (items == null) {
            items = new ArrayList<>();
        }
        boolean hasSelected = false;
        for (ChooseItem item : items) {
            if (item.isSelect()) {
                hasSelected = true;
                break;
            }
        }
        return hasSelected ? FilterStatus.STATUS_CHOOSE : FilterStatus.STATUS_NOT_CHOOSE;
    }

    /**
     * On success, onBusinessListLoaded replaces the business options.
     */
    private void loadBusinessList() {
        ApiFactory.createFeedbackApi().getAllBusinessInfo().enqueue(new ResponseCallback<List<BusinessInfoResp>>(NetworkFeedbackSearchActivity.this) {
            @Override
            public void onSuccess(Response<ResponseMsg<List<BusinessInfoResp>>> response, ResponseMsg<List<BusinessInfoResp>> responseMsg, List<BusinessInfoResp> data) {
                onBusinessListLoaded(data);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel and only leaves the screen when no panel is
        // showing.
        if (filterLayout.getVisibility() == View.VISIBLE) {
            closeFilterPanel();
            return;
        }
        super.onBackPressed();
    }
}
