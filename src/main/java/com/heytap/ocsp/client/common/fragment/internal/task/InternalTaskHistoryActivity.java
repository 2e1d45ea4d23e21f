/*
 * Lists a business's past tasks page by page, with pull-to-refresh, load-more and a filter popup
 * opened from the title bar's right icon. onCreate reads businessId from the intent, sets up the
 * list and listeners, and loads page 1. Every load goes through loadData, which requests
 * listBusinessTaskHistory with businessId, filterType and pageIndex. Refresh resets pageIndex to 1
 * and replaces taskList. Load-more increments pageIndex first, and any failure rolls it back.
 * Tapping a row opens that task's detail screen by its task id.
 */
package com.heytap.ocsp.client.common.fragment.internal.task;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.resp.BusinessTaskHistoryResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultAdapter;
import com.heytap.nearx.uikit.internal.widget.popupwindow.PopupListItem;
import com.heytap.nearx.uikit.internal.widget.popupwindow.SingleSelectAdapter;
import app.util.ActivityNavigator;

/**
 * 内部任务-历史任务入口
 */
@SuppressLint("NonConstantResourceId")
public class InternalTaskHistoryActivity extends BaseActivity {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(com.platform.oms.oauth.R.id.recyclerView)
    RecyclerView recyclerView;

    InternalTaskHistoryAdapter adapter;
    int businessId;
    /**
     * Null sends no filter; onFilterSelected sets it to null, 1 or 2.
     */
    Integer filterType;
    /**
     * Number of the last requested page, starting at 1.
     */
    int pageIndex = 1;
    /**
     * Holds every loaded page in order; row positions index into this list.
     */
    List<BusinessTaskHistoryResp> taskList = new ArrayList<>();
    /**
     * Popup entries, filled once when the popup is first created; their order decides the filter
     * values in onFilterSelected.
     */
    List<PopupListItem> filterItems = new ArrayList<>();

    /**
     * With refresh true it starts again at page 1 and replaces the list. With false it appends the
     * page at the current pageIndex, which onLoadMore has already incremented.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            // Turns load-more back on, since an earlier empty page may have switched it off.
            smartRefreshLayout.setNoMoreData(false);
        }
        // Asks for 15 items per page with the current filter.
        ApiFactory.createTaskApi().listBusinessTaskHistory(businessId, filterType, pageIndex, 15).enqueue(new ResponseCallback<List<BusinessTaskHistoryResp>>(this) {
            // Ends whichever indicator this request started: the refresh spinner or the load-more
            // footer.
            @Override
            public void onFinish() {
                super.onFinish();
                if (refresh) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<BusinessTaskHistoryResp>>> response, ResponseMsg<List<BusinessTaskHistoryResp>> responseMsg, List<BusinessTaskHistoryResp> data) {
                // Only a refresh discards earlier pages; load-more results are appended.
                if (refresh) {
                    taskList.clear();
                }
                taskList.addAll(data);
                // Only an empty page ends paging. For example, a page with 7 items keeps load-more
                // enabled, and the next, empty page turns it off.
                if (data.size() == 0) {
                    smartRefreshLayout.setNoMoreData(true);
                }
                adapter.setData(taskList);
                // Passes the whole accumulated list so the result state reflects all loaded rows.
                showListResult(refresh, true, taskList, 0, null, null);
            }

            @Override
            public void onHttpError(int status) {
                // Undoes onLoadMore's increment so the same page is requested again. After pages 1
                // and 2, load-more sets pageIndex to 3, a failure puts it back to 2, and the next
                // load-more asks for 3 again.
                if (!refresh) {
                    pageIndex--;
                }
                showListResult(refresh, false, taskList, status, null, null);
            }

            @Override
            public void onServerError(int code, String msg) {
                // Uses the same rollback as the HTTP error path; here the server's message is
                // passed on for display.
                if (!refresh) {
                    pageIndex--;
                }
                showListResult(refresh, false, taskList, 0, msg, null);
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                // Uses the same rollback as the HTTP error path; here the throwable is passed on
                // for display.
                if (!refresh) {
                    pageIndex--;
                }
                showListResult(refresh, false, taskList, 0, null, throwable);
            }
        });
    }

    /**
     * Refresh and load-more both go through loadData; only load-more advances the page before
     * calling it.
     */
    private void initListeners() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadData(false);
            }
        });
        // Requires adapter to exist already, which is why onCreate calls this after creating it.
        adapter.setOnItemClickListener((view, position) -> openTaskDetail(view, position));
    }

    private void openTaskDetail(View v, int position) {
        // The position indexes taskList, the same list passed to adapter.setData, so rows and list
        // entries line up.
        ActivityNavigator.startInternalTaskDetail(this, taskList.get(position).getTaskId());
    }

    private void onFilterSelected(DefaultAdapter item, int position) {
        // Picking an enabled item closes the popup, and the list reloads.
        if (filterItems.get(position).isEnable()) {
            filterPopup.dismiss();
        }
        // Maps popup positions to filter values: 0 clears the filter, and 1 and 2 select types 1
        // and 2. Any other position keeps the previous filter but still reloads.
        if (position == 0) {
            filterType = null;
        } else if (position == 1) {
            filterType = 1;
        } else if (position == 2) {
            filterType = 2;
        }
        // Every selection reloads from page 1, even when the same filter is picked again.
        loadData(true);
        // Closes the popup even when the picked item is disabled.
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    /**
     * Created on the first call to showFilterPopup and reused afterwards; null until then.
     */
    com.heytap.nearx.uikit.widget.NearPopupListWindow filterPopup;

    /**
     * 显示筛选的select
     */
    private void showFilterPopup(View anchorView) {
        // Entries and adapter are built only on the first call, so later calls reuse the same
        // popup and entries.
        if (filterPopup == null) {
            filterItems.clear();
            filterItems.add(new PopupListItem(getString(R.string.string_03bf), true));
            filterItems.add(new PopupListItem(getString(R.string.string_0a09), true));
            filterItems.add(new PopupListItem(getString(R.string.string_0af1), true));
            filterPopup = new com.heytap.nearx.uikit.widget.NearPopupListWindow(this);
            filterPopup.setMode(1);
            filterPopup.setDismissTouchOutside(true);
            // This local adapter shadows the list adapter field and serves only the popup.
            DefaultAdapter adapter = new SingleSelectAdapter(this, filterItems);
            filterPopup.setAdapter(adapter);
            adapter.setItemSelectedListener((item, position) -> onFilterSelected(item, position));
        }

        // Prevents a second icon tap from showing a popup that is already visible.
        if (!filterPopup.isShowing()) {
            filterPopup.show(anchorView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internal_task_history);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.loading_layout));
        setTitleRes(R.string.mine_historical_task, TitleBarEnum.RIGHT_ICON);
        titleHolder.mainNormalRightIcon.setImageResource(R.drawable.drawable_069d);
        // Defaults to 0 when the intent carries no businessId.
        businessId = getIntent().getIntExtra("businessId", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InternalTaskHistoryAdapter(this);
        recyclerView.setAdapter(adapter);
        // Must come after the adapter is created, because initListeners registers the row click
        // listener on it.
        initListeners();
        showLoading();
        // First load of page 1; its callback ends the loading state through showListResult.
        loadData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open filter popup when the screen pauses; the null check covers the case where
        // it was never opened.
        if (null != filterPopup && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    @Override
    protected void onRightIconClick(View v) {
        showFilterPopup(v);
    }
}
