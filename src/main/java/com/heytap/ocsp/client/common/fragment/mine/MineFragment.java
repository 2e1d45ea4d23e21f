/*
 * Builds the "mine" page: profile header, points cards, growth level, a grid of tabs and a message
 * dot. onCreate keeps the context, onCreateView binds the views and calls updateLayoutForUser,
 * which sets visibility by tourist, trial build and role, registers for EventBus and fills the tab
 * grid. Each onResume starts asynchronous loads through AccountLoader whose callbacks,
 * onAccountFetched and updateGrowthValue, fill the cards. updateAccountUi reads
 * GlobalVariable.accountInfo and writes GlobalVariable.avatar. Sticky EventBus events redraw the
 * tab dots and the message dot until onDestroy unregisters.
 */
package com.heytap.ocsp.client.common.fragment.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.dot.ReadDotBean;
import com.heytap.ocsp.client.bean.event.RedDotChangedEvent;
import com.heytap.ocsp.client.bean.other.MineTabBean;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.custom.ScaleLinearLayout;
import com.heytap.ocsp.client.common.view.dialog.ShareDialog;
import com.heytap.ocsp.client.common.view.mode.BindCardEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.fenum.UserRole;
import com.heytap.ocsp.client.fenum.UserType;
import com.heytap.ocsp.client.mine.MineRightActivity;
import com.heytap.ocsp.client.network.domain.resp.AuthTokenDO;
import com.heytap.ocsp.client.network.domain.resp.GrowthValueInfoResp;
import com.heytap.ocsp.client.points.activity.AccountActivity;
import com.heytap.ocsp.client.user.message.MessageCenterActivity;
import com.heytap.ocsp.client.user.setting.SettingActivity;
import com.heytap.ocsp.client.utils.dot.DotUtil;
import com.heytap.ocsp.client.web.H5LocalLevelActivity;
import com.platform.oms.oauth.R;

import app.util.AccountLoader;
import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.ImageLoadUtils;
import app.util.MineTabs;
import app.util.NumberFormatUtils;
import app.util.ShareHelper;
import app.util.ToastUtil;

import device.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的fragment
 */
@SuppressLint("NonConstantResourceId")
public class MineFragment extends Fragment {
    /**
     * Set in onCreate and used for adapters, loaders, toasts and intents, so it is null before
     * onCreate runs.
     */
    private Context context;

    @BindView(R.id.rights)
    AppCompatImageView rights;
    @BindView(R.id.head)
    CustomAngleImageView head;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.rank_progress)
    ProgressBar rankProgress;
    @BindView(R.id.rank_layout)
    LinearLayout rankLayout;
    @BindView(R.id.growth_value)
    TextView growthValue;
    @BindView(R.id.point_balance)
    TextView pointBalance;
    @BindView(R.id.point_total)
    TextView pointTotal;
    @BindView(R.id.point_balance_simple)
    TextView pointBalanceSimple;
    @BindView(R.id.point_total_simple)
    TextView pointTotalSimple;
    @BindView(R.id.message_dot)
    ShapeTextView messageDot;
    @BindView(R.id.complain_layout)
    LinearLayout complainLayout;
    @BindView(R.id.bank_layout)
    LinearLayout bankLayout;
    @BindView(R.id.ll_contact_us)
    LinearLayout llContactUs;
    @BindView(R.id.progress_name)
    TextView progressName;
    @BindView(R.id.more_than)
    TextView moreThan;
    @BindView(R.id.rank_level)
    TextView rankLevel;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;

    /**
     * Stays null until setupTabs runs, which is why onMessageEvent checks it.
     */
    MineAdapter adapter;

    /**
     * onTabItemClick indexes this list by adapter position, so it must keep the same order as the
     * items handed to the adapter.
     */
    private final List<MineTabBean> tabs = new ArrayList<>();

    @BindView(R.id.trial_layout)
    LinearLayout trialLayout;
    @BindView(R.id.grow_layout)
    LinearLayout growLayout;
    @BindView(R.id.message_notify_layout)
    View messageNotifyLayout;
    @BindView(R.id.person_info_layout)
    LinearLayout personInfoLayout;
    @BindView(R.id.mine_card_layout)
    ScaleLinearLayout mineCardLayout;
    @BindView(R.id.mine_card_layout_simple)
    ScaleLinearLayout mineCardLayoutSimple;
    @BindView(R.id.point_layout)
    LinearLayout pointLayout;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.level_layout)
    FrameLayout levelLayout;
    @BindView(R.id.login_check_level)
    TextView loginCheckLevel;

    public MineFragment() {
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Does nothing while detached from an activity; a null token leaves the previous name on
     * screen.
     */
    private void updateNickName() {
        if (getActivity() == null) return;
        AuthTokenDO user = OCSPApplication.getInstance().getAuthToken();
        if (user != null) nickName.setText(user.getNickname());
    }

    /**
     * Builds a new adapter on every call and uses 5 columns on large screens, 4 otherwise. Nested
     * scrolling is off so the grid scrolls with the enclosing page instead of on its own.
     */
    private void setupTabs() {
        adapter = new MineAdapter(context);
        if (DeviceInfo.isLargeScreen()){
            recyclerView.setLayoutManager(new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false));
        }else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener((view, position) -> onTabItemClick(view, position));
        // Clearing first keeps a second call, since updateLayoutForUser is public, from doubling
        // the tabs.
        tabs.clear();
        tabs.addAll(MineTabs.createTabs());
        adapter.setItems(tabs);
    }

    private void loadAvatar() {
        ImageLoadUtils.loadImageWithPlaceholder(GlobalVariable.getAvatar(),head);
    }

    private void fetchAccountInfo() {
        AccountLoader.fetchAccounts(context, this::onAccountFetched);
    }

    @SuppressLint("SetTextI18n")
    private void fetchGrowthValue() {
        AccountLoader.fetchGrowth(context, this::updateGrowthValue);
    }

    /**
     * In a trial build with a trial account only the avatar is loaded, and updateAccountUi is
     * skipped, so the cards keep what updateLayoutForUser set. A failed load shows the loader's
     * message as a toast.
     */
    private void onAccountFetched(boolean success, String message) {
        if (success) {
            if (Constants.IS_TRIAL && AccountLoader.isTrialAccount()) {
                loadAvatar();
                return;
            }
            updateAccountUi();
        } else {
            ToastUtil.showShortToast(message);
        }
    }

    /**
     * The progress bar gets the raw integer while both texts go through formatThousands, and the
     * level label is built as "Lv." plus the level, e.g. level 3 gives "Lv.3".
     */
    private void updateGrowthValue(GrowthValueInfoResp resp) {
        growthValue.setText(NumberFormatUtils.formatThousands(String.valueOf(resp.getGrowthValue())));
        progress.setText(NumberFormatUtils.formatThousands(String.valueOf(resp.getProgressBar())));
        rankProgress.setProgress(resp.getProgressBar());
        progressName.setText(resp.getProgressName());
        rankLevel.setText("Lv." + resp.getRankLevel());
        moreThan.setText(String.format(getString(R.string.member_level_desc), resp.getUserLevelPercentage()));
    }

    private void onTabItemClick(View view, int position) {
        MineTabBean mineTabBean = tabs.get(position);
        MineTabs.openTab(context, mineTabBean);
    }

    /**
     * With no account data it toasts and returns, leaving the previous cards untouched.
     */
    private void updateAccountUi() {
        if (GlobalVariable.accountInfo.isEmpty()) {
            ToastUtil.showShortToast(getString(R.string.no_account_data));
            return;
        }

        // Old rank rows are removed first because this runs after every successful fetch from
        // onResume and would otherwise stack duplicate rows.
        rankLayout.removeAllViews();
        if(UserRole.hasInternetUserRole()){
            mineCardLayout.setVisibility(View.VISIBLE);
            mineCardLayoutSimple.setVisibility(View.GONE);
        }else {
            mineCardLayout.setVisibility(View.GONE);
            mineCardLayoutSimple.setVisibility(View.VISIBLE);
        }
        bankLayout.setVisibility(View.GONE);
        int pointBalanceInt = 0;
        int pointTotalInt = 0;
        // One item_rank row is inflated per account, and the balances and totals are summed across
        // all accounts, e.g. balances 100 and 250 show as 350.
        for (int i = 0; i < GlobalVariable.accountInfo.size(); i++) {
            final View view = LayoutInflater.from(context).inflate(R.layout.item_rank, rankLayout, false);
            AppCompatImageView rankImage = view.findViewById(R.id.item_rank_icon);
            AppCompatTextView rankName = view.findViewById(R.id.item_rank_name);
            ImageLoadUtils.loadUrl(GlobalVariable.accountInfo.get(i).getIcon(), rankImage);
            rankName.setText(GlobalVariable.accountInfo.get(i).getRank());
            rankLayout.addView(view);
            // Each pass overwrites the shared avatar, so the last account's avatar is the one
            // loaded below.
            GlobalVariable.avatar = GlobalVariable.accountInfo.get(i).getAvatar();

            pointBalanceInt += GlobalVariable.accountInfo.get(i).getPointBalance();
            pointTotalInt += GlobalVariable.accountInfo.get(i).getTotalPoint();

            // The first account of external type turns the bank entry on. Later external accounts
            // find it already visible and leave it as is.
            if (GlobalVariable.accountInfo.get(i).getType() == UserType.USER_TYPE_EXTERNAL.getValue() && bankLayout.getVisibility() == View.GONE) {
                bankLayout.setVisibility(View.VISIBLE);
            }
        }

        // Checked after the loop so overseas builds hide the bank entry whatever account types
        // were seen.
        if (Constants.IS_OVERSEA) {
            bankLayout.setVisibility(View.GONE);
        }
        ImageLoadUtils.loadImageWithPlaceholder(GlobalVariable.avatar, head);
        pointBalance.setText(NumberFormatUtils.formatThousands(String.valueOf(pointBalanceInt)));
        pointTotal.setText(NumberFormatUtils.formatThousands(String.valueOf(pointTotalInt)));
        pointBalanceSimple.setText(NumberFormatUtils.formatThousands(String.valueOf(pointBalanceInt)));
        pointTotalSimple.setText(NumberFormatUtils.formatThousands(String.valueOf(pointTotalInt)));
        pointTotalSimple.setText(NumberFormatUtils.formatThousands(String.valueOf(pointTotalInt)));

        // Share and trial entries depend only on the user's roles, not on the accounts just read.
        shareLayout.setVisibility(UserRole.hasInternetUserRole() ? View.VISIBLE : View.GONE);
        trialLayout.setVisibility(UserRole.hasTrialUserRole() ? View.VISIBLE : View.GONE);
    }

    /**
     * Skipped entirely for a trial account in a trial build. Otherwise the message dot shows for
     * any count above 0, and the main tab badge is set to 1 or 0 only while the hosting activity,
     * taken to be a MainActivity, is alive.
     */
    private void updateMessageDot() {
        ReadDotBean readDotBean = DotUtil.getReadDotBean(context);
        if (!Constants.IS_TRIAL || !AccountLoader.isTrialAccount()) {
            messageDot.setVisibility(readDotBean.getMessageDotNum() > 0 ? View.VISIBLE : View.INVISIBLE);
            if (ActivityUtils.isActivityAlive(getActivity())) {
                ((MainActivity) getActivity()).setTabBadge(MainTabEnum.MAIN_TAB_MINE, readDotBean.getMineDotNum() > 0 ? 1 : 0);
            }
        }
    }

    /**
     * The tourist branch shows the full card with a login prompt in place of the level block. The
     * trial block below runs afterwards and can hide that same card again, so the order of these
     * steps decides the final state.
     */
    public void updateLayoutForUser() {
        mineCardLayoutSimple.setVisibility(View.VISIBLE);
        if (GlobalVariable.isTourist()) {//用户游客
            loginCheckLevel.setVisibility(View.VISIBLE);
            levelLayout.setVisibility(View.GONE);
            mineCardLayout.setVisibility(View.VISIBLE);
            mineCardLayoutSimple.setVisibility(View.GONE);
            progressName.setText(R.string.growth_value_quarter);
            moreThan.setText(R.string.first_quarter);
        } else {//非游客则需判断是否内测账号
            loginCheckLevel.setVisibility(View.GONE);
            levelLayout.setVisibility(View.VISIBLE);
        }
        // Registering delivers the latest sticky events at once. That is why onMessageEvent must
        // cope with the adapter still being null here, since setupTabs runs after this line. The
        // guard stops a recreated view from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        setupTabs();
        if (Constants.IS_TRIAL) {
            rights.setVisibility(View.GONE);
            // Trial accounts and tourists in a trial build see only the personal info entry; every
            // other section is hidden.
            if (AccountLoader.isTrialAccount() || GlobalVariable.isTourist()) {
                messageNotifyLayout.setVisibility(View.GONE);
                mineCardLayout.setVisibility(View.GONE);
                mineCardLayoutSimple.setVisibility(View.GONE);

                levelLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                complainLayout.setVisibility(View.GONE);
                llContactUs.setVisibility(View.GONE);
                trialLayout.setVisibility(View.GONE);
                bankLayout.setVisibility(View.GONE);
                shareLayout.setVisibility(View.GONE);
                personInfoLayout.setVisibility(View.VISIBLE);
            } else {
                complainLayout.setVisibility(UserRole.hasInternetUserRole() || UserRole.isAppSuperWhite() ? View.VISIBLE : View.GONE);
            }
        } else {
            complainLayout.setVisibility(UserRole.hasInternetUserRole() || UserRole.isAppSuperWhite() ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick
    public void onClick(@NonNull View view) {
        // A tourist may only open settings; any other click sends them to login.
        if (GlobalVariable.isTourist() && view.getId() != R.id.setting_layout) {
            ActivityNavigator.startLogin(context, true);
            return;
        }
        switch (view.getId()) {
            case R.id.bank_layout:
                ActivityNavigator.startBank(context, BindCardEnum.BIND_NEGATIVE.value);
                break;
            case R.id.complain_layout:
                ActivityNavigator.startComplain(context);
                break;
            case R.id.id_0304:
            case R.id.grow_layout:
            case R.id.member_layout:
                startActivity(new Intent(context, MineRightActivity.class));
                break;
            case R.id.head:
            case R.id.info_layout:
            case R.id.person_info_layout:
                ActivityNavigator.startPersonInfo(context);
                break;
            case R.id.ll_contact_us:
                ActivityNavigator.startContactUs(context);
                break;
            case R.id.mail_layout:
                startActivity(new Intent(context, MessageCenterActivity.class));
                break;
            case R.id.mine_card_layout_simple:
            case R.id.point_layout:
                startActivity(new Intent(context, AccountActivity.class));
                break;
            case R.id.rank_layout:
            case R.id.rights:
                // Level pages open only outside trial builds; in a trial build these clicks do
                // nothing.
                if (!Constants.IS_TRIAL) {
                    startActivity(new Intent(context, H5LocalLevelActivity.class));
                }
                break;
            case R.id.setting_layout:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.share_layout:
                // The share link is the H5 base URL with the share_official path appended, and it
                // is passed to the share dialog with a fixed type of 1 and empty text fields.
                String url = Constants.getBaseUrlH5() + "share_official?type=-2";
                ShareHelper.showShareDialog(context, new ShareDialog(context), 1, url, "", "", "", "");
                break;
            case R.id.trial_layout:
                ActivityNavigator.startTrailStatus(context);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept here, before onCreateView, so updateLayoutForUser and setupTabs already have a
        // context.
        context = getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before updateLayoutForUser, which writes to the bound views.
        ButterKnife.bind(this, view);

        updateLayoutForUser();
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistering here, not when the view is destroyed, matches the guarded register: a
        // rebuilt view reuses the existing registration.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A sticky red-dot change rebinds every tab, so the type 4 tab reads its count again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    public void onMessageEvent(RedDotChangedEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tourists skip the account and growth loads, but the message dot is still refreshed
        // below. The growth load is also skipped for a trial account in a trial build.
        if (!GlobalVariable.isTourist()) {
            updateNickName();
            fetchAccountInfo();
            DotUtil.initMessageDot(context);
            if (!Constants.IS_TRIAL || !AccountLoader.isTrialAccount()) {
                fetchGrowthValue();
            }
        }
        updateMessageDot();
    }

    /**
     * The event's contents are ignored; updateMessageDot reads the current counts again through
     * DotUtil.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadDotBean readDotBean) {
        updateMessageDot();
    }
}
