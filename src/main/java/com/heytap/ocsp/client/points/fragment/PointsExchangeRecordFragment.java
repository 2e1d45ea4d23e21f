/*
 * Lists point exchange records for the account found at accountIndex in
 * GlobalVariable.accountInfo, page by page, using the same refresh and load-more scheme as the
 * points detail list. Tapping a row remembers its position and opens MallExchangeResultActivity
 * with that record through a launcher registered in onCreate. When that screen returns result code
 * 201 with a "status" extra, onExchangeResult writes the status into the remembered record and
 * refreshes just that row. The inherited firstLoad flag carries the server's hasMore answer
 * between loads.
 */
package com.heytap.ocsp.client.points.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.req.PointsExchangeRecordReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.PointsExchangeRecordListVo;
import com.heytap.ocsp.client.network.domain.vo.PointsExchangeRecordVo;
import com.heytap.ocsp.client.user.mall.MallExchangeResultActivity;
import com.heytap.ocsp.client.user.mall.PointsExchangeRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

public class PointsExchangeRecordFragment extends BaseListFragment {
    /**
     * Index into GlobalVariable.accountInfo, read from the "index" argument; the account type sent
     * with each request is looked up through it.
     */
    int accountIndex;
    private PointsExchangeRecordAdapter adapter;
    /**
     * Position of the row last opened, read back by onExchangeResult to know which record to
     * update.
     */
    private int clickedPosition;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * The records loaded so far; rows are opened and updated by their position in this list.
     */
    private final ArrayList<PointsExchangeRecordVo> records = new ArrayList<>();

    public static PointsExchangeRecordFragment newInstance(int index) {
        Bundle extras = new Bundle();
        extras.putInt("index", index);
        PointsExchangeRecordFragment fragment = new PointsExchangeRecordFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * The record goes in the intent with "isSubmitting" false, and the launcher delivers the
     * outcome to onExchangeResult.
     */
    private void openExchangeResult(View view, int position) {
        this.clickedPosition = position;
        Intent intent = new Intent(getContext(), MallExchangeResultActivity.class);
        intent.putExtra("pointsExchangeRecord", this.records.get(position));
        intent.putExtra("isSubmitting", false);
        this.resultLauncher.launch(intent);
    }

    /**
     * Only result code 201 with a status other than the default -1 counts, e.g. status 3 sets the
     * clicked record to 3 and calls notifyItemChanged with payload 1 so the adapter can redraw
     * that row partially; any other result changes nothing.
     */
    private void onExchangeResult(ActivityResult activityResult) {
        int status;
        if (activityResult.getResultCode() == 201 && activityResult.getData() != null && (status = activityResult.getData().getIntExtra("status", -1)) != -1) {
            this.records.get(this.clickedPosition).setStatus(status);
            this.adapter.notifyItemChanged(this.clickedPosition, 1);
        }
    }

    @Override
    protected void initList(SmartRefreshLayout smartRefreshLayout, EmptyRecyclerView recyclerView) {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new PointsExchangeRecordAdapter(getContext());
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((view, position) -> openExchangeResult(view, position));
        // onRefresh reloads from page one and onLoadMore asks for the next page.
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                PointsExchangeRecordFragment.this.loadRecords(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                PointsExchangeRecordFragment.this.loadMore();
            }
        });
        // page and firstLoad are reset so the first load starts at page one and load-more is
        // allowed until a response says otherwise.
        this.page = 1;
        this.firstLoad = true;
        loadRecords(true);
    }

    protected void loadMore() {
        // firstLoad carries hasMore from the last success; when false the footer shows no more
        // data instead of fetching.
        if (this.firstLoad) {
            this.page++;
            loadRecords(false);
            return;
        }
        this.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    protected void loadRecords(final boolean refresh) {
        PointsExchangeRecordReq pointsExchangeRecordReq = new PointsExchangeRecordReq();
        if (refresh) {
            // Refresh restarts at page 1; a load-more keeps the page already advanced by loadMore.
            this.page = 1;
            pointsExchangeRecordReq.setPageNum(1);
        }
        pointsExchangeRecordReq.setPageNum(this.page);
        pointsExchangeRecordReq.setPageSize(this.pageSize);
        // The account type is looked up on every request, so accountIndex must be a valid index
        // into accountInfo or this throws.
        pointsExchangeRecordReq.setAccountType(GlobalVariable.accountInfo.get(this.accountIndex).getAccountType());
        ApiFactory.createAccountPointsApi().listExchangeRecords(pointsExchangeRecordReq).enqueue(new ResponseCallback<PointsExchangeRecordListVo>(getContext()) {

            @Override
            public void onSuccess(Response<ResponseMsg<PointsExchangeRecordListVo>> response, ResponseMsg<PointsExchangeRecordListVo> responseMsg, PointsExchangeRecordListVo pointsExchangeRecordListVo) {
                PointsExchangeRecordFragment.this.onLoadResult(refresh, response, PointsExchangeRecordFragment.this.records);
                // hasMore decides whether the next load-more fetches, and on refresh the old
                // records are cleared before the new page is appended.
                PointsExchangeRecordFragment.this.firstLoad = pointsExchangeRecordListVo.getHasMore();
                if (refresh) {
                    PointsExchangeRecordFragment.this.records.clear();
                }
                PointsExchangeRecordFragment.this.records.addAll(pointsExchangeRecordListVo.getList());
                PointsExchangeRecordFragment.this.adapter.setData(PointsExchangeRecordFragment.this.records);
            }

            @Override
            public void onHttpError(int code) {
                // Undoes the page step of a failed load-more so a retry asks for the same page
                // again.
                if (!refresh) PointsExchangeRecordFragment.this.page--;
                PointsExchangeRecordFragment.this.onLoadResult(refresh, null, PointsExchangeRecordFragment.this.records);
            }

            @Override
            public void onNetworkError(Throwable t) {
                if (!refresh) PointsExchangeRecordFragment.this.page--;
                PointsExchangeRecordFragment.this.onLoadFailed(refresh, PointsExchangeRecordFragment.this.records, t);
            }

            @Override
            public void onServerError(int code, String detailMsg) {
                if (!refresh) PointsExchangeRecordFragment.this.page--;
                PointsExchangeRecordFragment.this.onLoadResult(refresh, null, PointsExchangeRecordFragment.this.records);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered here because registerForActivityResult must be called before
        // the fragment is started; openExchangeResult relies on it being set.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
                this.onExchangeResult(result);
        });
        // Without arguments accountIndex stays 0, the first entry in accountInfo.
        if (getArguments() != null) {
            this.accountIndex = getArguments().getInt("index");
        }
    }
}
