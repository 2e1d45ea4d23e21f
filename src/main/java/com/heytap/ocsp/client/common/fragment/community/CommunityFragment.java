/*
 * Shows the community home tab: a title bar with a check-in button, a list whose single header
 * holds a banner carousel, a scrolling notice, a function grid and article, ranking and task
 * sections, plus an optional floating invite button. initList builds the views and adapters, then
 * refreshCommunity fetches the config and applyResponse shows or hides each section and starts the
 * ranking and task requests. The data lists are refilled on each response and are the same
 * instances the adapters read, so click handlers index them directly. The invite button pulses,
 * then slides two thirds of its width aside after five seconds.
 */
package com.heytap.ocsp.client.common.fragment.community;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearPageIndicator;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.event.BannerEvent;
import com.heytap.ocsp.client.bean.event.MainTabEvent;
import com.heytap.ocsp.client.bean.event.RedDotChangedEvent;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.fragment.academy.AcademyActivity;
import com.heytap.ocsp.client.common.fragment.academy.ArticleActivity;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.custom.ScaleLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.FunctionEnum;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.fenum.RankingSourceType;
import com.heytap.ocsp.client.fenum.TaskOrderType;
import com.heytap.ocsp.client.fenum.UserRole;
import com.heytap.ocsp.client.mine.rank.MonthlyRankingsActivity;
import com.heytap.ocsp.client.mine.rank.MonthlyRankingsAdapter;
import com.heytap.ocsp.client.network.domain.req.TaskListInputReq;
import com.heytap.ocsp.client.network.domain.req.UserMonthRankingReq;
import com.heytap.ocsp.client.network.domain.resp.CommunityNewResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskListResp;
import com.heytap.ocsp.client.network.domain.resp.UserMonthRankingResp;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.heytap.ocsp.client.olc.OlcInfoUtil;
import com.heytap.ocsp.client.points.activity.AccountActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.adapter.BaseRecyclerAdapter;
import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import crypto.CryptoHelper;
import device.DeviceInfo;
import listener.ClickListener;
import app.ui.BaseListFragment;
import app.util.ActivityNavigator;
import app.util.ActivityStack;
import app.util.ActivityUtils;
import app.util.DensityUtils;
import app.util.JumpRouter;
import app.util.SpUtil;
import app.util.SpanStyler;
import widget.ViewPagerUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class CommunityFragment extends BaseListFragment {

    /**
     * Taken from getContext in onCreate. Every inflater, adapter and navigation call here uses it,
     * so initList must run after onCreate.
     */
    Context context;
    /**
     * Set only when addInviteView runs; it stays null for trial builds, tourists and users without
     * the internet role.
     */
    PageViewHolder pageViewHolder;
    private CommunityViewHolder communityViewHolder;
    private BannerAdapter bannerAdapter;
    private CommunityFunctionAdapter functionAdapter;
    private CommunityArticleAdapter articleAdapter;
    private CommunityTaskAdapter taskAdapter;
    private MonthlyRankingsAdapter rankingsAdapter;
    CommunityTitleViewHolder titleViewHolder;
    /**
     * Page keys passed to the base list's onLoadResult. It holds the single key "1" after a
     * successful load and is left unchanged on errors.
     */
    private final List<String> pageKeys = new ArrayList<>();

    /**
     * Latest successful config response; navigateToRankings reads its score detail for the account
     * it passes on.
     */
    CommunityNewResp communityResp;
    /**
     * Notice entries of the latest response, kept so buildHorseRaceText can rebuild the full text
     * for the dialog.
     */
    List<CommunityNewResp.HorseRaceLampBean> horseRaceLamps = new ArrayList<>();
    private final List<String> functionPositions = new ArrayList<>();
    private final List<CommunityNewResp.DynamicsArticleBean> dynamicsArticles = new ArrayList<>();
    private final List<TaskInfo> taskInfos = new ArrayList<>();
    /**
     * Banner cards of all four groups in response order. The banner adapter holds this same list,
     * and its size is the modulus that maps carousel positions to cards.
     */
    private final List<CommunityNewResp.BannerCardsBean> bannerCards = new ArrayList<>();

    /**
     * Pulse animator for the invite button, created once by startScaleAnimation. It is null when
     * no invite view was added, which the pause, resume and stop helpers check.
     */
    protected ValueAnimator scaleAnimator;
    View inviteView;
    ViewGroup.MarginLayoutParams inviteLayoutParams;
    /**
     * True while the invite button is slid aside; it blocks restarting the pulse and the automatic
     * slide.
     */
    boolean inviteMode = false;

    ObjectAnimator translationAnimator;

    /**
     * Wall-clock millisecond stamps. Each pulse frame moves lastInteractionTime to now, and once
     * it leads lastSlideTime by more than 5000 the button slides aside. Clicks and resumeAnimation
     * reset both stamps to restart that five-second count.
     */
    long lastInteractionTime;
    long lastSlideTime;

    /**
     * True between onResume and onPause; banner auto-advance events are ignored at other times.
     */
    boolean resumed;

    public List<String> horseRaceTexts = new ArrayList<>();

    @Override
    protected void initList(SmartRefreshLayout refreshLayout, EmptyRecyclerView recyclerView) {
        // Inflated against rootLayout only to get its layout params. rootLayout is then emptied
        // and given this title bar.
        View titleLayout = LayoutInflater.from(context).inflate(R.layout.include_community_title, rootLayout, false);
        // The invite button is offered only outside trial builds, to users with the internet role
        // who are not tourists; otherwise the overlay is hidden.
        if (!Constants.IS_TRIAL && UserRole.hasInternetUserRole() && !GlobalVariable.isTourist()) {
            addInviteView();
        } else {
            overlayLayout.setVisibility(View.GONE);
        }
        titleViewHolder = new CommunityTitleViewHolder(titleLayout);
        rootLayout.removeAllViews();
        rootLayout.addView(titleLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This adapter carries no rows of its own; the whole page lives in the header view added
        // below.
        BaseRecyclerAdapter<String, RecyclerView.ViewHolder> adapter = new CommunityPlaceholderAdapter(context);
        View headerView = LayoutInflater.from(context).inflate(R.layout.banner_home, recyclerView, false);
        communityViewHolder = new CommunityViewHolder(headerView);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);

        // Every section starts hidden and is shown only once a response says it has content, so a
        // failed first load leaves an empty header.
        communityViewHolder.adLayout.setVisibility(View.GONE);
        communityViewHolder.messageLayout.setVisibility(View.GONE);
        communityViewHolder.functionLayout.setVisibility(View.GONE);
        communityViewHolder.articleDataLayout.setVisibility(View.GONE);
        communityViewHolder.taskDataLayout.setVisibility(View.GONE);
        communityViewHolder.rankDataLayout.setVisibility(View.GONE);

        functionAdapter = new CommunityFunctionAdapter(context);
        // Five function columns on large screens, four otherwise.
        GridLayoutManager layoutManager = new GridLayoutManager(context, DeviceInfo.isLargeScreen() ? 5 : 4);
        communityViewHolder.functionRv.setLayoutManager(layoutManager);
        communityViewHolder.functionRv.setAdapter(functionAdapter);

        communityViewHolder.articleRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        articleAdapter = new CommunityArticleAdapter(context);
        communityViewHolder.articleRecyclerView.setAdapter(articleAdapter);

        communityViewHolder.taskRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        taskAdapter = new CommunityTaskAdapter(context);
        communityViewHolder.taskRecyclerView.setAdapter(taskAdapter);

        communityViewHolder.ranksRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        rankingsAdapter = new MonthlyRankingsAdapter(context);
        rankingsAdapter.setShowSpacing(false);
        communityViewHolder.ranksRecyclerView.setAdapter(rankingsAdapter);

        bannerAdapter = new BannerAdapter(context);
        // The adapter gets the bannerCards instance itself, so bindBanners refills it in place
        // before setting it again.
        bannerAdapter.setItems(bannerCards);

        CompositePageTransformer pageTransformer = new CompositePageTransformer();
        // Adds 30 pixels of spacing between banner pages.
        pageTransformer.addTransformer(new MarginPageTransformer(30));
        communityViewHolder.viewPager2.setPageTransformer(pageTransformer);
        communityViewHolder.viewPager2.setAdapter(bannerAdapter);
        SmartRefreshLayout listRefreshLayout = super.refreshLayout;
        // Load-more is switched off and the page is reloaded whole by pull-to-refresh, though
        // onLoadMore still handles a call.
        listRefreshLayout.setEnableLoadMore(false);

        bindListeners(listRefreshLayout);

        // INVISIBLE rather than GONE keeps the button's space in the title bar for trial builds
        // and tourists.
        titleViewHolder.checkIn.setVisibility(Constants.IS_TRIAL ? View.INVISIBLE : View.VISIBLE);
        if (GlobalVariable.isTourist()) {
            titleViewHolder.checkIn.setVisibility(View.INVISIBLE);
        }
        // Shows the loading state, then makes the first request as a refresh.
        recyclerView.updateStatus(EmptyRecyclerView.RecyclerViewStatusEnum.LOADING, null);
        refreshCommunity(true);
    }

    @SuppressLint("InflateParams")
    private void addInviteView() {
        // Inflated without a parent, so the overlay supplies default params when the view is
        // added. The cast below assumes overlayLayout hands out FrameLayout.LayoutParams.
        inviteView = LayoutInflater.from(context).inflate(R.layout.layout_invite_view, null);
        overlayLayout.addView(inviteView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) inviteView.getLayoutParams();
        // Sizes the button to 70 by 75 dp at the bottom-end corner, lifted 80 dp.
        // inviteLayoutParams is the same params object viewed as margin params.
        layoutParams.width = DensityUtils.dp2px(context, 70.0f);
        layoutParams.height = DensityUtils.dp2px(context, 75.0f);
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        inviteLayoutParams = (ViewGroup.MarginLayoutParams) inviteView.getLayoutParams();
        inviteLayoutParams.bottomMargin = DensityUtils.dp2px(context, 80.0f);
        pageViewHolder = new PageViewHolder(inviteView);
        pageViewHolder.invitation.setOnClickListener(this::onInviteClick);
        // The pulse starts at once, and with it the five-second countdown to sliding aside.
        startScaleAnimation(inviteView);
    }

    /**
     * Replaces the article list with the response's articles and shows the section only when there
     * is at least one.
     */
    private void bindArticles(CommunityNewResp resp) {
        dynamicsArticles.clear();
        dynamicsArticles.addAll(resp.getDynamicsArticleList());
        articleAdapter.setItems(dynamicsArticles);
        if (!dynamicsArticles.isEmpty()) {
            communityViewHolder.articleDataLayout.setVisibility(View.VISIBLE);
        } else {
            communityViewHolder.articleDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one config response section by section. The ranking and task sections are filled
     * later by their own requests, so their data can arrive after the rest is shown.
     */
    private void applyResponse(CommunityNewResp resp) {
        bindBanners(resp);
        if (resp.isHrlOpen()) {
            bindHorseRaceLamps(resp.getHorseRaceLamp());
        } else {
            horseRaceTexts.clear();
            communityViewHolder.messageLayout.setVisibility(View.GONE);
        }
        // An empty function list hides the section but leaves the adapter's earlier items in
        // place.
        if (!resp.getFunctionPosition().isEmpty()) {
            communityViewHolder.functionLayout.setVisibility(View.VISIBLE);
            functionPositions.clear();
            functionPositions.addAll(resp.getFunctionPosition());
            functionAdapter.setItems(functionPositions);
        } else {
            communityViewHolder.functionLayout.setVisibility(View.GONE);
        }
        // The ranking section needs both a score detail and its open flag; a missing score detail
        // hides it just like a closed one.
        if(resp.getScoreDetail() != null && resp.getScoreDetail().isScoreOpen()){
            communityViewHolder.rankDataLayout.setVisibility(View.VISIBLE);
            requestRanking();
        } else {
            communityViewHolder.rankDataLayout.setVisibility(View.GONE);
        }
        bindArticles(resp);
        if (resp.isTaskOpen()) {
            requestTasks();
        } else {
            communityViewHolder.taskDataLayout.setVisibility(View.GONE);
        }
        // Checked because this runs on every successful refresh and EventBus rejects registering
        // the same subscriber twice. Registering here also delivers the latest sticky
        // RedDotChangedEvent.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void bindListeners(SmartRefreshLayout refreshLayout) {
        titleViewHolder.checkIn.setOnClickListener(this::onCheckInClick);
        bannerAdapter.setOnItemClickListener(this::onBannerClick);
        // Carousel positions are virtual and far larger than the card count, so the indicator gets
        // each position modulo the card count. The empty checks avoid a modulo by zero. With 3
        // cards, position 1073741824 shows dot 1.
        communityViewHolder.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                communityViewHolder.indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (bannerCards.isEmpty()) return;
                communityViewHolder.indicator.onPageScrolled(position % bannerCards.size(), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (bannerCards.isEmpty()) return;
                communityViewHolder.indicator.onPageSelected(position % bannerCards.size());
            }
        });
        // Pull-to-refresh reloads the whole config as a refresh; load-more is forwarded to
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                refreshCommunity(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refresh) {
                CommunityFragment.this.onLoadMore();
            }
        });

        articleAdapter.setOnItemClickListener(this::onArticleClick);
        taskAdapter.setOnTaskClickListener(this::onTaskClick);
        // The three section links open the full article list, the main screen's task tab and the
        // monthly rankings.
        communityViewHolder.articleLinkLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, ArticleActivity.class);
                startActivity(intent);
            }
        });
        communityViewHolder.taskLinkLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                navigateToTask();
            }
        });
        communityViewHolder.rankLinkLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                navigateToRankings();
            }
        });
        functionAdapter.setOnItemClickListener(this::onFunctionClick);
        communityViewHolder.messageLayout.setOnClickListener(this::onMessageClick);
    }

    /**
     * Switches to the task tab by posting a MainTabEvent, then returns to MainActivity in the
     * activity stack. It does nothing once the host activity is gone.
     */
    private void navigateToTask() {
        if (ActivityUtils.isAlive(getActivity())) {
            EventBus.getDefault().post(new MainTabEvent(MainTabEnum.MAIN_TAB_TASK.menuIid));
            ActivityStack.getInstance().backTo(MainActivity.class);
        }
    }

    /**
     * A click restarts the five-second count. While the button is slid aside, the click brings it
     * back and restarts the pulse; otherwise it opens the local invite_main web page.
     */
    private void onInviteClick(View view) {
        lastInteractionTime = System.currentTimeMillis();
        lastSlideTime = System.currentTimeMillis();
        if (inviteMode) {
            setInviteMode(false);
            resumeAnimation();
        } else {
            ActivityNavigator.startH5Local(context, "invite_main", "");
        }
    }

    private void onCheckInClick(View view) {
        ActivityNavigator.startSignIn(context);
    }

    /**
     * Maps the virtual carousel position to a card by modulo before building the article to open.
     * With 4 cards, position 1073741821 opens card 1.
     */
    private void onBannerClick(View v, int position) {
        if (bannerCards.isEmpty()) return;
        position = position % bannerCards.size();
        ArticleVo articleVo = new ArticleVo();
        articleVo.setId(bannerCards.get(position).getId());
        articleVo.setTitle(bannerCards.get(position).getTitle());
        articleVo.setIntroduction(bannerCards.get(position).getIntroduction());
        ActivityNavigator.startArticleDetail(context, articleVo);
    }

    /**
     * pos indexes dynamicsArticles directly, the same list the article adapter shows.
     */
    private void onArticleClick(View v, int pos) {
        ArticleVo articleVo = new ArticleVo();
        articleVo.setId(dynamicsArticles.get(pos).getId());
        articleVo.setTitle(dynamicsArticles.get(pos).getTitle());
        articleVo.setIntroduction(dynamicsArticles.get(pos).getIntroduction());
        ActivityNavigator.startArticleDetail(context, articleVo);
    }

    /**
     * Hands the task's type code, its id and the isAll flag to JumpRouter, which picks the
     * destination.
     */
    private void onTaskClick(View v, int pos, boolean isAll) {
        int type = taskInfos.get(pos).getType();
        String id = taskInfos.get(pos).getId();
        JumpRouter.routeByCode(context, type, id, isAll);
    }

    /**
     * Matches the tapped item string against the FunctionEnum values. An item matching none of
     * them does nothing, and ACTIVE opens the local web page with empty arguments.
     */
    private void onFunctionClick(View v, int pos) {
        // 判断前往那个界面
        if (FunctionEnum.TASK.value.equals(functionAdapter.getItems().get(pos))) {
            navigateToTask();
        } else if (FunctionEnum.ACADEMY.value.equals(functionAdapter.getItems().get(pos))) {
            navigateToAcademy();
        } else if (FunctionEnum.POINT.value.equals(functionAdapter.getItems().get(pos))) {
            startActivity(new Intent(context, AccountActivity.class));
        } else if (FunctionEnum.ACTIVE.value.equals(functionAdapter.getItems().get(pos))) {
            ActivityNavigator.startH5Local(context, "", "");
        }
    }

    /**
     * Saves the current two-digit month under "month", which bindRanking compares to keep the red
     * dot hidden for the rest of the month. It then opens the rankings screen with the score
     * account.
     */
    private void navigateToRankings() {
        DateFormat sdf = new SimpleDateFormat("MM");
        Date d = new Date();
        String monthText = sdf.format(d);
        communityViewHolder.rankingDot.setVisibility(View.GONE);
        SpUtil.putValues(context, new SpUtil.KeyValue("month", monthText));
        Intent intent = new Intent(context, MonthlyRankingsActivity.class);
        // The link is only visible after a response with a non-null score detail. The account is
        // cast to Serializable for the extra, so its type must implement it.
        intent.putExtra("account", (Serializable) communityResp.getScoreDetail().getAccount());
        startActivity(intent);
    }

    /**
     * Opens the academy screen only while the host activity is alive.
     */
    private void navigateToAcademy() {
        if (ActivityUtils.isAlive(getActivity())) {
            Intent intent = new Intent(getActivity(), AcademyActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shows the full notice text in MainActivity's dialog; when hosted elsewhere, the click does
     * nothing.
     */
    private void onMessageClick(View view) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).showNoteDialog(buildHorseRaceText());
        }
    }

    /**
     * Rebuilds the carousel from the regular, first, second and third card groups in that order.
     * It hides the carousel when all groups are empty and shows the indicator only for more than
     * one card.
     */
    private void bindBanners(CommunityNewResp resp) {
        if(resp == null){
            return;
        }
        bannerCards.clear();
        bannerCards.addAll(resp.getBannerRegularCards());
        bannerCards.addAll(resp.getBannerFirstCards());
        bannerCards.addAll(resp.getBannerSecondCards());
        bannerCards.addAll(resp.getBannerThirdCards());
        bannerAdapter.setItems(bannerCards);

        if (bannerCards.isEmpty()) {
            communityViewHolder.adLayout.setVisibility(View.GONE);
        } else {
            communityViewHolder.adLayout.setVisibility(View.VISIBLE);
            communityViewHolder.indicator.setDotsCount(bannerCards.size());
            if (bannerCards.size() > 1) {
                communityViewHolder.indicator.setVisibility(View.VISIBLE);
                // Start far from the edges, aligned to the first card, so the banner can loop.
                int realCount = 1073741823 - 1073741823 % bannerCards.size();
                // The jump is skipped while a fake drag is running on the pager.
                if (!communityViewHolder.viewPager2.isFakeDragging()) {
                    communityViewHolder.viewPager2.setCurrentItem(realCount, false);
                }
            } else {
                if (!communityViewHolder.viewPager2.isFakeDragging()) {
                    // A single card sits at position 0, and its lone dot is hidden but keeps its
                    // space.
                    communityViewHolder.viewPager2.setCurrentItem(0);
                }
                communityViewHolder.indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows and fills the task section only for a non-empty list; a null or empty list leaves the
     * section and its rows as they were.
     */
    private void bindTasks(TaskListResp taskInfo) {
        if(taskInfo == null){
            return;
        }
        if(taskInfo.getList() != null &&!taskInfo.getList().isEmpty()) {
            communityViewHolder.taskDataLayout.setVisibility(View.VISIBLE);
            taskInfos.clear();
            taskInfos.addAll(taskInfo.getList());
            taskAdapter.setItems(taskInfos);
        }
    }

    /**
     * Sets the title, then fills the ranking rows. An empty list returns right after the title,
     * leaving earlier rows and the dot untouched.
     */
    private void bindRanking(UserMonthRankingResp resp) {
        if(resp == null){
            return;
        }
        communityViewHolder.rankText.setText(resp.getTitle());
        List<UserMonthRankingResp.UserPointsListBean> rankingList = resp.getUserPointsList();
        if(rankingList == null || rankingList.isEmpty()){
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        Date d = new Date();
        String nowMonth = sdf.format(d);
        String monthText = SpUtil.getString(context, "month");
        // The red dot marks a month whose rankings have not been opened: it shows when the saved
        // month differs from now, and never for tourists.
        if (!nowMonth.equals(monthText) &&!GlobalVariable.isTourist()) {
            communityViewHolder.rankingDot.setVisibility(View.VISIBLE);
        } else {
            communityViewHolder.rankingDot.setVisibility(View.GONE);
        }
        // Limits the preview to the top three rows.
        rankingsAdapter.setLimit(3);
        rankingsAdapter.setData(rankingList, 0);
    }

    /**
     * HTTP and server errors report a null response to onLoadResult, while network errors go to
     * onLoadFailed with the cause. The refresh flag is passed through unchanged.
     */
    private void requestCommunity(boolean refresh) {
        ApiFactory.createCommunityApi()
                .getCommunityConfig()
                .enqueue(new ResponseCallback<CommunityNewResp>(context) {
                    @Override
                    public void onHttpError(int code) {
                        onLoadResult(refresh, null, pageKeys);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        onLoadFailed(refresh, pageKeys, t);
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        onLoadResult(refresh, null, pageKeys);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<CommunityNewResp>> response, ResponseMsg<CommunityNewResp> responseMsg, CommunityNewResp data) {
                        // The response is stored before applyResponse so the navigation handlers
                        // see it. firstLoad is cleared only here, so onLoadMore keeps retrying
                        // until a load succeeds.
                        communityResp = data;
                        firstLoad = false;
                        applyResponse(data);
                        pageKeys.clear();
                        pageKeys.add("1");
                        onLoadResult(refresh, response, pageKeys);
                    }
                });
    }

    /**
     * Requests the first page of 5 tasks by remaining time, excluding inner tasks. The OTA version
     * is encoded through CryptoHelper before sending. Errors are not shown to the user.
     */
    private void requestTasks() {
        TaskListInputReq req = new TaskListInputReq();
        req.setPageNum(1);
        req.setPageSize(5);
        req.setOrderType(TaskOrderType.REMAINING_TIME.value);
        req.setShowInner(false);
        req.setOtaVersion(CryptoHelper.encode(OlcInfoUtil.getOtaVersion()));
        ApiFactory.createTaskApi().listTasks(req)
                .enqueue(new ResponseCallback<TaskListResp>(context) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<TaskListResp>> response, ResponseMsg<TaskListResp> responseMsg, TaskListResp data) {
                        bindTasks(data);
                    }

                    @Override
                    public boolean shouldShowError() {
                        return false;
                    }
                });
    }

    /**
     * Fetches the all-points monthly ranking for the ranking preview. Errors are not shown, and a
     * success goes to bindRanking.
     */
    private void requestRanking(){
        UserMonthRankingReq rankingReq = new UserMonthRankingReq(0, RankingSourceType.POINT_ALL.value);
        ApiFactory.createCommunityApi()
                .getUserMonthRanking(rankingReq)
                .enqueue(new ResponseCallback<UserMonthRankingResp>(context) {
                    @Override
                    public void onSuccess(Response<ResponseMsg<UserMonthRankingResp>> response, ResponseMsg<UserMonthRankingResp> responseMsg, UserMonthRankingResp data) {
                        bindRanking(data);
                    }

                    @Override
                    public boolean shouldShowError() {
                        return false;
                    }
                });
    }

    /**
     * Joins the notice articles into one marquee line, each followed by three spaces and with
     * newlines turned into three spaces. Entries "A\nB" and "C" become "A   B   C   ".
     */
    private void bindHorseRaceLamps(List<CommunityNewResp.HorseRaceLampBean> horseRaceLamps) {
        this.horseRaceLamps.clear();
        this.horseRaceLamps.addAll(horseRaceLamps);
        if (this.horseRaceLamps.isEmpty()) {
            communityViewHolder.messageLayout.setVisibility(View.GONE);
            return;
        }
        communityViewHolder.messageLayout.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.horseRaceLamps.size(); i++) {
            builder.append(this.horseRaceLamps.get(i).getHrlArticle()).append("   ");
        }
        String messageStr = builder.toString().replace("\n", "   ");
        // SpanStyler styles the joined text using the lamp entries from the argument list.
        CharSequence spannableString = SpanStyler.applyHorseRaceLamps(messageStr, horseRaceLamps);
        communityViewHolder.scrollText.setText(spannableString);
        // A marquee-ellipsized TextView scrolls only while it is selected.
        communityViewHolder.scrollText.setSelected(true);
    }

    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because initList and the request callbacks use this field instead of
        // calling getContext each time.
        context = getContext();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views go, since both subscribers touch the header's pager and
        // function adapter.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BannerEvent event) {
        // Advances the carousel one page over 500 ms for each event, but only when there are cards
        // and the fragment is resumed.
        if (bannerCards.isEmpty()) return;
        if(resumed) {
            ViewPagerUtils.smoothScrollTo(communityViewHolder.viewPager2, communityViewHolder.viewPager2.getCurrentItem() + 1, 500L);
        }
    }

    /**
     * Rebuilds the notice text for the dialog with one article per line and any triple spaces
     * turned into line breaks, so "A   B" becomes "A\nB\n".
     */
    private String buildHorseRaceText() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < horseRaceLamps.size(); i++) {
            builder.append(horseRaceLamps.get(i).getHrlArticle()).append("\n");
        }
        return builder.toString().replace("   ", "\n");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing resumed stops banner auto-advance while the fragment is hidden; the pulse is
        // paused, not cancelled.
        resumed = false;
        pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeAnimation restarts the pulse and resets the slide countdown.
        resumed = true;
        resumeAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancels the repeating pulse so it does not outlive the fragment.
        stopAnimation();
        super.onDestroy();
    }

    /**
     * Used on pause so the pulse can be started again on resume; stopAnimation cancels instead.
     */
    protected void pauseAnimation() {
        if (scaleAnimator != null) {
            scaleAnimator.pause();
        }
    }

    /**
     * Resets both stamps so the five-second slide count starts over, and restarts the pulse unless
     * the button is slid aside.
     */
    protected void resumeAnimation() {
        lastInteractionTime = System.currentTimeMillis();
        lastSlideTime = System.currentTimeMillis();
        if (scaleAnimator != null && !inviteMode) {
            scaleAnimator.start();
        }
    }

    /**
     * Slides the invite view along X by two thirds of its width over 300 ms. A 150-pixel-wide
     * button moves from 0 to 100 when enabling and back when disabling. Enabling cancels the pulse
     * and disabling restarts it.
     */
    public void setInviteMode(boolean enable) {
        inviteMode = enable;
        // The animator is created once and bound to inviteView, so this needs addInviteView to
        // have run.
        if (translationAnimator == null) {
            translationAnimator = new ObjectAnimator();
            translationAnimator.setPropertyName("translationX");
            translationAnimator.setDuration(300L);
            translationAnimator.setTarget(inviteView);
        }
        if (enable) {
            translationAnimator.setFloatValues(0, inviteView.getWidth() * 2.0f / 3);
        } else {
            translationAnimator.setFloatValues(inviteView.getWidth() * 2.0f / 3, 0);
        }
        translationAnimator.start();
        if (enable) {
            stopAnimation();
        } else {
            resumeAnimation();
        }
    }

    /**
     * Pulses each given view's scale and alpha together through 1.0, 0.95 and back over one
     * second, repeating without end. The animator is built once, and later calls only start it
     * again.
     */
    protected void startScaleAnimation(View... views) {
        if (scaleAnimator == null) {
            scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.95f, 1.0f);
            scaleAnimator.setDuration(1000L);
            scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnimator.setInterpolator(new DecelerateInterpolator());
            scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                float alpha;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Stamping every frame makes lastInteractionTime minus lastSlideTime the time
                    // since the last slide or reset.
                    lastInteractionTime = System.currentTimeMillis();
                    // A zero lastSlideTime means no reset has happened yet, so the count starts at
                    // this frame.
                    if (lastSlideTime == 0) {
                        lastSlideTime = System.currentTimeMillis();
                    }
                    // Cancels itself once ActivityUtils.isAlive reports the context gone, so
                    // frames stop touching views of a finished screen.
                    if (!ActivityUtils.isAlive(context)) {
                        scaleAnimator.cancel();
                        return;
                    }
                    alpha = (float) animation.getAnimatedValue();
                    for (View view : views) {
                        view.setScaleX(alpha);
                        view.setScaleY(alpha);
                        view.setAlpha(alpha);
                    }
                    // After five seconds of pulsing, slide the invite view partly off screen.
                    if (lastInteractionTime - lastSlideTime > 5000 && !inviteMode) {
                        // Moving lastSlideTime up makes the next slide wait another five seconds
                        // after the button returns.
                        lastSlideTime = lastInteractionTime;
                        setInviteMode(true);
                        stopAnimation();
                    }
                }
            });
        }
        scaleAnimator.start();
    }

    /**
     * Cancels rather than pauses, so the pulse resumes only through start, which resumeAnimation
     * and startScaleAnimation call.
     */
    protected void stopAnimation() {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
    }

    /**
     * A refresh sets firstLoad, which only a successful response clears, so onLoadMore can tell
     * whether the page has loaded.
     */
    protected void refreshCommunity(boolean refresh) {
        if (refresh) {
            firstLoad = true;
        }
        Log.v("TAG_TAG", "CommunityFragment refreshCommunity");
        requestCommunity(refresh);
    }

    /**
     * Until a load succeeds, load-more retries the request without the refresh flag. After that it
     * reports no more data, since the page has no further pages.
     */
    protected void onLoadMore() {
        if (firstLoad) {
            refreshCommunity(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Sticky, so the latest red-dot event is also delivered at registration. Rebinding the
     * function grid redraws its dots, and the null check covers events that arrive before
     * initList.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void onMessageEvent(RedDotChangedEvent event) {
        if (functionAdapter != null) {
            functionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Holds the invite button image. Its field is not private because the binding class assigns it
     * directly.
     */
    @SuppressLint("NonConstantResourceId")
    static class PageViewHolder {
        @BindView(R.id.invitation)
        AppCompatImageView invitation;

        PageViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds every section view of the list header, filled from banner_home by ButterKnife when
     * constructed.
     */
    @SuppressLint("NonConstantResourceId")
    static class CommunityViewHolder {
        @BindView(R.id.ad_layout)
        ScaleLinearLayout adLayout;

        @BindView(R.id.viewPager2)
        ViewPager2 viewPager2;

        @BindView(R.id.indicator)
        NearPageIndicator indicator;

        @BindView(R.id.message_layout)
        LinearLayout messageLayout;

        @BindView(R.id.scroll_text)
        AppCompatTextView scrollText;

        @BindView(R.id.function_layout)
        LinearLayout functionLayout;

        @BindView(R.id.function_rv)
        RecyclerView functionRv;

        @BindView(R.id.article_layout)
        LinearLayout articleDataLayout;

        @BindView(R.id.article_link_layout)
        LinearLayout articleLinkLayout;

        @BindView(R.id.article_recycler_view)
        RecyclerView articleRecyclerView;

        @BindView(R.id.rank_layout)
        LinearLayout rankDataLayout;

        @BindView(R.id.rank_link_layout)
        LinearLayout rankLinkLayout;

        @BindView(R.id.rank_text)
        AppCompatTextView rankText;

        @BindView(R.id.ranking_dot)
        ShapeTextView rankingDot;

        @BindView(R.id.ranks_recycler_view)
        RecyclerView ranksRecyclerView;

        @BindView(R.id.task_layout)
        LinearLayout taskDataLayout;

        @BindView(R.id.task_link_layout)
        LinearLayout taskLinkLayout;

        @BindView(R.id.task_recycler_view)
        RecyclerView taskRecyclerView;

        CommunityViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the title bar's check-in button, bound by ButterKnife when constructed.
     */
    @SuppressLint("NonConstantResourceId")
    static class CommunityTitleViewHolder {
        @BindView(R.id.check_in)
        AppCompatImageView checkIn;

        CommunityTitleViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

}
