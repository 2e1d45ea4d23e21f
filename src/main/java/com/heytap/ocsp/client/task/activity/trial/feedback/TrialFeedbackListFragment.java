/*
 * Shows one paged list of submitted trial feedback for a single task and status, fetched from the
 * feedback API with pull-to-refresh and load-more. onCreate reads the task id and status that
 * newInstance put in the arguments. initList then gives that status to a new adapter, wires item
 * clicks and the refresh listener, and starts the first load. loadData keeps the inherited page
 * counter in step with requests. feedbackList is the one list shared by the network callbacks, the
 * click handlers and the adapter, so a position reported by the adapter is an index into it.
 */
package com.heytap.ocsp.client.task.activity.trial.feedback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.ui.BaseListFragment;
import app.util.ActivityNavigator;
import app.util.FeedbackDeleteHelper;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.fenum.BusinessTypeEnum;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TrialFeedbackListResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TrialFeedbackListFragment extends BaseListFragment {

    /**
     * A successful refresh refills this list from page 1 and each successful load-more appends to
     * it; every click handler below indexes it by adapter position.
     */
    private final List<TrialFeedbackListResp.ListBean> feedbackList = new ArrayList<>();
    private String taskId;
    /**
     * Status code sent with each list request and handed to the adapter; the activity passes 1, 4,
     * 2 or 3 depending on the tab.
     */
    private int status;
    private TrialFeedbackSubmittedAdapter adapter;

    /**
     * Stores taskId and status under the keys onCreate reads back; keeping them in the arguments
     * bundle lets the values survive the fragment being recreated.
     */
    public static TrialFeedbackListFragment newInstance(int businessId, String taskId, int status) {
        TrialFeedbackListFragment fragment = new TrialFeedbackListFragment();
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks the detail screen by checking the olc flag first, then whether the business id equals
     * the EAR type; everything else opens the machine bug detail, and all three screens receive
     * the feedback id.
     */
    private void openFeedbackDetail(TrialFeedbackListResp.ListBean bean) {
        if (bean.isOlcFd()) {
            ActivityNavigator.startOlcFeedbackDetail(getContext(), bean.getFeedbackId());
        } else if (bean.getBizId() == BusinessTypeEnum.EAR.type) {
            ActivityNavigator.startSubmittedEarBugDetail(getContext(), bean.getFeedbackId());
        } else {
            ActivityNavigator.startSubmittedMachineBugDetail(getContext(), bean.getFeedbackId());
        }
    }

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(manager);
        this.adapter = new TrialFeedbackSubmittedAdapter(getContext());
        this.adapter.setStatus(this.status);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(new TrialFeedbackSubmittedAdapter.OnItemClickListener() {
            // Drops the row only when the delete reported success and the index is still inside
            // the list; for example, with two rows left, a result for index 2 is ignored instead
            // of throwing.
            private void removeItem(int index, boolean result) {
                if (result && feedbackList.size() > index) {
                    feedbackList.remove(index);
                    adapter.setList(feedbackList);
                }
            }
            @Override
            public void onItemClick(View view, int index) {
                openFeedbackDetail(feedbackList.get(index));
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemLongClick(View view, int index) {
                // Deletion is keyed by getId(), not by the feedback id shown on the row; the
                // helper's boolean result decides whether the row is removed.
                FeedbackDeleteHelper.deleteFeedback(getContext(), feedbackList.get(index).getId(), res -> removeItem(index, res));
            }
            @Override
            public void onSupplementClick(View view, int index) {
            }
        });

        // Pulling down reloads from page 1; pulling up goes through loadMore, which decides
        // whether a request is made at all.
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
        // The first load runs as a refresh, so the page counter starts at 1.
        loadData(true);
    }

    protected void loadMore() {
        // The page advances only when firstLoad is set. Otherwise no request is made and
        // refreshLayout.finishLoadMoreWithNoMoreData() is called instead.
        if (firstLoad) {
            page++;
            loadData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Requests the current page; isRefresh chooses between resetting to page 1 and replacing the
     * list, or fetching the already incremented page and appending it.
     */
    protected void loadData(boolean isRefresh) {
        if (isRefresh) {
            // Clears an earlier no-more-data state so load-more works again after a refresh.
            refreshLayout.setNoMoreData(false);
            page = 1;
        }
        ApiFactory.createFeedbackApi().listTrialFeedbacks(page, pageSize, status, taskId)
                .enqueue(new ResponseCallback<TrialFeedbackListResp>(getContext()) {
                    @Override
                     public void onHttpError(int code) {
                        // A failed load-more steps the page back so the next attempt asks for the
                        // same page again. For example, a failing request for page 3 leaves page
                        // at 2, and the next loadMore retries 3; a refresh is already at page 1
                        // and is left alone.
                        if (!isRefresh) page--;
                        onLoadResult(isRefresh, null, feedbackList);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        if (!isRefresh) page--;
                        onLoadFailed(isRefresh, feedbackList, t);
                    }
                    @Override
                    public void onServerError(int code, String msg) {
                        if (!isRefresh) page--;
                        onLoadResult(isRefresh, null, feedbackList);
                    }
                    @Override
                    public void onSuccess(Response<ResponseMsg<TrialFeedbackListResp>> response, ResponseMsg<TrialFeedbackListResp> data, TrialFeedbackListResp result) {
                        List<TrialFeedbackListResp.ListBean> list = result.getList();
                        onLoadResult(isRefresh, response, feedbackList);
                        if (isRefresh) {
                            // On refresh the new page replaces the old rows; on load-more it is
                            // appended.
                            feedbackList.clear();
                        }
                        // When the server reports no further pages, the footer is put into its
                        // no-more-data state.
                        if (!result.isHasMore()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        feedbackList.addAll(list);
                        adapter.setList(feedbackList);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, taskId stays null and status stays 0.
        if (getArguments() != null) {
            taskId = getArguments().getString("taskId");
            status = getArguments().getInt("status");
        }
    }
}
