/*
 * Runs a search screen for apps. The title bar's search field drives a server search whose results
 * fill a list, and past keywords are kept in a local database table and shown in a second list
 * laid out by a FlowLayoutManager. onCreate creates the dialog and both adapters, loads the
 * history, and only then binds the listeners, which dereference all of them. Each search trigger
 * calls performSearch, which for non-empty text saves the keyword, reloads the history, shows a
 * loading dialog and fills the result list from the reply. Clearing the input swaps the results
 * back out for the history panels.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import com.heytap.ocsp.client.R;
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

import app.api.ApiFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.fragment.internal.task.AppSearchHistoryAdapter;
import com.heytap.ocsp.client.common.view.custom.SimpleTextWatcher;
import com.heytap.ocsp.client.common.view.custom.layoutmanager.FlowLayoutManager;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.SearchHistoryDao;
import com.heytap.ocsp.client.dao.entity.SearchHistory;
import com.heytap.ocsp.client.network.domain.resp.AppSearchResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.ResponseCallback;

import retrofit2.Response;

import app.util.ToastUtil;

@SuppressLint("NonConstantResourceId")
public class InternalSearchActivity extends BaseActivity {
    /**
     * Bound to the goods_icon view. Tapping it opens the clear-history confirmation.
     */
    @BindView(R.id.goods_icon)
    AppCompatTextView clearHistory;
    @BindView(R.id.empty_business)
    AppCompatTextView emptyBusiness;
    @BindView(R.id.history_hit_text)
    AppCompatTextView historyHitText;
    @BindView(R.id.history_recycler_view)
    RecyclerView historyRecyclerView;
    /**
     * Holds the results of the latest search and is emptied whenever the input becomes empty.
     */
    InternalSearchAdapter searchAdapter;
    /**
     * Asks for confirmation before every history row is deleted. Its result goes to
     * clearSearchHistory.
     */
    CommonTipsDialog2 clearHistoryDialog;
    AppSearchHistoryAdapter historyAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_history_layout)
    FrameLayout searchHistoryLayout;
    @BindView(R.id.search_history_layout2)
    FrameLayout searchHistoryLayout2;
    /**
     * In-memory copy of the history table, sorted newest first where sorting is available.
     * saveSearchHistory trims it from its end, and history taps index into it.
     */
    private final List<SearchHistory> searchHistoryList = new ArrayList();

    /**
     * mainSearchBtn gets a click listener twice. The later one, onSearchButtonClick, replaces the
     * first, and both just call performSearch.
     */
    private void bindListeners() {
        this.clearHistoryDialog.setResultListener(confirmed -> clearSearchHistory(confirmed));
        this.titleHolder.mainSearchBtn.setOnClickListener(view -> onSearchClick(view));
        this.clearHistory.setOnClickListener(view -> onClearHistoryClick(view));
        this.historyAdapter.setOnItemClickListener((view, position) -> onHistoryItemClick(view, position));
        this.titleHolder.mainSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the delete button's space in the layout while
                // the field is empty.
                if (TextUtils.isEmpty(editable)) {
                    InternalSearchActivity.this.titleHolder.mainSearchDelete.setVisibility(View.INVISIBLE);
                } else {
                    InternalSearchActivity.this.titleHolder.mainSearchDelete.setVisibility(View.VISIBLE);
                }
                InternalSearchActivity.this.titleHolder.mainSearchBtn.setTextColor(InternalSearchActivity.this.getColor(editable.length() > 0 ? R.color.theme_black : R.color.theme_gray));
            }
        });
        this.titleHolder.mainSearchDelete.setOnClickListener(view -> onClearInputClick(view));
        this.titleHolder.mainSearchBtn.setOnClickListener(view -> onSearchButtonClick(view));
        this.titleHolder.mainSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorAction(textView, actionId, keyEvent));
        this.titleHolder.mainSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty field brings back both history panels, hides the no-result text and
                // drops the old results. Any non-empty text hides the history panels, whether or
                // not a search has run.
                if (TextUtils.isEmpty(charSequence)) {
                    InternalSearchActivity.this.searchHistoryLayout.setVisibility(View.VISIBLE);
                    InternalSearchActivity.this.searchHistoryLayout2.setVisibility(View.VISIBLE);
                    InternalSearchActivity.this.emptyBusiness.setVisibility(View.GONE);
                    InternalSearchActivity.this.searchAdapter.setData(new ArrayList());
                    return;
                }
                InternalSearchActivity.this.searchHistoryLayout.setVisibility(View.GONE);
                InternalSearchActivity.this.searchHistoryLayout2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs with the dialog's result. Only a confirmed result deletes every history row, and the
     * reload then empties the history list and shows the hint text.
     */
    private void clearSearchHistory(boolean confirmed) {
        if (confirmed) {
            DBManager.getDaoSession().getSearchHistoryDao().deleteAll();
            loadSearchHistory();
        }
    }

    private void onSearchClick(View view) {
        performSearch();
    }

    private void onClearHistoryClick(View view) {
        this.clearHistoryDialog.showSafely();
    }

    /**
     * Fills the field with the tapped keyword, moves the cursor to its end and searches at once.
     * The position indexes searchHistoryList, the list last given to the history adapter.
     */
    private void onHistoryItemClick(View view, int position) {
        this.titleHolder.mainSearch.setText(this.searchHistoryList.get(position).getName());
        if (this.titleHolder.mainSearch.getText() != null) {
            this.titleHolder.mainSearch.setSelection(this.titleHolder.mainSearch.getText().length());
        }
        performSearch();
    }

    private void onClearInputClick(View view) {
        this.titleHolder.mainSearch.setText("");
    }

    private void onSearchButtonClick(View view) {
        performSearch();
    }

    /**
     * Only the IME search action is handled here. Returning false for other actions leaves them to
     * the default handling.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        performSearch();
        return true;
    }

    // Newest entries first
    private static int compareBySaveTime(SearchHistory first, SearchHistory second) {
        // Comparing the sign of the difference avoids narrowing a long to int. For example, save
        // times 2000 and 1000 give 1000 > 0, so the method returns -1 and the newer entry sorts
        // first.
        long saveTime = first.getSaveTime() - second.getSaveTime();
        if (saveTime < 0) {
            return 1;
        }
        return saveTime > 0 ? -1 : 0;
    }

    /**
     * The history is saved and reloaded before the request is queued, so the keyword appears in
     * the history even if the search then fails. The loading dialog is dismissed in onFinish.
     */
    private void searchApps(String keyword) {
        saveSearchHistory(keyword);
        loadSearchHistory();
        CancelableLoadingDialog.showLoadingWithText(this, getString(R.string.string_0990));
        ApiFactory.createTaskApi().searchApps(keyword).enqueue(new ResponseCallback<List<AppSearchResp>>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                CancelableLoadingDialog.dismissLoading();
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<AppSearchResp>>> response, ResponseMsg<List<AppSearchResp>> responseMsg, List<AppSearchResp> list) {
                // A null list leaves the previous results on screen. An empty list replaces them
                // and makes updateEmptyView show the no-result text.
                if (list == null) {
                    return;
                }
                InternalSearchActivity.this.searchAdapter.setData(list);
                InternalSearchActivity.this.updateEmptyView();
            }
        });
    }

    private void loadSearchHistory() {
        List<SearchHistory> loadAll = DBManager.getDaoSession().getSearchHistoryDao().loadAll();
        // List.sort needs API 24. On older devices the rows keep the order loadAll returned, so
        // trimming in saveSearchHistory may not drop the oldest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            loadAll.sort((first, second) -> compareBySaveTime(first, second));
        }
        // The final list is cleared and refilled in place rather than replaced.
        this.searchHistoryList.clear();
        this.searchHistoryList.addAll(loadAll);
        this.historyAdapter.setData(this.searchHistoryList);
        // The hint text shows only when there is no history. INVISIBLE keeps its space otherwise.
        this.historyHitText.setVisibility(this.searchHistoryList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void updateEmptyView() {
        if (this.searchAdapter.getData().size() > 0) {
            this.emptyBusiness.setVisibility(View.GONE);
        } else {
            this.emptyBusiness.setVisibility(View.VISIBLE);
        }
    }

    private void saveSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setName(keyword);
        searchHistory.setSaveTime(System.currentTimeMillis());
        // Keep at most ten entries by dropping the oldest ones
        while (this.searchHistoryList.size() >= 10) {
            // The loop runs while ten or more entries are listed, so ten entries lose one and the
            // insert below brings the count back to ten. The last list item counts as the oldest
            // because the list is sorted newest first. Its row is found by name, limited to one
            // match, deleted, and then removed from the list.
            SearchHistory oldestHistory = DBManager.getDaoSession().getSearchHistoryDao().queryBuilder().where(SearchHistoryDao.Properties.Name.eq(this.searchHistoryList.get(this.searchHistoryList.size() - 1).getName())).limit(1).unique();
            DBManager.getDaoSession().getSearchHistoryDao().delete(oldestHistory);
            this.searchHistoryList.remove(this.searchHistoryList.size() - 1);
        }
        // The new entry is written only after trimming. searchHistoryList is not updated here,
        // which is why searchApps calls loadSearchHistory right after.
        DBManager.getDaoSession().getSearchHistoryDao().insertOrReplace(searchHistory);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_internal_search);
        ButterKnife.bind(this);
        // Assigned before setTitleText, which runs next.
        this.titleView = findViewById(R.id.title_view);
        setTitleText("", TitleBarEnum.SEARCH);
        // Opens the keyboard on the search field as soon as the screen is created.
        showSoftInput(this.titleHolder.mainSearch);
        this.clearHistoryDialog = new CommonTipsDialog2(this);
        this.clearHistoryDialog.setTitle(getString(R.string.string_0988));
        this.clearHistoryDialog.setSureText(getString(R.string.string_0987));
        this.historyAdapter = new AppSearchHistoryAdapter(this);
        this.historyRecyclerView.setLayoutManager(new FlowLayoutManager());
        this.historyRecyclerView.setAdapter(this.historyAdapter);
        this.searchAdapter = new InternalSearchAdapter(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.searchAdapter);
        // History is loaded before the listeners are bound. Both steps need historyAdapter, which
        // is created above.
        loadSearchHistory();
        bindListeners();
    }

    public void performSearch() {
        // A null or empty field only clears the result list: no request is sent and nothing is
        // saved to history. Any other text, including spaces alone, is searched exactly as typed.
        if (this.titleHolder.mainSearch.getText() == null || TextUtils.isEmpty(this.titleHolder.mainSearch.getText().toString())) {
            this.searchAdapter.setData(new ArrayList());
        } else {
            searchApps(this.titleHolder.mainSearch.getText().toString());
        }
    }
}
