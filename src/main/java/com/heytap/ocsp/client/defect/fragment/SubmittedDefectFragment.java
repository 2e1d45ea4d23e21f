/*
 * Shows a paged list of submitted feedback items, filtered by a status value taken from the
 * fragment arguments. The base list fragment supplies the swipe layout, the list view and the
 * shared paging fields pageNum, pageSize and hasMore. initComponents wires pull-to-refresh to
 * refreshData(true). It also wires a scroll that stops at the list end to loadMoreData, which
 * advances the page and calls refreshData(false). Responses fill feedbackList, which the adapter
 * shares, and onResume resets paging and reloads page one whenever the fragment becomes visible.
 * Tapping a row fetches that item's full detail from the server before opening the detail screen.
 */
package com.heytap.ocsp.client.defect.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.fragment.BasicListFragment;
import com.heytap.ocsp.client.common.view.EmptyRecyclerView;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackListVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackVo;
import com.heytap.ocsp.client.utils.ActivityUtil;
import com.heytap.ocsp.client.utils.JudgeContext;
import com.heytap.ocsp.client.utils.MyLog;
import app.util.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmittedDefectFragment extends BasicListFragment {
    /**
     * Filter sent with every list request; it is read once in onCreate and stays 0 when no
     * arguments were set.
     */
    private int status;

    // 数据适配器
    SubmittedDefectAdapter adapter;

    // 数据
    private ArrayList<FeedbackVo> feedbackList = new ArrayList<>();

    // 是否有加载更多的请求正在进行
    private boolean loadingMore = false;

    public SubmittedDefectFragment() {
    }

    /**
     * Puts status into the arguments Bundle so it survives fragment re-creation; onCreate reads it
     * back under the same "status" key.
     */
    public static SubmittedDefectFragment newInstance(int status) {
        SubmittedDefectFragment fragment = new SubmittedDefectFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected void initComponents(SwipeRefreshLayout swipeRefreshLayout, EmptyRecyclerView listView) {

        // 设置布局管理器
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);

        // The adapter gets the same list instance the callbacks clear and append to, so the click
        // position indexes straight into feedbackList.
        adapter = new SubmittedDefectAdapter(feedbackList);
        rvList.setAdapter(adapter);

        // 设置点击事件
        adapter.setOnItemClickListener((view, position) -> {
            enterDefectDetail(feedbackList.get(position));
        });

        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData(true);
        });

        // 上拉加载更多
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 上拉加载的时候更新数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollUp) {
                    // 更新数据
                    loadMoreData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // First visible index plus the number of attached rows gives one past the last
                // visible row. For example, first 15 with 5 rows over 20 items gives 20 >= 20, so
                // the end is in view and scrollUp lets an idle scroll state trigger loadMoreData.
                int lastVisibleItem = layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount();
                if (lastVisibleItem >= layoutManager.getItemCount()) {
                    scrollUp = true;
                } else {
                    scrollUp = false;
                }
            }
        });
    }

    @Override
    protected void refreshData(boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts at page 1, while a load-more call arrives with pageNum already
            // advanced by loadMoreData.
            pageNum = 1;
        }
        MyLog.addLoge("feedbackListVo：0");
        // Records which page this request asked for, so a late callback rolls pageNum back only if
        // no other request has moved it since.
        final int requestedPage = pageNum;

        Call<ResponseMsg<FeedbackListVo>> call =
                HttpClientHelper.getDefectService().feedbackList(pageNum, pageSize, status);
        // 进度条消失
        swipeRefreshLayout.setRefreshing(false);
        call.enqueue(new Callback<ResponseMsg<FeedbackListVo>>() {
            @Override
            public void onResponse(Call<ResponseMsg<FeedbackListVo>> call, final Response<ResponseMsg<FeedbackListVo>> response) {
                // loadingMore is cleared before the context check, so a load-more whose fragment
                // is gone still releases the lock.
                if (!isRefresh) {
                    loadingMore = false;
                }
                // Callbacks can arrive after the fragment is detached, and touching views or
                // getString then would fail, so they return early.
                if (!JudgeContext.isExisted(getContext())) {
                    return;
                }
                ResponseMsg<FeedbackListVo> data = response.body();
                if (data == null || data.getData() == null) {
                    if (isRefresh) {
                        rvList.setStatus(EmptyRecyclerView.RecyclerViewStatusEnum.EMPTY_DATA);
                    } else {
                        rvList.setStatus(EmptyRecyclerView.RecyclerViewStatusEnum.HAVE_DATA);
                        // An empty load-more page undoes the increment from loadMoreData so the
                        // same page is asked for on the next scroll; e.g. page 3 returns nothing
                        // and pageNum goes back to 2.
                        if (pageNum == requestedPage) {
                            pageNum--;
                        }
                    }
                    return;
                }
                // The old rows are cleared only once a body with data has arrived, so an empty or
                // failed refresh leaves them in place.
                if (isRefresh) {
                    feedbackList.clear();
                }
                FeedbackListVo feedbackListVo = data.getData();
                // The server's hasMore flag decides whether later scrolls request another page.
                hasMore = feedbackListVo.getHasMore();
                feedbackList.addAll(feedbackListVo.getList());
                adapter.setData(feedbackList);
            }

            @Override
            public void onFailure(Call<ResponseMsg<FeedbackListVo>> call, Throwable t) {
                if (!isRefresh) {
                    loadingMore = false;
                }
                if (!JudgeContext.isExisted(getContext())) {
                    return;
                }
                ToastUtil.showShort(getString(R.string.net_onfailure));
                if (isRefresh) {
                    rvList.setStatus(EmptyRecyclerView.RecyclerViewStatusEnum.EMPTY_DATA_AND_ERROR);
                } else if (pageNum == requestedPage) {
                    pageNum--;
                }
            }
        });

    }

    @Override
    protected void loadMoreData() {
        // loadingMore blocks a second page request while one is pending, and hasMore stops
        // requests once the server reports the end.
        if (hasMore && !loadingMore) {
            loadingMore = true;
            pageNum++;
            refreshData(false);
        }
    }


    /**
     * 进入缺陷详情
     */
    private void enterDefectDetail(FeedbackVo vo) {
        // The list row holds only summary data; its id fetches the full detail, which is what the
        // detail activity receives.
        Call<ResponseMsg<FeedbackDetailVo>> call = HttpClientHelper.getDefectService().getFeedbackDetail(vo.getId());
        call.enqueue(new Callback<ResponseMsg<FeedbackDetailVo>>() {
            @Override
            public void onResponse(Call<ResponseMsg<FeedbackDetailVo>> call, final Response<ResponseMsg<FeedbackDetailVo>> response) {
                // A missing body or data opens nothing, and a network failure below is ignored
                // without any message.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                FeedbackDetailVo vo = response.body().getData();
                MyLog.addLoge("getFeedbackDetail:" + vo.toString());

                // 跳转到缺陷详情
                ActivityUtil.startSubmittedBugDetailActivity(getContext(), vo);
            }

            @Override
            public void onFailure(Call<ResponseMsg<FeedbackDetailVo>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // hasMore is reset so paging works again after an earlier load reached the end of the
        // list.
        pageNum = 1;
        hasMore = true;
        refreshData(true);
    }
}
