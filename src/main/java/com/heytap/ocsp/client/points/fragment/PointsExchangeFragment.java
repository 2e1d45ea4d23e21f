/*
 * Loads the user's exchange application list in a single request and shows it through
 * PointsExchangeRecordAdapter. initList sets up the list and pull-to-refresh, then makes the first
 * request. Every later pull, and every outside caller, goes through refresh(), which always
 * replaces the whole list. records is the one list the adapter is given, and it is updated in
 * place on each success.
 */
package com.heytap.ocsp.client.points.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiClient;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.network.domain.req.PointsExchangeRecordReqVo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.PointsExchangeRecordListVo;
import com.heytap.ocsp.client.network.domain.vo.PointsExchangeRecordVo;
import com.heytap.ocsp.client.user.mall.PointsExchangeRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * The user's points exchange applications, under the exchange button of
 * GeneralPointExchangeFragmentContainer; refresh() reloads them after a new application.
 */
public class PointsExchangeFragment extends BaseListFragment {
    /**
     * Stays the same instance for the fragment's whole life; it is cleared and refilled on success
     * and left as it is on failure, so a failed load keeps the last rows on screen.
     */
    private final ArrayList<PointsExchangeRecordVo> records = new ArrayList<>();
    private PointsExchangeRecordAdapter adapter;

    public static PointsExchangeFragment newInstance() {
        return new PointsExchangeFragment();
    }

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PointsExchangeRecordAdapter(getContext());
        this.recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The request is sent with an empty request object and no page, so one response
                // holds the full list and load-more simply closes with no more data.
                PointsExchangeFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Started here, after the adapter exists, because the success path calls adapter.setData.
        refresh();
    }

    public void refresh() {
        // isRefresh is always true here, so onLoadResult and onLoadFailed treat every result as a
        // refresh.
        ApiClient.getPointsService().pointsExchangeRecordList(new PointsExchangeRecordReqVo())
                .enqueue(new ResponseCallback<PointsExchangeRecordListVo>(getContext()) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<PointsExchangeRecordListVo>> response, ResponseMsg<PointsExchangeRecordListVo> msg, PointsExchangeRecordListVo data) {
                        // Called before records is replaced, so it still receives the rows from
                        // the previous load.
                        onLoadResult(true, response, records);
                        records.clear();
                        records.addAll(data.getList());
                        adapter.setData(records);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        onLoadFailed(true, records, t);
                    }

                    @Override
                    public void onHttpError(int code) {
                        onLoadResult(true, null, records);
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        onLoadResult(true, null, records);
                    }
                });
    }
}
