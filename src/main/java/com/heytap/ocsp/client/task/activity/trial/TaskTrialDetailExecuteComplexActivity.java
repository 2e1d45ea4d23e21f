/*
 * Shows the detail page of a trial task and lets the user join it. onCreate binds the views and
 * calls initData, which requests the task using the id passed in the Intent. On success the result
 * is stored in taskInfo, and bindTaskInfo fills in the header counts, the remaining time, the rule
 * text, the join button and the APK links. A click on the join button opens the execute screen,
 * opens ParticipateDialog or shows a toast; agreeing in the dialog shows a loading dialog and
 * calls joinTask, whose success callback marks taskInfo as participated and reveals the APK links.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.ParticipateDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.req.JoinTaskInputReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskApk;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.platform.oms.oauth.R;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import crypto.CardDataUtils;
import app.util.ActivityNavigator;
import app.util.FeedbackHelper;
import app.util.HtmlImageLoader;
import app.util.ImageLoadUtils;
import app.util.OcspLog;
import app.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class TaskTrialDetailExecuteComplexActivity extends BaseActivity {

    //应用图标
    @BindView(R.id.head)
    CustomAngleImageView head;
    //app名称
    @BindView(R.id.app_title)
    TextView appTitle;
    //已参与标题
    @BindView(R.id.task_participate)
    TextView taskParticipate;
    //总任务数
    @BindView(R.id.task_number)
    TextView taskNumber;
    //报名人数
    @BindView(R.id.join_number)
    TextView joinNumber;
    //剩余时间
    @BindView(R.id.surplus_time)
    TextView surplusTime;
    //累计积分
    @BindView(R.id.reward_number)
    TextView rewardNumber;
    //规则说明内容
    @BindView(R.id.rule_text)
    TextView ruleText;
    //点击下载测评工具
    @BindView(R.id.download_text)
    TextView downloadText;

    /**
     * Container that receives one generated link TextView per APK, added by showApkList.
     */
    @BindView(R.id.task_apk_layout)
    LinearLayout taskApkLayout;
    /**
     * Outer APK section; it stays in its layout state until showApkList finds a non-empty list and
     * makes it visible.
     */
    @BindView(R.id.ll_apk)
    LinearLayout llApk;

    @BindView(R.id.join_text)
    ShapeTextView joinText;


    /**
     * The pattern must match the end-time text the server sends; a mismatch throws ParseException
     * in bindTaskInfo, and the raw text is then left on screen.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    /**
     * Null until the detail request succeeds; the join click listener is only attached after this
     * is set, so onJoinClick can read it without a null check.
     */
    private TaskInfo taskInfo;
    //参与任务dialog
    private ParticipateDialog participateDialog;
    /**
     * Created in initData before the download click listener is attached, so onDownloadClick
     * always finds it set.
     */
    private CommonTipsDialog tipsDialog;


    /**
     * 已参与时展示任务附带的 apk 下载链接
     */
    private void showApkList() {
        // APK links are shown only after participation, so this is called again from the join
        // success callback once the flag turns true.
        if (!taskInfo.isParticipate()) {
            return;
        }
       List<TaskApk> taskApkList = taskInfo.getApkList();
        if (taskApkList != null && taskApkList.size() > 0) {
            llApk.setVisibility(View.VISIBLE);
            OcspLog.logDebug("taskApkList=" + taskApkList.size());
            for (TaskApk taskApk : taskApkList) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                TextView textView = new TextView(this);
                taskApkLayout.addView(textView);
                builder.append(taskApk.getApkDesc());
                builder.append(getString(R.string.roll_top_download));
                builder.append("(").append(taskApk.getApkVersionHelper()).append(")");
                URLSpan urlSpan = new URLSpan(taskApk.getApkUrl());
                // The link covers the download label and the version in parentheses, not the
                // description; for a description "Tool" the span starts at offset 4 and runs to
                // the end of the text.
                builder.setSpan(urlSpan, taskApk.getApkDesc().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setLinkTextColor(getColor(R.color.click_txt));
                textView.setText(builder);
                textView.setMovementMethod(new LinkMovementMethod());
                // The view was already added to a LinearLayout, so its layout params are
                // LinearLayout.LayoutParams, which extend MarginLayoutParams; the 15 is in raw
                // pixels.
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                margin.topMargin = 15;
            }
        }
    }

    /**
     * 绑定页面数据
     */
    @SuppressLint("SetTextI18n")
    private void bindTaskInfo() {
        // The icon view is made visible before the null check, so it is shown even when there is
        // no task data.
        head.setVisibility(View.VISIBLE);
        if (taskInfo == null) {
            return;
        }

        //应用图标
        ImageLoadUtils.loadImage(taskInfo.getAppIconUrl(), head);
        appTitle.setText(taskInfo.getName());
        taskNumber.setText(String.valueOf(taskInfo.getItemNum()));
        joinNumber.setText(String.valueOf(taskInfo.getEnrollNum()));
        rewardNumber.setText(String.valueOf(taskInfo.getPoints()));
        // This raw end-time text is replaced by every branch below except a ParseException, which
        // leaves it on screen.
        surplusTime.setText(taskInfo.getEndTime());

        //设置时间
        if (4 == taskInfo.getStatus()) {
            surplusTime.setText(R.string.task_complete_state);
        } else if (taskInfo.getEndTime() != null) {
            try {
                Date endTime = dateFormat.parse(taskInfo.getEndTime());
                if (endTime != null) {
                    // The parsed end date is turned into display text by FeedbackHelper against
                    // the current time.
                    String timeStr = FeedbackHelper.formatRemainingTime(this, endTime);
                    surplusTime.setText(timeStr);
                } else {
                    surplusTime.setText("");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            surplusTime.setText(R.string.task_join_state_endless);
        }

        //	规则说明
        ruleText.setClickable(true);
        ruleText.setMovementMethod(LinkMovementMethod.getInstance());
        // The description is rendered into ruleText with its images, and taps on an image go to
        // openRuleLink with the image list and index.
        HtmlImageLoader.loadHtmlImages(this, ruleText, taskInfo.getDescription(), this::openRuleLink);

        //参与相关状态
        if (4 == taskInfo.getStatus()) {
            joinText.setVisibility(View.GONE);
            taskParticipate.setVisibility(View.INVISIBLE);
            if (taskInfo.isParticipate()) {
                taskParticipate.setVisibility(View.VISIBLE);
            }
        } else {
            if (taskInfo.isParticipate()) {
                //已参与
                joinText.setText(R.string.cup_my_complete);
                taskParticipate.setVisibility(View.VISIBLE);
            } else {
                //未参与
                joinText.setText(R.string.cup_join_state_join);
                taskParticipate.setVisibility(View.INVISIBLE);
            }
        }
        showApkList();

        //参与任务 dialog
        participateDialog = new ParticipateDialog(this);
        participateDialog.setResultListener(this::onParticipateResult);

        //参与任务按钮
        joinText.setOnClickListener(this::onJoinClick);
    }

    /**
     * 参与任务
     */
    private void joinTask() {
        // The caller has already shown the loading dialog, so it must be dismissed even on this
        // early return or it would stay up.
        if (taskInfo == null) {
            LoadingDialog.dismissLoading();
            return;
        }
        JoinTaskInputReq req = new JoinTaskInputReq();
        req.setTaskId(taskInfo.getId());
        req.setUserId(getAuthToken().getUid());
        // The current time in milliseconds is sent with the request and, together with the task
        // id, feeds the signature.
        String time = String.valueOf(System.currentTimeMillis());
        req.setTime(time);
        req.setSign(CardDataUtils.createSign(time, taskInfo.getId()));

        // Every callback path dismisses the loading dialog opened by onParticipateResult.
        ApiFactory.createTaskApi().joinTask(req).enqueue(new ResponseCallback<Object>(this) {

            @Override
            public void onHttpError(int httpStatus) {
                super.onHttpError(httpStatus);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onNetworkError(Throwable e) {
                super.onNetworkError(e);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onServerError(int responseCode, String responseMsg) {
                // Unlike the other error paths, this one does not call the super method and shows
                // the server message itself.
                LoadingDialog.dismissLoading();
                ToastUtil.showShortToast(responseMsg);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> body, Object data) {
                LoadingDialog.dismissLoading();
                ToastUtil.showShortToastRes(R.string.join_success);
                // Updating the flag before showApkList is required, because showApkList returns at
                // once while the flag is false.
                taskInfo.setParticipate(true);
                //已参与
                joinText.setText(R.string.string_0b1c);
                //已参与 文案
                taskParticipate.setVisibility(View.VISIBLE);
                // Apk List
                showApkList();
            }
        });
    }

    /**
     * 点击规则说明中的图片，打开图片详情
     *
     * @param urls     图片地址列表
     * @param imgIndex 点击的图片位置
     */
    private void openRuleLink(List<String> urls, int imgIndex) {
        // The image list is passed on as an ArrayList, so the loader has to supply an ArrayList
        // instance for the cast to hold.
        ActivityNavigator.startImageDetail(this, (ArrayList<String>) urls, imgIndex);
    }

    /**
     * 参与任务结果
     *
     * @param isAgreen 是否同意
     */
    private void onParticipateResult(boolean isAgreen) {
        // Declining does nothing; only agreement starts the loading dialog and the join request.
        if (isAgreen) {
            LoadingDialog.showLoadingWithText(this, getString(R.string.join_loading));
            joinTask();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        // A loading state shows until one of the callbacks below reports the result through
        // showLoadResult or showResultState.
        showLoading();

        tipsDialog = new CommonTipsDialog(this);
        tipsDialog.setTipsText(getString(R.string.download_apk_tips));
        downloadText.setOnClickListener(this::onDownloadClick);
        //获取任务详情
        String taskId = getIntent().getStringExtra(Key.TASK_ID.name());
        ApiFactory.createTaskApi().getTaskInfo(taskId).enqueue(new ResponseCallback<TaskInfo>(this) {
            @Override
            public void onHttpError(int httpStatus) {
                showLoadResult(false, httpStatus, null);
            }

            @Override
            public void onNetworkError(Throwable e) {
                showLoadResult(false, 0, e);
            }

            @Override
            public void onServerError(int responseCode, String responseMsg) {
                showResultState(false, responseMsg, null);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<TaskInfo>> response, ResponseMsg<TaskInfo> body, TaskInfo data) {

                taskInfo = data;
                taskInfo.setParticipate(true);
                // The views are filled before the loading state is cleared, so the page appears
                // already populated.
                bindTaskInfo();
                showLoadResult(true, 0, null);
            }
        });
    }

    /**
     * 参与活动
     *
     * @param view view
     */
    private void onJoinClick(View view) {
        // An item count of zero means no places are left, so the user only gets a toast whatever
        // the participation state.
        if (taskInfo.getItemNum() == 0) {
            ToastUtil.showShortToast(getString(R.string.full_member));
        } else {
            if (taskInfo.isParticipate()) {
                Intent intent = new Intent(this, TaskTrialExecuteComplexActivity.class);
                intent.putExtra(Key.TASK_INFO.name(), taskInfo);
                startActivity(intent);
            } else {
                // Joining is allowed only once the current time has reached
                // GlobalVariable.antiTime; for example, with antiTime 5000 ms ahead of now the
                // result is 5000 and the too-frequent toast is shown.
                if (GlobalVariable.antiTime - System.currentTimeMillis() <= 0) {
                    //可以参与
                    participateDialog.showSafely();
                } else {
                    ToastUtil.showShortToast(getString(R.string.too_frequeat));
                }
            }
        }
    }

    //下载测评工具
    private void onDownloadClick(View p) {
        // The check keeps repeated taps from opening the tips dialog again while it is already up.
        if (!tipsDialog.isShowing()) {
            tipsDialog.showSafely();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, since binding looks up views in it;
        // initData runs last because its callback writes to the bound views.
        setContentView(R.layout.activity_task_trial_detail_complex);
        ButterKnife.bind(this);

        //设置标题
        titleView = findViewById(R.id.trial_detail_include);
        bindViews(findViewById(R.id.content_layout));
        //设置标题 title
        setTitleRes(R.string.trial_title, TitleBarEnum.NORMAL);


        initData();
    }
}
