/*
 * Shows one paged list of submitted reward entries for a task, filtered by audit state.
 * newInstance packs the arguments; onCreate reads taskId and takes the page position as the filter
 * type; initList builds the adapter, wires pull-to-refresh and load-more, and starts the first
 * load. loadData requests the current page and on success replaces or extends rewardList before
 * handing it to the adapter, while a failed load-more rolls the page back. Row taps open the
 * detail screen for the tapped entry.
 */
package com.heytap.ocsp.client.task.activity.trial.material;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;
import app.util.ActivityNavigator;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.network.domain.req.RewardListReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.RewardListResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

public class TrialSubmittedFragment extends BaseListFragment {

    /**
     * Copied from the position argument, not from trialType; it selects the request filter here
     * and the label style in the adapter.
     */
    private int type;
    private String taskId;
    private TrialSubmittedAdapter adapter;
    /**
     * Holds every page loaded since the last refresh; row indexes from the adapter are looked up
     * here, so it must match what the adapter was given.
     */
    private final List<RewardListResp.ListBean> rewardList = new ArrayList<>();

    private void onItemClick(View view, int position) {
        openDetail(rewardList.get(position));
    }

    public static TrialSubmittedFragment newInstance(int trialType, String taskId, String taskItemId, int position) {
        TrialSubmittedFragment fragment = new TrialSubmittedFragment();
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        args.putString("taskItemId", taskItemId);
        args.putInt("position", position);
        args.putInt("trialType", trialType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the entry's task id and entry id, with null for the middle parameter.
     */
    private void openDetail(RewardListResp.ListBean bean) {
        ActivityNavigator.startSubmittedMachineFileDetail(getContext(), bean.getTaskId(), null, bean.getId());
    }

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Configures the inherited recyclerView and refreshLayout fields rather than the
        // parameters passed in.
        this.recyclerView.setLayoutManager(mLayoutManager);
        adapter = new TrialSubmittedAdapter(getContext());
        // Set before any data arrives so every row binds with this tab's status style.
        adapter.setType(type);
        this.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                TrialSubmittedFragment.this.onLoadMore();
            }

        });

        // Initial fetch of page 1.
        loadData(true);
    }

    protected void onLoadMore() {
        // The page advances only when firstLoad is set; otherwise refreshLayout.finishLoadMoreWithNoMoreData() is called and
        // no request is sent.
        if (firstLoad) {
            page++;
            loadData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    protected void loadData(final boolean refresh) {
        // A refresh re-enables load-more and restarts from page 1.
        if (refresh) {
            refreshLayout.setNoMoreData(false);
            page = 1;
        }

        // The tab position selects the audit status/result filter
        RewardListReq rewardListReq = new RewardListReq();
        if (type == 0) {
            rewardListReq.setAuditStatus(0);
            rewardListReq.setAuditResult(0);
        } else if (type == 1) {
            rewardListReq.setAuditStatus(2);
            rewardListReq.setAuditResult(1);
        } else {
            rewardListReq.setAuditStatus(2);
            rewardListReq.setAuditResult(0);
        }
        rewardListReq.setTaskId(taskId);
        rewardListReq.setPageNum(page);
        rewardListReq.setPageSize(pageSize);

        ApiFactory.createTaskApi().getRewardList(rewardListReq).enqueue(new ResponseCallback<RewardListResp>(getContext()) {
            @Override
            public void onSuccess(Response<ResponseMsg<RewardListResp>> resp, ResponseMsg<RewardListResp> body, RewardListResp data) {
                // onLoadResult gets the new page alone, before rewardList is updated below.
                onLoadResult(refresh, resp, data.getList());
                if (refresh) {
                    // Cleared only once a response succeeds, so a failed refresh leaves the old
                    // rows on screen.
                    rewardList.clear();
                }
                // A null or empty page calls refreshLayout.finishLoadMoreWithNoMoreData(), the same call onLoadMore makes
                // when it sends no request; a null list adds nothing.
                if (data.getList() == null || data.getList().size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (data.getList() != null) {
                    rewardList.addAll(data.getList());
                }
                // The same list instance is passed each time, now holding all pages loaded since
                // the last refresh.
                adapter.setData(rewardList);
            }

            @Override
            public void onNetworkError(Throwable t) {
                // Undoes the page++ from onLoadMore so the next load-more asks for the same page
                // again; a failed request for page 3 leaves page at 2. A refresh needs no rollback
                // because it already reset page to 1.
                if (!refresh) page--;
                onLoadFailed(refresh, rewardList, t);
            }

            @Override
            public void onHttpError(int code) {
                if (!refresh) page--;
                onLoadResult(refresh, null, rewardList);
            }

            @Override
            public void onServerError(int code, String message) {
                if (!refresh) page--;
                onLoadResult(refresh, null, rewardList);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, taskId stays null and type stays 0, so the page behaves as the first
        // tab with no task id.
        if (getArguments() != null) {
            taskId = getArguments().getString("taskId");
            getArguments().getString("taskItemId");
            type = getArguments().getInt("position");
            getArguments().getInt("trialType");
        }
    }
}
