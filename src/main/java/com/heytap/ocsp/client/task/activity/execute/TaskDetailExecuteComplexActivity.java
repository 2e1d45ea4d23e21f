/*
 * Shows a task's details before it is run. On creation or on a new intent, it reads the task id
 * extra and fetches the TaskInfo from the task API. Only when that fetch succeeds does it store
 * the task and run setupContent, which fills the header and reward views, builds the three tab
 * fragments, sets the download-tab badge and wires the join button. The shared taskInfo field
 * stays null until then, so the handlers either check for null or are attached only inside
 * setupContent. A tap on the join button either opens the execution screen for a participant or
 * runs the participation dialog, an optional trial dialog and a signed join request. A successful
 * join marks the task as joined locally and pushes it to every fragment.
 */
package com.heytap.ocsp.client.task.activity.execute;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.NearTabLayout;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsTimeDialog;
import com.heytap.ocsp.client.common.view.dialog.ParticipateDialog;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.fenum.UserRole;
import com.heytap.ocsp.client.network.domain.req.JoinTaskInputReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.task.fragment.TaskBaseFragment;
import com.heytap.ocsp.client.task.fragment.TaskDetailApkDownloadFragment;
import com.heytap.ocsp.client.task.fragment.TaskDetailExecuteFragment;
import com.heytap.ocsp.client.task.fragment.TaskDetailModelRequirementFragment;

import app.api.ApiFactory;
import app.install.ApkInstallHelper;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.FeedbackHelper;
import app.util.ImageLoadUtils;
import app.util.SpUtil;
import app.util.ToastUtil;

import crypto.CardDataUtils;
import tablayout.TabLayoutMediator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * 执行参与任务的话前的任务详情
 * 该界面点击下一步 进入 任务执行
 */
@SuppressLint("NonConstantResourceId")
public class TaskDetailExecuteComplexActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class, so these view
     * fields must not be private.
     */
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.task_number)
    TextView taskNumber;
    @BindView(R.id.join_number)
    TextView joinNumber;
    @BindView(R.id.surplus_time)
    TextView surplusTime;
    @BindView(R.id.reward_number)
    TextView rewardNumber;

    @BindView(R.id.slight_number)
    TextView slightNumber;
    @BindView(R.id.ordinary_number)
    TextView ordinaryNumber;
    @BindView(R.id.serious_number)
    TextView seriousNumber;
    @BindView(R.id.blocking_number)
    TextView blockingNumber;
    @BindView(R.id.repeat_number)
    TextView repeatNumber;
    @BindView(R.id.repeat_text)
    TextView repeatText;
    @BindView(R.id.middle_text)
    TextView middleText;
    @BindView(R.id.low_text)
    TextView lowText;
    @BindView(R.id.high_text)
    TextView highText;

    @BindView(R.id.task_participate)
    TextView taskParticipate;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.demand_layout)
    LinearLayout demandLayout;

    @BindView(R.id.defect_layout)
    LinearLayout defectLayout;

    @BindView(R.id.evaluation)
    AppCompatImageView evaluation;

    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    @BindView(R.id.nearTabLayout)
    NearTabLayout nearTabLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.join_text)
    ShapeTextView joinText;


    /**
     * Rebuilt in setupViewPager in the same order as tabTitles: execute, download, model
     * requirement. updateTabBadge relies on the download tab being index 1.
     */
    private final List<TaskBaseFragment> fragments = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();
    /**
     * Kept so onDestroy can detach it. It stays null if no task was ever loaded.
     */
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Recreated on every successful load. The join button listener is attached in the same call,
     * so onJoinClicked never sees it null.
     */
    private ParticipateDialog participateDialog;
    private TaskInfo taskInfo;
    String taskId;

    /**
     * Parses TaskInfo end times in the "yyyy-MM-dd HH:mm:ss" form. Any other form throws
     * ParseException in bindTaskInfo.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

    /**
     * The order matters: refreshApkState runs after setupViewPager because updateTabBadge needs
     * the tabs the mediator has just attached.
     */
    @SuppressLint("SetTextI18n")
    private void setupContent() {
        if (taskInfo == null) {
            return;
        }


        bindTaskInfo();

        setupEvaluation();

        setupViewPager();

        refreshApkState();


        // Status 4 hides the whole join bar. Otherwise the button text and color depend on whether
        // the user has already joined.
        if (4 == taskInfo.getStatus()) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);

            if (taskInfo.isParticipate()) {
                //继续执行
                joinText.setText(R.string.task_apk_running);
                joinText.setSolidColor(getColor(R.color.task_join_p_color));

            } else {
                //参与任务
                joinText.setText(R.string.task_join_text);
                joinText.setSolidColor(getColor(R.color.primary_normal_color));

            }

            joinText.refreshShape();
        }


        // Runs after the participation styling so the grey color wins. The click listener is still
        // attached, and onJoinClicked then shows getCanFdMsg.
        if (!taskInfo.isCanFd()) {
            joinText.setSolidColor(getColor(R.color.c_cccccc));
            joinText.refreshShape();
        }


        participateDialog = new ParticipateDialog(this);
        participateDialog.setResultListener(this::onJoinDialogResult);
        joinText.setOnClickListener(this::onJoinClicked);
    }

    /**
     * Both lists are cleared first, so a reload through onNewIntent replaces the tabs instead of
     * appending a second set.
     */
    private void setupViewPager() {
        tabTitles.clear();
        tabTitles.add(getString(R.string.task_tab_item_execute_des));
        tabTitles.add(getString(R.string.task_tab_item_down_des));
        tabTitles.add(getString(R.string.task_tab_item_modelReq));


        fragments.clear();
        fragments.add(TaskDetailExecuteFragment.newInstance(taskInfo));
        fragments.add(TaskDetailApkDownloadFragment.newInstance(taskInfo));
        fragments.add(TaskDetailModelRequirementFragment.newInstance(taskInfo));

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

        // A limit of 2 on each side of the current page keeps all three fragments alive at once.
        viewPager2.setOffscreenPageLimit(2);
        tabLayoutMediator = new TabLayoutMediator(nearTabLayout, viewPager2, (tab, position) -> setTabTitle(tab, position));
        tabLayoutMediator.attach();
    }

    private void setupEvaluation() {
        evaluation.setOnClickListener(this::onEvaluationClicked);
    }


    /**
     * surplusTime is first set to the raw end time. If parsing throws, that raw string stays on
     * screen. A null end time shows current_task instead, and status 4 shows status_task_end
     * instead of a countdown.
     */
    @SuppressLint("SetTextI18n")
    private void bindTaskInfo() {

        ImageLoadUtils.loadImage(taskInfo.getAppIconUrl(), head);
        appTitle.setText(taskInfo.getName());
        taskNumber.setText(String.valueOf(taskInfo.getItemNum()));
        joinNumber.setText(String.valueOf(taskInfo.getEnrollNum()));
        rewardNumber.setText(String.valueOf(taskInfo.getPoints()));

        surplusTime.setText(taskInfo.getEndTime());


        if (4 == taskInfo.getStatus()) {
            surplusTime.setText(R.string.status_task_end);

        } else {

            if (taskInfo.getEndTime() != null) {
                try {
                    // 解析时间字符串
                    Date taskEndDate = dateFormat.parse(taskInfo.getEndTime());
                    if (taskEndDate != null) {
                        String surplusTimeStr = FeedbackHelper.formatRemainingTime(this, taskEndDate);
                        surplusTime.setText(surplusTimeStr);

                    } else {
                        surplusTime.setText("");
                    }

                } catch (ParseException e) {
                    e.printStackTrace();

                }
            } else {
                surplusTime.setText(R.string.current_task);

            }
        }

        // Reward numbers are written only when both the scenario and its bugReward exist;
        // otherwise the layout's own text remains. Each value is padded, so a minor reward of 5
        // shows as " 5  ".
        if (taskInfo.getTaskScenario() != null && taskInfo.getTaskScenario().getBugReward() != null) {
            slightNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getMinor() + "  ");
            ordinaryNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getOrdinary() + "  ");
            seriousNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getCritical() + "  ");
            blockingNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getBlock() + "  ");
            repeatNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getBlock0() + "  ");

            highText.setText(" " + taskInfo.getTaskScenario().getBugReward().getHigh() + "  ");
            middleText.setText(" " + taskInfo.getTaskScenario().getBugReward().getMedium() + "  ");
            lowText.setText(" " + taskInfo.getTaskScenario().getBugReward().getLow() + "  ");
            repeatText.setText(" " + taskInfo.getTaskScenario().getBugReward().getHigh0() + "  ");
        }


        // INVISIBLE rather than GONE keeps their space in the layout for users who have not
        // joined.
        if (taskInfo.isParticipate()) {
            taskParticipate.setVisibility(View.VISIBLE);
            evaluation.setVisibility(View.VISIBLE);

        } else {
            taskParticipate.setVisibility(View.INVISIBLE);
            evaluation.setVisibility(View.INVISIBLE);

        }

    }


    /**
     * 任务报名
     */
    private void joinTask() {
        // The same timestamp string goes into both the request time and the sign input, so the two
        // always match.
        if (taskInfo == null) return;

        LoadingDialog.showLoadingWithText(this, getString(R.string.task_detail_join_text));

        JoinTaskInputReq req = new JoinTaskInputReq();
        req.setTaskId(taskInfo.getId());
        req.setUserId(getAuthToken().getUid());

        String currentTimeStamp = String.valueOf(System.currentTimeMillis());
        req.setTime(currentTimeStamp);
        String sign = CardDataUtils.createSign(currentTimeStamp, taskInfo.getId());
        req.setSign(sign);

        // onSuccess updates the state locally instead of fetching the task again. The fragments
        // learn about participation only through updateTaskInfo.
        ApiFactory.createTaskApi().joinTask(req).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onFinish() {
                // super.onFinish runs before the loading dialog is dismissed, so the dismiss
                // happens whether the call succeeded or failed.
                super.onFinish();
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onServerError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> resp, Object data) {
                ToastUtil.showShortToastRes(R.string.task_detail_join_success);
                taskInfo.setParticipate(true);
                joinText.setText(R.string.task_params_2);
                joinText.setSolidColor(getColor(R.color.task_join_p_color));
                joinText.refreshShape();
                for (int i = 0; i < fragments.size(); i++) {
                    TaskBaseFragment baseFragment = fragments.get(i);
                    baseFragment.updateTaskInfo(taskInfo);

                }

            }
        });
    }


    /**
     * 用户确认试用权限
     */
    private void onTrialTipsConfirmed(boolean isConfirmed) {
        //继续报名操作
        joinTask();
    }

    /**
     * 确认，则用户参与报名
     * 取消，则取消操作
     */
    private void onJoinDialogResult(boolean isConfirmed) {
        // Cancelling does nothing. A user who has the trial role but not the internet role must
        // pass the trial tips dialog, whose result leads to joinTask through onTrialTipsConfirmed.
        if (isConfirmed) {

            //判断试用权限
            if (UserRole.hasTrialUserRole() && !UserRole.hasInternetUserRole()) {
                CommonTipsTimeDialog commonTipsTimeDialog = new CommonTipsTimeDialog(this);
                commonTipsTimeDialog.setTitle(getString(R.string.participate_permission)).setHighlightedInfo(getString(R.string.participant_protocol), getString(R.string.trial_tips_link)).showSafely();
                commonTipsTimeDialog.setResultListener(this::onTrialTipsConfirmed);

                // The "trial_tips" flag is stored as soon as the first 10000 ms countdown starts,
                // so later joins get a 0 ms countdown even if that first dialog was dismissed.
                if (!SpUtil.getBoolean(this, "trial_tips", Boolean.FALSE)) {
                    commonTipsTimeDialog.startCountdown(10000L);
                    SpUtil.putValues(this, new SpUtil.KeyValue("trial_tips", Boolean.TRUE));

                } else {
                    commonTipsTimeDialog.startCountdown(0L);
                }

            } else {
                //继续报名操作
                joinTask();

            }
        }
    }

    /**
     * The checks run in order: the fd permission, then an item count of zero, then joining being
     * disallowed for a user who has not joined; the toast for that last case appears only if its
     * message is non-empty. Only after these does it branch on participation.
     */
    private void onJoinClicked(View view) {
        if (taskInfo == null) return;
        if (!taskInfo.isCanFd()) {  //是否允许fd
            ToastUtil.showShortToast(taskInfo.getCanFdMsg());

            return;
        }


        if (taskInfo.getItemNum() == 0) {
            ToastUtil.showShortToast(getString(R.string.task_item_num));
            return;
        }


        if (!taskInfo.isParticipate()) { //没参与
            if (!taskInfo.isAllowJoin()) {   //是否 允许报名
                if (!TextUtils.isEmpty(taskInfo.getAllowJoinFalseMsg())) {
                    ToastUtil.showShortToast(taskInfo.getAllowJoinFalseMsg());
                }

                return;
            }

        }


        if (taskInfo.isParticipate()) {

            Intent intent = new Intent(this, TaskExecuteComplexActivity.class);
            intent.putExtra(Key.TASK_INFO.name(), taskInfo);
            startActivity(intent);

        } else {

            // Joining is offered only once the current time reaches GlobalVariable.antiTime. With
            // antiTime 5000 ms ahead, 5000 > 0, so the user gets the wait toast.
            if (GlobalVariable.antiTime - System.currentTimeMillis() <= 0L) {
                participateDialog.showSafely();

            } else {
                ToastUtil.showShortToast(getString(R.string.task_join_time_toast));

            }
        }
    }


    /**
     * The position indexes tabTitles, which setupViewPager fills in the same order as fragments.
     */
    private void setTabTitle(NearTabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(position));

    }

    /**
     * taskInfo is non-null here because this listener is set only in setupContent.
     */
    private void onEvaluationClicked(View view) {
        //用户评价
        ActivityNavigator.startUserEvaluation(this, taskInfo.getId());
    }

    /**
     * A null intent or an empty id returns before showLoading, so the loading state is left
     * untouched.
     */
    private void loadTaskDetail(Intent intent) {
        if (intent == null) return;

        taskId = intent.getStringExtra(Key.TASK_ID.name());
        if (TextUtils.isEmpty(taskId)) {
            return;
        }

        showLoading();
        ApiFactory.createTaskApi().getTaskInfo(taskId).enqueue(new ResponseCallback<TaskInfo>(this) {
            @Override
            public void onHttpError(int code) {
                showLoadResult(false, code, null);
            }

            @Override
            public void onNetworkError(Throwable t) {
                // Network failures report code 0 along with the throwable.
                showLoadResult(false, 0, t);

            }

            @Override
            public void onServerError(int code, String msg) {
                // Code 40000 goes to the error state view. Every other server code shows the
                // server's message.
                if (code == 40000) {
                    showErrorState(code);

                } else {
                    showResultState(false, msg, null);
                }
            }

            @Override
            public void onSuccess(Response<ResponseMsg<TaskInfo>> response, ResponseMsg<TaskInfo> resp, TaskInfo data) {
                // setupContent runs before showLoadResult(true), so the views are filled before
                // the loaded state is shown.
                taskInfo = data;
                setupContent();
                showLoadResult(true, 0, null);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks its views up
        // in the content.
        setContentView(R.layout.activity_task_detail_complex);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_bar);
        bindViews(findViewById(R.id.loading_container_view));

        setTitleRes(R.string.task_detail_name, TitleBarEnum.NORMAL);
        loadTaskDetail(getIntent());
    }


    @Override
    public void onDestroy() {
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        super.onDestroy();
    }

    /**
     * Android does not replace getIntent() here, so the new task id is read straight from this
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadTaskDetail(intent);
    }

    /**
     * Re-checks the installed APKs on return, since installs happen outside this screen. It does
     * nothing before the first load.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshApkState();
    }


    /**
     * Modes 1 and 2 show the same dot_num badge on the download tab, and any other mode clears it.
     * The tab is null until the mediator has attached.
     */
    public void updateTabBadge(int mode) {

        NearTabLayout.Tab updateTab = nearTabLayout.getTabAt(1);
        if (updateTab != null) {
            if (mode == 1 || mode == 2) {
                updateTab.setPointMode(2);
                updateTab.setPointText(getString(R.string.dot_num));
            } else {
                updateTab.setPointMode(0);
            }
        }

    }

    public void refreshApkState() {

        if (taskInfo == null) {
            return;
        }

        boolean isUpdate;
        boolean isInstall;

        // Store tasks use hasVersionMismatch and other tasks use needsUpdate to decide whether an
        // update is due.
        if (taskInfo.isFromStore()) {
            isUpdate = ApkInstallHelper.hasVersionMismatch(this, taskInfo.getApkList());
        } else {
            isUpdate = ApkInstallHelper.needsUpdate(this, taskInfo.getApkList());
        }

        isInstall = ApkInstallHelper.isInstalled(this, taskInfo.getApkList());

        Log.e("=====", "update=" + isUpdate + "   install=" + isInstall);

        // Mapping: status 4 gives 0; installed and due for an update gives 1; installed and
        // current gives 0; not installed gives 2. For example, installed=true with update=false
        // clears the badge.
        if (taskInfo.getStatus() == 4) {
            updateTabBadge(0);

        } else {

            if (isInstall) {  //安装
                if (isUpdate) {
                    updateTabBadge(1); //更新
                } else {
                    updateTabBadge(0);

                }

            } else {
                //下载
                updateTabBadge(2);
            }
        }
    }
}
