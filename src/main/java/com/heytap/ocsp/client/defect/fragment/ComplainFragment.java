/*
 * Shows a paged, pull-to-refresh list of complaints filtered by one status value, and opens a
 * detail screen for the tapped row. newInstance stores the status in the arguments, and
 * onViewCreated reads it back and starts the first refresh. Every request goes through loadData.
 * It asks the feedback API for page `page` of size `pageSize`, then replaces or extends
 * complainList and hands that same list to the adapter and to the inherited onLoadResult or
 * onLoadFailed. The page counter, pageSize, firstLoad flag and refreshLayout come from
 * BaseListFragment and are shared by refresh and load-more.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.defect.activity.ComplainAdapter;
import com.heytap.ocsp.client.network.domain.req.ComplainReq;
import com.heytap.ocsp.client.network.domain.resp.ComplainResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

public class ComplainFragment extends BaseListFragment {

    /**
     * Status filter copied into every request; it stays 0 when the fragment has no arguments,
     * because onViewCreated only reads it from a non-null bundle.
     */
    private int status;

    /**
     * The status travels in the arguments bundle rather than a constructor parameter, so it is
     * kept when the system re-creates the fragment.
     */
    public static ComplainFragment newInstance(int status) {
        ComplainFragment fragment = new ComplainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Single backing list for all loaded pages; the adapter gets this same list after each
     * success, and click positions index into it.
     */
    private final List<ComplainResp.ListBean> complainList = new ArrayList<>();
    private ComplainAdapter adapter;

    /**
     * Picks a detail screen from the row's fields. Task types 1 and 3 go to the simple bug detail
     * whatever their type. Otherwise types 1 to 5 each choose a screen and arguments; for example,
     * type 3 passes taskId then targetId, while type 4 passes targetId in the first and third
     * slots. Any other type only shows a toast.
     */
    private void onComplainItemClick(View v, int position) {
        if (complainList.get(position).getTaskType() == 1 || complainList.get(position).getTaskType() == 3){
            ActivityNavigator.startSubmittedNetworkSimpleBugDetail(getContext(), complainList.get(position).getTaskType(), String.valueOf(complainList.get(position).getTargetId()));
        } else {
            if (complainList.get(position).getType() == 1) {
                ActivityNavigator.startSubmittedNetworkDefaultBugDetail(getContext(), complainList.get(position).getTargetId() + "");
            } else if (complainList.get(position).getType() == 2) {
                ActivityNavigator.startSubmittedMachineBugDetail(getContext(), String.valueOf(complainList.get(position).getTargetCode()));
            } else if (complainList.get(position).getType() == 3) {
                ActivityNavigator.startSubmittedMachineFileDetail(getContext(), String.valueOf(complainList.get(position).getTaskId()),
                        String.valueOf(complainList.get(position).getTargetId()), null);
            } else if (complainList.get(position).getType() == 4) {
                ActivityNavigator.startSubmittedMachineFileDetail(getContext(), String.valueOf(complainList.get(position).getTargetId()),
                        null, String.valueOf(complainList.get(position).getTargetId()));
            }else if (complainList.get(position).getType() == 5) {
                // getContext() is cast to Activity here, so this branch needs the fragment to be
                // hosted by an Activity.
                ActivityNavigator.startTaskItemSimple((Activity) getContext(), String.valueOf(complainList.get(position).getTaskId()), complainList.get(position).getTargetCode() + "",true);
            }else {
                ToastUtil.show(getString(R.string.string_0ad3));
            }
        }
    }

    @Override
    protected void initList(SmartRefreshLayout pullToRefresh, EmptyRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ComplainAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Pull-down restarts from page 1, and pull-up asks for the next page through loadMore.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadMore();
            }
        });
        adapter.setOnItemClickListener((v, position) -> onComplainItemClick(v, position));
    }

    /**
     * Advances the page only while firstLoad is true; otherwise it finishes the footer in its
     * no-more-data state and sends no request.
     */
    protected void loadMore() {
        if (firstLoad) {
            page++;
            loadData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * On refresh, page resets to 1 and firstLoad is set again before the request is built, so the
     * request always carries the reset page.
     */
    protected void loadData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            firstLoad = true;
        }
        ComplainReq taskReq = new ComplainReq();
        taskReq.setPageNum(page);
        taskReq.setPageSize(pageSize);
        taskReq.setStatus(status);
        ApiFactory.createFeedbackApi().listComplaints(taskReq).enqueue(new ResponseCallback<ComplainResp>(getContext()) {
            @Override
            public void onSuccess(Response<ResponseMsg<ComplainResp>> response, ResponseMsg<ComplainResp> body, ComplainResp data) {
                // Clear only on refresh, so load-more results append after the pages already
                // shown.
                if (isRefresh) {
                    complainList.clear();
                }
                complainList.addAll(data.getList());
                adapter.setData(complainList);
                onLoadResult(isRefresh, response, complainList);
            }

            @Override
            public void onNetworkError(Throwable t) {
                // Undo the increment from loadMore: if page went from 2 to 3 and the call fails,
                // it returns to 2, so the next load-more asks for page 3 again. A refresh keeps
                // page 1.
                if (!isRefresh) page--;
                onLoadFailed(isRefresh, complainList, t);
            }

            @Override
            public void onServerError(int code, String msg) {
                if (!isRefresh) page--;
                // Server and HTTP errors report through onLoadResult with a null response and the
                // unchanged list, while network errors go to onLoadFailed with the throwable.
                onLoadResult(isRefresh, null, complainList);
            }

            @Override
            public void onHttpError(int code) {
                if (!isRefresh) page--;
                onLoadResult(isRefresh, null, complainList);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getInt("status");
        }
        // The status must be read before this first refresh, because loadData copies it into the
        // request.
        loadData(true);
    }

}
