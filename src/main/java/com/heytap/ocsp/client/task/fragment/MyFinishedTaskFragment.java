/*
 * Shows the user's tasks for one status as a paged, pull-to-refresh list and opens a task's detail
 * page on tap. The status travels through the fragment arguments, so it survives re-creation.
 * refreshData builds a page request, runs the blocking Retrofit call inside a task posted to
 * asyncHandler, and posts the result to the main looper. There the result replaces or extends
 * taskList before the adapter is notified. pageNum, pageSize, hasMore and scrollUp are inherited
 * state shared by the scroll listener, loadMoreData and refreshData, and onResume restarts from
 * page 1 each time the fragment resumes.
 */
package com.heytap.ocsp.client.task.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.heytap.ocsp.client.common.fragment.BasicListFragment;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.domain.req.MyTaskListInputDO;
import com.heytap.ocsp.client.network.domain.resp.MyTaskInfo;
import com.heytap.ocsp.client.network.domain.resp.MyTaskListDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.service.TaskService;
import com.heytap.ocsp.client.utils.ActivityUtil;

import java.util.ArrayList;

import retrofit2.Call;

public class MyFinishedTaskFragment
    extends BasicListFragment
{
    MyFinishedTaskAdapter adapter;

    /**
     * The one list the adapter shows. It is changed inside the main-looper callback in
     * refreshData, and the click handler indexes into it by row position.
     */
    private ArrayList<MyTaskInfo> taskList = new ArrayList<>();

    /**
     * 未完成是0，已完成是1
     */
    private int taskStatus;

    /**
     * The system recreates the fragment through this constructor; onCreate then reads taskStatus
     * from the arguments.
     */
    public MyFinishedTaskFragment()
    {
    }

    /**
     * Also stores the status in the arguments, so that after the no-argument constructor runs,
     * onCreate can restore it.
     */
    MyFinishedTaskFragment(int taskStatus)
    {
        this.taskStatus = taskStatus;
        Bundle args = new Bundle();
        args.putInt("taskStatus", taskStatus);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // getInt falls back to 0 when the key is absent.
            this.taskStatus = getArguments().getInt("taskStatus");
        }
    }

    @Override
    protected void initComponents(SwipeRefreshLayout swipeRefresh, EmptyRecyclerView rvList)
    {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.rvList.setLayoutManager(layoutManager);

        adapter = new MyFinishedTaskAdapter(taskList);
        this.rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyFinishedTaskAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                enterTaskDetail(taskList.get(position));
            }
        });

        // refreshData only queues the request, so the spinner is cleared right away, before the
        // new page arrives.
        swipeRefresh.setOnRefreshListener(() -> new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                refreshData(true);
                swipeRefresh.setRefreshing(false);
            }
        }));

        this.rvList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page once scrolling stops after a downward move or after reaching
                // the bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollUp)
                {
                    loadMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // The checks run in order. At the bottom scrollUp becomes true whatever dy is, and
                // at the top it becomes false. Otherwise dy > 0 sets it and dy < 0 clears it,
                // while a dy of 0 leaves it unchanged.
                if (!recyclerView.canScrollVertically(1))
                {
                    // 到达底部
                    scrollUp = true;
                }
                else if (!recyclerView.canScrollVertically(-1))
                {
                    // 到达顶部
                    scrollUp = false;
                }
                else if (dy > 0)
                {
                    // 向下滚动
                    scrollUp = true;
                }
                else if (dy < 0)
                {
                    // 向上滚动
                    scrollUp = false;
                }
            }
        });
    }

    @Override
    protected void refreshData(boolean isRefresh)
    {

        this.asyncHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                TaskService taskService = HttpClientHelper.getTaskService();

                MyTaskListInputDO mtlido = new MyTaskListInputDO();

                if (isRefresh)
                {
                    // A refresh always asks for page 1, whatever loadMoreData left in pageNum.
                    pageNum = 1;
                }

                mtlido.setPageNum(pageNum);
                mtlido.setPageSize(pageSize);
                mtlido.setStatus(taskStatus);

                Call<ResponseMsg<MyTaskListDO>> myTaskList = taskService.getMyTaskList(mtlido);

                try
                {
                    // A failed call, a null body or any other thrown error lands in the catch
                    // below and leaves the list unchanged. A failed load-more, like one with null
                    // data, takes pageNum back so the next load-more asks for that page again.
                    final MyTaskListDO myTaskListDO = myTaskList.execute().body().getData();
                    if (null == myTaskListDO && !isRefresh)
                    {
                        pageNum--;
                    }
                    // List and adapter updates happen on the main looper. A null result posts a
                    // task that changes nothing.
                    new Handler(Looper.getMainLooper()).post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (null != myTaskListDO)
                            {
                                // The server's hasMore gates the next loadMoreData call.
                                MyFinishedTaskFragment.this.hasMore = myTaskListDO.getHasMore();

                                if (isRefresh)
                                {
                                    // A refresh replaces the list, while a load-more appends to
                                    // it.
                                    taskList.clear();
                                }

                                taskList.addAll(myTaskListDO.getList());
                                // This is the same list object the adapter already holds, so the
                                // call only reasserts the reference before the notify.
                                adapter.setData(taskList);

                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (!isRefresh)
                    {
                        pageNum--;
                    }
                }
            }
        });
    }

    @Override
    protected void loadMoreData()
    {
        if (hasMore)
        {
            // Advances the page before the request. For example, pageNum 2 becomes 3 and page 3 is
            // requested, and refreshData drops it back to 2 if that load fails.
            pageNum++;
            refreshData(false);
        }
    }

    /**
     * 进入任务详情页
     */
    private void enterTaskDetail(MyTaskInfo taskInfo)
    {
        ActivityUtil.startTaskDetailActivity(getContext(),taskInfo.getId());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resets paging so the reload starts at page 1 with load-more allowed again. The refresh
        // then clears the old rows when its result arrives.
        this.pageNum = 1;
        this.hasMore = true;
        refreshData(true);
    }

    /**
     * Factory that routes the status through the arguments.
     */
    public static MyFinishedTaskFragment newInstance(int taskStatus)
    {
        return new MyFinishedTaskFragment(taskStatus);
    }
}
