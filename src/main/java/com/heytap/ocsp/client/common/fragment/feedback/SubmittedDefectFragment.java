/*
 * Pages through submitted feedback from the feedback API and shows it in a list, filtered by
 * status, task type, task id, cloud status and account status taken from the fragment arguments.
 * loadSubmitted sends one page request; a refresh resets to page 1 and clears the list on success,
 * while load-more asks for the next page only when the last response said more exist, and every
 * failure path rolls the page back. Successful responses also pass the cloud status and account
 * lists to a parent DefectFragment. Taps route through JumpRouter, long presses delete through
 * FeedbackDeleteHelper, and submit-success events on EventBus trigger a refresh when status is 1.
 */
package com.heytap.ocsp.client.common.fragment.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.heytap.ocsp.client.bean.event.NetworkSubmitSuccess;
import com.heytap.ocsp.client.bean.olc.event.OlcOcspSubmitSuccess;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.FeedbackListVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackVo;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.FeedbackDeleteHelper;
import app.util.ToastUtil;
import app.util.JumpRouter;

import app.api.ApiFactory;

import java.util.ArrayList;

import app.network.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.BaseListFragment;

import retrofit2.Response;

public class SubmittedDefectFragment extends BaseListFragment {

    /**
     * One list kept across pages; after each response it is given to the adapter and to
     * onLoadResult.
     */
    ArrayList<FeedbackVo> feedbackList = new ArrayList<>();
    SubmittedDefectAdapter adapter;

    Context context;

    private int status;
    /**
    * 任务类型
    * */
    Integer taskType = null;
    /**
     * 云状态
     */
    String cloudStatus = null;
    /**
     * 账户状态
     */
    String accountStatus = null;

    /**
     * 是否为首页，首页时不按任务id筛选
     */
    private  boolean isHomePage;

    /**
     * 任务id
     */
    private String taskId;

    /**
     * taskType is stored as an int and onCreate turns 0 into null, so passing 0 means no task type
     * filter.
     */
    public static SubmittedDefectFragment newInstance(boolean isHomePage,String taskId,int status,int taskType,String cloudStatus, String accountStatus) {
        SubmittedDefectFragment fragment = new SubmittedDefectFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHomePage",isHomePage);
        bundle.putString("taskId",taskId);
        bundle.putInt("status", status);
        bundle.putInt("taskType", taskType);
        bundle.putString("cloudStatus", cloudStatus);
        bundle.putString("accountStatus", accountStatus);
       fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initList(SmartRefreshLayout layout, EmptyRecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(layoutManager);
        adapter = new SubmittedDefectAdapter(context);
        this.recyclerView.setAdapter(adapter);
        adapter.setOnItemActionListener(new SubmittedDefectAdapter.OnItemActionListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemLongClick(View v, int position) {
                // sure is the helper's result; the size check guards against the list having
                // shrunk, for example through a refresh, before the callback ran.
                FeedbackDeleteHelper.deleteFeedback(context, feedbackList.get(position).getId(), sure -> {
                    if (sure && feedbackList.size() > position) {
                        feedbackList.remove(position);
                        adapter.setData(feedbackList);
                    }
                });
            }
            @Override
            public void onItemClick(View v, int position) {
                FeedbackVo feedbackVo = feedbackList.get(position);
                if (feedbackVo == null) {
                    return;
                }
                // The destination depends on the item's task type and OLC flag, and the item's ids
                // are passed along.
                JumpRouter.routeByType(context, feedbackVo.getTaskType(), feedbackVo.isOlcFd(), feedbackVo.getBizId(), feedbackVo.getId(), feedbackVo.getFeedbackId());
            }
            @Override
            public void onSupplementClick(View v, int position) {
            }
        });
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadSubmitted(true);
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // The first page is requested as soon as the list is set up.
        loadSubmitted(true);

    }

    protected void loadMore() {
        // firstLoad holds the last response's hasMore flag, so when no more pages exist the footer
        // is closed and page stays unchanged.
        if (firstLoad) {
            page++;
            loadSubmitted(false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 加载缺陷列表
     */
    protected void loadSubmitted(boolean isRefresh) {
        if (GlobalVariable.isTourist()) {
            return;
        }
        if (isRefresh) {
            page = 1;
        }
        // On the home page the task id is cleared before each request, so feedback from all tasks
        // is listed.
        if(isHomePage){
            taskId = null;
        }
        ApiFactory.createFeedbackApi().listFeedbacks(page, pageSize, status, taskType,taskId, cloudStatus, accountStatus).enqueue(new ResponseCallback<FeedbackListVo>(getActivity()) {

            @Override
            public void onServerError(int errorCode, String message) {
                ToastUtil.showShortToast(message);
                // Undoes the increment from loadMore so a retry asks for the same page; a failed
                // load of page 3 leaves page at 2, and the next load-more requests 3 again.
                if (!isRefresh) page--;
                onLoadResult(isRefresh, null, feedbackList);
            }

            @Override
            public void onHttpError(int httpCode) {
                super.onHttpError(httpCode);
                if (!isRefresh) page--;
                onLoadResult(isRefresh, null, feedbackList);
            }

            @Override
            public void onNetworkError(Throwable t) {
                if (!isRefresh) page--;
                onLoadFailed(isRefresh, feedbackList, t);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<FeedbackListVo>> response, ResponseMsg<FeedbackListVo> body, FeedbackListVo data) {
                // A refresh replaces the list; a load-more appends to it.
                if (isRefresh) {
                    feedbackList.clear();
                }
                firstLoad = data.getHasMore();
                // Only a DefectFragment parent receives the filter options that come with each
                // page.
                if (getParentFragment() instanceof DefectFragment){
                    ((DefectFragment) getParentFragment()).addFilterOptions(data.getCloudStatusList(), data.getUserAccountList());
                }
                feedbackList.addAll(data.getList());
                adapter.setData(feedbackList);
                onLoadResult(isRefresh, response, feedbackList);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        Bundle arguments = getArguments();
        if (arguments != null) {
            isHomePage = arguments.getBoolean("isHomePage");
            taskId = arguments.getString("taskId");
            status = arguments.getInt("status");
            int tt = arguments.getInt("taskType");
            this.cloudStatus = arguments.getString("cloudStatus");
            this.accountStatus = arguments.getString("accountStatus");
            // Bundle.getInt returns 0 when the key is missing, which here also maps to no task
            // type filter.
            taskType = tt == 0 ? null : tt;
            // The localized "all" entry is sent as null so the request does not filter on that
            // field.
            if (getString(R.string.all_1).equals(cloudStatus)) {
                cloudStatus = null;
            }
            if (getString(R.string.all_1).equals(accountStatus)) {
                accountStatus = null;
            }
        }
        // Guarded because EventBus throws when the same subscriber registers twice; onDestroy
        // unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(OlcOcspSubmitSuccess event) {
        // Only a fragment built with status 1 refreshes after a new submission; other status lists
        // ignore the event.
        if (status == 1) {
            loadSubmitted(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(NetworkSubmitSuccess event) {
        if (status == 1) {
            loadSubmitted(true);
        }
    }
}
