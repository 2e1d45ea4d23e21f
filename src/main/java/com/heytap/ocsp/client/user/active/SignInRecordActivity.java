/*
 * Shows the user's sign-in activity records as a list that pages in 15 rows at a time, with
 * pull-to-refresh and load-more. onCreate binds the views, sets up the adapter and listener, then
 * starts a first load as a refresh. loadPage is the one entry point for both gestures: it sets
 * pageNum, sends the request and, in the callback, merges the page into the shared records list.
 * It then hands that list to the adapter and to showListResult with the outcome.
 */
package com.heytap.ocsp.client.user.active;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.req.ActiveListReq;
import com.heytap.ocsp.client.network.domain.resp.ActiveRecordResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class SignInRecordActivity extends BaseActivity {

    /**
     * Holds every page fetched since the last refresh. A refresh clears it before adding the new
     * page, and each success passes this same list to the adapter.
     */
    private final List<ActiveRecordResp.ListBean> records = new ArrayList<>();

    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private SignInRecordAdapter adapter;
    /**
     * Page last requested, set to 1 by a refresh. Load-more raises it before the request and each
     * error callback lowers it again, so a failed page is asked for again. Example: at 3,
     * load-more requests 4; after a network error it is back to 3, and the next load-more requests
     * 4 again.
     */
    private int pageNum;

    private void loadMore() {
        loadPage(false);
    }

    private void loadPage(final boolean refresh) {
        if (refresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }

        ActiveListReq req = new ActiveListReq();
        req.setPageNum(pageNum);
        req.setPageSize(15);
        req.setType(1);

        // Each of the three error paths undoes only a load-more bump. A failed refresh keeps
        // pageNum at 1 and keeps the records already shown.
        ApiFactory.createActiveApi().listActiveRecords(req).enqueue(new ResponseCallback<ActiveRecordResp>(this) {

            @Override
            public void onHttpError(int statusCode) {
                if (!refresh) {
                    pageNum--;
                }
                showListResult(refresh, false, records, statusCode, null, null);
            }

            @Override
            public void onNetworkError(Throwable t) {
                if (!refresh) {
                    pageNum--;
                }
                showListResult(refresh, false, records, 0, null, t);
            }

            @Override
            public void onServerError(int code, String message) {
                if (!refresh) {
                    pageNum--;
                }
                showListResult(refresh, false, records, 0, message, null);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<ActiveRecordResp>> httpResponse, ResponseMsg<ActiveRecordResp> response, ActiveRecordResp result) {
                // A refresh clears the list and re-enables load-more. A load-more returning a null
                // or empty list marks the end of the data. An empty refresh leaves load-more
                // enabled.
                if (refresh) {
                    records.clear();
                    smartRefreshLayout.setNoMoreData(false);
                } else if (result.getList() == null || result.getList().size() == 0) {
                    smartRefreshLayout.setNoMoreData(true);
                }
                if (result.getList() != null) {
                    records.addAll(result.getList());
                }
                adapter.setItems(records);
                showListResult(refresh, true, records, 0, null, null);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_record);
        titleView = findViewById(R.id.ent_base_title_bar);
        bindViews(findViewById(R.id.coordinatorLayout));
        // Must follow setContentView so the annotated fields find their views; the adapter setup
        // below dereferences them straight away.
        ButterKnife.bind(this);
        setTitleRes(R.string.mine_history_record, TitleBarEnum.NORMAL);
        adapter = new SignInRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed at once, before the request is even sent, not when the
                // response arrives.
                refreshlayout.finishRefresh();
                loadPage(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
                loadMore();
            }
        });
        // The adapter has to exist before this first load, since onSuccess calls adapter.setItems.
        showLoading();
        loadPage(true);
    }
}
