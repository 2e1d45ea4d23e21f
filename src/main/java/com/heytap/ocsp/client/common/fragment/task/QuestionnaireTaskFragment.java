/*
 * Shows a paged, pull-to-refresh list of questionnaire tasks for one task type and one sort order,
 * both read from fragment arguments in onCreate. initList sets up the adapter and the refresh
 * listener, then starts the first load. A refresh pull calls loadTasks(true), while a load-more
 * pull goes through loadNextPage, which only requests another page if the last response said more
 * exist. Each response is merged into taskList, which feeds the adapter and is also the list that
 * item clicks read from.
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
import app.util.ActivityNavigator;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.req.TaskListInputReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskListResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

public class QuestionnaireTaskFragment extends BaseListFragment {

    private QuestionnaireAdapter adapter;
    private int taskTypeId;
    private int orderType;

    /**
     * Holds every page loaded since the last refresh, in the order they arrived; it is cleared
     * only on a successful refresh, so a failed refresh keeps the old rows.
     */
    private final ArrayList<TaskInfo> taskList=new ArrayList<>();


    private void openTask(TaskInfo task) {
        ActivityNavigator.startQuestionnaireDetail(getContext(),task.getId());
    }

    /**
     * Arguments go through a Bundle so onCreate can read them back; if a fragment is created
     * without arguments, both values stay 0.
     */
    public static Fragment newInstance(int taskTypeId, int orderType){
        Fragment fragment=new QuestionnaireTaskFragment();

        Bundle bundle=new Bundle();
        bundle.putInt("taskTypeId", taskTypeId);
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Looks up the clicked task in taskList by its adapter position and opens its detail screen by
     * id.
     */
    private void onItemClick(View view, int position) {
        TaskInfo taskInfo=taskList.get(position);
        openTask(taskInfo);
    }

    @Override
    protected void initList(SmartRefreshLayout mRefreshLayout, EmptyRecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);

        adapter=new QuestionnaireAdapter(getContext());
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
        // Reset before the first request so loading starts at page 1 and loadNextPage may run
        // until a response says otherwise.
        page=1;
        firstLoad=true;
        loadTasks(true);
    }


    protected void loadNextPage() {
        // firstLoad holds the last response's hasMore flag. While it is true, the page counter is
        // advanced before the request; once it is false, the footer is marked as having no more
        // data and no request is sent.
        if(firstLoad){
            page++;
            loadTasks(false);
        }else{
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    protected void loadTasks(boolean refresh){
        // For tourists no request is sent, so the list keeps whatever it already shows.
        if(GlobalVariable.isTourist()){
            return;
        }

        TaskListInputReq req=new TaskListInputReq();
        // The later setPageNum(page) overrides this call, but page was just set to 1, so both give
        // page 1.
        if(refresh){
            page=1;
            req.setPageNum(1);
        }
        req.setPageNum(page);
        req.setPageSize(pageSize);
        req.setTaskTypeId(taskTypeId);
        req.setOrderType(orderType);

        ApiFactory.createTaskApi().listTasks(req).enqueue(new ResponseCallback<TaskListResp>(getContext()) {
            @Override
            public void onHttpError(int httpCode) {
                // A failed load-more steps page back, so the next pull asks for the same page
                // again. For example, with page 2 loaded, a pull makes it 3, a failure returns it
                // to 2, and the retry requests 3 again.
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
                if(refresh){
                    taskList.clear();
                }
                // Stored before rows are added so the next loadNextPage call knows whether the
                // server has more pages.
                firstLoad=data.getHasMore();
                taskList.addAll(data.getList());

                // The adapter gets the whole accumulated list and the sort order on each success,
                // not just the new page.
                adapter.setDataWithOrder(taskList, orderType);
                onLoadResult(refresh, response, taskList);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null) {
            taskTypeId = getArguments().getInt("taskTypeId");
            orderType = getArguments().getInt("orderType");
        }
    }
}
