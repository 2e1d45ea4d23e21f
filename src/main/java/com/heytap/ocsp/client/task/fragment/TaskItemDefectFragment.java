/*
 * Shows a paged list of defect feedback for one task and task item, fetched through TaskService
 * and drawn by TaskItemDefectAdapter. The ids come from constructor arguments, restored in
 * onCreate, or later from updateTaskItemDefect, which TaskItemActivity can call once onAttach has
 * registered this fragment. initComponents wires pull-to-refresh, end-of-list paging and row taps.
 * refreshData either reloads page one or appends the next page, and it shares pageNum, hasMore and
 * feedbackList with loadMoreData and its own async callbacks. A tapped row fetches that feedback's
 * detail before opening the detail screen.
 */
package com.heytap.ocsp.client.task.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.BasicListFragment;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.domain.req.TaskItemDefectListInputDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskItemDefectListDO;
import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;
import com.heytap.ocsp.client.network.service.TaskService;
import com.heytap.ocsp.client.task.activity.TaskItemActivity;
import com.heytap.ocsp.client.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 测试项目--> 缺陷列表
 */
public class TaskItemDefectFragment extends BasicListFragment implements TaskItemActivity.OnListenTaskItemDefect  {
    /**
     * 缺陷列表适配器
     */
    TaskItemDefectAdapter taskItemDefectAdapter;

    /**
     * This same list object goes to the adapter, so the callbacks clear or append to it and then
     * hand it back through setData.
     */
    private List<FeedbackDetailVo> feedbackList = new ArrayList<>();
    /**
     * 任务ID
     */
    private long taskId;
    /**
     * 测试项目ID
     */
    private int taskItemId;

    /**
     * The system recreates the fragment through this constructor; onCreate then reads the ids from
     * the arguments.
     */
    public TaskItemDefectFragment() {
        // pageSize is inherited from BasicListFragment; setting it here gives both constructors
        // pages of five records.
        this.pageSize = 5;
    }

    /**
     * 构造方法
     *
     * @param taskId 任务ID
     * @param taskItemId 测试项目ID
     */
    public TaskItemDefectFragment(long taskId, int taskItemId) {
        // Calls the no-argument constructor first so pageSize is set before the ids.
        this();
        this.taskId = taskId;
        this.taskItemId = taskItemId;
        // The ids also go into the arguments, because recreation by the system uses the
        // no-argument constructor and only the arguments are kept.
        Bundle args = new Bundle();
        args.putLong("taskId", taskId);
        args.putInt("taskItemId", taskItemId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, taskId and taskItemId stay 0.
        if (getArguments() != null) {
            this.taskId = getArguments().getLong("taskId");
            this.taskItemId = getArguments().getInt("taskItemId");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a TaskItemActivity; any other context makes this cast throw
        // ClassCastException.
        TaskItemActivity taskItemActivity = (TaskItemActivity) context;
        taskItemActivity.setOnListenTaskItemDefect(this);
    }


    @Override
    protected void initComponents(SwipeRefreshLayout srlList, EmptyRecyclerView rvList) {
        // 设置空View的文字
        emptyView_text.setText(R.string.task_item_defect_list_empty);

        // 子项布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(TaskItemDefectFragment.this.getContext());
        this.rvList.setLayoutManager(layoutManager);
        taskItemDefectAdapter = new TaskItemDefectAdapter(feedbackList);
        this.rvList.setAdapter(taskItemDefectAdapter);
        // 设置RecyclerView点击事件
        taskItemDefectAdapter.setOnItemClickListener(new TaskItemDefectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 1, 发起一份新的请求，查询该反馈的详情
                // 2，启动startSubmittedBugDetailActivity
                enterDefectDetail(feedbackList.get(position));

            }
        });


        // 设置下滑刷新
        srlList.setOnRefreshListener(() -> new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                refreshData(true);
                srlList.setRefreshing(false);
            }
        }));


        // 设置上刷加载更多
        this.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 下拉到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollUp) {
                    loadMoreData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Example: first visible 10 plus 5 children gives 15, and with 15 items 15 >= 15,
                // so the list is at its end.
                if ((layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount()) >= layoutManager.getItemCount()) {
                    scrollUp = true;
                } else {
                    scrollUp = false;
                }
            }
        });

        // 默认首次进入是刷新状态
        refreshData(true);
    }

    @Override
    protected void loadMoreData() {
        // hasMore comes from the last response. pageNum is raised before the request, and the
        // callbacks lower it again if that page fails.
        if (hasMore) {
            pageNum++;
            refreshData(false);
        }
    }

    @Override
    protected void refreshData(boolean isRefresh) {
        TaskService taskService = HttpClientHelper.getTaskService();
        TaskItemDefectListInputDO taskItemDefectListDO = new TaskItemDefectListInputDO();
        if (isRefresh) {
            // A refresh always starts again at page one, while a load-more keeps the pageNum that
            // loadMoreData already raised.
            pageNum = 1;
        }
        taskItemDefectListDO.setPageNum(this.pageNum);
        taskItemDefectListDO.setPageSize(this.pageSize);
        taskItemDefectListDO.setTaskId(this.taskId);
        taskItemDefectListDO.setTaskItemId(this.taskItemId);
        // enqueue runs the request asynchronously; Retrofit delivers the callbacks on the Android
        // main thread.
        taskService.getTaskItemDefectList(taskItemDefectListDO).enqueue(new Callback<ResponseMsg<TaskItemDefectListDO>>() {
            @Override
            public void onResponse(Call<ResponseMsg<TaskItemDefectListDO>> call, Response<ResponseMsg<TaskItemDefectListDO>> response) {
                // An empty body or null data leaves the list and hasMore untouched, and a failed
                // load-more takes pageNum back so the next load-more asks for that page again.
                if (response.body() == null) {
                    if (!isRefresh) pageNum--;
                    return;
                }
                TaskItemDefectListDO data = response.body().getData();
                if (data != null) {
                    // The server's hasMore decides whether loadMoreData will ask for another page.
                    hasMore = data.getHasMore();
                    if (isRefresh) {
                        TaskItemDefectFragment.this.feedbackList.clear();
                    }
                    // A refresh replaces the rows and a load-more appends them. For example, page
                    // one's 5 rows plus page two's 5 give 10.
                    TaskItemDefectFragment.this.feedbackList.addAll(data.getList());
                    TaskItemDefectFragment.this.taskItemDefectAdapter.setData(TaskItemDefectFragment.this.feedbackList);
                } else if (!isRefresh) {
                    pageNum--;
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<TaskItemDefectListDO>> call, Throwable t) {
                // Example: pageNum 2 becomes 3 in loadMoreData, and a failure takes it back to 2.
                if (!isRefresh) pageNum--;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets paging and reloads page one, so coming back from the detail screen
        // shows current data.
        pageNum = 1;
        hasMore = true;
        refreshData(true);
    }

    @Override
    public void updateTaskItemDefect(long taskId, int taskItemId) {
        // The ids are replaced before the reload so the request uses the new item, and hasMore is
        // reset so paging works again for it.
        this.taskId = taskId;
        this.taskItemId = taskItemId;
        hasMore = true;
        refreshData(true);
    }


    /**
     * 进入缺陷详情
     *
     * @param feedback 反馈
     */
    private void enterDefectDetail(FeedbackDetailVo feedback) {
        // The detail is fetched again by id rather than reusing the row object from the list.
        HttpClientHelper.getDefectService().getFeedbackDetail(feedback.getId()).enqueue(new Callback<ResponseMsg<FeedbackDetailVo>>() {
            @Override
            public void onResponse(Call<ResponseMsg<FeedbackDetailVo>> call, Response<ResponseMsg<FeedbackDetailVo>> response) {
                // With a null body or a failed call, nothing is opened and the tap has no effect.
                if (response.body() == null) {
                    return;
                }

                FeedbackDetailVo body = response.body().getData();
                ActivityUtil.startSubmittedBugDetailActivity(TaskItemDefectFragment.this.getContext(), body);
            }

            @Override
            public void onFailure(Call<ResponseMsg<FeedbackDetailVo>> call, Throwable t) {

            }
        });
    }
}
