/*
 * Shows the academy home as a pull-to-refresh list whose content is a header view inflated from
 * activity_account_cancel2. The header holds a function grid, a growth-card list and a
 * chosen-article list, each with its own adapter. initList builds the header and adapters, wires
 * taps through bindListeners and starts the first requestData. Each successful response goes
 * through showData, which copies its lists into the fragment's own lists, hands them to the
 * adapters and shows or hides sections. Taps read those same lists by position to open
 * ArticleActivity or an article detail page.
 */
package com.heytap.ocsp.client.common.fragment.academy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiFactory;

import app.adapter.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.network.callback.ResponseCallback;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.adapter.StringAdapter;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.network.domain.resp.AcademyResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import app.ui.BaseListFragment;

import app.util.ActivityNavigator;
import app.util.OcspLog;

public class AcademyFragment extends BaseListFragment {

    private AcademyFunctionAdapter functionAdapter;
    private AcademyArticleAdapter articleAdapter;
    private UserGrowthAdapter growthAdapter;

    /**
     * These final lists are cleared and refilled by showData, so the same instances go to setList
     * every time. The click handlers index articleList and cardList with adapter positions, and
     * those positions match because both sides come from the same refill.
     */
    private final List<AcademyResp.FunctionPositionListBean> functionList = new ArrayList<>();
    private final List<AcademyResp.ChosenArticleListBean> articleList = new ArrayList<>();
    private final List<AcademyResp.CardsBean> cardList = new ArrayList<>();
    /**
     * Passed to onLoadResult and onLoadFailed. A success resets it to the single entry "1", and an
     * error passes whatever it held before.
     */
    private final List<String> loadedKeys = new ArrayList<>();
    /**
     * The outer list's data; this class never adds to it.
     */
    private final List<String> tabNames = new ArrayList<>();

    /**
     * Set in initList, and bindListeners and showData dereference it, so neither may run before
     * initList has built it.
     */
    AcademyViewHolder viewHolder;


    public static AcademyFragment newInstance() {
        return new AcademyFragment();
    }

    @Override
    protected void initList(SmartRefreshLayout srl, EmptyRecyclerView erv) {
        // The load-more gesture is turned off, so loadMore is not reached by swiping.
        srl.setEnableLoadMore(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.updateStatus(EmptyRecyclerView.RecyclerViewStatusEnum.HAVE_DATA, null);
        BaseRecyclerAdapter<String, RecyclerView.ViewHolder> adapter = new StringAdapter(getContext());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_account_cancel2, recyclerView, false);
        viewHolder = new AcademyViewHolder(view);
        // Hidden until showData finds at least one chosen article.
        viewHolder.articleDataLayout.setVisibility(View.GONE);
        adapter.addHeaderView(view);

        viewHolder.growthRv.setLayoutManager(new LinearLayoutManager(getContext()));
        growthAdapter = new UserGrowthAdapter(getContext());
        viewHolder.growthRv.setAdapter(growthAdapter);

        viewHolder.articleRv.setLayoutManager(new LinearLayoutManager(getContext()));
        articleAdapter = new AcademyArticleAdapter(getContext());
        viewHolder.articleRv.setAdapter(articleAdapter);

        GridLayoutManager gridLayoutManager ;
        // Five columns on large screens and four otherwise, so on a phone eight functions fill two
        // rows of four.
        if (DeviceInfo.isLargeScreen()) {
            gridLayoutManager = new GridLayoutManager(getContext(), 5, RecyclerView.VERTICAL, false);
        }else {
            gridLayoutManager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);

        }
        viewHolder.functionRv.setLayoutManager(gridLayoutManager);
        functionAdapter = new AcademyFunctionAdapter(getContext());
        viewHolder.functionRv.setAdapter(functionAdapter);

        recyclerView.setAdapter(adapter);
        adapter.setList(tabNames);
        // The adapters must exist before bindListeners, which sets click listeners on them.
        // requestData(true) then overrides this page = 1 with 0.
        bindListeners(srl);
        page = 1;
        firstLoad = true;
        requestData(true);
    }

    private void bindListeners(SmartRefreshLayout srl) {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        articleAdapter.setOnItemClickListener((view, pos) -> {
            openArticle(view, pos);
        });

        growthAdapter.setOnItemClickListener((view, pos) -> {
            openGrowthArticle(view, pos);
        });

        functionAdapter.setOnItemClickListener((view, pos) -> {
            openFunction(view, pos);
        });

        viewHolder.articleDataLayout.setOnClickListener( v ->{
            openArticleList(v);

        });
        viewHolder.growthMoreLayout.setOnClickListener(v -> {
            toggleGrowthExpand(v);
        });
    }

    private void toggleGrowthExpand(View v) {
        // The rotation is chosen from the state before the toggle: when collapsed it turns to 180
        // and then expands, and when expanded it turns to 0 and then collapses.
        viewHolder.growthMoreLayout.setRotation(
                growthAdapter.isExpanded() ? 0f : 180f
        );
        growthAdapter.setExpanded(!growthAdapter.isExpanded());
    }

    private void  openArticleList(View v){
        // Starts the activity with no extras, unlike openFunction, which passes the function's id.
        Intent intent = new Intent(getContext(), ArticleActivity.class);
        startActivity(intent);
    }

    private void openArticle(View v, int pos) {
        ArticleVo vo = new ArticleVo();
        // pos is the article adapter's position, and it is valid in articleList because showData
        // gives that adapter this very list.
        vo.setId(articleList.get(pos).getId());
        vo.setTitle(articleList.get(pos).getTitle());
        vo.setIntroduction(articleList.get(pos).getIntroduction());
        ActivityNavigator.startArticleDetail(getContext(), vo);
    }

    private void openFunction(View v, int pos) {
        Intent intent = new Intent(getContext(), ArticleActivity.class);
        // Reads the adapter's own list, which is functionList once showData has run.
        intent.putExtra("id", functionAdapter.getList().get(pos).getId());
        startActivity(intent);
    }

    private void openGrowthArticle(View v, int pos) {
        ArticleVo vo = new ArticleVo();
        // cardList joins the first, second and third card lists in that order, so with two first
        // cards and one second card, pos 2 is the second-list card.
        vo.setId(cardList.get(pos).getId());
        vo.setTitle(cardList.get(pos).getTitle());
        vo.setIntroduction(cardList.get(pos).getIntroduction());
        ActivityNavigator.startArticleDetail(getContext(), vo);
        OcspLog.logDebug("====>>"+vo);
    }

    protected void loadMore() {
        // firstLoad stays true only until the first success. After that, every call ends load-more
        // with no more data.
        if (firstLoad) {
            page++;
            requestData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    protected void requestData(boolean refresh) {
        if (refresh) {
            // A refresh resets page to 0, but getCollegeConfig takes no arguments, so the same
            // configuration is fetched whatever page holds.
            page = 0;
        }
        ApiFactory.createCommunityApi().getCollegeConfig().enqueue(
                new ResponseCallback<AcademyResp>(getContext()) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<AcademyResp>> response,
                                          ResponseMsg<AcademyResp> success,
                                          AcademyResp data) {
                        // Cleared before showData, so loadMore stops paging after the first
                        // success.
                        firstLoad = false;
                        showData(data);
                        // Refilled after showData, so onLoadResult gets exactly one key for each
                        // success.
                        loadedKeys.clear();
                        loadedKeys.add("1");
                        onLoadResult(refresh, response, loadedKeys);
                    }

                    @Override
                    public void onHttpError(int httpCode) {
                        // HTTP and server errors report a result with no response, while network
                        // errors go to onLoadFailed with their cause. Both keep loadedKeys from
                        // the last success.
                        onLoadResult(refresh, null, loadedKeys);
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        onLoadResult(refresh, null, loadedKeys);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        onLoadFailed(refresh, loadedKeys, t);
                    }
                });
    }


    private void showData(AcademyResp data) {
        functionList.clear();
        // Clearing and then calling addAll keeps the same list instance, and a response with an
        // empty list leaves that section empty.
        functionList.addAll(data.getFunctionPositionList());
        functionAdapter.setList(functionList);
        articleList.clear();
        articleList.addAll(data.getChosenArticleList());
        articleAdapter.setList(articleList);
        if(articleList.size() > 0) {
            viewHolder.articleDataLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.articleDataLayout.setVisibility(View.GONE);
        }
        cardList.clear();
        cardList.addAll(data.getTopFirstCards());
        cardList.addAll(data.getTopSecondCards());
        cardList.addAll(data.getTopThirdCards());
        // The growth section shows when any card exists. Its expand control shows only when the
        // cards outnumber the adapter's collapsed count: with a collapsed count of 3, five cards
        // show it and three cards hide it.
        if(cardList.size() > 0) {
            viewHolder.growthLayout.setVisibility(View.VISIBLE);
            if (cardList.size() > growthAdapter.getCollapsedCount()) {
                viewHolder.growthMoreLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.growthMoreLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.growthLayout.setVisibility(View.GONE);
        }
        // Set after the visibility checks, with the same cardList that openGrowthArticle indexes.
        growthAdapter.setList(cardList);
    }


    @SuppressLint("NonConstantResourceId")
    static class AcademyViewHolder{
        @BindView(R.id.article_layout)
        LinearLayout articleDataLayout;
        @BindView(R.id.article_rv)
        RecyclerView articleRv;
        @BindView(R.id.function_rv)
        RecyclerView functionRv;
        @BindView(R.id.growth_layout)
        LinearLayout growthLayout;
        @BindView(R.id.growth_rv)
        RecyclerView growthRv;
        @BindView(R.id.growth_more_layout)
        FrameLayout growthMoreLayout;

        AcademyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
