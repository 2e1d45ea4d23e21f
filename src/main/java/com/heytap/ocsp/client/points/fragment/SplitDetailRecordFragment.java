/*
 * Shows the exchange records of one application in a pull-to-refresh list. newInstance stores the
 * id in the fragment arguments and onCreate reads it back into applyId. initList sets up the
 * adapter and the refresh listener, then starts the first load. Each load sends one detail request
 * for that id and, on success, replaces or extends the shared records list before handing it to
 * the adapter.
 */
package com.heytap.ocsp.client.points.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.PointsExchangeRecordListVo;
import com.heytap.ocsp.client.network.domain.vo.PointsExchangeRecordVo;
import com.heytap.ocsp.client.user.mall.PointsExchangeRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Call;
import retrofit2.Response;

public class SplitDetailRecordFragment extends BaseListFragment {

    /**
     * Set only in onCreate from the "applyId" argument, so it stays 0 when the fragment has no
     * arguments.
     */
    int applyId;
    /**
     * One list instance kept for the fragment's life and passed to the adapter and to the base
     * class's result callbacks on every load.
     */
    private final ArrayList<PointsExchangeRecordVo> records = new ArrayList<>();
    private PointsExchangeRecordAdapter adapter;

    public static SplitDetailRecordFragment newInstance(int id) {
        SplitDetailRecordFragment fragment = new SplitDetailRecordFragment();
        Bundle args = new Bundle();
        // This key must match the one onCreate reads, or applyId stays 0.
        args.putInt("applyId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initList(
        SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PointsExchangeRecordAdapter(getContext());
        this.recyclerView.setAdapter(adapter);
        // The detail request takes no page: one answer holds every record, so there is no more to
        // load, and a pull up would only append the same records again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                SplitDetailRecordFragment.this.loadRecords(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                SplitDetailRecordFragment.this.loadMore();
            }
        });
        // Starts the first load as a refresh so the list fills without waiting for a pull down.
        loadRecords(true);
    }

    // Loads the next page while more records remain, otherwise ends the load-more state.
    protected void loadMore() {
        // firstLoad holds the hasMore flag from the last successful response, so this branch is
        // decided by the server's answer.
        if (firstLoad) {
            loadRecords(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    protected void loadRecords(boolean isRefresh) {
        Call<ResponseMsg<PointsExchangeRecordListVo>> call = ApiFactory.createAccountPointsApi().getExchangeDetail(applyId);
        call.enqueue(new ResponseCallback<PointsExchangeRecordListVo>(getContext()) {
            @Override
            public void onNetworkError(Throwable t) {
                // Network failures pass the throwable to onLoadFailed, while HTTP and server
                // errors go to onLoadResult with a null response; in every failure case records
                // keeps its previous contents.
                onLoadFailed(isRefresh, records, t);
            }

            @Override
            public void onHttpError(int code) {
                onLoadResult(isRefresh, null, records);
            }

            @Override
            public void onServerError(int code, String msg) {
                onLoadResult(isRefresh, null, records);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<PointsExchangeRecordListVo>> response, ResponseMsg<PointsExchangeRecordListVo> msg, PointsExchangeRecordListVo data) {
                // The result is reported while records still holds the old items; the list is
                // updated only after this call.
                onLoadResult(isRefresh, response, records);

                firstLoad = data.getHasMore();
                // A refresh clears the list only after a successful response, so a failed pull
                // down leaves the earlier records in the adapter. For example, a refresh with 3
                // old records and 5 returned leaves 5, while a non-refresh load appends them for
                // 8.
                if (isRefresh) {
                    records.clear();
                }
                records.addAll(data.getList());
                adapter.setData(records);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            applyId = getArguments().getInt("applyId");
        }
    }
}
