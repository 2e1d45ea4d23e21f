/*
 * Shows the user's own tasks for one status and account type as a paged, pull-to-refresh list.
 * Tapping a row opens the task by its type code and id. Tapping a row's sub-view expands or
 * collapses a 36dp strip of feedback counters. The first expand of a row fetches those counters
 * with getTaskInfo while the host MyTaskActivity shows its loading layout. Later toggles only
 * animate. Paging keeps page and the hasMore flag in firstLoad: loadMore advances page,
 * loadList(true) resets it to 1, and a failed load-more moves it back.
 */
package com.heytap.ocsp.client.task.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.network.domain.req.MyTaskListInputReq;
import com.heytap.ocsp.client.network.domain.resp.MyTaskInfo;
import com.heytap.ocsp.client.network.domain.resp.MyTaskListDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.task.activity.MyTaskActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.ui.BaseListFragment;
import app.network.callback.ResponseCallback;
import app.util.ActivityUtils;
import app.util.DensityUtils;
import app.util.JumpRouter;
import app.util.NetworkUtils;
import app.util.ToastUtil;

import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.Response;

public class MyTaskListFragment extends BaseListFragment {

    /**
     * Both values are read from the arguments in onCreate and sent with every list request.
     * accountType also sets the adapter mode and can be replaced later through setAccountType.
     */
    private int status;
    private int accountType;

    /**
     * Set in onCreate and null before it; setAccountType relies on that null to skip reloading
     * before the fragment is created.
     */
    Context context;

    private MyRunningTaskAdapter adapter;
    /**
     * The adapter is given this list on every load. startTask and toggleExpand change its
     * MyTaskInfo objects in place (hook flag, counters, height), so that state lasts until a
     * refresh replaces the objects.
     */
    private ArrayList<MyTaskInfo> taskList;

    private void openTaskDetail(MyTaskInfo taskInfo) {
        int type = taskInfo.getType();
        String id = taskInfo.getId();
        JumpRouter.routeByCode(context, type, id, false);
    }

    // Loads the task's feedback counters, then expands the item.
    private void startTask(View clickedItem, View subItem, int index) {
        // The item object is captured now, so the callback updates this object even if a refresh
        // replaces the list contents while the request is pending.
        MyTaskInfo info = taskList.get(index);
        ApiFactory.createTaskApi()
                .getTaskInfo("" + info.getId())
                .enqueue(new ResponseCallback<TaskInfo>(context) {
                    // Each failure callback and the success callback hide the loading layout shown
                    // by onSubViewClick. The getActivity null check covers a response that arrives
                    // after the fragment has been detached.
                    @Override
                    public void onHttpError(int code) {
                        if (getActivity() != null) {
                            ((MyTaskActivity) getActivity()).setLoadLayoutVisibility(View.GONE);
                        }
                        super.onHttpError(code);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        super.onNetworkError(t);
                        if (getActivity() != null) {
                            ((MyTaskActivity) getActivity()).setLoadLayoutVisibility(View.GONE);
                        }
                    }

                    // Unlike the other error callbacks, this one does not call super and shows the
                    // server's message as a toast instead.
                    @Override
                    public void onServerError(int httpCode, String msg) {
                        if (getActivity() != null) {
                            ((MyTaskActivity) getActivity()).setLoadLayoutVisibility(View.GONE);
                        }
                        ToastUtil.showShortToast(msg);
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(Response<ResponseMsg<TaskInfo>> httpResp, ResponseMsg<TaskInfo> resp, TaskInfo data) {
                        if (getActivity() != null) {
                            ((MyTaskActivity) getActivity()).setLoadLayoutVisibility(View.GONE);
                        }

                        // Once hook is true, onSubViewClick toggles the row directly and does not
                        // fetch again.
                        info.setHook(true);
                        info.setFeedbackToAudit(data.getFeedbackToAudit());
                        info.setFeedbackValid(data.getFeedbackValid());
                        info.setFeedbackInvalid(data.getFeedbackInvalid());
                        info.setRewardedPoints(data.getRewardedPoints());
                        info.setFeedbackProcessing(data.getFeedbackProcessing());
                        // The index may no longer be valid if a refresh shrank the list during the
                        // request, so the row is only redrawn when it is still in range.
                        if (taskList.size() > index) {
                            adapter.notifyItemChanged(index);
                        }
                        // The row is still collapsed here (height 0), so this call expands it.
                        toggleExpand(clickedItem, subItem, info);
                    }
                });
    }

    /**
     * The strip height follows the rotation animator's fraction linearly from 0 up to 36dp. For
     * example, at 3x density 36dp is 108px, so a fraction of 0.25 gives 27px. The isAlive check
     * stops layout updates once the host context is gone.
     */
    private void expandHeight(ViewGroup.LayoutParams lp, View subItem, ValueAnimator animatedValue) {
        if (!ActivityUtils.isAlive(context)) {
            return;
        }
        lp.height = (int) (animatedValue.getAnimatedFraction() * DensityUtils.dp2px(context, 36.0F));
        subItem.setLayoutParams(lp);
    }

    private void collapseHeight(ViewGroup.LayoutParams lp, View subItem, ValueAnimator animatedValue) {
        if (!ActivityUtils.isAlive(context)) {
            return;
        }
        // Mirrors expandHeight: at a fraction of 0.25 and 108px full height, the result is 0.75 ×
        // 108 = 81px.
        lp.height = (int) ((1f - animatedValue.getAnimatedFraction()) * DensityUtils.dp2px(context, 36.0F));
        subItem.setLayoutParams(lp);
    }

    public static MyTaskListFragment newInstance(int status, int accountType) {
        MyTaskListFragment fragment = new MyTaskListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putInt("accountType", accountType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The item's stored height is the expand state, where 0 means collapsed. It is flipped before
     * the animation starts, so a quick second tap reverses the direction. Only the arrow's
     * rotation animator drives the strip height. The slide animation runs in parallel over the
     * same 200ms.
     */
    private void toggleExpand(View arrowImg, View subItem, MyTaskInfo data) {
        if (!ActivityUtils.isAlive(context)) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = subItem.getLayoutParams();

        int currentHeight = data.getHeight();
        ObjectAnimator animator;
        ObjectAnimator translation;
        if (currentHeight == 0) {
            data.setHeight(DensityUtils.dp2px(context, 36.0F));
            // Expanding rotates the arrow from 0 to 180 while the strip slides down from -36dp
            // into place. Collapsing reverses both.
            animator = ObjectAnimator.ofFloat(arrowImg, "rotation", 0, 180);
            translation = ObjectAnimator.ofFloat(subItem, "translationY", -DensityUtils.dp2px(context, 36.0F), 0);
            animator.addUpdateListener(valueAnimator -> expandHeight(layoutParams, subItem, valueAnimator));
        } else {
            data.setHeight(0);
            animator = ObjectAnimator.ofFloat(arrowImg, "rotation", 180, 0);
            translation = ObjectAnimator.ofFloat(subItem, "translationY", 0, -DensityUtils.dp2px(context, 36.0F));
            animator.addUpdateListener(valueAnimator -> collapseHeight(layoutParams, subItem, valueAnimator));
        }
        animator.setDuration(200L);
        translation.setDuration(200L);
        animator.start();
        translation.start();
    }

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        taskList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(layoutManager);
        adapter = new MyRunningTaskAdapter(context);
        adapter.setMode(accountType);
        this.recyclerView.setAdapter(adapter);
        adapter.setListener(new MyRunningTaskAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                openTaskDetail(taskList.get(position));
            }

            @Override
            public void onSubViewClick(View clickedView, View subView, int position) {
                // Guards against a position that is stale after the list was refreshed or shrunk.
                if (taskList.size() <= position) {
                    return;
                }
                MyTaskInfo taskInfo = taskList.get(position);
                // A fetch is needed only for a collapsed row whose counters have not been loaded.
                // Collapsing an expanded row never makes a request.
                if (taskInfo.isHook() || taskInfo.getHeight() != 0) {
                    toggleExpand(clickedView, subView, taskInfo);
                } else {
                    // When offline, the method returns before showing the loading layout, so the
                    // layout is not left visible with no request running.
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtil.showShortToast(getString(R.string.netError));
                        return;
                    }
                    ((MyTaskActivity) getActivity()).setLoadLayoutVisibility(View.VISIBLE);
                    startTask(clickedView, subView, position);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });

        // page and firstLoad are reset before the first load, so a load-more before any response
        // asks for page 2.
        page = 1;
        firstLoad = true;
        loadList(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getInt("status");
            accountType = arguments.getInt("accountType");
        }
    }

    /**
     * firstLoad holds the hasMore flag from the last successful response. When it is false,
     * load-more ends with "no more data" and sends no request.
     */
    protected void loadMore() {
        if (firstLoad) {
            page++;
            loadList(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    protected void loadList(boolean refresh) {
        MyTaskListInputReq req = new MyTaskListInputReq();
        // A refresh always starts from page 1. A load-more uses the page that loadMore has already
        // incremented.
        if (refresh) {
            page = 1;
        }
        req.setPageNum(page);
        req.setPageSize(pageSize);
        req.setStatus(status);
        req.setAccountType(accountType);
        ApiFactory.createTaskApi()
                .getMyTaskList(req)
                .enqueue(new ResponseCallback<MyTaskListDO>(context) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<MyTaskListDO>> httpResp, ResponseMsg<MyTaskListDO> resp, MyTaskListDO data) {
                        // onLoadResult receives the list before it is cleared or extended.
                        onLoadResult(refresh, httpResp, taskList);
                        if (refresh) {
                            taskList.clear();
                        }
                        firstLoad = data.getHasMore();
                        taskList.addAll(data.getList());
                        adapter.setData(taskList);
                    }

                    @Override
                    public void onServerError(int httpCode, String msg) {
                        // A failed load-more undoes the increment made by loadMore, so the next
                        // attempt asks for the same page. For example, page 2 becomes 3, the
                        // request fails, and page goes back to 2.
                        if (!refresh) page--;
                        onLoadResult(refresh, null, taskList);
                    }

                    @Override
                    public void onHttpError(int httpCode) {
                        if (!refresh) page--;
                        onLoadResult(refresh, null, taskList);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        if (!refresh) page--;
                        // Network failures go through onLoadFailed with the throwable. Server and
                        // HTTP errors go through onLoadResult with a null response.
                        onLoadFailed(refresh, taskList, t);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismissLoading();
                    }
                });
    }

    /**
     * Switches the adapter mode and reloads from page 1 behind a loading dialog. Before onCreate
     * has set context, only the field is stored.
     */
    public void setAccountType(int accountType) {
        this.accountType = accountType;
        if (context == null) {
            return;
        }
        adapter.setMode(accountType);
        LoadingDialog.showLoading(context);
        loadList(true);
    }

    @Override
    public boolean hasPadding() {
        return false;
    }
}
