/*
 * Shows the list of internal-test task entries for one orderType, with no paging. initList wires
 * pull-to-refresh to a full reload and makes load-more stop at once with no more data, then starts
 * the first load. loadData sends orderType as the request's only argument and, on success, hands
 * the whole list to InternalTaskAdapter. A tap opens the internal task detail for that entry's
 * taskId.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.resp.BusinessTypeResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;
import app.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

public class TaskTypeFragment extends BaseListFragment {

    /**
     * The one list the fragment owns. It is given to the adapter and indexed directly by click
     * position.
     */
    private final ArrayList<BusinessTypeResp> dataList = new ArrayList<>();

    private InternalTaskAdapter adapter;

    /**
     * Read from the arguments in onCreate. It is both the request argument and the order passed to
     * the adapter.
     */
    int orderType;

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(llm);
        adapter = new InternalTaskAdapter(getContext());
        this.recyclerView.setAdapter(adapter);
        adapter.setItemClickListener((view, position) -> onItemClick(view, position));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clears the no-more-data state that load-more sets, so the footer works again
                // after a refresh.
                refreshLayout.setNoMoreData(false);
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // No further page is requested. Any load-more marks the list complete at once.
                refreshLayout.setNoMoreData(true);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        loadData(true);

    }


    /**
     * Tourists return before the request, so no callback runs. The resetAppList flag only controls
     * whether the old entries are cleared before the new ones are added.
     */
    protected void loadData(boolean resetAppList){

        if (GlobalVariable.isTourist()) {
            return;
        }

        ApiFactory.createTaskApi().listInternalTestTasks(orderType).enqueue(new ResponseCallback<List<BusinessTypeResp>>(getContext()) {
            @Override
            public void onSuccess(Response<ResponseMsg<List<BusinessTypeResp>>> response, ResponseMsg<List<BusinessTypeResp>> rsp, List<BusinessTypeResp> data) {
                // With resetAppList false, the response is appended to the existing entries.
                if (resetAppList) {
                    dataList.clear();
                }
                dataList.addAll(data);
                // Here the adapter is updated before onLoadResult is called.
                adapter.setDataWithOrder(dataList,orderType);
                onLoadResult(resetAppList, response, dataList);
            }

            @Override
            public void onNetworkError(Throwable e) {
                onLoadFailed(resetAppList, dataList, e);
            }

            @Override
            public void onHttpError(int code) {
                // The HTTP error callback is the only one that also runs the base ResponseCallback
                // handling before reporting.
                super.onHttpError(code);
                onLoadResult(resetAppList, null, dataList);
            }

            @Override
            public void onServerError(int code, String msg) {
                onLoadResult(resetAppList, null, dataList);
            }
        });
    }

    /**
     * The order type travels in the arguments Bundle under "orderType", where onCreate reads it
     * back.
     */
    public static Fragment newInstance(int orderType) {
        Fragment fragment = new TaskTypeFragment();
        Bundle args = new Bundle();
        args.putInt ("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getInt("orderType");
        }
    }

    private void onItemClick(View view, int position) {
        openTask(position);
    }

    /**
     * Opens the internal task detail using only the taskId of the entry at that position in
     * dataList.
     */
    private void openTask(int position) {
        BusinessTypeResp resp = dataList.get(position);
        ActivityNavigator.startInternalTaskDetail(getContext(),resp.getTaskId());
    }

}
