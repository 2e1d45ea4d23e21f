/*
 * Lists the points history of one account type, page by page. initList installs a
 * PointsDetailAdapter and the pull-to-refresh and load-more handlers, then loads page one;
 * loadDetails sends the page number, page size and accountType, and its callback replaces or
 * appends to the shared details list and hands it to the adapter. The inherited firstLoad flag
 * holds the server's hasMore answer, and loadMore uses it to decide whether another page is
 * fetched. Tapping a row opens the single point detail screen for that row's id, and setAccount
 * switches account type and reloads.
 */
package com.heytap.ocsp.client.points.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;
import app.util.ActivityNavigator;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.network.domain.req.UserPointsDetailListReq;
import com.heytap.ocsp.client.network.domain.resp.PointsDetailDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.PointsDetailListVo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

public class PointsDetailFragment extends BaseListFragment {
    PointsDetailAdapter adapter;
    /**
     * Account type sent with every request; set from arguments in onCreate and replaced by
     * setAccount.
     */
    int accountType;
    /**
     * Captured in onCreate; setAccount does nothing but store the type until this is set.
     */
    Context context;
    /**
     * The rows loaded so far, cleared on refresh and extended on each successful page.
     */
    private final ArrayList<PointsDetailDO> details = new ArrayList<>();

    /**
     * Reads the row from the adapter's data, so the position must match what the adapter currently
     * holds.
     */
    private void openDetail(int position) {
        PointsDetailDO pointsDetailDO = this.adapter.getData().get(position);
        ActivityNavigator.startSinglePointDetail(getContext(), pointsDetailDO.getId());
    }

    public static PointsDetailFragment newInstance(int accountType, String accountName) {
        PointsDetailFragment pointsDetailFragment = new PointsDetailFragment();
        Bundle extras = new Bundle();
        extras.putInt("accountType", accountType);
        extras.putString("accountName", accountName);
        pointsDetailFragment.setArguments(extras);
        return pointsDetailFragment;
    }

    private void onItemClick(View view, int position) {
        openDetail(position);
    }

    @Override
    protected void initList(SmartRefreshLayout smartRefreshLayout, EmptyRecyclerView recyclerView) {
        // Uses the context captured in onCreate, so this must run after it.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.adapter = new PointsDetailAdapter(this.context);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((view, position) -> {
            onItemClick(view, position);
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PointsDetailFragment.this.loadDetails(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PointsDetailFragment.this.loadMore();
            }
        });
        loadDetails(true);
    }

    protected void loadMore() {
        // firstLoad is the hasMore flag from the last successful load: if true the page number
        // advances, e.g. from 2 to 3, otherwise the footer reports no more data.
        if (this.firstLoad) {
            this.page++;
            loadDetails(false);
            return;
        }
        this.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    protected void loadDetails(final boolean refresh) {
        UserPointsDetailListReq userPointsDetailListReq = new UserPointsDetailListReq();
        if (refresh) {
            // A refresh always restarts at page 1, whatever page was reached before.
            this.page = 1;
            userPointsDetailListReq.setPageNum(1);
        }
        userPointsDetailListReq.setPageNum(this.page);
        userPointsDetailListReq.setPageSize(this.pageSize);
        userPointsDetailListReq.setAccountType(this.accountType);
        ApiFactory.createAccountPointsApi().listPointsDetails(userPointsDetailListReq).enqueue(new ResponseCallback<PointsDetailListVo>(this.context) {

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(Response<ResponseMsg<PointsDetailListVo>> response, ResponseMsg<PointsDetailListVo> responseMsg, PointsDetailListVo pointsDetailListVo) {
                PointsDetailFragment.this.onLoadResult(refresh, response, PointsDetailFragment.this.details);
                // On refresh the old rows are dropped before appending, so the list then holds
                // only page one.
                if (refresh) {
                    PointsDetailFragment.this.details.clear();
                }
                // hasMore from the server decides whether the next loadMore fetches.
                PointsDetailFragment.this.firstLoad = pointsDetailListVo.getHasMore();
                PointsDetailFragment.this.details.addAll(pointsDetailListVo.getList());
                PointsDetailFragment.this.adapter.setData(PointsDetailFragment.this.details);
            }

            @Override
            public void onHttpError(int code) {
                // A failed load-more takes back the page step made in loadMore, e.g. 3 returns to
                // 2, so the next attempt asks for the same page; a refresh keeps page 1.
                if (!refresh) PointsDetailFragment.this.page--;
                PointsDetailFragment.this.onLoadResult(refresh, null, PointsDetailFragment.this.details);
            }

            @Override
            public void onNetworkError(Throwable t) {
                if (!refresh) PointsDetailFragment.this.page--;
                PointsDetailFragment.this.onLoadFailed(refresh, PointsDetailFragment.this.details, t);
            }

            @Override
            public void onServerError(int code, String detailMsg) {
                if (!refresh) PointsDetailFragment.this.page--;
                PointsDetailFragment.this.onLoadResult(refresh, null, PointsDetailFragment.this.details);
            }
        });
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public void setAccount(int accountType, String accountName) {
        this.accountType = accountType;
        // Before onCreate there is no context, so only the type is stored and initList's first
        // load later uses it.
        if (this.context != null) {
            this.details.clear();
            PointsDetailAdapter pointsDetailAdapter = this.adapter;
            if (pointsDetailAdapter != null) {
                pointsDetailAdapter.notifyDataSetChanged();
            }
            LoadingDialog.showLoading(this.context);
            loadDetails(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        // Without arguments accountType stays at its default of 0.
        if (getArguments() != null) {
            this.accountType = getArguments().getInt("accountType");
            getArguments().getString("accountName");
        }
    }
}
