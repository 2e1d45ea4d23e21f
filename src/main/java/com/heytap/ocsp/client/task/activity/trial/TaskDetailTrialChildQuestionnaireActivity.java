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

    /**
     * The loading views are handed to bindViews in onCreate by the id of loadingLayout.
     */
    @BindView(2131297427)
    ImageView loadImage;
    @BindView(2131297429)
    TextView loadText;
    @BindView(2131297435)
    NearCircleProgressBar loadingView;
    @BindView(2131297434)
    LinearLayout loadingLayout;

    @BindView(2131298106)
    TextView ruleText;
    @BindView(2131297417)
    LinearLayout llApk;
    @BindView(2131298394)
    LinearLayout taskApkLayout;
    @BindView(2131297906)
    LinearLayout questionnaireLayout;
    @BindView(2131297907)
    TextView questionnaireText;
    @BindView(2131297006)
    TextView endTime;
    @BindView(2131296483)
    TextView appTitle;
    @BindView(2131297302)
    TextView itemPoint;
    @BindView(com.platform.oms.oauth.R.id.head)
    CustomAngleImageView head;

    @BindView(2131296749)
    LinearLayout commonRewardsParentLayout;
    @BindView(2131297346)
    LinearLayout ladderRewardsParentLayout;
    @BindView(2131297345)
    LinearLayout ladderRewardsLayout;

    @BindView(2131297109)
    TextView finishStatus;
    @BindView(2131297110)
    TextView finishStatus2;
    /**
     * These three are not bound by ButterKnife. initQuestionnaire sets them from the inflated
     * questionnaire row, so they stay null until task data has arrived.
     */
    TextView auditMsgText;
    TextView surveyTitleText;
    ShapeTextView surveyButton;

    /**
     * Parses endTime strings of the form yyyy-MM-dd HH:mm:ss, using the LOCAL_TIME locale.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

    private LayoutInflater layoutInflater;

    private String taskId;
    private TaskInfo taskInfo;

    /**
     * 初始化问卷
     */
    private void initQuestionnaire() {
        // The inflater is created lazily and reused for later inflations.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(this);
        }

        // attachToRoot is false and the row is added explicitly. Each call appends one more
        // questionnaire row, and bindTaskInfo calls this once per successful load.
        final View view = layoutInflater.inflate(2131493430, questionnaireLayout, false);
        questionnaireLayout.addView(view);
        surveyButton = view.findViewById(2131297111);
        auditMsgText = view.findViewById(2131298348);
        surveyTitleText = view.findViewById(R.id.title);
        surveyTitleText.setText(taskInfo.getSurveyName());
        // surveyButton was just assigned, so the null guard in refreshSurveyStatus passes from
        // here on.
        refreshSurveyStatus();
        // Tapping the whole row and tapping its button both lead to startSurvey.
        view.setOnClickListener(this::onQuestionnaireClick);
        surveyButton.setOnClickListener(this::onSurveyButtonClick);
    }

    /**
     * 开始答卷
     */
    private void startSurvey() {
        // Status 4 is the ended state that bindTaskInfo also checks. An ended task only shows a
        // toast and never opens the questionnaire.
        if(taskInfo.getStatus() == 4){
            ToastUtil.showShortToastRes(2131823437);
            return ;
        }
        // The last argument is true only when executeStatus is 1.
        ActivityNavigator.startQuestionnaire(this, taskInfo.getId(), taskInfo.getSurveyId(), taskInfo.getExecuteStatus() == 1);
    }


    /**
     * 填充Apk数据
     */
    private void fillApkList() {
        // A null or empty list adds nothing, and llApk keeps the visibility set in the layout.
        List<TaskApk> apkList = taskInfo.getApkList();
        if (apkList != null && apkList.size() > 0) {
            llApk.setVisibility(View.VISIBLE);
            for (TaskApk apk : apkList) {
                SpannableStringBuilder sps = new SpannableStringBuilder();
                TextView tv = new TextView(this);
                // The view is attached before its layout params are read further down. addView
                // gives it LinearLayout params, which are MarginLayoutParams, so the cast and the
                // topMargin write hold.
                taskApkLayout.addView(tv);
                sps.append(apk.getApkDesc());
                sps.append(getString(2131823138));
                sps.append("(");
                sps.append(apk.getApkVersionHelper());
                sps.append(")");
                // The link covers only the appended text and version, starting right after the
                // description. For example, a 5-character description puts the span from index 5
                // to the end.
                sps.setSpan(new URLSpan(apk.getApkUrl()), apk.getApkDesc().length(), sps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(sps);
                tv.setLinkTextColor(getColor(2131103078));
                // Without a movement method the URLSpan is drawn but does not respond to taps.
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
            // Ended tasks show a fixed string instead of the remaining time.
            endTime.setText(2131823194);
        } else {
            if (taskInfo.getEndTime() != null) {
                Date endDate;
                try {
                    // A null parse result or a ParseException falls back to the current moment, so
                    // the remaining time is formatted instead of the bind failing.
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
                endTime.setText(2131823282);
            }
        }
        // 规则说明
        ruleText.setClickable(true);
        // Needed so that links inside the HTML description react to taps.
        ruleText.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlImageLoader.loadHtmlImages(this, ruleText,
                taskInfo.getDescription(),
                (list, position) -> onRuleLinkClick(list, position));
        //apk集合
        fillApkList();
        //问卷
        initQuestionnaire();
        //是否是阶梯奖励
        if (taskInfo.getLadderRewardsList() == null || taskInfo.getLadderRewardsList().size() == 0) {
            // Exactly one reward layout is visible. refreshFinishStatus uses the same
            // null-or-empty test to choose between finishStatus and finishStatus2, so the two
            // conditions must stay in step.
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
        // Cleared first so that repeated calls do not stack rows.
        ladderRewardsLayout.removeAllViews();
        // The loop starts at -1 to add one extra first row that keeps the layout's own text as the
        // header. n rewards give n + 1 rows, so 3 rewards give 4 rows.
        for (int i = -1; i < ladderRewardsListBeans.size(); i++) {
            final View view = LayoutInflater.from(this).inflate(2131493400, ladderRewardsLayout, false);
            AppCompatTextView timeText = view.findViewById(2131297347);
            AppCompatTextView pointText = view.findViewById(2131297344);

            // 添加表头信息
            if (i != -1) {
                // Shows the range as left~right; for example, 1 and 7 become "1~7".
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
        // The raw list is cast to ArrayList<String>, so HtmlImageLoader must pass an ArrayList or
        // this throws ClassCastException.
        ActivityNavigator.startImageDetail(this, (ArrayList<String>) imgUrls, position);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The loading view stays until one of the callbacks below calls showLoadResult.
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
                        showLoadResult(false, 0,t);
                    }

                    @Override
                    public void onServerError(int responseCode, String msg) {
                        showLoadResult(false, responseCode,null);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<TaskInfo>> response, ResponseMsg<TaskInfo> body, TaskInfo data) {
                        // This is the only place taskInfo is assigned. Every method that reads it
                        // assumes this success path has run.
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
        // Returns early while the questionnaire row has not been inflated yet.
        if (surveyButton == null) {
            return;
        }
        // The three audit states apply only once executeStatus is 1. Audit status 1 and 2 each get
        // their own look, and any other value falls through to the last branch, which also shows
        // the audit message.
        if (taskInfo.getExecuteStatus() == 1) {
            if (taskInfo.getSurveyAuditStatus() == 1) {
                surveyButton.setSolidColor(getColor(2131103065));
                surveyButton.setTextColor(getColor(2131103064));
                surveyButton.setText(getString(2131821505));
            } else if (taskInfo.getSurveyAuditStatus() == 2) {
                surveyButton.setSolidColor(getColor(2131103078));
                surveyButton.setTextColor(getColor(2131103093));
                surveyButton.setText(getString(2131821473));
            } else {
                surveyButton.setSolidColor(getColor(2131103087));
                surveyButton.setTextColor(getColor(2131103086));
                surveyButton.setText(getString(2131821474));
                // An empty audit message is shown as "-" after the label. auditMsgText is made
                // visible only in this branch, and the other branches leave it as it is.
                if (TextUtils.isEmpty(taskInfo.getSurveyAuditMsg())) {
                    auditMsgText.setVisibility(View.VISIBLE);
                    auditMsgText.setText(getString(2131821404) + "：-");
                } else {
                    auditMsgText.setVisibility(View.VISIBLE);
                    auditMsgText.setText(getString(2131821404) + "：" + taskInfo.getSurveyAuditMsg());
                }
            }
        } else {
            surveyButton.setSolidColor(getColor(2131103094));
            surveyButton.setTextColor(getColor(2131103061));
            surveyButton.setText(getString(2131821506));
        }
        // Applies the solid colour set above to the button's shape.
        surveyButton.refreshShape();
    }

    /**
     * 刷新完成状态按钮
     */
    private void refreshFinishStatus() {
        if (taskInfo.getLadderRewardsList() == null || taskInfo.getLadderRewardsList().size() == 0) {
            if (taskInfo.getExecuteStatus() == 1) {
                finishStatus.setText(2131823390);
                finishStatus.setTextColor(getColor(2131103078));
            } else {
                finishStatus.setText(2131823391);
                finishStatus.setTextColor(getColor(2131103061));
            }
        } else {
            if (taskInfo.getExecuteStatus() == 1) {
                finishStatus2.setText(2131823390);
                finishStatus2.setTextColor(getColor(2131103078));
            } else {
                finishStatus2.setText(2131823391);
                finishStatus2.setTextColor(getColor(2131103061));
            }
        }

        // Keeps the survey button in step with the finish label.
        refreshSurveyStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 for request 100 marks the survey as done. Executed and audit status
        // 1 are then set locally, without a new request.
        if (requestCode == 100 && resultCode == 200 && taskInfo != null) {
            taskInfo.setExecuteStatus(1);
            taskInfo.setSurveyAuditStatus(1);
            refreshFinishStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so that the bound ids resolve in this
        // layout.
        setContentView(2131492992);
        ButterKnife.bind(this);
        this.titleView = findViewById(2131298482);
        // This is the same id that ButterKnife binds to loadingLayout.
        bindViews(findViewById(2131297434));

        setTitleRes(2131823127, TitleBarEnum.NORMAL);
        Intent intent = getIntent();
        // taskId is null when the extra is missing, and initData still sends the request.
        taskId = intent.getStringExtra(Key.TRAIL_CHILD_TASK.name());
        initData();

    }
}
