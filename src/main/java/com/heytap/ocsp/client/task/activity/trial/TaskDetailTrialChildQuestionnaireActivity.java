/*
 * Shows a trial questionnaire sub-task. onCreate reads the task id from the launching intent, and
 * initData fetches the task detail. The fetch's success callback stores the result in taskInfo and
 * runs bindTaskInfo, which fills the header, remaining time, rule text, APK links, the
 * questionnaire row and either the flat or the ladder reward block. Every binding method reads
 * taskInfo, so none of them may run before the fetch succeeds. Tapping the questionnaire row or
 * its button goes through startSurvey. When the survey returns result 200 for request 100, the
 * task is marked executed and pending audit, and refreshFinishStatus repaints the status label and
 * the survey button.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.heytap.ocsp.client.R;

import app.api.ApiFactory;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskApk;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;

import app.network.callback.ResponseCallback;

import app.util.ActivityNavigator;
import app.util.FeedbackHelper;
import app.util.HtmlImageLoader;
import app.util.ImageLoadUtils;
import app.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * 试用-问卷子任务
 */
@SuppressLint("NonConstantResourceId")
public class TaskDetailTrialChildQuestionnaireActivity extends BaseActivity {

    @BindView(R.id.load_image)
    ImageView loadImage;
    @BindView(R.id.load_text)
    TextView loadText;
    @BindView(R.id.loading_view)
    NearCircleProgressBar loadingView;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    @BindView(R.id.header_text)
    TextView ruleText;
    @BindView(R.id.id_0489)
    LinearLayout llApk;
    @BindView(R.id.id_085a)
    LinearLayout taskApkLayout;
    @BindView(R.id.id_0672)
    LinearLayout questionnaireLayout;
    @BindView(R.id.id_0673)
    TextView questionnaireText;
    @BindView(R.id.id_02ee)
    TextView endTime;
    @BindView(R.id.id_00e3)
    TextView appTitle;
    @BindView(R.id.id_0416)
    TextView itemPoint;
    @BindView(com.platform.oms.oauth.R.id.head)
    CustomAngleImageView head;

    @BindView(R.id.commonRewards_parent_layout)
    LinearLayout commonRewardsParentLayout;
    @BindView(R.id.ladderRewards_parent_layout)
    LinearLayout ladderRewardsParentLayout;
    @BindView(R.id.ladderRewards_layout)
    LinearLayout ladderRewardsLayout;

    @BindView(R.id.id_0355)
    TextView finishStatus;
    @BindView(R.id.finish_status2)
    TextView finishStatus2;
    /**
     * These three views are looked up by hand in initQuestionnaire from the inflated questionnaire
     * row rather than bound by ButterKnife, so they stay null until the task detail has loaded.
     */
    TextView auditMsgText;
    TextView surveyTitleText;
    ShapeTextView surveyButton;

    /**
     * Parses the server's endTime string in the pattern shown, for example a value like 2030-01-31
     * 18:00:00. In this class it is used only from bindTaskInfo on the main thread.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

    /**
     * Created lazily on the first initQuestionnaire call and reused for later inflations.
     */
    private LayoutInflater layoutInflater;

    private String taskId;
    private TaskInfo taskInfo;

    /**
     * 初始化问卷
     */
    private void initQuestionnaire() {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(this);
        }

        // Inflated with attachToRoot false so the row gets layout params from questionnaireLayout,
        // then added explicitly on the next line; each call appends one more row.
        final View view = layoutInflater.inflate(R.layout.activity_task_detail_trial_child_questionnaire_3, questionnaireLayout, false);
        questionnaireLayout.addView(view);
        surveyButton = view.findViewById(R.id.survey_button);
        auditMsgText = view.findViewById(R.id.audit_msg_text);
        surveyTitleText = view.findViewById(R.id.title);
        surveyTitleText.setText(taskInfo.getSurveyName());
        // Must run after surveyButton and auditMsgText are assigned, because refreshSurveyStatus
        // returns immediately while surveyButton is null.
        refreshSurveyStatus();
        // The whole row and its button both lead to startSurvey, so either tap behaves the same.
        view.setOnClickListener(this::onQuestionnaireClick);
        surveyButton.setOnClickListener(this::onSurveyButtonClick);
    }

    /**
     * 开始答卷
     */
    private void startSurvey() {
        // Status 4 is the same value bindTaskInfo treats as ended; here it blocks navigation and
        // shows a toast instead.
        if(taskInfo.getStatus() == 4){
            ToastUtil.showShortToastRes(R.string.string_0b4d);
            return ;
        }
        // The last argument is true exactly when executeStatus equals 1.
        ActivityNavigator.startQuestionnaire(this, taskInfo.getId(), taskInfo.getSurveyId(), taskInfo.getExecuteStatus() == 1);
    }


    /**
     * 填充Apk数据
     */
    private void fillApkList() {
        List<TaskApk> apkList = taskInfo.getApkList();
        // A null or empty list leaves llApk at whatever visibility the layout gives it.
        if (apkList != null && apkList.size() > 0) {
            llApk.setVisibility(View.VISIBLE);
            for (TaskApk apk : apkList) {
                SpannableStringBuilder sps = new SpannableStringBuilder();
                TextView tv = new TextView(this);
                // Added before the margin is set because a new TextView has no layout params until
                // the LinearLayout supplies them in addView; the MarginLayoutParams cast below
                // depends on that.
                taskApkLayout.addView(tv);
                sps.append(apk.getApkDesc());
                sps.append(getString(R.string.string_0a22));
                sps.append("(");
                sps.append(apk.getApkVersionHelper());
                sps.append(")");
                // The span starts right after the description, so only the appended label and the
                // bracketed version are clickable; a description of length 4 followed by 6 more
                // characters gives a link over indices 4 to 10.
                sps.setSpan(new URLSpan(apk.getApkUrl()), apk.getApkDesc().length(), sps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(sps);
                tv.setLinkTextColor(getColor(R.color.theme_green));
                // A movement method is required for taps on the URLSpan to open the link; the top
                // margin of 15 is a raw pixel value.
                tv.setMovementMethod(new LinkMovementMethod());
                ((ViewGroup.MarginLayoutParams) tv.getLayoutParams()).topMargin = 15;
            }
        }
    }

    /**
     * 填充任务信息
     */
    private void bindTaskInfo() {
        // 头像
        ImageLoadUtils.loadImage(taskInfo.getAppIconUrl(), this.head);
        // 任务名称
        this.appTitle.setText(taskInfo.getName());
        // 奖励积分
        this.itemPoint.setText(String.valueOf(taskInfo.getPoints()));

        //已结束状态下
        if (taskInfo.getStatus() == 4) {
            endTime.setText(R.string.string_0a5a);
        } else {
            if (taskInfo.getEndTime() != null) {
                Date endDate;
                try {
                    // If parsing throws or yields null, the current time is used, so
                    // formatRemainingTime is measured from now rather than from the deadline.
                    endDate = dateFormat.parse(taskInfo.getEndTime());
                    if (endDate == null) {
                        endDate = new Date();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    endDate = new Date();
                }
                //剩余时间
                endTime.setText(FeedbackHelper.formatRemainingTime(this, endDate));
            } else {
                // No end time from the server shows a fixed string instead of a countdown.
                endTime.setText(R.string.string_0ab2);
            }
        }
        // 规则说明
        ruleText.setClickable(true);
        ruleText.setMovementMethod(LinkMovementMethod.getInstance());
        // The description is rendered into ruleText; when an image is tapped, the loader calls
        // back with the image list and the tapped index.
        HtmlImageLoader.loadHtmlImages(this, ruleText,
                taskInfo.getDescription(),
                (list, position) -> onRuleLinkClick(list, position));
        //apk集合
        fillApkList();
        //问卷
        initQuestionnaire();
        //是否是阶梯奖励
        if (taskInfo.getLadderRewardsList() == null || taskInfo.getLadderRewardsList().size() == 0) {
            // A null or empty ladder list shows the flat reward block; refreshFinishStatus applies
            // the same test to choose which status label to write.
            commonRewardsParentLayout.setVisibility(View.VISIBLE);
            ladderRewardsParentLayout.setVisibility(View.GONE);
        } else {
            commonRewardsParentLayout.setVisibility(View.GONE);
            ladderRewardsParentLayout.setVisibility(View.VISIBLE);
            fillLadderRewards(taskInfo.getLadderRewardsList());
        }
        //刷新完成状态按钮
        refreshFinishStatus();
    }

    /**
     * 填充阶梯奖励数据
     */
    private void fillLadderRewards(List<TaskInfo.LadderRewardsListBean> ladderRewardsListBeans) {
        // Cleared first so that a repeated call replaces the rows instead of stacking them.
        ladderRewardsLayout.removeAllViews();
        // The loop starts at -1 so the first inflated row keeps the layout's default texts as a
        // header. Three tiers therefore produce four rows: the header for -1, then one row for
        // each index from 0 to 2.
        for (int i = -1; i < ladderRewardsListBeans.size(); i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.activity_task_detail_trial_child_questionnaire_2, ladderRewardsLayout, false);
            AppCompatTextView timeText = view.findViewById(R.id.time_text);
            AppCompatTextView pointText = view.findViewById(R.id.point_text);

            // 添加表头信息
            if (i != -1) {
                // Each tier row shows its range as left~right, for example 0~7, and its points as
                // a plain number.
                timeText.setText(String.format("%s~%s", ladderRewardsListBeans.get(i).getLeftTime(), ladderRewardsListBeans.get(i).getRightTime()));
                pointText.setText(String.valueOf(ladderRewardsListBeans.get(i).getPoints()));
            }
            ladderRewardsLayout.addView(view);
        }
    }

    /**
     * 答卷事件
     *
     * @param view
     */
    private void onQuestionnaireClick(View view) {
        startSurvey();
    }

    /**
     * 答卷
     *
     * @param view
     */
    private void onSurveyButtonClick(View view) {
        startSurvey();
    }

    /**
     * 规则点击事件
     *
     * @param imgUrls
     * @param position
     */
    private void onRuleLinkClick(List imgUrls, int position) {
        // The cast requires HtmlImageLoader to hand over an ArrayList; any other List type would
        // fail here.
        ActivityNavigator.startImageDetail(this, (ArrayList<String>) imgUrls, position);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The loading view is shown before the request is enqueued, and every callback below ends
        // that state through showLoadResult.
        showLoading();
        //获取任务详情
        ApiFactory.createTaskApi().getTaskInfo(taskId)
                .enqueue(new ResponseCallback<TaskInfo>(this) {
                    @Override
                    public void onHttpError(int httpCode) {
                        super.onHttpError(httpCode);
                        showLoadResult(false, httpCode,null);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        super.onNetworkError(t);
                        // Network failures have no HTTP code, so 0 is passed together with the
                        // throwable.
                        showLoadResult(false, 0,t);
                    }

                    @Override
                    public void onServerError(int responseCode, String msg) {
                        // Unlike the other two error paths, this one does not call the super
                        // implementation.
                        showLoadResult(false, responseCode,null);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<TaskInfo>> response, ResponseMsg<TaskInfo> body, TaskInfo data) {
                        // The loading state is cleared first, and taskInfo is assigned before
                        // bindTaskInfo because every binding method reads it.
                        showLoadResult(true, 0,null);
                        taskInfo = data;
                        bindTaskInfo();
                    }
                });
    }

    /*
     * 刷新答卷页面
     */
    @SuppressLint("SetTextI18n")
    private void refreshSurveyStatus() {
        if (surveyButton == null) {
            return;
        }
        // For an executed task, audit status 1 gives a blue button and 2 gives a green one. Any
        // other value gives a red button plus an audit-message line.
        if (taskInfo.getExecuteStatus() == 1) {
            if (taskInfo.getSurveyAuditStatus() == 1) {
                surveyButton.setSolidColor(getColor(R.color.theme_blue_alpha));
                surveyButton.setTextColor(getColor(R.color.theme_blue));
                surveyButton.setText(getString(R.string.string_03c1));
            } else if (taskInfo.getSurveyAuditStatus() == 2) {
                surveyButton.setSolidColor(getColor(R.color.theme_green));
                surveyButton.setTextColor(getColor(R.color.theme_white));
                surveyButton.setText(getString(R.string.string_03a1));
            } else {
                surveyButton.setSolidColor(getColor(R.color.theme_red_alpha));
                surveyButton.setTextColor(getColor(R.color.theme_red));
                surveyButton.setText(getString(R.string.string_03a2));
                // An empty audit message still shows the line, with a dash after the label.
                if (TextUtils.isEmpty(taskInfo.getSurveyAuditMsg())) {
                    auditMsgText.setVisibility(View.VISIBLE);
                    auditMsgText.setText(getString(R.string.string_035c) + "：-");
                } else {
                    auditMsgText.setVisibility(View.VISIBLE);
                    auditMsgText.setText(getString(R.string.string_035c) + "：" + taskInfo.getSurveyAuditMsg());
                }
            }
        } else {
            // A task that has not been executed gets the yellow button, whatever its audit status.
            surveyButton.setSolidColor(getColor(R.color.theme_yellow));
            surveyButton.setTextColor(getColor(R.color.theme_black));
            surveyButton.setText(getString(R.string.string_03c2));
        }
        // Called once after whichever branch ran, after the solid colour has been set.
        surveyButton.refreshShape();
    }

    /**
     * 刷新完成状态按钮
     */
    private void refreshFinishStatus() {
        // The ladder-list test matches bindTaskInfo, so the label written here is always the one
        // inside the visible reward block.
        if (taskInfo.getLadderRewardsList() == null || taskInfo.getLadderRewardsList().size() == 0) {
            if (taskInfo.getExecuteStatus() == 1) {
                finishStatus.setText(R.string.string_0b1e);
                finishStatus.setTextColor(getColor(R.color.theme_green));
            } else {
                finishStatus.setText(R.string.string_0b1f);
                finishStatus.setTextColor(getColor(R.color.theme_black));
            }
        } else {
            if (taskInfo.getExecuteStatus() == 1) {
                finishStatus2.setText(R.string.string_0b1e);
                finishStatus2.setTextColor(getColor(R.color.theme_green));
            } else {
                finishStatus2.setText(R.string.string_0b1f);
                finishStatus2.setTextColor(getColor(R.color.theme_black));
            }
        }

        // Also repaints the survey button, so a status change from onActivityResult shows in both
        // places.
        refreshSurveyStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check ignores results that arrive before the detail has loaded. Setting the
        // audit status to 1 makes refreshSurveyStatus pick the blue branch.
        if (requestCode == 100 && resultCode == 200 && taskInfo != null) {
            taskInfo.setExecuteStatus(1);
            taskInfo.setSurveyAuditStatus(1);
            refreshFinishStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail_trial_child_questionnaire);
        // Must follow setContentView because the binding looks views up in the content that was
        // just set.
        ButterKnife.bind(this);
        this.titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.loading_layout));

        setTitleRes(R.string.string_0a17, TitleBarEnum.NORMAL);
        Intent intent = getIntent();
        // The task id is read under the enum constant's name; if the extra is absent, taskId is
        // null and is passed unchanged to getTaskInfo.
        taskId = intent.getStringExtra(Key.TRAIL_CHILD_TASK.name());
        initData();

    }
}
