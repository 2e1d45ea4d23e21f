/*
 * Shows one task, fetched by the id in the launching intent, and lets the user join it.
 * loadTaskFromIntent requests the task and, on success, stores it in the shared taskInfo field and
 * calls refreshTaskView. That method fills the header, wires the clicks, builds the three tab
 * pages, sets the download-tab badge and styles the join button. Most handlers read taskInfo, so
 * they only do anything after a load has succeeded. Joining runs onJoinClick, then canJoinTask,
 * then participateDialog, then onParticipateConfirmed with an optional trial tip, and ends in
 * joinTask, which marks the task joined locally and pushes it to every page.
 */
package com.heytap.ocsp.client.task.activity.simple;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.android.material.imageview.ShapeableImageView;
import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.bury.ClickFeedbackBury;
import com.heytap.ocsp.client.bean.other.RequireBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsTimeDialog;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.ParticipateDialog;
import com.heytap.ocsp.client.common.view.dialog.ShareDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.fenum.UserRole;
import com.heytap.ocsp.client.network.domain.req.JoinTaskInputReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskApk;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.task.fragment.TaskBaseFragment;
import com.heytap.ocsp.client.task.fragment.TaskDetailApkDownloadFragment;
import com.heytap.ocsp.client.task.fragment.TaskDetailModelRequirementFragment;
import com.heytap.ocsp.client.task.fragment.TaskDetailSimpleFragment;

import app.api.ApiFactory;
import app.install.ApkInstallHelper;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.AppLauncher;
import app.util.FeedbackHelper;
import app.util.ImageLoadUtils;
import app.util.OcspLog;
import app.util.ShareHelper;
import app.util.SpUtil;
import app.util.ToastUtil;

import bury.BuryReporter;
import crypto.CardDataUtils;
import tablayout.TabLayoutMediator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class TaskDetailSimpleActivity extends BaseActivity {

    @BindView(R.id.head)
    ShapeableImageView head;
    @BindView(R.id.taskIcon)
    AppCompatImageView taskIcon;
    @BindView(R.id.evaluation)
    AppCompatImageView evaluation;
    @BindView(R.id.appTitle)
    TextView appTitle;
    @BindView(R.id.joinNumber)
    TextView joinNumber;
    @BindView(R.id.surplusTime)
    TextView surplusTime;
    @BindView(R.id.slightNumber)
    TextView slightNumber;
    @BindView(R.id.defectLayout)
    LinearLayout defectLayout;
    @BindView(R.id.demandLayout)
    LinearLayout demandLayout;
    @BindView(R.id.ordinaryNumber)
    TextView ordinaryNumber;
    @BindView(R.id.seriousNumber)
    TextView seriousNumber;
    @BindView(R.id.blockingNumber)
    TextView blockingNumber;
    @BindView(R.id.repeatNumber)
    TextView repeatNumber;
    @BindView(R.id.repeatText)
    TextView repeatText;
    @BindView(R.id.highText)
    TextView highText;
    @BindView(R.id.middleText)
    TextView middleText;
    @BindView(R.id.lowText)
    TextView lowText;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.nearTabLayout)
    NearTabLayout nearTabLayout;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.joinText)
    ShapeTextView joinText;
    /**
     * Raw id from the intent; it is kept separately because the share link in onRightIconClick is
     * built from it.
     */
    private String taskId;
    /**
     * Null until the first successful getTaskInfo response. The guarded methods return early on
     * null, while the click handlers are only wired once it is set.
     */
    private TaskInfo taskInfo;
    /**
     * Page order is synopsis, downloads, requirements, matching tabTitles by index; index 1 is the
     * download page used by scrollOnLoad and updateTabBadge.
     */
    private final List<TaskBaseFragment> fragments = new ArrayList<>();
    private TabLayoutMediator tabMediator;
    List<String> tabTitles = new ArrayList<>();
    /**
     * Built in refreshTaskView from the task's requirement fields and handed to
     * openParticipateFlow, so it is null before a load.
     */
    private RequireBean requireBean;

    /**
     * Comes from the boolean "scroll" extra; when true, the download page is shown once the task
     * loads.
     */
    private boolean scrollOnLoad;

    /**
     * Parses the task's end time, e.g. "2000-01-01 12:00:00", into a Date for the remaining-time
     * text.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    /**
     * Recreated on every refresh; onJoinClick shows it only for users who have not joined yet.
     */
    private ParticipateDialog participateDialog;

    /**
     * The steps run in order because refreshInstallState badges tab 1, which exists only after
     * setupViewPager has attached the mediator.
     */
    @SuppressLint("SetTextI18n")
    private void refreshTaskView() {
        if (taskInfo == null) {
            return;
        }
        //刷新头部详情
        fillTaskInfo();
        //绑定详情点击事件
        bindClickListeners();
        //绑定ViewPage和子Fragment
        setupViewPager();
        //展示安装更新相关状态
        refreshInstallState();
        //需求文档
        requireBean = new RequireBean();
        // The requirement link, text, image, video and archive are copied so the participate flow
        // gets them as one object.
        requireBean.setRequireHlink(taskInfo.getRequireHlink());
        requireBean.setRequireDesc(taskInfo.getRequireDesc());
        requireBean.setRequireImg(taskInfo.getRequireImg());
        requireBean.setRequireVideo(taskInfo.getRequireVideo());
        requireBean.setRequireLogorzip(taskInfo.getRequireLogorzip());

        // A status of 4 hides the bottom join bar; every other status shows it again, which
        // matters when a reload changes the status.
        if (4 == taskInfo.getStatus()) {
            bottomLayout.setVisibility(View.GONE);
        }else {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        // Switching after setupViewPager means the adapter already has all three pages.
        if(scrollOnLoad) {
            viewPager2.setCurrentItem(1);
        }

        // The dialog's confirm or cancel result goes to onParticipateConfirmed.
        participateDialog = new ParticipateDialog(this);
        participateDialog.setResultListener(result -> onParticipateConfirmed(result));

        if(taskInfo.isParticipate()){
            joinText.setText(R.string.have_download);
            joinText.setSolidColor(getColor(R.color.have_download_bg));
        }else {
            joinText.setText(R.string.join_task);
            joinText.setSolidColor(getColor(R.color.blue_document));
        }
        joinText.refreshShape();

        // This runs after the participate styling, so the gray fill overrides either color, and
        // the shape is refreshed again to apply it.
        if(!taskInfo.isCanFd()){
            joinText.setSolidColor(getColor(R.color.gray_d9));
            joinText.refreshShape();
        }

        joinText.setOnClickListener(v-> onJoinClick(v));
    }

    /**
     * Both lists are cleared first, so a reload through onNewIntent replaces the pages instead of
     * adding three more.
     */
    private void setupViewPager() {
        tabTitles.clear();
        tabTitles.add(getString(R.string.task_synopsis_tx));
        tabTitles.add(getString(R.string.downloads_files));
        tabTitles.add(getString(R.string.need_file));
        fragments.clear();
        fragments.add(TaskDetailSimpleFragment.newInstance(taskInfo));
        fragments.add(TaskDetailApkDownloadFragment.newInstance(taskInfo));
        fragments.add(TaskDetailModelRequirementFragment.newInstance(taskInfo));
        // The adapter returns the prebuilt fragment instances, so the objects that joinTask
        // updates are the ones on screen.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return (Fragment) fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // With three pages, a limit of 2 keeps every page alive while any page is shown.
        viewPager2.setOffscreenPageLimit(2);
        // The mediator labels each tab through bindTabTitle; onDestroy detaches it.
        tabMediator = new TabLayoutMediator(nearTabLayout, viewPager2, (tab, p) -> bindTabTitle(tab, p));
        tabMediator.attach();
    }

    private void bindClickListeners() {
        evaluation.setOnClickListener(v -> onEvaluationClick(v));
        taskIcon.setOnClickListener(v -> onTaskIconClick(v));
    }

    @SuppressLint("SetTextI18n")
    private void fillTaskInfo() {
        ImageLoadUtils.loadImage(taskInfo.getAppIconUrl(), head);
        appTitle.setText(taskInfo.getName());
        // Appending an empty string turns the count into text for setText.
        joinNumber.setText(taskInfo.getEnrollNum() + "");
        // The raw end time is set first, so it stays on screen if parsing below throws.
        surplusTime.setText(taskInfo.getEndTime());
        if (4 == taskInfo.getStatus()) {
            surplusTime.setText(R.string.time_end);
        } else if (taskInfo.getEndTime() != null) {
            try {
                Date endDate = dateFormat.parse(taskInfo.getEndTime());
                // The remaining time is formatted from the parsed end date and the current
                // context.
                if (endDate != null) {
                    surplusTime.setText(FeedbackHelper.formatRemainingTime(this, endDate));
                }else {
                    surplusTime.setText("");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            // Reached only when there is no end time and the status is not 4.
            surplusTime.setText(R.string.no_time_limit);
        }
        // If the scenario or its bug reward is missing, the reward views keep their layout
        // defaults.
        if(taskInfo.getTaskScenario() != null && taskInfo.getTaskScenario().getBugReward() != null){
            // Each value is padded with one space before and two after, e.g. 50 becomes " 50  ".
            slightNumber.setText(" "+taskInfo.getTaskScenario().getBugReward().getMinor() + "  ");
            ordinaryNumber.setText(" "+taskInfo.getTaskScenario().getBugReward().getOrdinary()+ "  ");
            seriousNumber.setText(" "+taskInfo.getTaskScenario().getBugReward().getCritical()+ "  ");
            blockingNumber.setText(" "+taskInfo.getTaskScenario().getBugReward().getBlock()+ "  ");
            repeatNumber.setText(" "+taskInfo.getTaskScenario().getBugReward().getBlock0()+ "  ");
            highText.setText(" "+taskInfo.getTaskScenario().getBugReward().getHigh()+ "  ");
            middleText.setText(" "+taskInfo.getTaskScenario().getBugReward().getMedium()+ "  ");
            lowText.setText(" "+taskInfo.getTaskScenario().getBugReward().getLow()+ "  ");
            repeatText.setText(" "+taskInfo.getTaskScenario().getBugReward().getHigh0()+ "  ");
        }
        // INVISIBLE rather than GONE keeps the icons' space, so the header does not shift when the
        // task is joined.
        if(taskInfo.isParticipate()){
            evaluation.setVisibility(View.VISIBLE);
            taskIcon.setVisibility(View.VISIBLE);
        }else {
            evaluation.setVisibility(View.INVISIBLE);
            taskIcon.setVisibility(View.INVISIBLE);
        }

        // For a task type of 3 the demand block is removed from the layout.
        if(taskInfo.getType() == 3){
            demandLayout.setVisibility(View.GONE);
        }else {
            demandLayout.setVisibility(View.VISIBLE);
        }
    }

    private void joinTask() {
       if(taskInfo == null) {
           return;
       }
        LoadingDialog.showLoadingWithText(this, getString(R.string.joining));
        JoinTaskInputReq req = new JoinTaskInputReq();
        req.setTaskId(taskInfo.getId());
        req.setUserId(getAuthToken().getUid());
        // The millisecond timestamp is sent as the request time and is also signed together with
        // the task id, so both must come from the same value.
        String timeId = String.valueOf(System.currentTimeMillis());
        req.setTime(timeId);
        req.setSign(CardDataUtils.createSign(timeId, taskInfo.getId()));
        ApiFactory.createTaskApi().joinTask(req).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> respBody, Object body) {
                LoadingDialog.dismissLoading();
                // The local task and the button are updated in place instead of refetching the
                // task.
                taskInfo.setParticipate(true);
                joinText.setText(R.string.have_download);
                joinText.setSolidColor( getColor(R.color.have_download_bg));
                joinText.refreshShape();
                boolean needDownload = false;
                // APKs that cannot be installed are removed from the task's own list, so the pages
                // then see only installable ones. For example, [A installable, B not] leaves [A]
                // and the download tip; an empty list, or one with nothing installable, gives the
                // done tip.
                Iterator<TaskApk> iterator = taskInfo.getApkList().iterator();
                while (iterator.hasNext()){
                    TaskApk apk = iterator.next();
                    if(apk.isCanInstall()){
                        needDownload = true;
                    }else {
                        iterator.remove();
                    }
                }
                if(needDownload){
                    ToastUtil.showLongToastRes(R.string.task_download_tip);
                }else {
                    ToastUtil.showLongToastRes(R.string.task_done_tip);
                }
                // Every page gets the joined task and the pruned APK list.
                for (int i = 0; i < fragments.size(); i++) {
                 fragments.get(i).updateTaskInfo(taskInfo);
                }
            }

            @Override
            public void onServerError(int code, String message) {
                ToastUtil.showShortToast(message);
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the loading dialog also closes on
                // errors.
                super.onFinish();
                LoadingDialog.dismissLoading();
            }
        });
    }

    /**
     * The dialog's result flag is not checked; any result from the trial tip dialog goes on to
     * joinTask.
     */
    private void onTrialTipConfirmed(boolean result) {
        joinTask();
    }

    /**
     * A false result, i.e. a declined dialog, does nothing.
     */
    private void onParticipateConfirmed(boolean result) {
        if (result) {
            // Only users with the trial role and without the internet role see the tip dialog
            // before joining.
            if (UserRole.hasTrialUserRole() && !UserRole.hasInternetUserRole()) {
                CommonTipsTimeDialog dialog = new CommonTipsTimeDialog(this);
                dialog.setTitle(getString(R.string.task_done))
                        .setHighlightedInfo(getString(R.string.user_try_desc), getString(R.string.user_try_desc1))
                        .showSafely();
                dialog.setResultListener(r -> onTrialTipConfirmed(r));
                // The first time, a 10 * 1000 = 10000 ms countdown runs and the "trial_tips" flag
                // is saved; later visits start the countdown at 0.
                if (SpUtil.getBoolean(this, "trial_tips", false)) {
                    dialog.startCountdown(0);
                } else {
                    dialog.startCountdown(10 * 1000);
                    SpUtil.putValues(this, new SpUtil.KeyValue("trial_tips", true));
                }
            } else {
                joinTask();
            }
        }
    }

    /**
     * The click event is reported before any check, so it is sent even when joining is refused.
     */
    private void onJoinClick(View v) {
        ClickFeedbackBury feedbackBury = new ClickFeedbackBury(taskInfo.getId(), taskInfo.getName());
        String json = JSON.toJSONString(feedbackBury);
        BuryReporter.report(this, 2L, "任务反馈", json);
        if (!canJoinTask()) {
            return;
        }
        // Users who have already joined skip the dialog and go straight to the participate flow.
        if (taskInfo.isParticipate()) {
            openParticipateFlow();
            return;
        }
        // Joining is blocked while GlobalVariable.antiTime is still ahead of now. For example,
        // antiTime = now + 5000 gives diff 5000 and shows the toast, while diff <= 0 opens the
        // dialog.
        long diff = GlobalVariable.antiTime - System.currentTimeMillis();
        if (diff <= 0) {
            participateDialog.showSafely();
        } else {
            ToastUtil.showShortToast(getString(R.string.cortana_dialog));
        }
    }

    /**
     * Tab titles are looked up by position in tabTitles, which setupViewPager fills before
     * attaching.
     */
    private void bindTabTitle(NearTabLayout.Tab tab, int p) {
        tab.setText(tabTitles.get(p));
    }

    private void onEvaluationClick(View v) {
        ActivityNavigator.startUserEvaluation(this,taskInfo.getId());
    }

    /**
     * Opens the task item screen with the task id, no second argument, and the task's show flag.
     */
    private void onTaskIconClick(View v) {
        ActivityNavigator.startTaskItemSimple(this,taskInfo.getId(),null,taskInfo.isShowFd());
    }

    /**
     * A null intent or empty id returns early and leaves the current task on screen; the scroll
     * flag is read only after the id check.
     */
    private void loadTaskFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        taskId = intent.getStringExtra(Key.TASK_ID.name());
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        scrollOnLoad = intent.getBooleanExtra("scroll", false);
        showLoading();
        ApiFactory.createTaskApi().getTaskInfo(taskId).enqueue(new ResponseCallback<TaskInfo>(TaskDetailSimpleActivity.this) {

            @Override
            public void onSuccess(Response<ResponseMsg<TaskInfo>> response, ResponseMsg<TaskInfo> respBody, TaskInfo body) {
                taskInfo = body;
                OcspLog.logDebug("isFromStore is "+taskInfo.isFromStore());
                refreshTaskView();
                showLoadResult(true, 0, null);
            }

            @Override
            public void onServerError(int code, String message) {
                // Server code 40000 gets its own error state; any other code shows the server
                // message.
                if(code == 40000){
                    showErrorState(code);
                }else {
                    showResultState(false, message, null);
                }
            }

            @Override
            public void onNetworkError(Throwable t) {
                // Network failures pass the throwable, while HTTP failures pass the status code.
                showLoadResult(false, 0, t);
            }

            @Override
            public void onHttpError(int code) {
                showLoadResult(false, code, null);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail_simple);
        // Binding comes before loadTaskFromIntent because the response handler writes into these
        // views.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.content_view));
        setTitleRes(R.string.share, TitleBarEnum.RIGHT_ICON);
        Intent intent = getIntent();
        loadTaskFromIntent(intent);
    }

    @Override
    public void onDestroy() {
        if (tabMediator != null) {
            tabMediator.detach();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed in directly, because getIntent() keeps returning the original
        // intent unless setIntent is called.
        loadTaskFromIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-checks install state when the user returns, e.g. after installing or updating the app
        // elsewhere.
        refreshInstallState();
    }

    // badge on the download tab: 1 = update needed, 2 = not installed
    public void updateTabBadge(int mFdType) {
        // Tab 1 is the download page; it is null before a task has loaded and the tabs are
        // attached.
        NearTabLayout.Tab tabAt = nearTabLayout.getTabAt(1);
        if(tabAt == null) {
            return;
        }
        if (mFdType == 1 || mFdType == 2) {
            // Point mode 2 shows the text badge; mode 0 clears it, so a later state change removes
            // a stale badge.
            tabAt.setPointMode(2);
            tabAt.setPointText(getString(R.string.node_cant_fd_cant_prick_title));
        } else {
            tabAt.setPointMode(0);
        }
    }

    public void refreshInstallState() {
        if (taskInfo == null) {
            return;
        }
        boolean needUpdate;
        // Store tasks compare installed versions with hasVersionMismatch, while other tasks use
        // needsUpdate.
        if(taskInfo.isFromStore()){
            needUpdate = ApkInstallHelper.hasVersionMismatch(this,taskInfo.getApkList());
        }else {
            needUpdate = ApkInstallHelper.needsUpdate(this,taskInfo.getApkList());
        }
        boolean hasInstalled = ApkInstallHelper.isInstalled(this,taskInfo.getApkList());
        Log.e("=====","update="+needUpdate+"   install="+hasInstalled);
        // A status of 4 always clears the badge, whatever the install state.
        if(taskInfo.getStatus() == 4){
            updateTabBadge(0);
            return;
        }
        // Installed and outdated gives 1, installed and current gives 0, and not installed gives
        // 2.
        if(hasInstalled){
            if(needUpdate){
                updateTabBadge(1);
            }else {
                updateTabBadge(0);
            }
        }else {
            updateTabBadge(2);
        }
    }

    public void openParticipateFlow() {
        // The business id is narrowed to int for the launcher, and requireBean comes from the last
        // refresh.
        AppLauncher.startBusinessPackage(this,"",(int)taskInfo.getBusinessId(),requireBean,taskInfo.getId(),null, taskInfo.getName(), taskInfo.getType(),0);
    }

    /**
     * The checks run in order: no task, then the canFd flag (its message is always shown), then
     * allowJoin. A task that has already been joined passes even if allowJoin is false.
     */
    private boolean canJoinTask() {
        if(taskInfo == null) {
            return false;
        }
        if(!taskInfo.isCanFd()) {
            ToastUtil.showShortToast(taskInfo.getCanFdMsg());
            return false;
        }
        if(!taskInfo.isParticipate() && !taskInfo.isAllowJoin()) {
            // An empty refusal message refuses silently.
            if(!TextUtils.isEmpty(taskInfo.getAllowJoinFalseMsg())) {
                ToastUtil.showShortToast(taskInfo.getAllowJoinFalseMsg());
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onRightIconClick(View rightView) {
        // Without a loaded task and its bug reward, the base class handles the icon.
        if(taskInfo == null || taskInfo.getTaskScenario() == null
                || taskInfo.getTaskScenario().getBugReward() == null) {
            super.onRightIconClick(rightView);
            return;
        }
        // The share link points to the web task detail page for this taskId.
        String target = Constants.getBaseUrlH5() + "task_detail?id="+taskId+"&type=1";
        // Lists the four reward tiers as label plus value, separated by "/", starting with the
        // block reward.
        String quanxian = getString(R.string.quanxian) + taskInfo.getTaskScenario().getBugReward().getBlock()+"/"
                + getString(R.string.yanzhong) +taskInfo.getTaskScenario().getBugReward().getCritical()+"/"
                + getString(R.string.zhongduan) +taskInfo.getTaskScenario().getBugReward().getOrdinary()+"/"
                + getString(R.string.qingwei) +taskInfo.getTaskScenario().getBugReward().getMinor();
        // The share text is formatted from the task name and the block reward.
        String shareCon = String.format(getString(R.string.share_content), taskInfo.getName(),taskInfo.getTaskScenario().getBugReward().getBlock());
        ShareHelper.showShareDialog(this, new ShareDialog(this), 3, target, "", taskInfo.getName(), shareCon, quanxian);
    }
}
