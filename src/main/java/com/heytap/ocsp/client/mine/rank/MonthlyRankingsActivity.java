/*
 * Shows a monthly leaderboard that can be switched between points and feedback, between this month
 * and last month, and between several source filters, with three tabbed fragments below it.
 * onCreate inflates a header into a ContentViewHolder, adds it to the RecyclerView adapter, wires
 * clicks on the header, and starts the first load. Every later change (type, month, filter,
 * visibility choice) updates a field and calls loadRankings(false), which builds the request from
 * those fields. bindRankingData then fills the podium, the user's own row and the adapter list.
 * The fields rankingType, monthOffset, pointSourceType and feedbackSourceType are the shared state
 * that all handlers read and write.
 */
package com.heytap.ocsp.client.mine.rank;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.RankingChooseDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.RankingSourceType;
import com.heytap.ocsp.client.network.domain.req.UserMonthRankingReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UserMonthRankingResp;
import com.heytap.ocsp.client.task.fragment.TaskBaseFragment;

import com.heytap.nearx.uikit.internal.widget.popupwindow.DefaultAdapter;
import com.heytap.nearx.uikit.internal.widget.popupwindow.PopupListItem;
import com.heytap.nearx.uikit.internal.widget.popupwindow.SingleSelectAdapter;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import tablayout.TabLayoutMediator;
import app.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class MonthlyRankingsActivity extends BaseActivity {

    /**
     * Holds the header view's children. It is built by hand in onCreate for the header rather than
     * by the adapter, so one instance lives for the whole activity.
     */
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top1_layout)
        LinearLayout top1Layout;
        @BindView(R.id.top2_layout)
        LinearLayout top2Layout;
        @BindView(R.id.top3_layout)
        LinearLayout top3Layout;
        @BindView(R.id.ranking_type_point)
        AppCompatTextView rankingTypePoint;
        @BindView(R.id.ranking_type_feedback)
        AppCompatTextView rankingTypeFeedback;
        @BindView(R.id.ranking_type_point_shape)
        AppCompatTextView rankingTypePointShape;
        @BindView(R.id.ranking_type_feedback_shape)
        AppCompatTextView rankingTypeFeedbackShape;
        @BindView(R.id.top1_img)
        ShapeableImageView top1Img;
        @BindView(R.id.top1_name)
        AppCompatTextView top1Name;
        @BindView(R.id.top1_num)
        AppCompatTextView top1Num;
        @BindView(R.id.top2_img)
        ShapeableImageView top2Img;
        @BindView(R.id.top2_name)
        AppCompatTextView top2Name;
        @BindView(R.id.top2_num)
        AppCompatTextView top2Num;
        @BindView(R.id.top3_img)
        ShapeableImageView top3Img;
        @BindView(R.id.top3_name)
        AppCompatTextView top3Name;
        @BindView(R.id.top3_num)
        AppCompatTextView top3Num;
        @BindView(R.id.ranking_month)
        AppCompatTextView rankingMonth;
        @BindView(R.id.ranking_month_question)
        AppCompatImageView rankingMonthQuestion;
        @BindView(R.id.current_month)
        AppCompatTextView currentMonth;
        @BindView(R.id.last_month)
        AppCompatTextView lastMonth;
        @BindView(R.id.current_month_shape)
        ShapeTextView currentMonthShape;
        @BindView(R.id.last_month_shape)
        ShapeTextView lastMonthShape;
        @BindView(R.id.more_data)
        ShapeTextView moreData;
        @BindView(R.id.encourage_text)
        ShapeTextView encourageText;
        @BindView(R.id.mine_head)
        ShapeableImageView mineHead;
        @BindView(R.id.mine_name)
        AppCompatTextView mineName;
        @BindView(R.id.mine_ranking)
        AppCompatTextView mineRanking;
        @BindView(R.id.label_name)
        ShapeTextView labelName;
        @BindView(R.id.type_name)
        AppCompatTextView typeName;
        @BindView(R.id.type_num)
        AppCompatTextView typeNum;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before onCreate goes on to
            // attach listeners in bindClickListeners.
            ButterKnife.bind(this, itemView);
        }
    }

    @BindView(R.id.scrollView)
    RecyclerView rankingRv;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.id_0560)
    NearTabLayout nearTabLayout;

    /**
     * Built once in onCreate. Its header is contentHolder's view, and it receives the full ranked
     * list together with the ranking type.
     */
    MonthlyRankingsAdapter rankingsAdapter;
    ContentViewHolder contentHolder;

    RankingChooseDialog rankingChooseDialog;

    private TabLayoutMediator tabLayoutMediator;
    /**
     * Index order must match tabTitles: position i in the pager shows fragments.get(i) under
     * tabTitles.get(i).
     */
    private final List<TaskBaseFragment> fragments = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();

    com.heytap.nearx.uikit.widget.NearPopupListWindow moreDataPopup;
    SingleSelectAdapter popupAdapter;
    List<PopupListItem> popupItems = new ArrayList<>();

    /**
     * 0 selects points and 1 selects feedback. It picks which source type is sent, which values
     * are shown, and which popup options are offered.
     */
    int rankingType;
    /**
     * Each type keeps its own filter, so switching from points to feedback and back restores the
     * points filter that was chosen before.
     */
    RankingSourceType pointSourceType = RankingSourceType.POINT_ALL;
    RankingSourceType feedbackSourceType = RankingSourceType.FEEDBACK_ALL;

    CommonTipsDialog tipsDialog;
    /**
     * Set from the server in bindRankingData and after a successful saveShowStatus. A value of 1
     * pre-checks the choice dialog.
     */
    private int showStatus;
    /**
     * 0 means the current month and -1 the previous month; it is sent as is in
     * UserMonthRankingReq.
     */
    int monthOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial_submitted_2);

        // Binds only the activity-level fields (list, pager, tab layout); the header's views are
        // bound separately through ContentViewHolder.
        ButterKnife.bind(this);

        // titleView is assigned before setTitleRes. The title starts in NORMAL mode and switches
        // to RIGHT_ICON once data has been bound.
        titleView = findViewById(R.id.title_bar);
        setTitleRes(R.string.mine_ranking_list, TitleBarEnum.NORMAL);
        titleHolder.mainNormalRightIcon.setImageResource(R.drawable.drawable_0aeb);

        bindViews(findViewById(R.id.loading_layout));

        rankingsAdapter = new MonthlyRankingsAdapter(this);
        rankingsAdapter.setShowSpacing(true);

        // Inflated with no parent because the adapter attaches it as a header view.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_monthly_rankings, null);
        contentHolder = new ContentViewHolder(headerView);

        rankingsAdapter.addHeaderView(headerView);

        rankingRv.setLayoutManager(new LinearLayoutManager(this));
        rankingRv.setAdapter(rankingsAdapter);

        // The holder must exist before bindClickListeners, since every listener is set on one of
        // its views.
        initTabs();

        bindClickListeners();

        showLoading();

        // true routes the result to the page state view that showLoading just displayed, instead
        // of a loading dialog.
        loadRankings(true);
    }

    @Override
    public void onDestroy() {
        // The mediator is created in initTabs. Detaching it before super.onDestroy unhooks it from
        // the tab layout and pager.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }

        super.onDestroy();
    }

    @Override
    protected void onRightIconClick(View view) {
        // The dialog is created once and reused; its listener turns the user's choice into a
        // saveShowStatus call.
        if (rankingChooseDialog == null) {
            rankingChooseDialog = new RankingChooseDialog(this);
            rankingChooseDialog.setResultListener(choice -> onRankingChooseSelected(choice));
        }

        // The check state is refreshed on every open because showStatus can change after a reload.
        rankingChooseDialog.setChoice(showStatus == 1);

        rankingChooseDialog.showSafely();
    }

    private void initTabs() {
        tabTitles.clear();
        tabTitles.add(getString(R.string.string_0574));
        tabTitles.add(getString(R.string.mine_latest_events));
        tabTitles.add(getString(R.string.string_0963));

        fragments.clear();
        fragments.add(RecommendTaskFragment.newInstance());
        fragments.add(HotArticleFragment.newInstance());
        fragments.add(TestSkillFragment.newInstance());

        // The adapter hands back the instances already held in fragments, so each position always
        // shows the same object.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });

        // With three pages, a limit of 2 keeps every page around from any position, so switching
        // tabs does not recreate them.
        viewPager2.setOffscreenPageLimit(2);

        tabLayoutMediator =
                new TabLayoutMediator(nearTabLayout, viewPager2, (tab, position) -> bindTabTitle(tab, position));

        tabLayoutMediator.attach();
    }

    private void bindClickListeners() {
        // The text label and its indicator shape share one handler pair, so a tap on either one
        // selects that type.
        contentHolder.rankingTypePoint.setOnClickListener(v -> onPointTypeClick(v));
        contentHolder.rankingTypePointShape.setOnClickListener(v -> onPointTypeShapeClick(v));
        contentHolder.rankingTypeFeedback.setOnClickListener(v -> onFeedbackTypeClick(v));
        contentHolder.rankingTypeFeedbackShape.setOnClickListener(v -> onFeedbackTypeShapeClick(v));
        contentHolder.currentMonth.setOnClickListener(v -> onCurrentMonthClick(v));
        contentHolder.lastMonth.setOnClickListener(v -> onLastMonthClick(v));
        contentHolder.moreData.setOnClickListener(v -> onMoreDataClick(v));
        contentHolder.rankingMonthQuestion.setOnClickListener(v -> showRankingQuestionTips(v));
    }

    // On the first load the result goes to the page state view; later loads show a loading dialog instead.
    private void loadRankings(boolean state) {
        if (!state) {
            LoadingDialog.showLoadingDialog(this, getString(R.string.string_04c5), false);
        }

        // The source value comes from the filter of the active type. For example, rankingType 1
        // with FEEDBACK_MY_LADDER and monthOffset -1 asks for last month's feedback list filtered
        // that way.
        UserMonthRankingReq req =
                new UserMonthRankingReq(monthOffset, (rankingType == 0 ? pointSourceType : feedbackSourceType).value);

        ApiFactory.createCommunityApi().getUserMonthRanking(req).enqueue(new ResponseCallback<UserMonthRankingResp>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<UserMonthRankingResp>> response,
                    ResponseMsg<UserMonthRankingResp> responseMsg, UserMonthRankingResp data) {
                // Data is bound in both modes. Only the first load also reports success to the
                // state view.
                bindRankingData(data);

                if (state) {
                    showLoadResult(true, 0, null);
                }
            }

            @Override
            public void onHttpError(int errCode) {
                // On the first load, errors go to the page state view. On later loads the
                // callback's default handling is used, and the data already shown stays in place.
                if (state) {
                    showLoadResult(false, errCode, null);
                } else {
                    super.onHttpError(errCode);
                }
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                if (state) {
                    showLoadResult(false, 0, throwable);
                } else {
                    super.onNetworkError(throwable);
                }
            }

            @Override
            public void onServerError(int errCode, String errMsg) {
                if (state) {
                    // Server errors on the first load pass the server's message to showResultState
                    // rather than an error code.
                    showResultState(false, errMsg, null);
                } else {
                    super.onServerError(errCode, errMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // The loading dialog is shown only when state is false, so it is dismissed only in
                // that case.
                if (!state) {
                    LoadingDialog.dismissLoading();
                }
            }
        });
    }

    private void saveShowStatus(int status) {
        // Sends 1 or 0 from the choose dialog. showStatus is updated only after the server accepts
        // the value, then the board reloads so it reflects the new setting.
        ApiFactory.createCommunityApi().showUserRankInfo(status).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg,
                    Object data) {
                showStatus = status;
                loadRankings(false);
            }

            // With this override, a failed save is not reported to the user. showStatus keeps its
            // old value and no reload follows.
            @Override
            public boolean shouldShowError() {
                return false;
            }
        });
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void bindRankingData(UserMonthRankingResp data) {
        contentHolder.rankingMonth.setText(data.getTitle());
        contentHolder.encourageText.setText(data.getUserMsg());

        // Switching to RIGHT_ICON after a successful bind puts the title bar in the mode that
        // carries the right icon, which opens the choose dialog.
        setTitleRes(R.string.mine_ranking_list, TitleBarEnum.RIGHT_ICON);

        // The server's value replaces any local one, so the dialog reflects what the server has
        // stored.
        showStatus = data.getShowStatus();

        // With no ranked users, the first podium slot shows the current user from GlobalVariable
        // and the application's username, with the user's own points or feedback count.
        if (data.getUserPointsList().isEmpty()) {
            contentHolder.top1Layout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the empty slots' space, so slot 1 does not move
            // sideways.
            contentHolder.top2Layout.setVisibility(View.INVISIBLE);
            contentHolder.top3Layout.setVisibility(View.INVISIBLE);

            ImageLoadUtils.loadImageWithPlaceholder(GlobalVariable.avatar, contentHolder.top1Img);

            contentHolder.top1Name.setText(OCSPApplication.getInstance().getUsername());

            if (rankingType == 0) {
                contentHolder.top1Num.setText(data.getMyPoints().getPointsStr());
            } else {
                contentHolder.top1Num.setText(data.getMyPoints().getFdNumStr());
            }
        } else if (data.getUserPointsList().size() == 1) {
            // top1
            contentHolder.top1Layout.setVisibility(View.VISIBLE);
            // Sizes 1 and 2 fill that many slots from the front of the list and hide the rest.
            contentHolder.top2Layout.setVisibility(View.INVISIBLE);
            contentHolder.top3Layout.setVisibility(View.INVISIBLE);

            bindTopUser(data.getUserPointsList().get(0), contentHolder.top1Img, contentHolder.top1Name);

            if (rankingType == 0) {
                contentHolder.top1Num.setText(data.getUserPointsList().get(0).getPointsStr());
            } else {
                contentHolder.top1Num.setText(data.getUserPointsList().get(0).getFdNumStr());
            }
        } else if (data.getUserPointsList().size() == 2) {
            // top1 top2
            contentHolder.top1Layout.setVisibility(View.VISIBLE);
            contentHolder.top2Layout.setVisibility(View.VISIBLE);
            contentHolder.top3Layout.setVisibility(View.INVISIBLE);

            bindTopUser(data.getUserPointsList().get(0), contentHolder.top1Img, contentHolder.top1Name);
            bindTopUser(data.getUserPointsList().get(1), contentHolder.top2Img, contentHolder.top2Name);

            if (rankingType == 0) {
                contentHolder.top1Num.setText(data.getUserPointsList().get(0).getPointsStr());
                contentHolder.top2Num.setText(data.getUserPointsList().get(1).getPointsStr());
            } else {
                contentHolder.top1Num.setText(data.getUserPointsList().get(0).getFdNumStr());
                contentHolder.top2Num.setText(data.getUserPointsList().get(1).getFdNumStr());
            }
        } else {
            // top1 top2 top3
            contentHolder.top1Layout.setVisibility(View.VISIBLE);
            contentHolder.top2Layout.setVisibility(View.VISIBLE);
            contentHolder.top3Layout.setVisibility(View.VISIBLE);

            bindTopUser(data.getUserPointsList().get(0), contentHolder.top1Img, contentHolder.top1Name);
            bindTopUser(data.getUserPointsList().get(1), contentHolder.top2Img, contentHolder.top2Name);
            bindTopUser(data.getUserPointsList().get(2), contentHolder.top3Img, contentHolder.top3Name);

            if (rankingType == 0) {
                contentHolder.top1Num.setText(data.getUserPointsList().get(0).getPointsStr());
                contentHolder.top2Num.setText(data.getUserPointsList().get(1).getPointsStr());
                contentHolder.top3Num.setText(data.getUserPointsList().get(2).getPointsStr());
            } else {
                contentHolder.top1Num.setText(data.getUserPointsList().get(0).getFdNumStr());
                contentHolder.top2Num.setText(data.getUserPointsList().get(1).getFdNumStr());
                contentHolder.top3Num.setText(data.getUserPointsList().get(2).getFdNumStr());
            }
        }

        // Without an auth token, the own row takes its name from the server's myPoints entry. With
        // a token, it uses the token's avatar and nickname.
        if (OCSPApplication.getInstance().getAuthToken() == null) {
            ImageLoadUtils.loadImageWithPlaceholder("", contentHolder.mineHead);
            contentHolder.mineName.setText(data.getMyPoints().getName());
        } else {
            ImageLoadUtils.loadImageWithPlaceholder(OCSPApplication.getInstance().getAuthToken().getAvatar(),
                    contentHolder.mineHead);
            contentHolder.mineName.setText(OCSPApplication.getInstance().getAuthToken().getNickname());
        }

        // Appending "" turns the rank into a String. If getRanking is an int, this keeps setText
        // from taking the int overload, which would treat the number as a resource id.
        contentHolder.mineRanking.setText(data.getMyPoints().getRanking() + "");

        contentHolder.labelName.setText(data.getMyPoints().getRankName());

        if (rankingType == 0) {
            contentHolder.typeName.setText(R.string.mine_mall_point);
            // String.valueOf serves the same purpose as in mineRanking: it makes setText use the
            // text overload.
            contentHolder.typeNum.setText(String.valueOf(data.getMyPoints().getPoints()));
        } else {
            contentHolder.typeName.setText(R.string.string_053a);
            contentHolder.typeNum.setText(String.valueOf(data.getMyPoints().getFdNum()));
        }

        // The adapter receives the whole list, including the entries already on the podium, plus
        // the type so it can choose which value to show.
        rankingsAdapter.setData(data.getUserPointsList(), rankingType);
    }

    private void bindTopUser(UserMonthRankingResp.UserPointsListBean data, AppCompatImageView head,
            AppCompatTextView name) {
        // When the signed-in user is on the podium, their own avatar and nickname from the token
        // are shown instead of the server's entry. Any other user gets the entry's avatar and
        // name.
        if (OCSPApplication.getInstance().getAuthToken() != null
                && OCSPApplication.getInstance().getAuthToken().getUserId() == data.getUserId()) {
            ImageLoadUtils.loadImageWithPlaceholder(OCSPApplication.getInstance().getAuthToken().getAvatar(), head);

            name.setText(
                    OCSPApplication.getInstance().getAuthToken() == null
                            ? data.getName()
                            : OCSPApplication.getInstance().getAuthToken().getNickname());
        } else {
            ImageLoadUtils.loadImageWithPlaceholder(data.getAvatar(), head);
            name.setText(data.getName());
        }
    }

    private void showMoreDataPopup() {
        // Items are rebuilt on every open, because the point and feedback types offer different
        // option lists.
        fillPopupItems();

        // The popup and its adapter are built once. The adapter is given the popupItems list that
        // fillPopupItems refills.
        if (moreDataPopup == null) {
            moreDataPopup = new com.heytap.nearx.uikit.widget.NearPopupListWindow(this);
            moreDataPopup.setDismissTouchOutside(true);
            moreDataPopup.setMode(1);

            popupAdapter = new SingleSelectAdapter(this, popupItems);
            moreDataPopup.setAdapter(popupAdapter);

            popupAdapter.setItemSelectedListener((popupAdapter, position) -> onPopupItemSelected(popupAdapter, position));
        }

        moreDataPopup.show(contentHolder.moreData);

        // Marks the option that matches the active filter. This mapping must mirror
        // onPopupItemSelected: points use positions 0 to 3 and feedback uses 0 to 2.
        if (rankingType == 0) {
            if (pointSourceType == RankingSourceType.POINT_ALL) {
                popupAdapter.setSelectedPosition(0);
            } else if (pointSourceType == RankingSourceType.POINT_MY_LADDER) {
                popupAdapter.setSelectedPosition(1);
            } else if (pointSourceType == RankingSourceType.POINT_VALID) {
                popupAdapter.setSelectedPosition(2);
            } else {
                popupAdapter.setSelectedPosition(3);
            }
        } else {
            if (feedbackSourceType == RankingSourceType.FEEDBACK_ALL) {
                popupAdapter.setSelectedPosition(0);
            } else if (feedbackSourceType == RankingSourceType.FEEDBACK_MY_LADDER) {
                popupAdapter.setSelectedPosition(1);
            } else {
                popupAdapter.setSelectedPosition(2);
            }
        }
    }

    private void fillPopupItems() {
        // Points offer four options and feedback offers three. Their order defines the positions
        // used in showMoreDataPopup and onPopupItemSelected.
        if (rankingType == 0) {
            popupItems.clear();

            PopupListItem item = new PopupListItem(getString(R.string.string_03bf), true);
            popupItems.add(item);

            item = new PopupListItem(getString(R.string.string_0969), true);
            popupItems.add(item);

            item = new PopupListItem(getString(R.string.string_097e), true);
            popupItems.add(item);

            item = new PopupListItem(getString(R.string.string_096b), true);
            popupItems.add(item);
        } else {
            popupItems.clear();

            PopupListItem item = new PopupListItem(getString(R.string.string_03bf), true);
            popupItems.add(item);

            item = new PopupListItem(getString(R.string.string_0969), true);
            popupItems.add(item);

            item = new PopupListItem(getString(R.string.string_096a), true);
            popupItems.add(item);
        }
    }

    private void showRankingQuestionTips(View view) {
        // One dialog is reused. Only its title and text change here.
        if (tipsDialog == null) {
            tipsDialog = new CommonTipsDialog(this).setSureText(R.string.string_08ef);
        }

        // If no branch matches the current type and source, the title and text from the previous
        // open stay unchanged.
        if (rankingType == 0) {
            if (pointSourceType == RankingSourceType.POINT_ALL) {
                tipsDialog.setTipsTitle(R.string.string_0978).setTipsText(R.string.string_0971);
            } else if (pointSourceType == RankingSourceType.POINT_MY_LADDER) {
                tipsDialog.setTipsTitle(R.string.string_0979).setTipsText(R.string.string_0972);
            } else if (pointSourceType == RankingSourceType.POINT_VALID) {
                tipsDialog
                        .setTipsTitle(R.string.string_097b)
                        .setTipsText(R.string.string_0974);
            } else if (pointSourceType == RankingSourceType.POINT_NOT_REPEAT) {
                tipsDialog
                        .setTipsTitle(R.string.string_097a)
                        .setTipsText(R.string.string_0973);
            }
        } else if (rankingType == 1) {
            if (feedbackSourceType == RankingSourceType.FEEDBACK_ALL) {
                tipsDialog
                        .setTipsTitle(R.string.string_0975)
                        .setTipsText(R.string.string_096e);
            } else if (feedbackSourceType == RankingSourceType.FEEDBACK_MY_LADDER) {
                tipsDialog
                        .setTipsTitle(R.string.string_0976)
                        .setTipsText(R.string.string_096f);
            } else if (feedbackSourceType == RankingSourceType.FEEDBACK_NOT_REPEAT) {
                tipsDialog
                        .setTipsTitle(R.string.string_0977)
                        .setTipsText(R.string.string_0970);
            }
        }

        tipsDialog.showSafely();
    }

    /**
     * Called by the TabLayoutMediator for each tab position. tabTitles must hold an entry for
     * every pager position.
     */
    private void bindTabTitle(NearTabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(position));
    }

    /**
     * Only the type changes; the month and the filter stored for each type are kept, so the reload
     * asks for the same month with the points filter last chosen.
     */
    private void onPointTypeClick(View view) {
        rankingType = 0;

        contentHolder.rankingTypePointShape.setVisibility(View.VISIBLE);
        contentHolder.rankingTypeFeedbackShape.setVisibility(View.INVISIBLE);

        loadRankings(false);
    }

    private void onPointTypeShapeClick(View view) {
        rankingType = 0;

        contentHolder.rankingTypePointShape.setVisibility(View.VISIBLE);
        contentHolder.rankingTypeFeedbackShape.setVisibility(View.INVISIBLE);

        loadRankings(false);
    }

    private void onFeedbackTypeClick(View view) {
        rankingType = 1;

        contentHolder.rankingTypePointShape.setVisibility(View.INVISIBLE);
        contentHolder.rankingTypeFeedbackShape.setVisibility(View.VISIBLE);

        loadRankings(false);
    }

    private void onFeedbackTypeShapeClick(View view) {
        rankingType = 1;

        contentHolder.rankingTypePointShape.setVisibility(View.INVISIBLE);
        contentHolder.rankingTypeFeedbackShape.setVisibility(View.VISIBLE);

        loadRankings(false);
    }

    private void onCurrentMonthClick(View view) {
        // Moves the indicator to the current month and reloads with offset 0.
        monthOffset = 0;

        contentHolder.currentMonthShape.setVisibility(View.VISIBLE);
        contentHolder.lastMonthShape.setVisibility(View.INVISIBLE);

        loadRankings(false);
    }

    private void onLastMonthClick(View view) {
        // Moves the indicator to last month and reloads with offset -1.
        monthOffset = -1;

        contentHolder.currentMonthShape.setVisibility(View.INVISIBLE);
        contentHolder.lastMonthShape.setVisibility(View.VISIBLE);

        loadRankings(false);
    }

    private void onMoreDataClick(View view) {
        showMoreDataPopup();
    }

    /**
     * true is saved as 1 and false as 0; that value is what makes setChoice pre-check the dialog
     * on its next open.
     */
    private void onRankingChooseSelected(boolean state) {
        saveShowStatus(state ? 1 : 0);
    }

    private void onPopupItemSelected(DefaultAdapter popupAdapter, int position) {
        // The popup is dismissed before the reload so the loading dialog is not shown under it.
        if (moreDataPopup.isShowing()) {
            moreDataPopup.dismiss();
        }

        // Positions map to source types in the order fillPopupItems built them. Any position past
        // the listed ones falls to the last option: 3 or more for points, 2 or more for feedback.
        if (rankingType == 0) {
            if (position == 0) {
                pointSourceType = RankingSourceType.POINT_ALL;
            } else if (position == 1) {
                pointSourceType = RankingSourceType.POINT_MY_LADDER;
            } else if (position == 2) {
                pointSourceType = RankingSourceType.POINT_VALID;
            } else {
                pointSourceType = RankingSourceType.POINT_NOT_REPEAT;
            }
        } else {
            if (position == 0) {
                feedbackSourceType = RankingSourceType.FEEDBACK_ALL;
            } else if (position == 1) {
                feedbackSourceType = RankingSourceType.FEEDBACK_MY_LADDER;
            } else {
                feedbackSourceType = RankingSourceType.FEEDBACK_NOT_REPEAT;
            }
        }

        // The reload uses the new filter together with the current type and month.
        loadRankings(false);
    }
}
