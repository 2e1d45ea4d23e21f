/*
 * Shows one article category as a paged list with pull-to-refresh and load-more. newInstance
 * stores the category in the arguments, and onCreate reads it back. initList wires up the
 * RecyclerView, ArticleAdapter and refresh listener, then starts the first load. loadData asks the
 * article API for one page of the category's id; on success it resets or extends the shared
 * articles list and hands it to the adapter, and on errors it rolls the page counter back for
 * load-more requests. page, pageSize, firstLoad and refreshLayout belong to BaseListFragment.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.dao.entity.ArticleTypeBean;
import com.heytap.ocsp.client.network.domain.req.TaskListInputReq;
import com.heytap.ocsp.client.network.domain.resp.ArticleListRespVo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.ActivityNavigator;
import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;

import java.util.ArrayList;

import retrofit2.Response;

public class ArticleListFragment extends BaseListFragment {
    private ArticleAdapter adapter;
    /**
     * Articles gathered across pages; tap positions index into it, so it must keep the same order
     * as the adapter's data.
     */
    private final ArrayList<ArticleVo> articles = new ArrayList<>();
    private ArticleTypeBean articleType;

    public static ArticleListFragment newInstance(ArticleTypeBean articleType) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle args = new Bundle();
        // The category goes through a Bundle under "articleTypeBean", so it survives when the
        // fragment is recreated.
        args.putSerializable("articleTypeBean", articleType);
        fragment.setArguments(args);
        return fragment;
    }

    private void onArticleItemClick(View v, int position) {
        // The position comes from the adapter, which was last given this same list, so the lookup
        // finds the row that was tapped.
        openArticle(articles.get(position));
    }

    private void openArticle(ArticleVo articleVo) {
        ActivityNavigator.startArticleDetail(getContext(), articleVo);
    }

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ArticleAdapter(getContext());
        this.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onArticleItemClick);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        // Loads page 1 right away, without waiting for a pull.
        loadData(true);
    }

    protected void loadMore() {
        // firstLoad holds the hasMore flag of the last successful response; when it is false, the
        // footer shows no more data and no request is sent.
        if (firstLoad) {
            // page moves forward before the request so that loadData fetches the next page; the
            // failure handlers undo this step.
            page++;
            loadData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    protected void loadData(boolean refresh) {
        TaskListInputReq inputReq = new TaskListInputReq();
        // A refresh always starts again from page 1.
        if (refresh) {
            page = 1;
            inputReq.setPageNum(1);
        }
        inputReq.setPageNum(page);
        inputReq.setPageSize(pageSize);
        ApiFactory.createArticleApi().getArticleList(page, pageSize, articleType.getId(), 1).enqueue(new ResponseCallback<ArticleListRespVo>(getContext()) {
            @Override
            public void onHttpError(int errorCode) {
                // Only a load-more moved page forward, so only a load-more steps back; for
                // example, a failed page 3 returns page to 2, and the next load-more asks for 3
                // again.
                if (!refresh) page--;
                onLoadResult(refresh, null, articles);
            }

            @Override
            public void onNetworkError(Throwable t) {
                if (!refresh) page--;
                onLoadFailed(refresh, articles, t);
            }

            @Override
            public void onServerError(int errorCode, String error) {
                if (!refresh) page--;
                onLoadResult(refresh, null, articles);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<ArticleListRespVo>> response, ResponseMsg<ArticleListRespVo> body, ArticleListRespVo data) {
                // onLoadResult runs before the list changes.
                onLoadResult(refresh, response, articles);
                // A refresh replaces the list, while a load-more appends to it; for example, 20
                // items plus a page of 20 give 40.
                if (refresh) {
                    articles.clear();
                }
                firstLoad = data.getHasMore();
                articles.addAll(data.getList());
                adapter.setData(articles);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, articleType stays null.
        if (getArguments() != null) {
            articleType = (ArticleTypeBean) getArguments().getSerializable("articleTypeBean");
        }
    }
}
