/*
 * Hosts the app's main screen. It first resolves the user's role: a locally built tourist role, a
 * fresh server response, or a copy cached in preferences. Only then does it build the bottom
 * navigation, the matching pager fragments and the startup work. Menu items and fragments are
 * appended together from the role's menu entries, so a menu item's index equals its ViewPager2
 * page index. EventBus registration waits until a usable role exists, so sticky events (red-dot
 * counts, the submitting-page switch) arrive then and plain events posted earlier are missed.
 * Startup dialogs go through a shared queue, and a one-second timer drives push navigation and
 * banner refreshes for the activity's lifetime.
 */
package com.heytap.ocsp.client.common.activity;

import org.greenrobot.eventbus.EventBus;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.nearx.uikit.widget.NearBottomNavigationView;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.assist.install.PackageInstallReceiver;
import com.heytap.ocsp.client.assist.install.PackageInstallResultReceiver;
import com.heytap.ocsp.client.bean.dot.ReadDotBean;
import com.heytap.ocsp.client.bean.event.BannerEvent;
import com.heytap.ocsp.client.bean.event.MainTabEvent;
import com.heytap.ocsp.client.bean.event.OlcDraftEvent;
import com.heytap.ocsp.client.bean.event.OlcSubmittingListEvent;
import com.heytap.ocsp.client.bean.event.SwitchPageSubmittingEvent;
import com.heytap.ocsp.client.bean.olc.event.SelectOlcPage;
import com.heytap.ocsp.client.bean.other.VersionBean;
import com.heytap.ocsp.client.common.fragment.community.CommunityFragment;
import com.heytap.ocsp.client.common.fragment.feedback.DefectFragment;
import com.heytap.ocsp.client.common.fragment.feedback.search.NetworkFeedbackSearchActivity;
import com.heytap.ocsp.client.common.fragment.feedback.search.OlcFeedbackSearchActivity;
import com.heytap.ocsp.client.common.fragment.internal.product.InternalFragment;
import com.heytap.ocsp.client.common.fragment.mine.MineFragment;
import com.heytap.ocsp.client.common.fragment.task.AllTaskFragment;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.CheckInDialog;
import com.heytap.ocsp.client.common.view.dialog.DefectAchievedDialog;
import com.heytap.ocsp.client.common.view.dialog.EquityBonusDialog;
import com.heytap.ocsp.client.common.view.dialog.NoteDialog;
import com.heytap.ocsp.client.common.view.dialog.PrivacyUpgradeDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.constants.ScreenConstants;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.fenum.MainTabEnum;
import com.heytap.ocsp.client.fenum.UserRole;
import com.heytap.ocsp.client.network.domain.resp.AntiBean;
import com.heytap.ocsp.client.network.domain.resp.JoinPopUpsResp;
import com.heytap.ocsp.client.network.domain.resp.PrivacyPolicyNoticeResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UserAccountRoleResp;
import com.heytap.ocsp.client.olc.OlcEventType;
import com.heytap.ocsp.client.olc.OlcStatus;
import com.heytap.ocsp.client.olc.OlcCatchLauncher;
import com.heytap.ocsp.client.olc.OlcContentObserver;
import com.heytap.ocsp.client.olc.OlcProviderUtil;
import com.heytap.ocsp.client.olc.OlcUploadHelper;
import com.heytap.ocsp.client.olc.OpenIdHelper;
import com.heytap.ocsp.client.olc.activity.OlcModuleViewActivity;
import com.heytap.ocsp.client.utils.dot.DotUtil;

import app.api.ApiFactory;
import device.DeviceInit;
import listener.ClickListener;
import app.network.callback.ResponseCallback;
import push.PushNavigator;
import push.PushSetup;
import role.TouristRoleFactory;
import bury.BuryReporter;
import app.util.AccountLoader;
import app.util.ActivityNavigator;
import app.util.ActivityStack;
import app.util.ConfigSyncManager;
import app.util.DialogQueue;
import app.util.FeedbackHelper;
import app.util.ImageLoadUtils;
import app.util.RedDotManager;
import app.util.SpUtil;
import app.util.TickCountdown;
import app.util.ToastUtil;
import app.util.UserAgreeLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    @BindView(R.id.ll_load_user_role)
    FrameLayout loadUserRoleLayout;
    @BindView(R.id.pb_load_user_role)
    ProgressBar loadUserRoleProgressBar;
    @BindView(R.id.tv_load_user_role)
    AppCompatTextView loadUserRoleMessage;
    @BindView(R.id.btn_feedback)
    ShapeTextView goFeedback;
    @BindView(R.id.tv_switch_account)
    AppCompatTextView switchAccount;

    /**
     * The menu is built at runtime from the role, and its item order defines the page indices used
     * by the pager.
     */
    @BindView(R.id.main_bottom_navigation)
    NearBottomNavigationView nearBottomNavigationView;

    /**
     * Swiping is disabled in setupBottomNavigation, so pages change only through the bottom
     * navigation.
     */
    @BindView(R.id.vp_main)
    ViewPager2 mainViewPager2;
    /**
     * Last tab applied by switchTab and null until the first selection; comparisons call equals on
     * the enum constant, so a null here simply matches nothing.
     */
    private MainTabEnum currentTab;
    /**
     * Pages for the pager, appended in the same loop and order as the menu items; index i must
     * stay the page for menu item i, which onBottomTabSelected relies on.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Watches the task-info content URI; created and registered in onCreate, unregistered in
     * onDestroy.
     */
    OlcContentObserver taskInfoObserver;
    /**
     * Both receivers are registered in registerPackageReceivers and unregistered in onDestroy.
     */
    PackageInstallReceiver packageInstallReceiver;
    PackageInstallResultReceiver packageInstallResultReceiver;

    /**
     * Built with a Long.MAX_VALUE total and a 1000 ms step, so it keeps ticking until stopped in
     * onDestroy; onResume starts it only when it is not already running.
     */
    TickCountdown bannerTimer = new TickCountdown(Long.MAX_VALUE, 1000, new TickCountdown.TickListener() {
        // Tick counter owned by this listener and never reset, so it counts ticks across the whole
        // life of the activity instance, including pauses.
        long diff = 1;

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Only the first tick (diff is 1 before the increment) forwards pending push
            // navigation, once per activity instance.
            if (diff == 1) {
                PushNavigator.navigateFromPush(MainActivity.this);
            }
            // Every sixth tick posts a banner refresh; with a 1000 ms step that is ticks 6, 12, 18
            // and so on, about every six seconds.
            if (diff % 6 == 0) {
                EventBus.getDefault().post(new BannerEvent());
            }
            // Incremented after both checks so the first tick sees 1; a long counter at one tick
            // per second stays far from overflow.
            diff++;
        }

        @Override
        public void onRunningChanged(boolean running) {
        }


    });

    /**
     * The channelId is handed to the app chooser; the feedback button sends 1 from the app tab and
     * 0 from the other tabs that show it.
     */
    public void openPublicFeedback(int channelId) {
        BuryReporter.report(this, 3, "公共反馈", null);
        // The chooser flow needs overlay permission. Without it, the user gets a toast plus an
        // explanation dialog whose agree path opens the system settings page.
        if (!Settings.canDrawOverlays(this)) {
            ToastUtil.showShortToastRes(R.string.str_error_complete);
            showNoteDialogDimmed(getString(R.string.para_06), getString(R.string.str_reference),
                    this::onOverlayPermissionResult);
        } else {
            //跳转到应用列表选择页
            ActivityNavigator.startAppChoose(this,channelId);
        }
    }

    /**
     * Only an agree result acts: the dialog is closed and the overlay settings page for this
     * package opens with request code 2; a decline does nothing here.
     */
    private void onOverlayPermissionResult(boolean agreed) {
        if (agreed) {
            dismissNoteDialog();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.getPackageName()));
            this.startActivityForResult(intent, 2);
        }
    }

    /**
     * A single reused dialog, kept until it reports dismissal, so repeated calls update its
     * message instead of stacking dialogs.
     */
    NoteDialog noteDialog;

    /**
     * Creates the dialog lazily and installs the dismissal listener once; later calls only replace
     * the message and show it again.
     */
    public void showNoteDialog(String msg) {
        if (noteDialog == null) {
            noteDialog = new NoteDialog(this);
            noteDialog.setResultListener(this::onNoteDialogDismissed);
        }

        noteDialog.setMessage(msg);
        noteDialog.showSafely();
    }

    private void onNoteDialogDismissed(boolean dismissed) {
        // Dropping the reference makes the next showNoteDialog build a fresh dialog and stops
        // onConfigurationChanged from resizing a closed one.
        noteDialog = null;
    }


    /**
     * Finds the menu position whose item id equals the tab's menuIid and sets its tips view, with
     * the badge number as text; the mode argument is 1 for a positive badge and 3 otherwise. A tab
     * absent from the role's menu changes nothing.
     */
    public synchronized void setTabBadge(MainTabEnum tab, int badge) {
        for (int i = 0; i < nearBottomNavigationView.getMenu().size(); i++) {
            if (nearBottomNavigationView.getMenu().getItem(i).getItemId() == tab.menuIid) {
                nearBottomNavigationView.setTipsView(i, badge + "", badge > 0 ? 1 : 3);
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a dialog still referenced, meaning not yet dismissed, gets resized for the new
        // configuration.
        if (noteDialog != null) {
            noteDialog.updateWindowSize();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set and ButterKnife bound before anything below touches bound
        // views, fetchUserRole included.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        setTitleText("", TitleBarEnum.NONE);
        registerPackageReceivers();
        switchAccount.setOnClickListener(this::onSwitchAccountClick);
        // 拉取小红点
        RedDotManager.fetchRedDots(this);
        DeviceInit.init();
        // The handler runs on the main looper, so the observer's change callbacks arrive on the UI
        // thread.
        taskInfoObserver = new OlcContentObserver(new Handler(Looper.getMainLooper()));

        //订阅任务状态同步，监听任务状态变化
        Uri uri = Uri.parse("content://com.oplus.olc.TaskInfoProvider/task_info");
        // Registered before the role is resolved, so task status changes are observed even while
        // the loading layout is shown.
        OlcProviderUtil.registerObservers(getContentResolver(), taskInfoObserver, uri.toString());
        // Starts role resolution; navigation, EventBus registration and startup dialogs all wait
        // for it to end in onUserRoleReady.
        fetchUserRole();
        // Independent of the role: sends the launch channel from the intent, if there is one.
        reportChannel();
    }


    @Override
    protected void onDestroy() {
        Log.e("MainActivity", "onDestroy");
        if (taskInfoObserver != null) {
            getContentResolver().unregisterContentObserver(taskInfoObserver);
        }
        // Registration happens only in onUserRoleReady, so when no role ever loaded there is no
        // subscription, and this check skips the unregister call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The timer runs across pause and resume and is stopped only here.
        if (bannerTimer.isRunning()) {
            bannerTimer.stop();
        }
        unregisterReceiver(packageInstallReceiver);
        unregisterReceiver(packageInstallResultReceiver);
        Intent intent = new Intent();
        //删除悬浮框
        intent.setAction("com.heytap.ocsp.client.FLOAT_MENU_SWITCH_CLOSE");
        sendBroadcast(intent);
        //清除消息通知
        OCSPApplication.getInstance().stopFrontDesk();
        super.onDestroy();
    }

    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is set exits.
     */
    private boolean backPressedOnce = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 捕捉返回键
            // Second press within the window: close the floating menu, hand image requests to
            // ImageLoadUtils, and finish every activity on the stack, not just this one.
            if (backPressedOnce) {
                // 二次点击, 直接退出
                // 删除悬浮框
                Intent intent = new Intent();
                intent.setAction("com.heytap.ocsp.client.FLOAT_MENU_SWITCH_CLOSE");
                sendBroadcast(intent);
                ImageLoadUtils.manageRequests(MainActivity.this);
                ActivityStack.getInstance().finishAll();
            } else {
                // 一次点击, 提示后消费掉本次事件
                ToastUtil.showShortToastRes(R.string.str_press_again_exit);
                backPressedOnce = true;
                // After 2000 ms the flag resets, so a later single press only warns again.
                new Handler().postDelayed(this::resetBackPressed, 2000);
            }
            // Back is always consumed here, so the default finish behaviour never runs for this
            // key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //返回按钮的重置
    private void resetBackPressed() {
        backPressedOnce = false;
    }

    /**
     * Opens the module view screen on the main thread; events arrive only after onUserRoleReady
     * has registered this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(SelectOlcPage event) {
        Intent intent = new Intent(this, OlcModuleViewActivity.class);
        startActivity(intent);
    }

    /**
     * Raises a client task for each draft whose status equals the submitted value. It then posts
     * the whole list, drafts with other statuses included, for subscribers that show submitting
     * items.
     */
    private void submitDraftList(List<OlcDraft> olcDrafts) {
        for (int i = 0; i < olcDrafts.size(); i++) {
            if (olcDrafts.get(i).getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_SUBMITTED.value) {
                OlcUploadHelper.raiseTask(this, olcDrafts.get(i));
            }
        }
        EventBus.getDefault().post(new OlcSubmittingListEvent(olcDrafts));
    }

    /**
     * runOnUiThread moves the task raising and the event post onto the main thread, whatever
     * thread the async draft query calls back on.
     */
    private void submitDraftListOnUi(List<OlcDraft> olcDrafts) {
        runOnUiThread(() -> {
            submitDraftList(olcDrafts);
        });
    }

    /**
     * Sticky, so the latest red-dot count posted before registration is delivered as soon as
     * onUserRoleReady registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadDotBean readDotBean) {
        // In trial builds with a logged-in user, the Mine badge is left alone. Otherwise the count
        // is reduced to a flag: 5 unread gives badge 1, and 0 gives 0, which clears it.
        if (!Constants.IS_TRIAL || !AccountLoader.isLoggedIn()) {
            setTabBadge(MainTabEnum.MAIN_TAB_MINE, readDotBean.getMineDotNum() > 0 ? 1 : 0);
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // 拉取小红点
        RedDotManager.fetchRedDots(this);

        // onRestart runs only when returning from the stopped state, so the account status check
        // repeats on each return but not on first launch, before any role exists.
        refreshAntiStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the timer stops only in onDestroy, this guard keeps a resume from starting it a
        // second time while it is still ticking.
        if (!bannerTimer.isRunning()) {
            bannerTimer.start();
        }
        ActivityStack.getInstance().setCurrentActivity(this);
        // The logging catch resumes 500 ms after onResume rather than synchronously.
        new Handler().postDelayed(() -> {
            OlcCatchLauncher.resumeLoggingCatch(this);
        }, 500);

        OpenIdHelper.initOpenId(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart; a stored flag limits how often the permission request itself
        // happens.
        requestNotificationPermission();
    }

    /**
     * 申请通知权限 13及以上的版本手机
     */
    private void requestNotificationPermission() {
        // From Android 13 (TIRAMISU) POST_NOTIFICATIONS is a runtime permission; on older versions
        // the foreground notification starts without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean isRequested = SpUtil.getBoolean(this, "request_notification", Boolean.FALSE);
            boolean hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            // If granted, start the foreground notification now. If not granted and never
            // requested, ask once with request code 1000. If not granted but requested before, do
            // nothing.
            if (hasPermission) {
                OCSPApplication.getInstance().startFrontDesk();
            } else if (!isRequested) {
                // 13版本以上才需要申请通知权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1000);
            }
            // The flag is written after every check, granted or not, so this code shows the system
            // prompt at most once; a later revocation is not asked about again.
            SpUtil.putValues(this, new SpUtil.KeyValue("request_notification", true));
        } else {
            OCSPApplication.getInstance().startFrontDesk();
        }
    }

    /**
     * Logs out, opens login with clear-top, and finishes this screen so back cannot return to the
     * logged-out main view.
     */
    private void onSwitchAccountClick(View view) {
        ActivityNavigator.logout();
        ActivityNavigator.startLoginClearTop(this);
        finish();
    }

    /**
     * Selects the event's tab id only when the role's menu contains it; setSelectedItemId then
     * fires onBottomTabSelected, which also moves the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(MainTabEvent onMainEvent) {
        if (nearBottomNavigationView == null) {
            return;
        }
        for (int i = 0; i < nearBottomNavigationView.getMenu().size(); i++) {
            if (nearBottomNavigationView.getMenu().getItem(i).getItemId() == onMainEvent.tabValue) {
                nearBottomNavigationView.setSelectedItemId(onMainEvent.tabValue);
                break;
            }
        }
    }

    /**
     * Sticky switch to the feedback tab: a post made before registration is still applied when
     * onUserRoleReady registers, provided the role's menu has that tab.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEventBus(SwitchPageSubmittingEvent switchPageEvent) {
        if (nearBottomNavigationView == null) {
            return;
        }
        for (int i = 0; i < nearBottomNavigationView.getMenu().size(); i++) {
            if (nearBottomNavigationView.getMenu().getItem(i).getItemId() == MainTabEnum.MAIN_TAB_FEEDBACK.menuIid) {
                nearBottomNavigationView.setSelectedItemId(MainTabEnum.MAIN_TAB_FEEDBACK.menuIid);
                break;
            }
        }
    }

    /**
     * Dispatches by event type. SUBMIT_OLC uploads the log, SUBMIT_CLIENT raises a client task for
     * the draft, and DRAFT_REFRESH queries all drafts and passes them to submitDraftListOnUi;
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(OlcDraftEvent olcDraftEvent) {
        if (olcDraftEvent.getEventType() == OlcEventType.SUBMIT_OLC.value) {
            OlcUploadHelper.uploadLog(null, olcDraftEvent.getEvent());
        } else if (olcDraftEvent.getEventType() == OlcEventType.SUBMIT_CLIENT.value) {
            OlcUploadHelper.raiseTask(this, olcDraftEvent.getEvent());
        } else if (olcDraftEvent.getEventType() == OlcEventType.DRAFT_REFRESH.value) {
            OlcUploadHelper.queryDraftsAsync(getContentResolver(), this::submitDraftListOnUi);
        }
    }

    @Override
    protected void onOnlySearchClick(View view) {
        super.onOnlySearchClick(view);
        if (Constants.IS_TRIAL) {
            startActivity(new Intent(this, OlcFeedbackSearchActivity.class));
        } else {
            startActivity(new Intent(this, NetworkFeedbackSearchActivity.class));
        }
    }

    /**
     * Any result of the check-in dialog, agree or not, opens sign-in.
     */
    private void onCheckInResult(boolean agreed) {
        ActivityNavigator.startSignIn(this);
    }

    /**
     * Entries are handled in list order: acType 1 queues the defect-achieved popup, 2 the
     * equity-bonus popup, and any other value is skipped; a null or empty list does nothing.
     */
    private void showJoinPopUps(List<JoinPopUpsResp> joinPopUpsResps) {
        if (joinPopUpsResps == null || joinPopUpsResps.isEmpty()) {
            return;
        }
        for (JoinPopUpsResp joinPopUpsResp : joinPopUpsResps) {
            if (joinPopUpsResp.getAcType() == 1) {
                showDefectAchievedPopUp(joinPopUpsResp);
            } else if (joinPopUpsResp.getAcType() == 2) {
                showEquityBonusPopUp(joinPopUpsResp);
            }
        }

    }

    /**
     * Callback from AccountLoader. Success stores the server role. Failure code 10025 shows the
     * error and stops with no fallback. Any other failure falls back to the role cached under
     * user_account_role, and shows the error only when no cached role parses.
     */
    private void onUserRoleLoaded(boolean success, UserAccountRoleResp userAccountRoleResp, int errCode, String errMsg) {
        if (success) {
            //获取用户角色信息
            GlobalVariable.userRole = userAccountRoleResp;
            onUserRoleReady();
        } else {
            if (errCode == 10025) {
                // Hiding the progress bar here is also what re-enables tap-to-retry in
                // onLoadUserRoleRetry.
                loadUserRoleMessage.setText(String.format(getString(R.string.str_user_info_error), errMsg));
                loadUserRoleProgressBar.setVisibility(View.GONE);
                switchAccount.setVisibility(View.VISIBLE);
                return;
            }
            //获取本地的缓存来判断
            UserAccountRoleResp role = JSON.parseObject(SpUtil.getString(this, "user_account_role"), UserAccountRoleResp.class);
            if (role == null) {
                loadUserRoleMessage.setText(String.format(getString(R.string.str_user_info_error), errMsg));
                loadUserRoleProgressBar.setVisibility(View.GONE);
                switchAccount.setVisibility(View.VISIBLE);
            } else {
                GlobalVariable.userRole = role;
                onUserRoleReady();
            }

        }
    }

    /**
     * Retry is accepted only when the progress bar is GONE, that is after a failure, so taps
     * during a running load start no second request.
     */
    private void onLoadUserRoleRetry(View view) {
        if (loadUserRoleProgressBar.getVisibility() == View.GONE) {
            fetchUserRole();
        }
    }

    /**
     * Runs for user taps and for programmatic setSelectedItemId calls alike. It applies title and
     * button state, then moves the pager to the menu item's index without animation; returning
     * true marks the item selected.
     */
    private boolean onBottomTabSelected(MenuItem menuItem) {
        // 切换tab并同步ViewPager2页面
        switchTab(menuItem.getItemId());
        for (int i = 0; i < nearBottomNavigationView.getMenu().size(); i++) {
            if (menuItem.getItemId() == nearBottomNavigationView.getMenu().getItem(i).getItemId()) {
                mainViewPager2.setCurrentItem(i, false);
                break;
            }
        }
        return true;
    }

    private void updateOffscreenPageLimit() {
        // Keeps every page except the current one alive off screen, with a floor of 1: 5 fragments
        // give a limit of 4, and 1 fragment gives 1.
        mainViewPager2.setOffscreenPageLimit(Math.max(1, fragments.size() - 1));
    }

    @SuppressLint("NonConstantResourceId")
    private void setupBottomNavigation() {
        // The preferred tab's menu id from preferences, or -1 when nothing is stored.
        int defaultTab = SpUtil.getInt(this, "main_default_tab", -1);
        // Setup the menu
        nearBottomNavigationView.inflateMenu(R.menu.main_menu);

        Menu menu = nearBottomNavigationView.getMenu();
        // The inflated items are removed so the menu holds only what the role's entries produce,
        // in the server's order.
        menu.clear();
        int checkItem = 0;
        // Assumes a non-null role with a non-empty menu, which onUserRoleReady checks before
        // calling this.
        List<UserAccountRoleResp.UserMenuBean> userMenu = GlobalVariable.getUserRole().getUserMenu();
        for (int i = 0; i < userMenu.size(); i++) {
            UserAccountRoleResp.UserMenuBean userMenuBean = userMenu.get(i);
            for (MainTabEnum tab : MainTabEnum.values()) {
                // Each entry matches the first tab with the same serviceId; an entry matching no
                // tab adds neither a menu item nor a fragment.
                if (tab.serviceId == userMenuBean.getId()) {
                    // 生成底部栏
                    MenuItem item = menu.add(1, tab.menuIid, 1, getString(tab.nameId));
                    item.setIcon(tab.iconId);
                    item.setCheckable(true);
                    // 生成fragment
                    addFragmentForTab(tab);
                    // 设置checkItem
                    if (defaultTab == tab.menuIid) {
                        // The index of the item just added, so the stored preferred tab is
                        // selected when present; if none matches, checkItem stays 0, the first
                        // item.
                        checkItem = menu.size() - 1;
                    }
                    break;
                }
            }
        }
        nearBottomNavigationView.setNeedTextAnim(true);

        nearBottomNavigationView.setOnNavigationItemSelectedListener(this::onBottomTabSelected);
        mainViewPager2.setUserInputEnabled(false); // 禁止滑动
        // The offscreen limit is applied 2000 ms after this call rather than immediately.
        mainViewPager2.postDelayed(this::updateOffscreenPageLimit, 2000);

        //ViewPager2 + FragmentStateAdapter
        mainViewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // With no matching tabs there is no item 0 to select. Otherwise selecting the chosen item
        // fires onBottomTabSelected, which sets the title state and the page.
        if (!fragments.isEmpty()) {
            nearBottomNavigationView.setSelectedItemId(nearBottomNavigationView.getMenu().getItem(checkItem).getItemId());
        }
    }


    private void initOlcServices() {
        // Syncs business packages, feedback types and app config; only non-tourist users reach
        // this call.
        ConfigSyncManager.refreshBusinessPackages(this, null);
        ConfigSyncManager.syncFeedbackTypes(this);
        ConfigSyncManager.syncAppConfig(this);
    }

    private void initMessageDot() {
        DotUtil.initMessageDot(this);
    }

    private void initAnalytics() {
        // Push setup calls init before register.
        PushSetup.init(this);
        PushSetup.register(this);
    }

    /**
     * One-time agreement report: the flag is written before logging, so the log goes out at most
     * once while the preference persists, even if sending fails.
     */
    private void reportAgreementAgree() {
        int agreeReport = SpUtil.getInt(MainActivity.this, "agreement_agree_report", 0);
        if (agreeReport == 0) {
            SpUtil.putValues(this, new SpUtil.KeyValue("agreement_agree_report", 1));
            UserAgreeLog.logUserAgree(MainActivity.this, 1, 1, 1, (FeedbackHelper.getAppVersionName(MainActivity.this)));
        }
    }

    /**
     * Reports the intent's channel extra to the profile API; a missing intent or an empty value
     * sends nothing. Errors are not shown, and the success body is ignored.
     */
    private void reportChannel() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String channel = intent.getStringExtra("channel");
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        ApiFactory.createUserProfileApi()
                .setInChannel(channel).enqueue(new ResponseCallback<Object>(MainActivity.this) {
            @Override
            public boolean shouldShowError() {
                return false;
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> responseMsg, Object data) {
            }

        });
    }

    @SuppressLint("NonConstantResourceId")
    private void switchTab(int menuItemId) {
        // 统一设置各个tab的标题和适配栏目的方法
        if (menuItemId == MainTabEnum.MAIN_TAB_COMMUNITY.menuIid) {
            setTitleText("", TitleBarEnum.NONE);
            currentTab = MainTabEnum.MAIN_TAB_COMMUNITY;
            goFeedback.setVisibility(View.VISIBLE);
            BuryReporter.report(this, 4, "社区页面", null);
        } else if (menuItemId == MainTabEnum.MAIN_TAB_TASK.menuIid) {
            setTitleText("", TitleBarEnum.NONE);
            currentTab = MainTabEnum.MAIN_TAB_TASK;
            goFeedback.setVisibility(View.VISIBLE);
            BuryReporter.report(this, 5, "任务大厅", null);
        } else if (menuItemId == MainTabEnum.MAIN_TAB_APP.menuIid) {
            setTitleText("", TitleBarEnum.NONE);
            currentTab = MainTabEnum.MAIN_TAB_APP;
            goFeedback.setVisibility(View.VISIBLE);
            BuryReporter.report(this, 6, "应用列表", null);
        } else if (menuItemId == MainTabEnum.MAIN_TAB_FEEDBACK.menuIid) {
            // Only the feedback tab uses the search-only title bar, and its hint is set right
            // after the mode switch.
            setTitleText("", TitleBarEnum.ONLY_SEARCH);
            titleHolder.mainOnlySearch.setHint(getString(R.string.search_top_tips));
            currentTab = MainTabEnum.MAIN_TAB_FEEDBACK;
            goFeedback.setVisibility(View.VISIBLE);
            BuryReporter.report(this, 9, "反馈列表", null);
        } else if (menuItemId == MainTabEnum.MAIN_TAB_MINE.menuIid) {
            setTitleText("", TitleBarEnum.NONE);
            currentTab = MainTabEnum.MAIN_TAB_MINE;
            goFeedback.setVisibility(View.GONE);
            BuryReporter.report(this, 10, "我的页面", null);
        }
    }

    /**
     * 初始化启动对话框
     */
    private void initStartupDialogs() {
        // Check-in is skipped in trial builds and the privacy notice in overseas builds; join
        // popups load in every case, and each queues its dialog in DialogQueue.
        if (!Constants.IS_TRIAL) {
            // 执行签到
            checkCheckInDialog();
        }
        if (!Constants.IS_OVERSEA) {
            // 隐私政策升级弹窗
            checkPrivacyUpgrade();
        }
        // 加入弹窗
        loadJoinPopUps();
    }

    /**
     * Maps a tab to its page by serviceId; a tab matching none of these five adds no fragment,
     * which would break the menu-to-page index match.
     */
    private void addFragmentForTab(MainTabEnum tab) {
        if (tab.serviceId == MainTabEnum.MAIN_TAB_COMMUNITY.serviceId) {
            fragments.add(CommunityFragment.newInstance());
        } else if (tab.serviceId == MainTabEnum.MAIN_TAB_TASK.serviceId) {
            fragments.add(AllTaskFragment.newInstance());
        } else if (tab.serviceId == MainTabEnum.MAIN_TAB_APP.serviceId) {
            fragments.add(InternalFragment.newInstance());
        } else if (tab.serviceId == MainTabEnum.MAIN_TAB_FEEDBACK.serviceId) {
            fragments.add(DefectFragment.newInstance(true, null));
        } else if (tab.serviceId == MainTabEnum.MAIN_TAB_MINE.serviceId) {
            fragments.add(MineFragment.newInstance());
        }
    }

    /**
     * Skipped until a role exists; the request passes the role's menu and business values.
     */
    private void refreshAntiStatus() {
        if (GlobalVariable.getUserRole() == null) {
            return;
        }
        ApiFactory.createAccountPointsApi()
                .getAccountStatus(GlobalVariable.getUserRole().getMenu(), GlobalVariable.getUserRole().getUserBiz()).enqueue(new ResponseCallback<AntiBean>(MainActivity.this) {
                    @Override
                    public boolean shouldShowError() {
                        return false;
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<AntiBean>> response, ResponseMsg<AntiBean> responseMsg, AntiBean antiBean) {
                        // The unfreeze time is multiplied by 1000L in long arithmetic, so 90
                        // becomes 90000 with no int overflow.
                        GlobalVariable.antiTime = antiBean.getUnfreezeTime() * 1000L;
                        GlobalVariable.getUserRole().setAppSuperWhite(antiBean.isAppSuperWhite());
                        //需要重新登录时提示，确认后重新登录
                        if (antiBean.isReLogin() && (ActivityStack.getInstance().getTopActivity() instanceof BaseActivity)) {
                            ((BaseActivity) ActivityStack.getInstance().getTopActivity()).showTipsDialog(antiBean.getReLoginMsg(), confirm -> onReLogin(confirm));
                        }
                    }

                    // Whatever the answer in the tips dialog, the app restarts.
                    private void onReLogin(boolean confirm) {
                        ActivityNavigator.restartApp(MainActivity.this, false);
                    }

                });
    }

    /**
     * Resets the loading UI before each attempt (message, layout, spinner, switch-account button
     * hidden), so a retry starts again from the loading state.
     */
    private void fetchUserRole() {
        loadUserRoleMessage.setText(R.string.str_user_data_load);
        loadUserRoleLayout.setVisibility(View.VISIBLE);
        loadUserRoleProgressBar.setVisibility(View.VISIBLE);
        //切换账号按钮是否显示
        switchAccount.setVisibility(View.INVISIBLE);
        // Tourists get a locally built role and skip both the network request and the loading
        // layout.
        if (GlobalVariable.isTourist()) {
            //无需显示加载页
            loadUserRoleLayout.setVisibility(View.GONE);
            GlobalVariable.userRole = TouristRoleFactory.create();
            onUserRoleReady();
        } else {
            loadUserRole();
        }
    }

    private void onUserRoleReady() {
        // A missing role or an empty menu shows the no-role message and the switch-account button
        // instead of building the UI.
        if (GlobalVariable.getUserRole() == null || GlobalVariable.getUserRole().getUserMenu().isEmpty()) {
            //未匹配到相应的角色
            loadUserRoleMessage.setText(R.string.string_0549);
            loadUserRoleProgressBar.setVisibility(View.GONE);
            //切换账号按钮是否显示
            switchAccount.setVisibility(View.VISIBLE);
            return;
        }

        // Guarded because this method can be reached again after a retry, and EventBus throws when
        // an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //加载完用户配置
        loadUserRoleLayout.setVisibility(View.GONE);
        //底部导航栏
        setupBottomNavigation();
        //公共反馈按钮
        setupFeedbackButton();
        // Tourists stop here: they get navigation and the feedback button, but no config sync,
        // dialogs, push setup, screen constants, agreement report or dot setup.
        if (GlobalVariable.isTourist()) {
            return;
        }
        //同步业务配置
        initOlcServices();
        //初始化启动对话框（签到、隐私政策、加入弹窗）
        initStartupDialogs();
        initAnalytics();

        // Users with only ear or watch roles get a gray feedback button; the click handler also
        // checks this role.
        if (UserRole.onlyEarOrWatch()) {
            goFeedback.setSolidColor(getColor(R.color.btn_20DP_gray));
            goFeedback.refreshShape();
        }
        // 初始化屏幕参数
        initScreenConstants();
        // 上报agreement协议
        reportAgreementAgree();
        // 初始化红点上报
        initMessageDot();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupFeedbackButton() {
        goFeedback.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // For ear-or-watch-only roles the click ends with the forbidden toast and no
                // feedback flow.
                if (UserRole.onlyEarOrWatch() && !TextUtils.equals("channel_oppo", "channel_trial")) {
                    ToastUtil.showShortToast(getString(R.string.str_feedback_tip_forbidden));
                    return;
                }
                // The community, task and feedback tabs open the chooser with channel 0, and the
                // app tab with 1; the Mine tab, where switchTab hides the button, opens nothing.
                if (MainTabEnum.MAIN_TAB_COMMUNITY.equals(currentTab)) {
                    openPublicFeedback(0);
                }

                if (MainTabEnum.MAIN_TAB_TASK.equals(currentTab)) {
                    openPublicFeedback(0);
                }
                if (MainTabEnum.MAIN_TAB_FEEDBACK.equals(currentTab)) {
                    openPublicFeedback(0);
                }

                if (MainTabEnum.MAIN_TAB_APP.equals(currentTab)) {
                    openPublicFeedback(1);

                }
            }
        });
    }

    /**
     * The download-complete receiver is registered not exported on O and above. The package-added
     * filter needs the package data scheme, because those broadcasts carry a package: URI and a
     * filter without that scheme would not match them.
     */
    private void registerPackageReceivers() {
        packageInstallReceiver = new PackageInstallReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.heytap.ocsp.client.utils.download.Downloaded");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(packageInstallReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(packageInstallReceiver, filter);
        }
        packageInstallResultReceiver = new PackageInstallResultReceiver();
        IntentFilter packageAddedFilter = new IntentFilter();
        packageAddedFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageAddedFilter.addDataScheme("package");
        // 监听应用安装状态
        registerReceiver(packageInstallResultReceiver, packageAddedFilter);

    }

    /**
     * Shows check-in only on Mondays in a fixed GMT+8 zone, and at most once per 24 hours: showing
     * stores now plus 24 h. If it is shown at 09:00 Monday, a launch at 15:00 that Monday finds
     * the stored time still ahead and shows nothing.
     */
    private void checkCheckInDialog() {
        // 执行签到
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            long lastCheckInTime = SpUtil.getLong(MainActivity.this, "CHECK_IN_DIALOG", 0L);
            if (lastCheckInTime < System.currentTimeMillis()) {
                //施行签到
                SpUtil.putValues(this, new SpUtil.KeyValue("CHECK_IN_DIALOG", System.currentTimeMillis() + 24 * 60 * 60 * 1000));
                BaseDialog checkInDialog = new CheckInDialog(this);
                checkInDialog.setResultListener(this::onCheckInResult);
                DialogQueue.getInstance().enqueue(checkInDialog).showNextDialog();
            }
        }
    }

    private void checkPrivacyUpgrade() {
        // Fresh installs, where the first install time equals the last update time, never get the
        // upgrade notice; if package info cannot be read, the code continues to the request.
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            long first = packageInfo.firstInstallTime;
            long upgrade = packageInfo.lastUpdateTime;
            if (first == upgrade) {
                //首次安装本app，不处理
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ApiFactory.createSettingApi().getPrivacyPolicyNotice().enqueue(new ResponseCallback<PrivacyPolicyNoticeResp>(this) {
            // Set in onSuccess and reused in onPrivacyResult, which can run only after the dialog
            // built in onSuccess reports back.
            ArrayList<String> userNameList;

            @Override
            public boolean shouldShowError() {
                return false;
            }

            @Override
            public void onSuccess(Response<ResponseMsg<PrivacyPolicyNoticeResp>> response, ResponseMsg<PrivacyPolicyNoticeResp> responseMsg, PrivacyPolicyNoticeResp resp) {
                if (resp == null) {
                    return;
                }
                // The notice is shown only when it is enabled and at least one of the two
                // documents has changed.
                boolean condition = resp.isEnable() && (resp.isPrivacyPolicyChanged() || resp.isUserProtoChanged());
                if (condition) {
                    VersionBean userVersionInfo = SpUtil.
                            getVersionBean(MainActivity.this, "user_name_list", new VersionBean());
                    userNameList = (ArrayList<String>) userVersionInfo.getUserIdVersion();

                    // Acceptance is keyed by user id, a dash, then the version name: user id 42
                    // with version name x gives 42-x. Another user or a new version name on this
                    // device is asked again.
                    String userKey = getAuthToken().getUserId() + "-" + FeedbackHelper.getAppVersionName(context);
                    if (userNameList == null) {
                        userNameList = new ArrayList<>();
                    }
                    if (!userNameList.contains(userKey)) {
                        PrivacyUpgradeDialog privacyDialog = createPrivacyDialog(resp, userKey);
                        DialogQueue.getInstance().enqueue(privacyDialog).showNextDialog();
                    }
                }
            }

            // Builds the dialog from the notice text and flags; the result listener closes over
            // resp and userKey for onPrivacyResult.
            private PrivacyUpgradeDialog createPrivacyDialog(PrivacyPolicyNoticeResp resp, String userKey) {
                //显示隐私政策
                PrivacyUpgradeDialog privacyDialog = new PrivacyUpgradeDialog(MainActivity.this);
                privacyDialog.setResultListener((resultBoolean) -> onPrivacyResult(resp, userKey, resultBoolean));
                privacyDialog.showUpgradeInfo(resp.getDescription(), resp.isPrivacyPolicyChanged(), resp.isUserProtoChanged(), resp.getVersion());
                return privacyDialog;
            }

            // A decline is logged, and its callback then finishes every activity. An agree is
            // logged, the key is added, and the whole list is saved back, so this user and version
            // are not asked again.
            private void onPrivacyResult(PrivacyPolicyNoticeResp resp, String userKey, boolean agreed) {
                if (!agreed) {
                    //上传自定义操作
                    UserAgreeLog.logUserAgreeWithCallback(MainActivity.this, 1, 1, 4, resp.getVersion(), confirm -> exitApp(confirm));
                } else {
                    UserAgreeLog.logUserAgree(MainActivity.this, 1, 1, 2, resp.getVersion());
                    userNameList.add(userKey);
                    Log.e("checkUserAgreement", "save   userList=" + userNameList);
                    VersionBean versionBean = new VersionBean();
                    versionBean.setUserIdVersion(userNameList);
                    SpUtil.putValues(MainActivity.this, new SpUtil.KeyValue("user_name_list", versionBean));
                }
            }

            private void exitApp(boolean exitApp) {
                ActivityStack.getInstance().finishAll();
            }
        });
    }

    /**
     * Shows at most once per day for each acType and acId pair; a stored notTips suppresses it for
     * good. The day stamp is year, zero-based month and day of month concatenated as text, and
     * only the close that does not navigate records it.
     */
    private void showDefectAchievedPopUp(JoinPopUpsResp joinPopUpsResp) {
        String key = "defect_achieved-" + joinPopUpsResp.getAcType() + "-" + joinPopUpsResp.getAcId();
        String lastValue = SpUtil.getString(this, key);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int mot = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String value = year + "" + mot + day;
        if (!"notTips".equals(lastValue)) {
            if (!value.equals(lastValue)) {
                DefectAchievedDialog achievedDialog = createDefectAchievedDialog(joinPopUpsResp, key, value);
                DialogQueue.getInstance().enqueue(achievedDialog).showNextDialog();
            }
        }
    }

    /**
     * Same rules as showDefectAchievedPopUp, under an equity_bonus key prefix.
     */
    private void showEquityBonusPopUp(JoinPopUpsResp joinPopUpsResp) {
        String key = "equity_bonus-" + joinPopUpsResp.getAcType() + "-" + joinPopUpsResp.getAcId();
        String lastValue = SpUtil.getString(this, key);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int mot = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String value = year + "" + mot + day;
        if (!"notTips".equals(lastValue)) {
            if (!value.equals(lastValue)) {
                EquityBonusDialog equityBonusDialog = createEquityBonusDialog(joinPopUpsResp, key, value);
                DialogQueue.getInstance().enqueue(equityBonusDialog).showNextDialog();
            }
        }
    }

    /**
     * A true result opens the local H5 page without writing the stamp, so the popup can appear
     * again the same day. A false result stores today's stamp, and the not-tips action stores
     * notTips permanently.
     */
    private DefectAchievedDialog createDefectAchievedDialog(JoinPopUpsResp joinPopUpsResp, String key, String value) {
        DefectAchievedDialog defectAchievedDialog = new DefectAchievedDialog(this);
        defectAchievedDialog.loadJoinImage(joinPopUpsResp.getImgUrl());
        defectAchievedDialog.setListener(new DefectAchievedDialog.ResultListener() {
            @Override
            public void onResult(boolean dismissed) {
                if (dismissed) {
                    //跳转到活动页签面
                    ActivityNavigator.startH5Local(MainActivity.this, "", "");
                } else {
                    SpUtil.putValues(MainActivity.this, new SpUtil.KeyValue(key, value));
                }

            }

            @Override
            public void onNotTipsClicked() {
                SpUtil.putValues(MainActivity.this, new SpUtil.KeyValue(key, "notTips"));
            }
        });
        return defectAchievedDialog;
    }

    /**
     * Same listener behaviour as createDefectAchievedDialog, with the key and day stamp supplied
     * by its caller.
     */
    private EquityBonusDialog createEquityBonusDialog(JoinPopUpsResp joinPopUpsResp, String key, String value) {
        EquityBonusDialog equityBonusDialog = new EquityBonusDialog(this);
        equityBonusDialog.loadJoinImage(joinPopUpsResp.getImgUrl());

        equityBonusDialog.setListener(new EquityBonusDialog.ResultListener() {
            @Override
            public void onResult(boolean dismissed) {
                if (dismissed) {
                    //跳转到活动页签面
                    ActivityNavigator.startH5Local(MainActivity.this, "", "");
                } else {
                    SpUtil.putValues(MainActivity.this, new SpUtil.KeyValue(key, value));
                }

            }

            @Override
            public void onNotTipsClicked() {
                SpUtil.putValues(MainActivity.this, new SpUtil.KeyValue(key, "notTips"));
            }
        });
        return equityBonusDialog;
    }

    /**
     * Fetches join popups without showing errors and passes the list, possibly null, to
     * showJoinPopUps.
     */
    private void loadJoinPopUps() {
        ApiFactory.createTaskApi().listJoinPopUps().enqueue(new ResponseCallback<List<JoinPopUpsResp>>(MainActivity.this) {
            @Override
            public void onSuccess(Response<ResponseMsg<List<JoinPopUpsResp>>> response, ResponseMsg<List<JoinPopUpsResp>> responseMsg, List<JoinPopUpsResp> data) {
                showJoinPopUps(data);
            }

            @Override
            public boolean shouldShowError() {
                return false;
            }

        });
    }

    /**
     * 初始化屏幕相关参数
     */
    @SuppressLint("WrongConstant")
    private void initScreenConstants() {
        // Odd pixel sizes are rounded up to the next even number, so a width of 1081 becomes 1082
        // and 1080 stays; density values are copied unchanged.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        if (displayMetrics.widthPixels % 2 == 0) {
            ScreenConstants.windowWidth = displayMetrics.widthPixels;
        } else {
            ScreenConstants.windowWidth = displayMetrics.widthPixels + 1;
        }
        if (displayMetrics.heightPixels % 2 == 0) {
            ScreenConstants.windowHeight = displayMetrics.heightPixels;
        } else {
            ScreenConstants.windowHeight = displayMetrics.heightPixels + 1;
        }
        ScreenConstants.densityDpi = displayMetrics.densityDpi;
        ScreenConstants.density = displayMetrics.density;
        ScreenConstants.print();

    }

    /**
     * Starts the async role load and makes the message tappable for retry; onLoadUserRoleRetry
     * ignores taps while the spinner shows.
     */
    private void loadUserRole() {
        AccountLoader.loadAccountRole(this, this::onUserRoleLoaded);
        loadUserRoleMessage.setOnClickListener(this::onLoadUserRoleRetry);
    }

}
