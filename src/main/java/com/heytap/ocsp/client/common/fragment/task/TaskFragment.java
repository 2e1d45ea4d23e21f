/*
 * Shows a paged, pull-to-refresh list of tasks for a TaskTypeBean and a sort order passed in as
 * fragment arguments. A tapped task is opened through JumpRouter using its type code and id.
 * initList sets up the adapter and the refresh listener, then loads page 1. Later pulls either
 * reload from page 1 or append the next page, as long as the last response reported more data.
 * Each request also carries the device OTA version, encrypted through CryptoHelper, and taskList
 * is the shared store that responses fill and clicks read from.
 */
package com.heytap.ocsp.client.common.fragment.task;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;
import app.util.JumpRouter;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.dao.entity.TaskTypeBean;
import com.heytap.ocsp.client.network.domain.req.TaskListInputReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskListResp;
import com.heytap.ocsp.client.olc.OlcInfoUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import crypto.CryptoHelper;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

public class TaskFragment extends BaseListFragment {

    private TaskAdapter adapter;
    private TaskTypeBean taskTypeBean;
    int orderType;

    private final ArrayList<TaskInfo> taskList=new ArrayList<>();


    /**
     * The type code chooses the destination in JumpRouter, and addQuestionnaireHead is passed
     * through unchanged from the adapter's click callback.
     */
    private void openTask(TaskInfo task,boolean addQuestionnaireHead) {
        int type=task.getType();
        String id=task.getId();
        JumpRouter.routeByCode(getContext(),type,id,addQuestionnaireHead);
    }

    /**
     * The bean travels in the Bundle as a Serializable, so TaskTypeBean has to stay serializable
     * for this to work.
     */
    public static Fragment newInstance(TaskTypeBean typeBean,int orderType){
        Fragment fragment=new TaskFragment();

        Bundle bundle=new Bundle();
        bundle.putSerializable("taskTypeBean", typeBean);
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void onItemClick(View view, int position,boolean addQuestionnaireHead) {
        TaskInfo taskInfo=taskList.get(position);
        openTask(taskInfo,addQuestionnaireHead);
    }

    @Override
    protected void initList(SmartRefreshLayout mRefreshLayout, EmptyRecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);

        adapter=new TaskAdapter(getContext());
        this.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadTasks(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        // Page and hasMore state are reset so the first load asks for page 1 and load-more stays
        // enabled until a response says otherwise.
        page=1;
        firstLoad=true;
        loadTasks(true);
    }


    protected void loadNextPage() {
        // firstLoad carries the latest hasMore value; when it is false, the footer shows the
        // no-more-data state and no request is made.
        if(firstLoad){
            page++;
            loadTasks(false);
        }else{
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null) {
            // taskTypeBean is only set here. The fragment must therefore be built with newInstance
            // before initList triggers loadTasks, which reads the bean's id.
            taskTypeBean = (TaskTypeBean) getArguments().getSerializable("taskTypeBean");
            orderType = getArguments().getInt("orderType");
        }
    }

    protected void loadTasks(boolean refresh){
        if(GlobalVariable.isTourist()){
            return;
        }

        TaskListInputReq req=new TaskListInputReq();
        // A refresh always restarts from page 1, however far load-more had gone.
        if(refresh){
            page=1;
        }
        req.setPageNum(page);
        req.setPageSize(pageSize);
        req.setTaskTypeId(taskTypeBean.getId());
        req.setOrderType(orderType);
        // The OTA version is encrypted before it is put on the request.
        req.setOtaVersion(CryptoHelper.encrypt(OlcInfoUtil.getOtaVersion()));

        ApiFactory.createTaskApi().listTasks(req).enqueue(new ResponseCallback<TaskListResp>(getContext()) {
            @Override
            public void onHttpError(int httpCode) {
                // After a failed load-more, the page counter is rolled back to the last page that
                // actually loaded, so the next pull retries the same page number.
                if (!refresh) page--;
                onLoadResult(refresh, null, taskList);
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                if (!refresh) page--;
                onLoadFailed(refresh, taskList, throwable);
            }

            @Override
            public void onServerError(int errCode, String msg) {
                if (!refresh) page--;
                onLoadResult(refresh, null, taskList);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<TaskListResp>> response, ResponseMsg<TaskListResp> responseMsg, TaskListResp data) {
                // Here onLoadResult runs before taskList is cleared and filled with the new page.
                onLoadResult(refresh, response, taskList);
                if(refresh){
                    taskList.clear();
                }
                firstLoad=data.getHasMore();
                taskList.addAll(data.getList());

                // For task type id 6, an empty result changes the empty view's text to the
                // task_empty_tip string; other types keep the default empty text.
                if(taskList.isEmpty() && taskTypeBean.getId()==6){
                    recyclerView.getEmptyViewHolder().emptyText.setText(R.string.task_empty_tip);
                }

                // The adapter receives the full accumulated list and the order type on each
                // success.
                adapter.setTasks(taskList, orderType);
            }
        });
    }
}
