/*
 * Shows a paged list of tasks from the task API inside BaseListFragment's refresh layout,
 * displayed through WholeAdapter. initList wires pull-to-refresh to loadData(true) and load-more
 * to loadMore, then starts the first load. loadData builds a request from the shared page,
 * pageSize and orderType fields, and its success callback either replaces or extends taskList. The
 * inherited firstLoad field holds the server's hasMore flag between requests, and loadMore reads
 * it. A tapped item is routed through JumpRouter using that task's type and id.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.req.TaskListInputReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskListResp;
import com.heytap.ocsp.client.olc.OlcInfoUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;
import app.util.JumpRouter;
import app.util.OcspLog;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

import crypto.CryptoHelper;

public class TaskListFragment extends BaseListFragment {

    /**
     * The one list the fragment owns. It is handed to the adapter and indexed directly by click
     * position.
     */
    private final ArrayList<TaskInfo> taskList = new ArrayList<>();

    private WholeAdapter adapter;

    int orderType;

    /**
     * Set in onCreate. initList and the request callbacks read it afterwards.
     */
    Context context;

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        // The layout manager and adapter go on the inherited recyclerView field, not on the
        // parameter with the same name.
        this.recyclerView.setLayoutManager(llm);
        adapter = new WholeAdapter(context);
        this.recyclerView.setAdapter(adapter);
        adapter.setOnItemActionListener((view, position, state) -> onItemClick(view, position,state));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // Requests fetch 10 items, starting at page 1. firstLoad starts true so that a load-more
        // before the first response can still fetch.
        pageSize = 10;
        page = 1;
        firstLoad = true;
        loadData(true);

    }

    /**
     * Only advances the page and fetches when the last response reported more data. Otherwise it
     * calls refreshLayout.finishLoadMoreWithNoMoreData() and sends no request.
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
     * Tourists return before any request is built, so none of the callbacks below run.
     */
    protected void loadData(boolean resetAppList){

        if (GlobalVariable.isTourist()) {
            return;
        }

        TaskListInputReq data = new TaskListInputReq();
        if (resetAppList) {
            page = 1;
            data.setPageNum(1);
        }
        // After a reset, page is already 1, so this sends page 1. Otherwise it sends the page that
        // loadMore just advanced to.
        data.setPageNum(page);
        data.setPageSize(pageSize);
        data.setOrderType(orderType);
        data.setShowInner(true);
        // The OTA version is passed through CryptoHelper.encode before being placed in the
        // request.
        data.setOtaVersion(CryptoHelper.encode(OlcInfoUtil.getOtaVersion()));

        ApiFactory.createTaskApi().listTasks(data).enqueue(new ResponseCallback<TaskListResp>(context) {
            @Override
            public void onSuccess(Response<ResponseMsg<TaskListResp>> response, ResponseMsg<TaskListResp> rsp, TaskListResp data) {
                // onLoadResult receives taskList before the list is cleared or extended.
                onLoadResult(resetAppList, response, taskList);
                if (resetAppList) {
                    taskList.clear();
                }
                // The server's hasMore flag is stored in firstLoad. A false value makes the next
                // loadMore end with no more data instead of fetching.
                firstLoad = data.getHasMore();
                taskList.addAll(data.getList());
                adapter.setData(taskList,orderType);
            }

            @Override
            public void onNetworkError(Throwable e) {
                // A failed load-more rolls the page back, so a retry asks for the same page. For
                // example, if page 3 fails, page returns to 2 and the next loadMore requests 3
                // again. A failed refresh leaves page at 1.
                if (!resetAppList) page--;
                onLoadFailed(resetAppList, taskList, e);
            }

            @Override
            public void onHttpError(int code) {
                if (!resetAppList) page--;
                onLoadResult(resetAppList, null, taskList);
            }

            @Override
            public void onServerError(int code, String msg) {
                if (!resetAppList) page--;
                onLoadResult(resetAppList, null, taskList);
            }
        });
    }

    /**
     * The order type travels in the arguments Bundle under "orderType", where onCreate reads it
     * back.
     */
    public static Fragment newInstance(int orderType) {
        Fragment fragment = new TaskListFragment();
        Bundle args = new Bundle();
        args.putInt ("orderType", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        if (getArguments() != null) {
            orderType = getArguments().getInt("orderType");
        }
    }

    /**
     * The position indexes taskList directly, which assumes the adapter shows taskList in the same
     * order.
     */
    private void onItemClick(View view, int position,boolean isInstall) {
        TaskInfo taskInfo = taskList.get(position);
        enterTaskDetail(taskInfo,isInstall);
    }

    private void enterTaskDetail(TaskInfo taskInfo,boolean isInstall) {
        OcspLog.logDebug("enterTaskDetail taskInfo is " +taskInfo);
        int type = taskInfo.getType();
        String id = taskInfo.getId();
        JumpRouter.routeByCode(getContext(),type,id,isInstall);
    }

}
