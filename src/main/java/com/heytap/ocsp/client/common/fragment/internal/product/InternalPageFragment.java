/*
 * Builds a list screen whose only row is a header holding four sections: an auto-looping banner
 * pager, the user's subscriptions, recent updates and hot recommendations. initList runs
 * initViews, bindListeners and loadData in that order. loadData also runs on pull-to-refresh and
 * fires four independent requests, and each callback fills, hides or keeps only its own section.
 * Banner data moves from remoteBanners into bannerList, which the pager, the indicator, the click
 * handler and the auto-scroll loop all read. The loop runs as message 2 on a HandlerThread, posts
 * each page step to the UI thread, and onDestroy stops it.
 */
package com.heytap.ocsp.client.common.fragment.internal.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearPageIndicator;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.custom.ScaleLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.network.domain.resp.AppListHomeResp;
import com.heytap.ocsp.client.network.domain.resp.HotRecommendResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.SubscribeResp;
import com.heytap.ocsp.client.network.domain.resp.UpdateResp;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.platform.oms.oauth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.ui.BaseListFragment;

import androidx.activity.result.contract.ActivityResultContracts;

import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.ErrorMessages;
import app.util.JumpRouter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import widget.ViewPagerUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class InternalPageFragment extends BaseListFragment {
    public static InternalPageFragment newInstance() {
        return new InternalPageFragment();
    }

    /**
     * Views of the inflated header. It is set in initViews, so every callback below assumes
     * initViews has already run.
     */
    HeadViewHolder headHolder;
    MixedTypeAdapter headerAdapter;
    SubscriptionAdapter subscriptionAdapter;
    RecentUpdateAdapter recentUpdateAdapter;
    HotRecommendAdapter hotRecommendAdapter;
    InternalBannerAdapter bannerAdapter;

    /**
     * Banners the pager shows. It is refilled from remoteBanners only when that list is non-empty,
     * and pager positions are mapped onto it modulo its size.
     */
    List<AppListHomeResp.BannerPicListBean> bannerList = new ArrayList<>();
    /**
     * After each loadData it holds only the single key "1", so the base list sees exactly one
     * page.
     */
    private final List<String> pageKeys = new ArrayList<>();
    /**
     * Latest banners from the server. They are kept across failed requests so earlier banners stay
     * on screen.
     */
    List<AppListHomeResp.BannerPicListBean> remoteBanners = new ArrayList<>();
    /**
     * Section caches. An error hides a section or shows error text only while its cache is still
     * empty.
     */
    List<SubscribeResp> subscriptions = new ArrayList<>();
    List<UpdateResp> recentUpdates = new ArrayList<>();
    List<HotRecommendResp.HotRecommendBean> hotRecommends = new ArrayList<>();


    /**
     * Pull-to-refresh handler wired in bindListeners. It ignores its argument and reloads all four
     * sections.
     */
    private void refresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onBannerClick(View view, int position) {
        // Guards the modulo below against division by zero.
        if (bannerList.isEmpty()) {
            return;
        }
        // Pager positions run far past the banner count. With 4 banners, position 1073741821
        // becomes 1. Type 0 then opens an article detail built from the banner's item id and
        // title, and any other type goes with the id to JumpRouter.routeByCode.
        position = (position % bannerList.size());
        int type = bannerList.get(position).getType();
        if (type == 0) {
            ArticleVo articleVo=new ArticleVo();
            articleVo.setId(bannerList.get(position).getItemId());
            articleVo.setTitle(bannerList.get(position).getTitle());

            ActivityNavigator.startArticleDetail(getContext(), articleVo);
        } else {
            String id = bannerList.get(position).getItemId();
            JumpRouter.routeByCode(getContext(), type, id, false);
        }
    }

    /**
     * Uses plain startActivity, so returning from the recent-updates screen triggers no reload
     * here.
     */
    private void openRecentUpdates(View view) {
        startActivity(new Intent(getContext(), InternalRecentUpdateActivity.class));
    }

    /**
     * Launched through intentLauncher, so a RESULT_OK return reloads the subscriptions section.
     */
    private void openSubscriptions(View view) {
        intentLauncher.launch(new Intent(getContext(), InternalSubscriptionActivity.class));
    }

    private void onSubscriptionClick(View view, int position) {
        // The position indexes the adapter's current data list. The three item handlers differ
        // only in which adapter supplies the business id.
        int businessId = subscriptionAdapter.getData().get(position).getBusinessId();
        openDetail(businessId);
    }

    private void onRecentUpdateClick(View view, int position) {
        int businessId = recentUpdateAdapter.getData().get(position).getBusinessId();
        openDetail(businessId);
    }

    private void onHotRecommendClick(View view, int position) {
        int businessId = hotRecommendAdapter.getData().get(position).getBusinessId();
        openDetail(businessId);
    }

    /**
     * Every detail screen goes through intentLauncher. A RESULT_OK return from a detail opened in
     * any section therefore reloads subscriptions only.
     */
    private void openDetail(int businessId) {
        Intent intent = new Intent(getContext(), InternalDetailActivity.class);
        intent.putExtra("businessId", businessId);
        intentLauncher.launch(intent);
    }

    private void onActivityResult(ActivityResult result) {
        // Other result codes, including the cancel from a back press, leave all sections as they
        // are.
        if (result.getResultCode() == Activity.RESULT_OK) {
            loadSubscriptions();
        }
    }

    /**
     * Handler bound to the worker thread made by startHandlerThread. It is null until initViews
     * runs, hence the null check in onDestroy.
     */
    private Handler workerHandler;
    /**
     * Registered in onCreate and used by openSubscriptions and openDetail.
     */
    private ActivityResultLauncher<Intent> intentLauncher;


    Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs on the worker thread. Once the activity is gone, the message is consumed
            // without being reposted, which ends the banner loop.
            boolean active = ActivityUtils.isActivityAlive(getActivity());
            if (!active) {
                return true;
            }

            // Message 2 advances the banner and schedules the next step every 6 seconds.
            if (msg.what == 2) {
                // While bannerList is empty the message is dropped and not reposted. Otherwise it
                // is reposted before scrolling, so the chain continues.
                if (!bannerList.isEmpty()) {
                    workerHandler.sendEmptyMessageDelayed(2, 6_000);
                    // View changes must happen on the UI thread, so the page step is posted there.
                    getActivity().runOnUiThread(() -> scrollToNext());
                }
            }
            return true;
        }
        private void scrollToNext(){
            // Always steps one page forward from the current item. The indicator follows through
            // the page-change callback registered in bindListeners.
            ViewPager2 viewPager2 =headHolder.viewPager2;
            ViewPagerUtils.smoothScrollTo(viewPager2, viewPager2.getCurrentItem() + 1, 500L);
        }
    };

    private void refreshBanners() {
        // Each call may post a new message 2. Removing any pending one first keeps a single chain;
        // with two chains running, the pager would step twice per period.
        workerHandler.removeMessages(2);
        if (remoteBanners.isEmpty()) {
            headHolder.adLayout.setVisibility(View.GONE);
            headHolder.indicator.setVisibility(View.GONE);
        } else {
            headHolder.adLayout.setVisibility(View.VISIBLE);
            headHolder.indicator.setVisibility(View.VISIBLE);
            // Copies into bannerList, the list that the adapter, indicator, click handler and loop
            // read, instead of sharing remoteBanners.
            bannerList.clear();
            bannerList.addAll(remoteBanners);
            bannerAdapter.setData(bannerList);
            // Dot count is the real banner count, not the number of pager positions.
            headHolder.indicator.setDotsCount(bannerList.size());
            if (bannerList.size() > 1) {
                // Start in the middle of a large range, aligned to the first banner, so it can loop both ways.
                int initPosition = Integer.MAX_VALUE / 2;
                // Integer.MAX_VALUE / 2 is 1073741823. With 4 banners, 1073741823 % 4 is 3, so the
                // start is 1073741820, which maps to banner 0 and leaves about a billion positions
                // on either side.
                initPosition -= (initPosition % bannerList.size());
                // ViewPager2 throws IllegalStateException from setCurrentItem during a fake drag,
                // so the jump is skipped while one is in progress.
                if (!headHolder.viewPager2.isFakeDragging()) {
                    headHolder.viewPager2.setCurrentItem(initPosition, false);
                }
                // First automatic step comes 6 seconds after the banners are applied.
                workerHandler.sendEmptyMessageDelayed(2, 6_000);
            } else {
                // A single banner gets no auto-scroll. Its indicator turns INVISIBLE rather than
                // GONE, so it keeps its space in the layout.
                if (!headHolder.viewPager2.isFakeDragging()) {
                    headHolder.viewPager2.setCurrentItem(0);
                }
                headHolder.indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void hideAdIfEmpty() {
        // Shared by the failure callbacks. Banners loaded earlier stay visible, and the ad area is
        // hidden only if none ever arrived.
        if (remoteBanners.isEmpty()) {
            headHolder.adLayout.setVisibility(View.GONE);
            headHolder.indicator.setVisibility(View.GONE);
        }
    }

    private void loadBanners() {
        ApiFactory.createTaskApi()
                .getAppListHome()
                .enqueue(new ResponseCallback<AppListHomeResp>(getContext()) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<AppListHomeResp>> response, ResponseMsg<AppListHomeResp> body, AppListHomeResp data) {
                        // A null payload hides the ad area but leaves remoteBanners untouched.
                        if (data != null) {
                            remoteBanners.clear();
                            remoteBanners.addAll(data.getBannerPicList());
                            refreshBanners();
                        } else {
                            headHolder.adLayout.setVisibility(View.GONE);
                            headHolder.indicator.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onServerError(int code, String errorMsg) {
                        hideAdIfEmpty();
                    }

                    @Override
                    public void onNetworkError(Throwable tr) {
                        hideAdIfEmpty();
                    }

                    @Override
                    public void onHttpError(int errorCode) {
                        hideAdIfEmpty();
                    }
                });
    }

    private void loadHotRecommends() {
        ApiFactory.createTaskApi().getHotRecommend().enqueue(new ResponseCallback<HotRecommendResp>(getContext()) {
            @Override
            public void onServerError(int code, String errorMsg) {
                // Failures hide the section only while nothing has been cached. A list shown
                // earlier stays visible.
                if (hotRecommends.isEmpty()) {
                    headHolder.hotRecommendLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetworkError(Throwable tr) {
                if (hotRecommends.isEmpty()) {
                    headHolder.hotRecommendLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHttpError(int errorCode) {
                if (hotRecommends.isEmpty()) {
                    headHolder.hotRecommendLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Response<ResponseMsg<HotRecommendResp>> response, ResponseMsg<HotRecommendResp> body, HotRecommendResp data) {
                // A null payload hides the section without clearing the cached list.
                if (data == null) {
                    headHolder.hotRecommendLayout.setVisibility(View.GONE);
                    return;
                }
                hotRecommends.clear();
                hotRecommends.addAll(data.getHotRecommend());
                // An empty list from the server hides the section just as a null payload does.
                if (!hotRecommends.isEmpty()) {
                    headHolder.hotRecommendLayout.setVisibility(View.VISIBLE);
                    hotRecommendAdapter.setData(hotRecommends);
                } else {
                    headHolder.hotRecommendLayout.setVisibility(View.GONE);
                }
            }
        });
    }



    private void loadSubscriptions() {
        ApiFactory.createTaskApi()
                .listSubscribes(false)
                .enqueue(new ResponseCallback<List<SubscribeResp>>(getContext()) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<List<SubscribeResp>>> response,
                                          ResponseMsg<List<SubscribeResp>> body,
                                          List<SubscribeResp> subscribes) {
                        subscriptions.clear();
                        subscriptions.addAll(subscribes);
                        // Unlike the other sections, subscriptions stays visible when empty and
                        // shows a message in subscriptionEmpty instead.
                        if (!subscriptions.isEmpty()) {
                            subscriptionAdapter.setData(subscriptions);
                            headHolder.subscriptionEmpty.setVisibility(View.GONE);
                        } else {
                            // The adapter receives a fresh empty list, and the empty view shows
                            // string_0547.
                            subscriptionAdapter.setData(new ArrayList<>());
                            headHolder.subscriptionEmpty.setVisibility(View.VISIBLE);
                            headHolder.subscriptionEmpty.setText(R.string.string_0547);
                        }
                    }

                    @Override
                    public void onNetworkError(Throwable tr) {
                        // Error text replaces the list only when nothing was loaded before.
                        // Otherwise the stale rows stay.
                        if (subscriptions.isEmpty()) {
                            headHolder.subscriptionEmpty.setVisibility(View.VISIBLE);
                            headHolder.subscriptionEmpty.setText(ErrorMessages.getErrorMessage(tr));
                        }
                    }

                    @Override
                    public void onServerError(int code, String errorMsg) {
                        if (subscriptions.isEmpty()) {
                            headHolder.subscriptionEmpty.setVisibility(View.VISIBLE);
                            headHolder.subscriptionEmpty.setText(errorMsg);
                        }
                    }

                    @Override
                    public void onHttpError(int errorCode) {
                        if (subscriptions.isEmpty()) {
                            headHolder.subscriptionEmpty.setVisibility(View.VISIBLE);
                            headHolder.subscriptionEmpty.setText(ErrorMessages.getHttpStatusMessage(0));
                        }
                    }
                });
    }

    private void loadRecentUpdates() {
        ApiFactory.createTaskApi()
                .listAppUpdates(false)
                .enqueue(new ResponseCallback<List<UpdateResp>>(getContext()) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<List<UpdateResp>>> response,
                                          ResponseMsg<List<UpdateResp>> body,
                                          List<UpdateResp> data) {
                        // A null list hides the section but keeps earlier data in recentUpdates.
                        if(data==null){
                            headHolder.recentUpdateLayout.setVisibility(View.GONE);
                            return ;
                        }
                        recentUpdates.clear();
                        recentUpdates.addAll(data);
                        if (!recentUpdates.isEmpty()) {
                            headHolder.recentUpdateLayout.setVisibility(View.VISIBLE);
                            recentUpdateAdapter.setData(recentUpdates);
                        } else {
                            headHolder.recentUpdateLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNetworkError(Throwable tr) {
                        if (recentUpdates.isEmpty()) {
                            headHolder.recentUpdateLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onServerError(int code, String errorMsg) {
                        if (recentUpdates.isEmpty()) {
                            headHolder.recentUpdateLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onHttpError(int errorCode) {
                        if (recentUpdates.isEmpty()) {
                            headHolder.recentUpdateLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    protected void loadData(boolean pulled) {
        // The base list receives success with the single page key before any request below has
        // returned. The four requests run in parallel, finish in any order, and each updates only
        // its own section.
        pageKeys.clear();
        pageKeys.add("1");
        onLoadResult(true, null, pageKeys);

        loadBanners();
        loadSubscriptions();
        loadRecentUpdates();
        loadHotRecommends();
    }

    private void bindListeners() {
        // Needs the adapters and headHolder created in initViews, so it must run after it.
        this.refreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        bannerAdapter.setOnItemClickListener((view, position) -> onBannerClick(view, position));
        headHolder.recentUpdateLayout1.setOnClickListener(view -> openRecentUpdates(view));
        headHolder.subscriptionLayout1.setOnClickListener(view -> openSubscriptions(view));
        subscriptionAdapter.setOnItemClickListener((view, position) -> onSubscriptionClick(view, position));
        recentUpdateAdapter.setOnItemClickListener((view, position) -> onRecentUpdateClick(view, position));
        hotRecommendAdapter.setOnItemClickListener((view, position) -> onHotRecommendClick(view, position));

        // Each pager position is reduced modulo the banner count before reaching the indicator,
        // whose dots number bannerList.size(). With 4 banners, position 1073741822 drives dot 2.
        // The empty checks avoid a modulo by zero.
        headHolder.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Scroll state carries no position, so it is forwarded unchanged.
                headHolder.indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (bannerList.isEmpty()) {
                    return;
                }
                headHolder.indicator.onPageScrolled(position % bannerList.size(), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (bannerList.isEmpty()) {
                    return;
                }
                headHolder.indicator.onPageSelected(position % bannerList.size());
            }
        });
    }

    private void initViews() {
        // The recycler's only content is the header view. It is added to a MixedTypeAdapter that
        // is given an empty list, and the banner pager and the three section lists live inside
        // that header.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated against recyclerView for its layout params but not attached, because the
        // adapter adds it as the header.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_internal_page, recyclerView, false);
        headHolder = new HeadViewHolder(headView);
        headerAdapter = new MixedTypeAdapter(getContext());

        headerAdapter.addHeaderView(headView);
        recyclerView.setAdapter(headerAdapter);
        headerAdapter.setData(new ArrayList<>());

        bannerList = new ArrayList<>();
        // Must run before any banner data arrives, because refreshBanners uses workerHandler.
        startHandlerThread();
        bannerAdapter = new InternalBannerAdapter(getContext());
        bannerAdapter.setData(bannerList);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // MarginPageTransformer takes a pixel value, so pages are 30 px apart whatever the screen
        // density.
        compositePageTransformer.addTransformer(new MarginPageTransformer(30));
        headHolder.viewPager2.setPageTransformer(compositePageTransformer);
        headHolder.viewPager2.setAdapter(bannerAdapter);

        // Each RecyclerView needs its own LayoutManager instance, since RecyclerView rejects one
        // already attached elsewhere. Hot recommendations scroll horizontally and the other two
        // lists vertically.
        LinearLayoutManager defaultLinear = new LinearLayoutManager(getContext());
        LinearLayoutManager recentUpdateLinear = new LinearLayoutManager(getContext());
        LinearLayoutManager horizontalLinear = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        headHolder.subscriptionRv.setLayoutManager(defaultLinear);
        headHolder.recentUpdateRv.setLayoutManager(recentUpdateLinear);
        headHolder.hotRecommendRv.setLayoutManager(horizontalLinear);

        subscriptionAdapter = new SubscriptionAdapter(getContext());
        recentUpdateAdapter = new RecentUpdateAdapter(getContext());
        hotRecommendAdapter = new HotRecommendAdapter(getContext());
        headHolder.subscriptionRv.setAdapter(subscriptionAdapter);
        headHolder.recentUpdateRv.setAdapter(recentUpdateAdapter);
        headHolder.hotRecommendRv.setAdapter(hotRecommendAdapter);
    }

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        // Called by the base list with its views. Order matters: bindListeners needs objects from
        // initViews, and loadData needs both.
        containerLayout.setBackgroundColor(containerLayout.getContext().getColor(R.color.color_052e));
        // Only one page is ever reported, so load-more is turned off.
        refreshLayout.setEnableLoadMore(false);

        initViews();
        bindListeners();
        loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity Result API requires registration before the fragment is created, so it
        // happens here. Launching happens later from the click handlers.
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onActivityResult(result));
    }

    @Override
    public void onDestroy() {
        // Drops every pending message, including the next banner step, then quits the looper so
        // the worker thread ends.
        if (workerHandler != null) {
            workerHandler.removeCallbacksAndMessages(null);
            workerHandler.getLooper().quit();
        }
        super.onDestroy();
    }


    public void startHandlerThread() {
        HandlerThread workerThread = new HandlerThread("community_fragment");
        workerThread.start();
        // Messages sent to workerHandler are handled by messageCallback on this new thread, not on
        // the UI thread.
        workerHandler = new Handler(workerThread.getLooper(), messageCallback);
    }


    @SuppressLint("NonConstantResourceId")
    static class HeadViewHolder {
        @BindView(R.id.viewPager2) ViewPager2 viewPager2;
        @BindView(R.id.indicator) NearPageIndicator indicator;

        @BindView(R.id.recentUpdateLayout) ShapeLinearLayout recentUpdateLayout;
        @BindView(R.id.recentUpdateLayout1) LinearLayout recentUpdateLayout1;
        @BindView(R.id.recentUpdateRv) RecyclerView recentUpdateRv;

        @BindView(R.id.subscriptionLayout) ShapeLinearLayout subscriptionLayout;
        @BindView(R.id.subscriptionLayout1) LinearLayout subscriptionLayout1;
        @BindView(R.id.subscriptionRv) RecyclerView subscriptionRv;
        @BindView(R.id.subscriptionEmpty) AppCompatTextView subscriptionEmpty;

        @BindView(R.id.hotRecommendLayout) ShapeLinearLayout hotRecommendLayout;
        @BindView(R.id.hotRecommendLayout1) LinearLayout hotRecommendLayout1;
        @BindView(R.id.hotRecommendRv) RecyclerView hotRecommendRv;

        @BindView(R.id.adLayout) ScaleLinearLayout adLayout;

        public HeadViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
