/*
 * Shows the paged article list for one category taken from the arguments bundle, with
 * pull-to-refresh and load-more once scrolling stops at the end. refreshData requests the current
 * page for that category; on success, a refresh replaces the list and a load-more appends to it,
 * and the same list is handed to the adapter. pageNum, pageSize, hasMore and scrollUp are
 * inherited and shared by the scroll listener, loadMoreData and the network callbacks. Every
 * resume starts again at page 1.
 */
package com.heytap.ocsp.client.common.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.EmptyRecyclerView;
import com.heytap.ocsp.client.dao.entity.ArticleCategoryListBean;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.domain.req.TaskListInputDO;
import com.heytap.ocsp.client.network.domain.resp.ArticleListRespVo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.heytap.ocsp.client.network.service.AcademyService;
import com.heytap.ocsp.client.utils.ActivityUtil;
import com.heytap.ocsp.client.utils.JudgeContext;
import com.heytap.ocsp.client.utils.MyLog;
import app.util.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcademyArticleFragment extends BasicListFragment {
    private static String TAG = "AcademyArticleFragment";

    private ArticleCategoryListBean articleCategoryListBean;
    private AcademyArticleAdapter academyArticleAdapter;
    private ArrayList<ArticleVo> articleList = new ArrayList<>();


    /**
     * Stores the category under the same key onCreate reads back; fragment arguments keep it
     * across recreation.
     */
    public static Fragment getInstance(ArticleCategoryListBean articleCategoryListBean) {
        Fragment fragment = new AcademyArticleFragment();
        Bundle args = new Bundle();
        args.putSerializable("articleCategoryListBean", articleCategoryListBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            articleCategoryListBean = (ArticleCategoryListBean) getArguments().getSerializable("articleCategoryListBean");
        }
    }


    @Override
    protected void initComponents(SwipeRefreshLayout swipeRefreshLayout, EmptyRecyclerView rvList) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.rvList.setLayoutManager(layoutManager);
        // The adapter holds articleList itself, so the index used in the click handler below
        // matches the adapter position.
        academyArticleAdapter = new AcademyArticleAdapter(articleList);
        this.rvList.setAdapter(academyArticleAdapter);
        academyArticleAdapter.setOnItemClickListener((v, position) -> {
                    openArticleDetail(articleList.get(position));
                }
        );


        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData(true);
        });

        this.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loading waits until scrolling has stopped with the end reached, so a fling to
                // the bottom triggers one request rather than one per scroll event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollUp) {
                    loadMoreData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The list is scrolled to its end once the last visible item reaches the item count
                int lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount();
                // Example: first visible item 7 with 3 children on screen gives 10; with 10 items
                // the end is reached and scrollUp becomes true.
                if (lastVisibleItemPosition >= layoutManager.getItemCount()) {
                    scrollUp = true;
                } else {
                    scrollUp = false;
                }
            }
        });
    }

    @Override
    protected void loadMoreData() {
        // Once the server reports no more pages, scrolling to the end does nothing until a later
        // response or onResume sets hasMore again.
        if (hasMore) {
            // The page is advanced before the request, and both callbacks step it back if the page
            // can't be loaded.
            pageNum++;
            refreshData(false);
        }
    }


    @Override
    protected void refreshData(boolean isRefresh) {
        AcademyService academyService = HttpClientHelper.getAcademyService();
        TaskListInputDO tlido = new TaskListInputDO();
        if (isRefresh) {
            pageNum = 1;
            tlido.setPageNum(1);

        }
        tlido.setPageNum(pageNum);
        tlido.setPageSize(pageSize);
        Call<ResponseMsg<ArticleListRespVo>> articleList = academyService.getArticleList(pageNum, pageSize, articleCategoryListBean.getId());
        // The refresh spinner is stopped as soon as the request is queued, not when it returns.
        swipeRefreshLayout.setRefreshing(false);
        articleList.enqueue(new Callback<ResponseMsg<ArticleListRespVo>>() {
            @Override
            public void onResponse(Call<ResponseMsg<ArticleListRespVo>> call, Response<ResponseMsg<ArticleListRespVo>> response) {
                // A response that arrives after JudgeContext reports the context gone is dropped,
                // so no view is touched.
                if (!JudgeContext.isExisted(getContext())) {
                    return;
                }
                ResponseMsg<ArticleListRespVo> articleListRespVoResponseMsg = response.body();
                // A missing body or data means an empty list on a refresh; on load-more the rows
                // stay and pageNum is rolled back.
                if (articleListRespVoResponseMsg == null || articleListRespVoResponseMsg.getData() == null) {
                    if (isRefresh) {
                        rvList.setStatus(EmptyRecyclerView.RecyclerViewStatusEnum.EMPTY_DATA);
                    } else {
                        rvList.setStatus(EmptyRecyclerView.RecyclerViewStatusEnum.HAVE_DATA);
                        pageNum--;
                    }
                } else {
                    if (isRefresh) {
                        // Cleared only on refresh, so load-more pages are appended after the rows
                        // already shown.
                        AcademyArticleFragment.this.articleList.clear();
                    }
                    MyLog.addLoge(">>>>" + articleListRespVoResponseMsg.getData().toString());
                    ArticleListRespVo data = articleListRespVoResponseMsg.getData();
                    // Set from the server's answer; it gates the next loadMoreData.
                    hasMore = data.getHasMore();
                    AcademyArticleFragment.this.articleList.addAll(data.getList());
                    academyArticleAdapter.setData(AcademyArticleFragment.this.articleList);
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<ArticleListRespVo>> call, Throwable t) {
                if (!JudgeContext.isExisted(getContext())) {
                    return;
                }
                ToastUtil.showShort(getString(R.string.net_onfailure));
                if (isRefresh) {
                    rvList.setStatus(EmptyRecyclerView.RecyclerViewStatusEnum.EMPTY_DATA_AND_ERROR);
                } else {
                    // Example: loadMoreData moved pageNum from 2 to 3; a failure sets it back to
                    // 2, so the next attempt asks for page 3 again.
                    pageNum--;
                }
            }
        });


    }


    private void openArticleDetail(ArticleVo articleVo) {
        ActivityUtil.startArticleDetailActivity(getContext(), articleVo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets paging and reloads page 1, replacing whatever was shown.
        pageNum = 1;
        hasMore = true;
        refreshData(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog.addLoge("AcademyArticleFragment    onDestroy");
    }


}
