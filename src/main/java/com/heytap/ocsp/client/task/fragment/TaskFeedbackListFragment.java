/*
 * Lists the feedback entries of one task item, filtered by feedback status, as a paged,
 * pull-to-refresh list. The list uses the same page/hasMore scheme as the other task list. Tapping
 * an entry opens its bug detail. A long press asks FeedbackDeleteHelper to delete it and drops the
 * row once the helper reports success. Each successful page also hands the response's statistics
 * to the adapter and passes the total to the host activity when it is a TaskItemSimpleActivity.
 */
package com.heytap.ocsp.client.task.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.network.domain.req.TaskFeedbackListReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskFeedbackListResp;
import com.heytap.ocsp.client.task.activity.TaskItemSimpleActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.ui.BaseListFragment;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.FeedbackDeleteHelper;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.Response;

public class TaskFeedbackListFragment extends BaseListFragment {

    /**
     * A single final list is reused for the fragment's lifetime: it is cleared on refresh,
     * appended on load-more, shortened by deletes, and passed to the adapter after each change.
     */
    private final List<TaskFeedbackListResp.ListBean> feedbackList = new ArrayList<>();

    /**
     * status is sent as the feedback-status filter and also selects the adapter's statistics type.
     */
    private int status;
    private String taskId;
    private String taskItemId;
    private TaskItemSimpleAdapter adapter;

    public static TaskFeedbackListFragment newInstance(String taskId, String taskItemId, int status) {
        TaskFeedbackListFragment fragment = new TaskFeedbackListFragment();
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        args.putString("taskItemId", taskItemId);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    private void openFeedback(TaskFeedbackListResp.ListBean listBean) {
        // The numeric id is turned into a string for the detail screen.
        ActivityNavigator.startSubmittedNetworkDefaultBugDetail(getContext(), "" + listBean.getId());
    }

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(layoutManager);
        adapter = new TaskItemSimpleAdapter(getContext());
        adapter.setStatisticsType(status);
        this.recyclerView.setAdapter(adapter);
        adapter.setItemActionListener(new TaskItemSimpleAdapter.OnItemActionListener() {
            // success is the delete outcome. A row is removed only on success and only if the index
            // is still in range, because the list may have changed while the delete was pending.
            private void removeItem(int index, boolean success) {
                if (success && feedbackList.size() > index) {
                    feedbackList.remove(index);
                    adapter.setData(feedbackList);
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                openFeedback(feedbackList.get(position));
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemLongClick(View view, int position) {
                // The position is captured at press time. The helper's callback passes the delete
                // outcome, and removeItem drops the row only if that position is still inside the
                // list.
                FeedbackDeleteHelper.deleteFeedback(getContext(), feedbackList.get(position).getId(), success -> {
                    removeItem(position, success);
                });
            }
        });

        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });

        // loadList(true) sets page to 1 itself, so no explicit page reset is needed here.
        loadList(true);
    }

    protected void loadMore() {
        // firstLoad holds the last response's hasMore flag. When it is false, no request is sent
        // and the footer shows "no more data".
        if (firstLoad) {
            page++;
            loadList(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    protected void loadList(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        TaskFeedbackListReq req = new TaskFeedbackListReq();
        req.setPageNum(page);
        req.setPageSize(pageSize);
        req.setTaskId(taskId);
        req.setTaskItemId(taskItemId);
        req.setFeedbackStatus(status);
        ApiFactory.createTaskApi()
                .getTaskFeedbackList(req)
                .enqueue(new ResponseCallback<TaskFeedbackListResp>(getContext()) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<TaskFeedbackListResp>> httpResp, ResponseMsg<TaskFeedbackListResp> resp, TaskFeedbackListResp data) {
                        // onLoadResult sees the list before it is cleared or extended.
                        onLoadResult(refresh, httpResp, feedbackList);
                        if (refresh) {
                            feedbackList.clear();
                        }
                        firstLoad = data.isHasMore();
                        feedbackList.addAll(data.getList());
                        // Statistics are set before the rows. The total is forwarded only when the
                        // host is a TaskItemSimpleActivity.
                        adapter.setStatistics(data);
                        adapter.setData(feedbackList);
                        if (getActivity() instanceof TaskItemSimpleActivity) {
                            ((TaskItemSimpleActivity) getActivity()).showStatistics(data.getTotal());
                        }
                    }

                    @Override
                    public void onServerError(int httpCode, String msg) {
                        // A failed load-more moves page back by one, so a retry asks for the same
                        // page again.
                        if (!refresh) page--;
                        onLoadResult(refresh, null, feedbackList);
                    }

                    @Override
                    public void onHttpError(int httpCode) {
                        if (!refresh) page--;
                        onLoadResult(refresh, null, feedbackList);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        if (!refresh) page--;
                        onLoadFailed(refresh, feedbackList, t);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, taskId and taskItemId stay null and status stays 0, and those values
        // are sent in the request.
        if (getArguments() != null) {
            taskId = getArguments().getString("taskId");
            taskItemId = getArguments().getString("taskItemId");
            status = getArguments().getInt("status");
        }
    }
}
