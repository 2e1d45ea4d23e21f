/*
 * Lets the user search feedback records either by description text, optionally narrowed by task,
 * module and date filters, or by feedback ID, and opens the detail screen that matches each
 * result's kind. onCreate wires the views and listeners, loads the stored search history and
 * fetches the task and module option lists. Every search then runs performSearch, doSearch and
 * requestSearch in turn: it saves the typed text to the history table, builds a fresh
 * FeedbackSearchReq from the current page and mode, and merges the returned page into
 * searchResults. The filter panel keeps pending ticks apart from committed ones, and the field
 * searchReq holds only committed criteria, which are copied into each outgoing request. Paging
 * state in pageNum is shared by onLoadMore, doSearch and the request callbacks, and the
 * filter-type list is read by type value as an index.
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
import com.heytap.ocsp.client.network.domain.req.FeedbackSearchReq;
import com.heytap.ocsp.client.network.domain.resp.FdTaskInfoResp;
import com.heytap.ocsp.client.network.domain.resp.FeedbackSearchResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.DateUtil;
import app.util.KeyboardUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.Response;

@SuppressLint({"NonConstantResourceId"})
public class OlcFeedbackSearchActivity extends BaseActivity {
    /** 反馈列表项的适配器 */
    OlcFeedbackSearchAdapter searchAdapter;

    /** 搜索结果展示区域布局 */
    @BindView(R.id.dataLayout) FrameLayout dataLayout;

    /** 搜索结果列表项控件 */
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /** 搜索结果总数 */
    @BindView(R.id.totalCount) AppCompatTextView totalCount;

    /** 下拉刷新控件 */
    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;

    /** 搜索结果为空布局 */
    @BindView(R.id.emptyBusiness) AppCompatTextView emptyBusiness;

    /** 可以选择搜索类型的RadioGroup控件 */
    @BindView(R.id.searchTypeGroup) RadioGroup searchTypeGroup;

    /** 选择搜索类型的RadioButton控件——选择输入关键词搜索 */
    @BindView(R.id.searchTypeDes) RadioButton searchTypeDes;

    /** 选择搜索类型的RadioButton控件——选择输入反馈id搜索 */
    @BindView(R.id.searchTypeNumber) RadioButton searchTypeNumber;

    /** 搜索历史标题控件 */
    @BindView(R.id.searchHistoryTitleLayout) LinearLayout searchHistoryTitleLayout;

    /** 搜索历史记录控件 */
    @BindView(R.id.historyRecyclerView) RecyclerView historyRecyclerView;

    /** 搜索历史记录显示状况 */
    @BindView(R.id.historyDisplay) AppCompatTextView historyDisplay;

    /** 搜索历史记录清空按钮 */
    @BindView(R.id.clearHistory) AppCompatTextView clearHistory;

    /** 搜索历史记录提示控件 */
    @BindView(R.id.historyHitText) AppCompatTextView historyHitText;

    /** 搜索历史记录布局控件 */
    @BindView(R.id.searchHistoryLayout) FrameLayout searchHistoryLayout;

    /** 搜索历史的适配器 */
    AppSearchHistoryAdapter searchHistoryAdapter;

    /** 筛选内容展示区域 */
    @BindView(R.id.filterDisplayLayout) FrameLayout filterDisplayLayout;

    /** 当前选中的筛选类型 */
    private int selectedFilterType = -1;

    /** 筛选类型的Rv */
    @BindView(R.id.filterTypeRv) RecyclerView filterTypeRv;

    /** 筛选内容的Rv */
    @BindView(R.id.filterRv) RecyclerView filterRv;

    /** 日期选择器 */
    @BindView(R.id.nearDatePicker) NearDatePicker nearDatePicker;

    /** 筛选类型的适配器 */
    FeedbackFilterTypeAdapter filterTypeAdapter;

    /** 筛选内容布局 */
    @BindView(R.id.filterLayout) LinearLayout filterLayout;

    /** 筛选重置按钮 */
    @BindView(R.id.filterReset) ShapeTextView filterReset;

    /** 筛选确定按钮 */
    @BindView(R.id.filterSure) ShapeTextView filterSure;

    /** 筛选内容为空时的提示 */
    @BindView(R.id.emptyFilter) AppCompatTextView emptyFilter;

    /** 筛选背景 */
    @BindView(R.id.backgroundView) View backgroundView;

    /** 筛选内容项适配器 */
    OlcFeedbackFilterContentAdapter filterContentAdapter;

    /** 筛选类型列表的布局管理器 */
    LinearLayoutManager filterTypeLayoutManager;

    /** 搜索模式：1 描述信息搜索；2：反馈ID搜索 */
    private int searchMode = 1;

    /** 搜索结果列表 */
    List<FeedbackSearchResp> searchResults = new ArrayList<>();

    /** 过滤项类型列表 */
    final List<ChooseTypeItem> filterTypes = new ArrayList<>();

    /** 搜索历史列表 */
    private final List<SearchHistory> searchHistories = new ArrayList<>();

    /** 确认删除的dialog */
    CommonTipsDialog2 clearHistoryDialog;

    /** 当前页数 */
    int pageNum = 1;

    /** 搜索参数 */
    FeedbackSearchReq searchReq = new FeedbackSearchReq();

    /** 初始化监听器 */
    private void initListeners() {
        // Runs from onCreate only after searchHistoryAdapter and clearHistoryDialog exist, because
        // setClickListeners and setupClearDialog register callbacks on those objects directly.
        setClickListeners();
        setRefreshListener();
        setupSearchInput();
        setupClearDialog();
        setupSearchTypeGroup();
    }

    /** 设置点击事件监听器 */
    private void setClickListeners() {
        // filterDisplayLayout and backgroundView get handlers that do nothing, but setting a click
        // listener makes a view clickable, so taps stop on these views instead of reaching
        // whatever lies beneath them.
        filterDisplayLayout.setOnClickListener(OlcFeedbackSearchActivity::onDisplayLayoutClick);
        titleHolder.mainSearchBtn.setOnClickListener(this::onSearchButtonClick);
        clearHistory.setOnClickListener(this::onClearHistoryClick);
        titleHolder.mainSearchDelete.setOnClickListener(this::onDeleteClick);
        searchHistoryAdapter.setOnItemClickListener(this::onHistoryItemClick);
        titleHolder.mainSearch.setOnClickListener(this::onSearchInputClick);
        searchHistoryTitleLayout.setOnClickListener(this::onHistoryTitleClick);
    }

    /** 设置下拉刷新监听器 */
    private void setRefreshListener() {
        // Only load-more is wired here; pull-to-refresh is switched off in onCreate, so a fresh
        // search comes from the search button, the keyboard action, a history tap, or a filter
        // confirm or reset.
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /** 初始化搜索适配器 */
    private void initSearchAdapter() {
        // The adapter is later given the accumulated searchResults list, so the position that
        // reaches onResultClick indexes straight into searchResults.
        searchAdapter = new OlcFeedbackSearchAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this::onResultClick);
    }

    /** 设置搜索输入框的事件监听 */
    private void setupSearchInput() {
        titleHolder.mainSearch.setOnEditorActionListener(this::onEditorAction);
        // Clearing the text, by typing or through onDeleteClick, also empties the shown result
        // list, while searchResults keeps its rows until a later successful refresh search clears
        // it. INVISIBLE rather than GONE keeps the delete button's space in the layout.
        titleHolder.mainSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    titleHolder.mainSearchDelete.setVisibility(View.INVISIBLE);
                    searchAdapter.setData(new ArrayList<>());
                } else {
                    titleHolder.mainSearchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        backgroundView.setOnClickListener(OlcFeedbackSearchActivity::onBackgroundClick);
    }

    /** 设置搜索类型单选按钮的事件监听 */
    private void setupSearchTypeGroup() {
        // The listener is registered before check so that, when check changes the selection,
        // onSearchTypeChanged runs at once and switches to ID mode: searchMode becomes 2, the
        // filter-type row is hidden and the description hint set in onCreate is replaced.
        searchTypeGroup.setOnCheckedChangeListener(this::onSearchTypeChanged);
        searchTypeGroup.check(R.id.searchTypeNumber);
    }

    /** 删除记录弹窗监听器 */
    private void setupClearDialog() {
        clearHistoryDialog.setResultListener(this::onClearHistoryConfirmed);
    }

    /** 初始化筛选框 */
    private void initFilterViews() {
        // The types must be built first because setData gets the same filterTypes list that
        // refreshFilterStatus, selectFilterType and onFilterSure later update by type value.
        initFilterTypes();
        filterTypeAdapter = new FeedbackFilterTypeAdapter(this);
        // Kept in a field so onFilterTypeClick can smooth-scroll this horizontal chip row to the
        // tapped type.
        filterTypeLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filterTypeRv.setLayoutManager(filterTypeLayoutManager);
        filterTypeRv.setAdapter(filterTypeAdapter);
        filterTypeAdapter.setData(filterTypes);
        filterTypeAdapter.setOnItemClickListener(this::onFilterTypeClick);

        filterContentAdapter = new OlcFeedbackFilterContentAdapter(this);
        filterRv.setLayoutManager(new GridLayoutManager(this, 2));
        filterRv.setAdapter(filterContentAdapter);
    }

    /** 收起筛选面板 */
    @SuppressLint("NotifyDataSetChanged")
    private void closeFilterPanel() {
        // Passing the current type with isUnfold false leaves selectedFilterType unchanged,
        // recomputes every chip status from committed choices, which drops the clicked highlight,
        // and hides filterLayout.
        selectFilterType(false, selectedFilterType);
    }

    // 事件处理方法

    /**
     * 确认删除搜索历史事件。
     *
     * @param result 确认按钮结果.
     */
    private void onClearHistoryConfirmed(boolean result) {
        // A confirmed dialog deletes every stored history row; the reload then shows an empty list
        // together with the no-history hint. A cancel leaves the table alone.
        if (result) {
            DBManager.getDaoSession().getSearchHistoryDao().deleteAll();
            loadSearchHistory();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the down event is checked, so one gesture closes the panel at most once. The event
        // is still passed to super, so the same tap also reaches the view under the finger.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 若当前筛选框是展开的；且点击位置在筛选框以外的位置；且点击位置不在顶部筛选按钮位置
            if (filterLayout.getVisibility() == View.VISIBLE && isTouchOutside(event, filterTypeRv, filterDisplayLayout)) {
                closeFilterPanel();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 筛选类型点击事件。
     *
     * @param view     View.
     * @param position Index.
     */
    private void onFilterTypeClick(View view, int position) {
        // The type is read from the tapped item rather than taken from position, and
        // showFilterContent then decides through selectFilterType whether the panel opens,
        // switches to this type or, for the type already open, closes.
        filterTypeLayoutManager.smoothScrollToPosition(filterTypeRv, new RecyclerView.State(), position);
        showFilterContent(filterTypeAdapter.getData().get(position).getType());
    }

    /**
     * 清空历史按钮点击事件。
     *
     * @param view View.
     */
    private void onClearHistoryClick(View view) {
        clearHistoryDialog.showSafely();
    }

    /**
     * 删除搜索输入框内容点击事件。
     *
     * @param view View.
     */
    private void onDeleteClick(View view) {
        titleHolder.mainSearch.setText("");
    }

    /**
     * 搜索历史点击事件。
     *
     * @param position Item position.
     */
    private void onHistoryItemClick(View view, int position) {
        // The chosen entry goes back into the field and a refresh search runs, so doSearch stores
        // a row with this name and the current time, which sorts first on Android 7.0 and later.
        titleHolder.mainSearch.setText(searchHistories.get(position).getName());
        // 保证光标在文本末尾
        if (titleHolder.mainSearch.getText() != null) {
            titleHolder.mainSearch.setSelection(titleHolder.mainSearch.getText().length());
        }
        performSearch(true);
    }

    /**
     * 设置筛选框的开始和结束时间。
     *
     * @param selectedFilterType 当前筛选类型.
     */
    private void setDatePickerValue(int selectedFilterType) {
        // 隐藏筛选内容为空的提示
        emptyFilter.setVisibility(View.GONE);
        // With no committed time for this type the picker keeps whatever date it last showed;
        // otherwise it jumps to the saved start or end date, so reopening shows the confirmed
        // value rather than an unconfirmed pick.
        if (selectedFilterType == OlcFilterType.TYPE_SEARCH_START_TIME.value) {
            if (!TextUtils.isEmpty(searchReq.getStartTime())) {
                nearDatePicker.updateDate(
                        DateUtil.parseYear(searchReq.getStartTime()),
                        DateUtil.parseMonth(searchReq.getStartTime()),
                        DateUtil.parseDay(searchReq.getStartTime())
                );
            }
        } else if (selectedFilterType == OlcFilterType.TYPE_SEARCH_END_TIME.value) {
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
     * 搜索按钮点击事件。
     *
     * @param view View.
     */
    private void onSearchButtonClick(View view) {
        // 重置分页参数
        performSearch(true);
    }

    /**
     * 加载更多事件。
     *
     * @param refreshLayout 刷新布局.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request is sent, and a failed request takes it back.
        // A refresh search sets it back to 1 in doSearch.
        pageNum = pageNum + 1;
        performSearch(false);
    }

    /**
     * 搜索结果列表项点击事件。
     *
     * @param position Item position.
     */
    private void onResultClick(View view, int position) {
        // Positions match searchResults because the adapter displays that list; openFeedbackDetail
        // ignores a null element.
        openFeedbackDetail(searchResults.get(position));
    }

    /**
     * 搜索输入框点击事件。
     *
     * @param view View.
     */
    private void onSearchInputClick(View view) {
        // performSearch hides the cursor again after each search, so tapping the field is what
        // brings it back.
        titleHolder.mainSearch.setCursorVisible(true);
    }

    /**
     * 搜索历史标题点击事件。
     *
     * @param view View.
     */
    private void onHistoryTitleClick(View view) {
        // Hides the history list when it is showing and shows it otherwise, swapping the label
        // text to match the new state.
        boolean isVisible = searchHistoryLayout.getVisibility() == View.VISIBLE;
        searchHistoryLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        historyDisplay.setText(isVisible ? R.string.pulldown_display : R.string.pull_up_display);
    }

    /**
     * 搜索输入框编辑器动作事件。
     *
     * @param v        TextView.
     * @param actionId Action ID.
     * @param event    KeyEvent.
     * @return True if handled, else false.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consuming the search action stops the keyboard's default handling; any other action
        // returns false and is left to the system.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 隐藏软键盘
            performSearch(true);
            return true;
        }
        return false;
    }

    /**
     * 搜索类型变化事件，根据选择的RadioButton 设置搜索模式，如果选择的是 searchTypeDes，
     * 则模式为根据关键字搜索，并将筛选框的列表显示出来；如果选择的是 searchTypeNumber，则模式为根据反馈ID搜索，
     * 将筛选列表隐藏。同时，更新 mainSearch 的 hint 文本，根据搜索模式显示不同的提示。
     *
     * @param group     单选组
     * @param checkedId 被选中的RadioButton的ID
     */
    private void onSearchTypeChanged(RadioGroup group, int checkedId) {
        // Any id other than searchTypeDes, including -1 when the group is cleared, selects ID
        // mode. Switching mode does not reset committed filters: they stay in searchReq, but
        // doSearch copies them only in description mode.
        if (checkedId == R.id.searchTypeDes) {
            filterTypeRv.setVisibility(View.VISIBLE);
            searchTypeDes.setTextColor(getColor(R.color.app_default_color));
            searchTypeNumber.setTextColor(getColor(R.color.app_default_text_color));
            searchMode = 1;
        } else {
            filterTypeRv.setVisibility(View.GONE);
            searchTypeDes.setTextColor(getColor(R.color.app_default_text_color));
            searchTypeNumber.setTextColor(getColor(R.color.app_default_color));
            searchMode = 2;
        }
        titleHolder.mainSearch.setHint(getString(searchMode == 1 ? R.string.search_hint_des : R.string.search_hint_www));
    }

    /**
     * 比较两个 {@link SearchHistory} 对象的保存时间。函数比较两个搜索历史记录的保存时间，如果时间相同则返回0，
     * 如果第一个历史记录的保存时间晚于第二个，则返回-1，否则返回1。
     *
     * @param s1 第一个 {@link SearchHistory} 对象。
     * @param s2 第二个 {@link SearchHistory} 对象。
     * @return 如果保存时间相同返回0，第一个时间较晚返回-1，第一个时间较早返回1。
     */
    private static int compareSaveTime(SearchHistory s1, SearchHistory s2) {
        // With s1 saved at 2000 and s2 at 1000, dateDiff is 1000 and the result is -1, so s1 sorts
        // ahead of s2 and the list runs newest first.
        long dateDiff = s1.getSaveTime() - s2.getSaveTime();
        return (dateDiff < 0) ? 1 : ((dateDiff > 0) ? -1 : 0);
    }

    /** 【触发搜索】根据 refresh 参数，决定是否重置分页参数和显示加载对话框。接着，根据用户输入的内容创建搜索请求对象 {@link FeedbackSearchReq} */
    public void performSearch(boolean refresh) {
        // 1、隐藏键盘，关闭输入框
        titleHolder.mainSearch.setCursorVisible(false);
        KeyboardUtil.hideKeyboardDeferred(titleHolder.mainSearch, this);

        // 2、根据输入内容执行搜索
        if (titleHolder.mainSearch.getText() == null || TextUtils.isEmpty(titleHolder.mainSearch.getText().toString())) {
            doSearch(refresh, null);
        } else {
            doSearch(refresh, titleHolder.mainSearch.getText().toString());
        }
    }

    /**
     * 执行搜索操作的核心方法。
     *
     * @param refresh    是否刷新.
     * @param searchText 搜索内容.
     */
    private void doSearch(boolean refresh, String searchText) {
        // 1、保存搜索历史记录并更新视图
        saveSearchHistory(searchText);
        // saveSearchHistory trims using the cached searchHistories, so that cache must be current;
        // reloading right after puts the new row on screen and refreshes the cache for the next
        // save.
        loadSearchHistory();

        // 2、根据搜索模式构建搜索请求对象
        if (refresh) {
            // A refresh starts again from page 1 and re-enables load-more, which
            // finishLoadMoreWithNoMoreData may have turned off after an empty page. The loading
            // dialog opened here is closed in the request's onFinish.
            pageNum = 1;
            smartRefreshLayout.setNoMoreData(false);
            CancelableLoadingDialog.showLoadingWithText(this, getString(R.string.app_task_loading));
        }
        dataLayout.setVisibility(View.VISIBLE);
        // This local shadows the field of the same name: the field holds committed filter choices
        // and is never sent itself, so the this.searchReq reads below copy those choices into the
        // request being built.
        FeedbackSearchReq searchReq = new FeedbackSearchReq();
        searchReq.setPageSize(15);
        searchReq.setPageNum(pageNum);

        // Description mode sends the typed text, or null, together with every committed filter; ID
        // mode sends only the ID and leaves the filters out even when some are committed.
        if (searchMode == 1) {
            // 根据关键词搜索或无信息搜索
            if (titleHolder.mainSearch.getText() != null) {
                searchReq.setFeedbackId(null);
                searchReq.setDes(searchText);
                // 获取筛选结果
                searchReq.setStartTime(this.searchReq.getStartTime());
                searchReq.setStartTimeLong(this.searchReq.getStartTimeLong());
                searchReq.setEndTime(this.searchReq.getEndTime());
                searchReq.setEndTimeLong(this.searchReq.getEndTimeLong());
                searchReq.setErrorTypeStrList(this.searchReq.getErrorTypeStrList());
                searchReq.setTaskIdList(this.searchReq.getTaskIdList());
            }
        } else {
            // 根据反馈ID搜索
            if (titleHolder.mainSearch.getText() != null) {
                searchReq.setFeedbackId(searchText);
                searchReq.setDes(null);
            }
        }

        // 3、发送搜索请求
        requestSearch(refresh, searchReq);
    }

    /** 这段代码的主要目的是将加载的搜索历史数据（存储在 list 中）更新到应用程序的状态中，并根据历史数据的状态调整界面显示。 */
    private void loadSearchHistory() {
        // 1、加载搜索历史记录
        List<SearchHistory> list = DBManager.getDaoSession().getSearchHistoryDao().loadAll();
        // 2、在Android 7.0及以上版本中，对搜索历史记录按保存时间进行降序排序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Below Android 7.0 List.sort is unavailable, so the rows keep the order loadAll
            // returns, and the entry saveSearchHistory drops as oldest is then just the last one
            // loaded.
            list.sort(OlcFeedbackSearchActivity::compareSaveTime);
        }
        // 3、更新视图
        searchHistories.clear();
        // The list is cleared and refilled in place and handed to the adapter, so
        // onHistoryItemClick, which indexes searchHistories by position, reads the same rows the
        // adapter shows.
        searchHistories.addAll(list);
        searchHistoryAdapter.setData(searchHistories);
        // 4、根据是否有搜索历史显示相应的提示
        historyHitText.setVisibility(searchHistories.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /** 根据 searchAdapter 中的数据源，控制空布局的显示和隐藏。如果数据源为空，则显示空布局，否则隐藏。用于在搜索结果为空时提供用户反馈。 */
    private void updateEmptyView() {
        if (searchAdapter.getData().size() > 0) {
            emptyBusiness.setVisibility(View.GONE);
        } else {
            emptyBusiness.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新总数显示。这段代码的主要目的是在用户界面上显示反馈的总数。
     *
     * @param isRefresh 是否是刷新请求。
     * @param total     反馈的总数。
     */
    @SuppressLint("DefaultLocale")
    private void updateTotalCount(boolean isRefresh, long total) {
        totalCount.setVisibility(View.VISIBLE);
        // total comes from the response's total field, not from the number of rows loaded so far.
        totalCount.setText(String.format(getString(R.string.search_total_feedback), total));
    }

    // Helper Methods

    /**
     * 这个方法的主要目的是控制筛选类型的展开和收起，并确保当点击相同的筛选类型时能正确切换展开状态。同时，它通过更新适配器来反映这些状态变化。
     *
     * @param isUnfold 是否展开筛选类型。
     * @param type     筛选类型。
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectFilterType(boolean isUnfold, int type) {
        // 1、比较当前类型与选中的类型，判断是否是同一筛选类型
        boolean isSame = selectedFilterType == type;
        // 2、更新选中的筛选类型
        selectedFilterType = type;
        // 3、刷新筛选状态
        refreshFilterStatus();
        // 4、根据展开状态和是否是同一筛选类型，设置筛选内容的展开或收起
        if (isUnfold) {
            // 展开筛选框
            if (filterLayout.getVisibility() == View.GONE) {
                // 1.1展开筛选状态
                filterTypeAdapter.getData().get(type).setStatus(FilterStatus.STATUS_CLICK.value);
                // refreshFilterStatus has already reset every chip to chosen or not chosen, so
                // only the chip for this type gets the clicked state. With the panel hidden it
                // opens on this type; open on the same type it closes, so tapping the module chip
                // twice opens then closes the panel; open on another type it stays open and only
                // the highlight moves.
                animateViewsVisibility(true, filterLayout);
            } else {
                // 如果点击的是相同类型，则收起筛选内容
                if (isSame) {
                    animateViewsVisibility(false, filterLayout);
                } else {
                    // 1、展开筛选状态
                    filterTypeAdapter.getData().get(type).setStatus(FilterStatus.STATUS_CLICK.value);
                }
            }
        } else {
            // 2、收起筛选内容
            animateViewsVisibility(false, filterLayout);
        }
        // Redraws every chip, since refreshFilterStatus may have changed the status of all four.
        filterTypeAdapter.notifyDataSetChanged();
    }

    private static void onDisplayLayoutClick(View v) {
    }

    private static void onBackgroundClick(View v) {
    }

    /**
     * 处理模块加载完成事件，将加载的模块列表转换为筛选项并更新过滤器内容。
     *
     * @param modules 模块列表。
     */
    private void onModuleListLoaded(List<String> modules) {
        // 1、创建选择项列表
        List<ChooseItem> chooseItems = new ArrayList<>();
        // Each module becomes an item with id 0 and both flags false, so modules are matched by
        // name, as onFilterSure collects content for this type, and the fresh list starts with
        // nothing ticked.
        for (int i = 0; i < modules.size(); i++) {
            chooseItems.add(new ChooseItem(0L, modules.get(i), false, false));
        }
        // 2、将选择项列表存入适配器
        filterContentAdapter.getChooseItemsByType().put(OlcFilterType.TYPE_SEARCH_MODULE.value, chooseItems);
        // An open module panel is hidden first so that showFilterContent's call to
        // selectFilterType sees a closed panel and reopens it with the new items; left visible,
        // the same-type case would close it instead.
        if (selectedFilterType == OlcFilterType.TYPE_SEARCH_MODULE.value && filterLayout.getVisibility() == View.VISIBLE) {
            // 收起筛选内容，更新UI
            filterLayout.setVisibility(View.GONE);
            showFilterContent(selectedFilterType);
        }
    }

    /**
     * 处理任务加载完成事件，将加载的任务列表转换为筛选项并更新过滤器内容。
     *
     * @param tasks 任务列表。
     */
    private void onTaskListLoaded(List<FdTaskInfoResp> tasks) {
        List<ChooseItem> chooseItems = new ArrayList<>();
        for (int i = 0; i < tasks.size(); i++) {
            // Tasks keep their server id, which onFilterSure collects into the task id list.
            chooseItems.add(new ChooseItem(tasks.get(i).getId(), tasks.get(i).getName(), false, false));
        }
        filterContentAdapter.getChooseItemsByType().put(OlcFilterType.TYPE_SEARCH_PROJECT.value, chooseItems);
        // Same hide-and-reopen step as for modules, so an open task panel redraws with the newly
        // loaded options.
        if (selectedFilterType == OlcFilterType.TYPE_SEARCH_PROJECT.value && filterLayout.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
            showFilterContent(selectedFilterType);
        }
    }

    /**
     * 检查触摸事件是否在指定视图之外。
     *
     * @param event     MotionEvent.
     * @param mainView  Main view.
     * @param otherViews Other views.
     * @return True if touch is outside, else false.
     */
    private boolean isTouchOutside(MotionEvent event, View mainView, View... otherViews) {
        // Compares raw screen coordinates with each view's on-screen visible rectangle. The result
        // is true when the point is outside mainView and outside at least one of otherViews; with
        // the single extra view passed from dispatchTouchEvent that means outside both, and with
        // no extra views it is false.
        Rect rect = new Rect();
        mainView.getGlobalVisibleRect(rect);
        boolean inMainView = rect.contains((int) event.getRawX(), (int) event.getRawY());
        for (View view : otherViews) {
            Rect r = new Rect();
            view.getGlobalVisibleRect(r);
            if (!inMainView && !r.contains((int) event.getRawX(), (int) event.getRawY())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化筛选类型。
     */
    private void initFilterTypes() {
        // The filter-type list is indexed by type value in refreshFilterStatus, selectFilterType,
        // onFilterReset and onFilterSure, so each type's value must equal its position in this
        // array, PROJECT first and END_TIME last.
        OlcFilterType[] types = {
                OlcFilterType.TYPE_SEARCH_PROJECT,
                OlcFilterType.TYPE_SEARCH_MODULE,
                OlcFilterType.TYPE_SEARCH_START_TIME,
                OlcFilterType.TYPE_SEARCH_END_TIME
        };
        for (OlcFilterType type : types) {
            ChooseTypeItem item = new ChooseTypeItem();
            item.setType(type.value);
            item.setDefContent(type.name);
            item.setStatus(FilterStatus.STATUS_NOT_CHOOSE.value);
            filterTypes.add(item);
        }
    }

    /**
     * 根据反馈类型打开对应的反馈详情。
     */
    private void openFeedbackDetail(FeedbackSearchResp feedbackSearchResp) {
        // A null row is ignored. OLC feedback and trial-sign entries open by feedbackId; every
        // other entry opens the network bug detail by its id field instead.
        if (feedbackSearchResp == null) {
            return;
        }

        if (feedbackSearchResp.isOlcFd()) {
            ActivityNavigator.startOlcFeedbackDetail(this, feedbackSearchResp.getFeedbackId());
        } else if (feedbackSearchResp.isTrialSign()) {
            ActivityNavigator.startSubmittedMachineBugDetail(this, feedbackSearchResp.getFeedbackId());
        } else {
            ActivityNavigator.startSubmittedNetworkDefaultBugDetail(this, feedbackSearchResp.getId());
        }
    }

    /**
     * 执行搜索请求
     * 通过网络请求获取反馈数据，根据刷新标志更新结果列表，并更新UI显示。
     *
     * @param refresh   是否是刷新请求。
     * @param searchReq FeedbackSearchReq，搜索请求参数对象。
     */
    private void requestSearch(boolean refresh, FeedbackSearchReq searchReq) {
        // On success a refresh replaces searchResults and a load-more appends to it, so after
        // pages 1 and 2 of 15 rows each the list holds 30 and the adapter shows all of them.
        ApiFactory.createFeedbackApi()
                .searchFeedback(searchReq)
                .enqueue(new ResponseCallback<List<FeedbackSearchResp>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<List<FeedbackSearchResp>>> response, ResponseMsg<List<FeedbackSearchResp>> json, List<FeedbackSearchResp> data) {
                        // 1、更新数据集
                        searchAdapter.setData(data);
                        // 2、根据刷新标志更新结果列表
                        if (refresh) {
                            searchResults.clear();
                        }
                        // 3、检查是否有数据
                        if (data.size() == 0) {
                            // An empty page ends paging: pulling up shows no more data until a
                            // refresh search calls setNoMoreData(false) again.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // 4、添加搜索结果
                        searchResults.addAll(data);
                        // 5、更新UI
                        searchAdapter.setData(searchResults);
                        // Both read the adapter, which now holds searchResults, and the total
                        // count shows even when the page was empty.
                        updateEmptyView();
                        updateTotalCount(refresh, json.getTotal());
                    }

                    @Override
                    public void onServerError(int err, String msg) {
                        // Only a load-more rolls back onLoadMore's increment, since a refresh is
                        // already on page 1. If page 3 fails, pageNum returns to 2 and the next
                        // pull asks for page 3 again.
                        if (!refresh) pageNum--;
                        // 服务端返回错误信息提示
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void onHttpError(int code) {
                        // Same rollback as for a server error, before the base callback handles
                        // the HTTP or network failure.
                        if (!refresh) pageNum--;
                        super.onHttpError(code);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        if (!refresh) pageNum--;
                        super.onNetworkError(t);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes whichever indicator this request opened: the dialog from doSearch
                        // for a refresh, or the load-more footer otherwise.
                        if (refresh) {
                            CancelableLoadingDialog.dismissLoading();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 筛选框重置按钮点击事件。
     */
    @SuppressLint("NotifyDataSetChanged")
    private void onFilterReset() {
        // Only the open type is reset; other committed filters stay and are sent with the refresh
        // search. Chip text and status are cleared before closeFilterPanel, whose
        // refreshFilterStatus then recomputes the status from the cleared selections.
        filterTypeAdapter.getData().get(selectedFilterType).setContent("");
        filterTypeAdapter.getData().get(selectedFilterType).setStatus(FilterStatus.STATUS_NOT_CHOOSE.value);
        resetFilter();
        closeFilterPanel();
        performSearch(true);
    }

    /**
     * 筛选框确定按钮点击事件。
     */
    @SuppressLint("SetTextI18n")
    private void onFilterSure() {
        // Confirming turns the panel's pending state into committed criteria in searchReq, writes
        // a summary into the type's chip, closes the panel and runs a refresh search; a date that
        // conflicts with the other bound aborts before any of that.
        StringBuilder builder = new StringBuilder();
        if (selectedFilterType == OlcFilterType.TYPE_SEARCH_PROJECT.value
                || selectedFilterType == OlcFilterType.TYPE_SEARCH_MODULE.value) {
            // 1、获取选择项列表，如果为空则新建
            List<ChooseItem> chooseItems = filterContentAdapter.getChooseItemsByType().get(selectedFilterType);
            if (chooseItems == null) {
                chooseItems = new ArrayList<>();
            }
            List<Long> ids = new ArrayList<>();
            List<String> selectContents = new ArrayList<>();
            // Each option has two flags: appearanceSelect is the tick shown while the panel is
            // open, and select is the committed choice. Confirming copies the first into the
            // second, and loadFilterItems copies the other way on opening, which discards ticks
            // never confirmed.
            for (int i = 0; i < chooseItems.size(); i++) {
                // 2、更新选择项的选中状态
                chooseItems.get(i).setSelect(chooseItems.get(i).isAppearanceSelect());
                if (chooseItems.get(i).isSelect()) {
                    if (selectedFilterType == OlcFilterType.TYPE_SEARCH_PROJECT.value) {
                        // 2.1、若选中，保存选中项的ID
                        ids.add(chooseItems.get(i).getId());
                    } else if (selectedFilterType == OlcFilterType.TYPE_SEARCH_MODULE.value) {
                        // 2.2、若选中，保存选中项的内容
                        selectContents.add(chooseItems.get(i).getContent());
                    }
                    // 2.3 构建筛选后的文本
                    if (builder.length() > 0) {
                        // A comma goes before every label but the first, so ticking A and then B
                        // gives the chip text A,B.
                        builder.append(",");
                    }
                    builder.append(chooseItems.get(i).getContent());
                }
            }
            // An empty list, not null, is stored when nothing is ticked; resetFilter is what
            // stores null.
            if (selectedFilterType == OlcFilterType.TYPE_SEARCH_PROJECT.value) {
                // 3.1 保存选中的ID列表
                searchReq.setTaskIdList(ids);
            } else if (selectedFilterType == OlcFilterType.TYPE_SEARCH_MODULE.value) {
                // 3.2 保存选中的模块
                searchReq.setErrorTypeStrList(selectContents);
            }
        } else if (selectedFilterType == OlcFilterType.TYPE_SEARCH_START_TIME.value) {
            // 1、获取开始时间格式化字符串
            String startTime = DateUtil.formatStartOfDay(
                    nearDatePicker.getYear(),
                    nearDatePicker.getMonth(),
                    nearDatePicker.getDayOfMonth(),
                    false
            );
            // 2、判断开始时间是否大于结束时间，大于则提示并返回
            if (!TextUtils.isEmpty(searchReq.getEndTime())) {
                // The new start is rejected when it parses later than the committed end: the toast
                // shows, the panel stays open and nothing is stored or searched. An equal value
                // passes.
                if (DateUtil.parseTimeMillis(startTime, false)
                        > DateUtil.parseTimeMillis(searchReq.getEndTime(), false)) {
                    ToastUtil.showShortToast(getString(R.string.search_start_time_toast));
                    return;
                }
            }
            searchReq.setStartTime(startTime);
            // 3.2 构建筛选后的文本
            builder.append(getString(R.string.search_type_start_time)).append(" ")
                    .append(DateUtil.formatDate(
                            nearDatePicker.getYear(),
                            nearDatePicker.getMonth(),
                            nearDatePicker.getDayOfMonth(),
                            true
                    ));
        } else if (selectedFilterType == OlcFilterType.TYPE_SEARCH_END_TIME.value) {
            // 1、获取结束时间格式化字符串
            String endTime = DateUtil.formatEndOfDay(
                    nearDatePicker.getYear(),
                    nearDatePicker.getMonth(),
                    nearDatePicker.getDayOfMonth(),
                    false
            );
            // 2、判断结束时间是否小于开始时间，小于则提示并返回
            if (!TextUtils.isEmpty(searchReq.getStartTime())) {
                // Mirror of the start check: an end that parses earlier than the committed start
                // is rejected with a toast, and an equal value passes.
                if (DateUtil.parseTimeMillis(endTime, false)
                        < DateUtil.parseTimeMillis(searchReq.getStartTime(), false)) {
                    ToastUtil.showShortToast(getString(R.string.search_end_time_toast));
                    return;
                }
            }
            searchReq.setEndTime(endTime);
            // 2.2 构建筛选后的文本
            builder.append(getString(R.string.search_type_end_time)).append(" ")
                    .append(DateUtil.formatDate(
                            nearDatePicker.getYear(),
                            nearDatePicker.getMonth(),
                            nearDatePicker.getDayOfMonth(),
                            true
                    ));
        }
        // 3、更新筛选项文本
        filterTypeAdapter.getData().get(selectedFilterType).setContent(builder.toString());
        // 4、关闭筛选面板并执行搜索
        closeFilterPanel();
        performSearch(true);
    }

    /**
     * 根据选择类型获取筛选状态。
     *
     * @param selectType 筛选类型.
     * @return FilterStatus 枚举表示筛选状态.
     */
    private FilterStatus getFilterStatus(int selectType) {
        // Only committed select flags count, so ticks not yet confirmed do not light the chip, and
        // a type whose options never loaded counts as not chosen.
        List<ChooseItem> chooseItems = filterContentAdapter.getChooseItemsByType().get(selectType);
        if (chooseItems == null) {
            chooseItems = new ArrayList<>();
        }
        boolean isSelects = false;
        for (ChooseItem chooseItem : chooseItems) {
            if (chooseItem.isSelect()) {
                isSelects = true;
                break;
            }
        }
        return isSelects ? FilterStatus.STATUS_CHOOSE : FilterStatus.STATUS_NOT_CHOOSE;
    }

    /** 加载模块和任务列表，以便在 UI 中展示筛选内容 */
    private void loadFilterOptions() {
        // 加载模块列表
        ApiFactory.createFeedbackApi()
                .getModuleList()
                .enqueue(new ResponseCallback<List<String>>(this) {
                    // The module and task requests run independently and may finish in either
                    // order; each callback fills only its own type's options.
                    @Override
                    public void onSuccess(Response<ResponseMsg<List<String>>> response, ResponseMsg<List<String>> json, List<String> data) {
                        onModuleListLoaded(data);
                    }

                    // Server errors for the module list are dropped silently; the other error
                    // kinds fall through to the base callback.
                    @Override
                    public void onServerError(int err, String msg) {
                    }
                });
        // 加载任务列表
        ApiFactory.createFeedbackApi()
                .getFdTaskInfo()
                .enqueue(new ResponseCallback<List<FdTaskInfoResp>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<List<FdTaskInfoResp>>> response, ResponseMsg<List<FdTaskInfoResp>> json, List<FdTaskInfoResp> data) {
                        onTaskListLoaded(data);
                    }

                    // All three error kinds are silenced for the task list, so a failure leaves
                    // that option list as it was, shown as empty if it never loaded.
                    @Override
                    public void onServerError(int err, String msg) {
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                    }

                    @Override
                    public void onHttpError(int code) {
                    }
                });
    }

    /** 重置筛选信息，根据当前选中的筛选类型清空相关的筛选条件，并更新 UI 显示 */
    private void resetFilter() {
        // Both flags are cleared so neither a pending nor a committed tick survives, and a type
        // whose options never loaded gets an empty list stored; null then goes into searchReq so
        // doSearch sends no list for the type.
        if (selectedFilterType == OlcFilterType.TYPE_SEARCH_PROJECT.value
                || selectedFilterType == OlcFilterType.TYPE_SEARCH_MODULE.value) {
            // 1、获取选择项列表，如果不存在则创建一个新的列表
            List<ChooseItem> chooseItems = filterContentAdapter.getChooseItemsByType().get(selectedFilterType);
            if (chooseItems == null) {
                chooseItems = new ArrayList<>();
            }
            // 2、遍历选择项列表，重置每个选择项的选中状态
            for (int i = 0; i < chooseItems.size(); i++) {
                chooseItems.get(i).setAppearanceSelect(false);
                chooseItems.get(i).setSelect(false);
            }
            // 3、将重置后的选择项列表放回到 filterContentAdapter 中
            filterContentAdapter.getChooseItemsByType().put(selectedFilterType, chooseItems);
            // 4、根据筛选类型清空相关的筛选条件
            if (selectedFilterType == OlcFilterType.TYPE_SEARCH_PROJECT.value) {
                searchReq.setTaskIdList(null);
            } else if (selectedFilterType == OlcFilterType.TYPE_SEARCH_MODULE.value) {
                searchReq.setErrorTypeStrList(null);
            }
        } else if (selectedFilterType == OlcFilterType.TYPE_SEARCH_START_TIME.value) {
            // Date types have no options; clearing the string is enough for refreshFilterStatus to
            // treat them as not chosen.
            searchReq.setStartTime(null);
        } else if (selectedFilterType == OlcFilterType.TYPE_SEARCH_END_TIME.value) {
            searchReq.setEndTime(null);
        }
    }

    /** 保存搜索历史记录到数据库中 */
    private void saveSearchHistory(String name) {
        // Empty input is not recorded, which covers the null performSearch passes for an empty
        // field.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setName(name);
        searchHistory.setSaveTime(System.currentTimeMillis());

        // 如果历史记录中已经存在了 10 条记录，则删除最旧的一条记录
        while (searchHistories.size() >= 10) {
            // Keeps at most 10 rows after the insert: while the cache holds 10 or more, its last
            // entry, the oldest once sorted, is looked up by name in the table, deleted there and
            // dropped from the cache. With 10 cached, one goes and the insert brings the count
            // back to 10.
            SearchHistory oldRecord = DBManager.getDaoSession()
                    .getSearchHistoryDao()
                    .queryBuilder()
                    .where(SearchHistoryDao.Properties.Name.eq(searchHistories.get(searchHistories.size() - 1).getName()))
                    .limit(1)
                    .unique();
            DBManager.getDaoSession().getSearchHistoryDao().delete(oldRecord);
            searchHistories.remove(searchHistories.size() - 1);
        }

        // 将新的搜索历史记录插入或替换到数据库中
        DBManager.getDaoSession().getSearchHistoryDao().insertOrReplace(searchHistory);
    }

    /** 展示不同类型筛选条件的布局。它根据不同的筛选类型显示相应的筛选内容，并在适当的情况下加载筛选项数据，以便用户可以进行选择 */
    @SuppressLint({"UseCompatLoadingForDrawables", "NotifyDataSetChanged"})
    private void showFilterContent(int type) {
        // Both content views are hidden first so only the one for this type shows; whether the
        // panel ends up open is decided by selectFilterType at the end.
        filterRv.setVisibility(View.GONE);
        nearDatePicker.setVisibility(View.GONE);
        if (type == OlcFilterType.TYPE_SEARCH_PROJECT.value
                || type == OlcFilterType.TYPE_SEARCH_MODULE.value) {
            // 加载任务筛选内容
            filterRv.setVisibility(View.VISIBLE);
            loadFilterItems(type);
        } else if (type == OlcFilterType.TYPE_SEARCH_START_TIME.value) {
            // 加载开始时间筛选内容
            nearDatePicker.setVisibility(View.VISIBLE);
            setDatePickerValue(type);
        } else if (type == OlcFilterType.TYPE_SEARCH_END_TIME.value) {
            // 加载结束时间筛选内容
            nearDatePicker.setVisibility(View.VISIBLE);
            setDatePickerValue(type);
        }
        selectFilterType(true, type);
    }

    /**
     * 加载指定类型的筛选项数据到 filterContentAdapter 中。
     * 从适配器中获取对应类型的选择项，加载到 `filterRv` 中，并根据这些选择项的状态更新 UI 显示。
     * 如果没有可用的选择项，则显示 `emptyFilter` 视图。
     *
     * @param type 筛选类型的标识符
     */
    private void loadFilterItems(int type) {
        // Opening resets each shown tick to its committed value, dropping unconfirmed ticks from
        // the last visit. No options, or options not loaded yet, bring up the empty hint.
        List<ChooseItem> chooseItems = filterContentAdapter.getChooseItemsByType().get(type);
        if (chooseItems == null || chooseItems.size() == 0) {
            emptyFilter.setVisibility(View.VISIBLE);
        } else {
            emptyFilter.setVisibility(View.GONE);
            for (ChooseItem chooseItem : chooseItems) {
                chooseItem.setAppearanceSelect(chooseItem.isSelect());
            }
        }
        // The type is passed even when its list is empty, so the adapter switches to this type.
        filterContentAdapter.setFilterType(type);
    }

    /**
     * 刷新并更新筛选状态的列表
     * 通过遍历不同类型的筛选项，获取其状态并更新 UI 显示
     */
    private void refreshFilterStatus() {
        // 1、获取不同类型的筛选状态和更新适配器中的状态
        FilterStatus projectStatus = getFilterStatus(OlcFilterType.TYPE_SEARCH_PROJECT.value);
        // Recomputes all four chips from committed state, which wipes any clicked highlight;
        // selectFilterType relies on this before marking the one it opens.
        filterTypeAdapter.getData().get(OlcFilterType.TYPE_SEARCH_PROJECT.value)
                .setStatus(projectStatus.value);
        FilterStatus moduleStatus = getFilterStatus(OlcFilterType.TYPE_SEARCH_MODULE.value);
        filterTypeAdapter.getData().get(OlcFilterType.TYPE_SEARCH_MODULE.value)
                .setStatus(moduleStatus.value);
        // 2、获取开始时间和结束时间的筛选状态，并更新适配器中的状态
        FilterStatus startStatus = TextUtils.isEmpty(searchReq.getStartTime())
                ? FilterStatus.STATUS_NOT_CHOOSE
                : FilterStatus.STATUS_CHOOSE;
        filterTypeAdapter.getData().get(OlcFilterType.TYPE_SEARCH_START_TIME.value)
                .setStatus(startStatus.value);
        FilterStatus endStatus = TextUtils.isEmpty(searchReq.getEndTime())
                ? FilterStatus.STATUS_NOT_CHOOSE
                : FilterStatus.STATUS_CHOOSE;
        filterTypeAdapter.getData().get(OlcFilterType.TYPE_SEARCH_END_TIME.value)
                .setStatus(endStatus.value);
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        // changeBtn fetches both option lists again; reset and confirm act on the filter type
        // currently open.
        if (id == R.id.changeBtn) {
            loadFilterOptions();
        } else if (id == R.id.filterReset) {
            onFilterReset();
        } else if (id == R.id.filterSure) {
            onFilterSure();
        }
    }

    /**
     * 处理返回按钮点击事件。 如果筛选布局正在显示，则关闭筛选面板。否则，调用父类的onBackPressed方法。
     */
    @Override
    public void onBackPressed() {
        // An open filter panel takes the back press and closes, so leaving the screen needs a
        // second press.
        if (filterLayout.getVisibility() == View.VISIBLE) {
            closeFilterPanel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 活动创建时的初始化操作。
     *
     * @param savedInstanceState Bundle containing the activity's previously saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olc_generic_search);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.toolbar);
        setTitleRes(R.string.start_search_hint, TitleBarEnum.SEARCH);
        titleHolder.mainTopLine.setVisibility(View.GONE);
        titleHolder.mainSearch.setHint(R.string.search_hint_des);
        titleHolder.mainSearchBtn.setTextColor(getColor(R.color.app_default_text_color));
        KeyboardUtil.showKeyboard(titleHolder.mainSearch, this);
        // The dialog and the history adapter are built before initListeners, which attaches
        // callbacks to both, and the adapter also before loadSearchHistory fills it.
        clearHistoryDialog = new CommonTipsDialog2(this);
        clearHistoryDialog.setTitle(getString(R.string.ol_del_history_message));
        clearHistoryDialog.setSureText(getString(R.string.ol_sure_delete));

        searchHistoryAdapter = new AppSearchHistoryAdapter(this);
        historyRecyclerView.setLayoutManager(new FlowLayoutManager());
        historyRecyclerView.setAdapter(searchHistoryAdapter);
        smartRefreshLayout.setEnableRefresh(false);
        loadSearchHistory();
        // The filter adapters must exist before loadFilterOptions, whose callbacks store options
        // into filterContentAdapter.
        initFilterViews();
        initSearchAdapter();
        initListeners();
        loadFilterOptions();
    }
}
