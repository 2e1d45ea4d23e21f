/*
 * Shows a trial reward sub-task and lets the user submit feedback for it. onCreate reads the task
 * id, wires the two click listeners and calls initData, which shows the loading view and calls
 * loadTaskInfo; onRestart calls loadTaskInfo again so the screen is refilled each time the
 * activity returns. A successful fetch stores taskInfo, and bindTaskInfo fills the header,
 * deadline, feedback button state, reward block, finish label, rule text and APK links. The
 * feedback button opens the upload screen with request 100, a result of 200 marks the task
 * executed, and finish hands executeStatus back to the caller with result code 100.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiFactory;

import com.alibaba.fastjson.JSON;
import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.bury.ClickFeedbackBury;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.defect.upload.UpLoadFileActivity;
import com.heytap.ocsp.client.defect.upload.UpLoadFileBean;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskApk;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;

import app.network.callback.ResponseCallback;

import bury.BuryReporter;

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

@SuppressLint("NonConstantResourceId")
public class TaskDetailTrialChildRewardActivity extends BaseActivity {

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
    @BindView(R.id.id_02ee)
    TextView endTime;
    @BindView(R.id.id_00e3)
    TextView appTitle;
    @BindView(R.id.id_0416)
    TextView itemPoint;
    @BindView(R.id.head)
    CustomAngleImageView head;
    /**
     * The feedback entry button; it is hidden once the task has ended and recoloured when feedback
     * is not allowed.
     */
    @BindView(R.id.viewTask)
    ShapeTextView viewTask;
    /**
     * Opens the list of feedback already submitted for this task.
     */
    @BindView(R.id.taskIcon)
    ImageView taskIcon;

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
     * Parses endTime in the pattern shown; in this class it is used only from bindTaskInfo.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

    private String taskId;
    /**
     * Null until the first successful fetch. The click handlers and finish check for null, but the
     * binding methods assume a value.
     */
    private TaskInfo taskInfo;


    /**
     * 加载任务详情
     */
    private void loadTaskInfo() {
        // Kept separate from initData so onRestart can refetch without showing the loading view
        // again; each success replaces taskInfo and rebinds the whole screen.
        ApiFactory.createTaskApi().getTaskInfo(taskId)
                .enqueue(new ResponseCallback<TaskInfo>(this) {
                    @Override
                    public void onHttpError(int httpCode) {
                        super.onHttpError(httpCode);
                        showLoadResult(false, httpCode, null);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        super.onNetworkError(t);
                        showLoadResult(false, 0, t);
                    }

                    @Override
                    public void onServerError(int responseCode, String msg) {
                        // Unlike the other two error paths, this one does not call the super
                        // implementation.
                        showLoadResult(false, responseCode, null);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<TaskInfo>> response, ResponseMsg<TaskInfo> body, TaskInfo data) {
                        // The loading state is cleared first, and taskInfo is assigned before
                        // bindTaskInfo because every binding method reads it.
                        showLoadResult(true, 0, null);
                        taskInfo = data;
                        bindTaskInfo();
                    }
                });
    }

    /**
     * 填充APK列表
     */
    private void fillApkList() {
        // Cleared first because bindTaskInfo runs again after every onRestart; without this, the
        // links would be appended again.
        taskApkLayout.removeAllViews();
        List<TaskApk> apkList = taskInfo.getApkList();
        if (apkList != null && apkList.size() > 0) {
            // llApk is only ever switched to visible here.
            llApk.setVisibility(View.VISIBLE);
            for (TaskApk apk : apkList) {
                SpannableStringBuilder sps = new SpannableStringBuilder();
                TextView tv = new TextView(this);
                // Added before the margin is set because the TextView only receives layout params
                // from the LinearLayout in addView; the MarginLayoutParams cast below depends on
                // that.
                taskApkLayout.addView(tv);
                sps.append(apk.getApkDesc());
                sps.append(getString(R.string.string_0a22));
                sps.append("(");
                sps.append(apk.getApkVersionHelper());
                sps.append(")");
                // The link covers only the text appended after the description; for example, a
                // description of length 4 plus 6 more characters gives a span over indices 4 to
                // 10.
                sps.setSpan(new URLSpan(apk.getApkUrl()), apk.getApkDesc().length(), sps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(sps);
                tv.setLinkTextColor(getColor(R.color.theme_green));
                tv.setMovementMethod(new LinkMovementMethod());
                ((ViewGroup.MarginLayoutParams) tv.getLayoutParams()).topMargin = 15;
            }
        }
    }

    /**
     * 绑定任务详情
     */
    private void bindTaskInfo() {
        // 头像
        ImageLoadUtils.loadImage(taskInfo.getAppIconUrl(), this.head);
        // 任务名称
        this.appTitle.setText(taskInfo.getName());
        // 奖励积分
        this.itemPoint.setText(String.valueOf(taskInfo.getPoints()));
        //任务截止时间 已结束状态下
        if (taskInfo.getStatus() == 4) {
            endTime.setText(R.string.string_0a5a);
            // An ended task (status 4) hides the feedback button; every other status shows it
            // again, which matters on a rebind.
            viewTask.setVisibility(View.GONE);
        } else {
            if (taskInfo.getEndTime() != null) {
                Date endDate;
                try {
                    // If parsing throws or yields null, the current time is used, so the remaining
                    // time is measured from now.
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
                endTime.setText(R.string.string_0ab2);
            }
            viewTask.setVisibility(View.VISIBLE);
        }

        //点击上传
        if (!taskInfo.isCanFd()) {
            // The button keeps its click listener; when tapped, onViewTaskClick shows canFdMsg
            // instead of opening the upload screen.
            viewTask.setSolidColor(getColor(R.color.color_0531));
            viewTask.refreshShape();
        }

        // A null or empty ladder list shows the flat reward block; refreshFinishStatus applies the
        // same test to choose which label to write.
        if (taskInfo.getLadderRewardsList() == null || taskInfo.getLadderRewardsList().size() == 0) {
            commonRewardsParentLayout.setVisibility(View.VISIBLE);
            ladderRewardsParentLayout.setVisibility(View.GONE);
        } else {
            commonRewardsParentLayout.setVisibility(View.GONE);
            ladderRewardsParentLayout.setVisibility(View.VISIBLE);
            fillLadderRewards(taskInfo.getLadderRewardsList());
        }

        // Writes the executed or not-executed text into whichever of the two status labels sits in
        // the visible reward block.
        refreshFinishStatus();
        ruleText.setClickable(true);
        ruleText.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlImageLoader.loadHtmlImages(this, ruleText,
                taskInfo.getDescription(),
                (list, position) -> onRuleLinkClick(list, position));

        //apk集合
        fillApkList();
    }


    /**
     * 填充阶梯奖励数据
     */
    private void fillLadderRewards(List<TaskInfo.LadderRewardsListBean> ladderRewardsListBeans) {
        ladderRewardsLayout.removeAllViews();
        // The loop starts at -1 so the first row keeps the layout's default texts as a header; two
        // tiers therefore give three rows.
        for (int i = -1; i < ladderRewardsListBeans.size(); i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.activity_task_detail_trial_child_questionnaire_2, ladderRewardsLayout, false);
            AppCompatTextView timeText = view.findViewById(R.id.time_text);
            AppCompatTextView pointText = view.findViewById(R.id.point_text);

            // 添加表头信息
            if (i != -1) {
                timeText.setText(String.format("%s~%s", ladderRewardsListBeans.get(i).getLeftTime(), ladderRewardsListBeans.get(i).getRightTime()));
                pointText.setText(String.valueOf(ladderRewardsListBeans.get(i).getPoints()));
            }
            ladderRewardsLayout.addView(view);
        }
    }

    /**
     * 事件处理
     */
    private void bindClickListeners() {
        // Wired in onCreate before any data arrives, so both handlers return early while taskInfo
        // is still null.
        viewTask.setOnClickListener(this::onViewTaskClick);
        taskIcon.setOnClickListener(this::onTaskIconClick);
    }

    /**
     * 规则点击事件
     *
     * @param imgUrls
     * @param position
     */
    private void onRuleLinkClick(List imgUrls, int position) {
        // The cast requires HtmlImageLoader to hand over an ArrayList of strings.
        ActivityNavigator.startImageDetail(this, (ArrayList<String>) imgUrls, position);
    }

    /**
     * 提交反馈 开始反馈填写日志等
     *
     * @param view
     */
    private void onViewTaskClick(View view) {
        if (taskInfo == null) {
            return;
        }
        //点击上传
        ClickFeedbackBury clickFeedbackBury = new ClickFeedbackBury(taskInfo.getId(), taskInfo.getName());
        // The tap is reported before the canFd check, so blocked taps are counted too; the payload
        // is the JSON form of the task id and name.
        BuryReporter.report(this, 2L, "\u4efb\u52a1\u53cd\u9988--\u60ac\u8d4f", JSON.toJSONString(clickFeedbackBury));

        if (!taskInfo.isCanFd()) {
            ToastUtil.showShortToast(taskInfo.getCanFdMsg());
            return;
        }

        Intent intent = new Intent(this, UpLoadFileActivity.class);
        UpLoadFileBean upLoadFileBean = new UpLoadFileBean();
        // The upload is marked as trial with flag 1, no item or answer detail ids are set, and the
        // requirement flags are copied from the task.
        upLoadFileBean.setIsTrial(1);
        upLoadFileBean.setTaskId(taskInfo.getId());
        upLoadFileBean.setTaskItemId(null);
        upLoadFileBean.setTaskAnswerDetailId(null);
        upLoadFileBean.setBusinessId(taskInfo.getBusinessId());
        upLoadFileBean.setLogBaseDir(taskInfo.getLogBaseDir());
        upLoadFileBean.setRequireAudio(taskInfo.getRequireAudio());
        upLoadFileBean.setRequireVideo(taskInfo.getRequireVideo());
        upLoadFileBean.setRequireDesc(taskInfo.getRequireDesc());
        upLoadFileBean.setRequireHlink(taskInfo.getRequireHlink());
        upLoadFileBean.setRequireImg(taskInfo.getRequireImg());
        upLoadFileBean.setRequireLogkitid(taskInfo.getRequireLogkitid());
        upLoadFileBean.setRequireLogorzip(taskInfo.getRequireLogorzip());
        upLoadFileBean.setType(taskInfo.getType());
        intent.putExtra("upLoadFileBean", upLoadFileBean);
        Log.e("upLoadFileBean", upLoadFileBean.toString());
        // Request code 100 is the value onActivityResult matches when the upload screen returns.
        startActivityForResult(intent, 100);
    }

    /**
     * 已经反馈过的问题
     *
     * @param view
     */
    private void onTaskIconClick(View view) {
        if (taskInfo == null) {
            return;
        }
        //跳转到已反馈任务
        ActivityNavigator.startTrialSubmitted(this, (int) taskInfo.getBusinessId(), taskInfo.getId(), null);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        showLoading();
        loadTaskInfo();
    }

    /**
     * 刷新完成状态按钮
     */
    private void refreshFinishStatus() {
        // Same label choice as the ladder test in bindTaskInfo; the not-executed state uses gray
        // here.
        if (taskInfo.getLadderRewardsList() == null || taskInfo.getLadderRewardsList().size() == 0) {
            if (taskInfo.getExecuteStatus() == 1) {
                finishStatus.setText(R.string.string_0b1e);
                finishStatus.setTextColor(getColor(R.color.theme_green));
            } else {
                finishStatus.setText(R.string.string_0b1f);
                finishStatus.setTextColor(getColor(R.color.theme_gray));
            }
        } else {
            if (taskInfo.getExecuteStatus() == 1) {
                finishStatus2.setText(R.string.string_0b1e);
                finishStatus2.setTextColor(getColor(R.color.theme_green));
            } else {
                finishStatus2.setText(R.string.string_0b1f);
                finishStatus2.setTextColor(getColor(R.color.theme_gray));
            }
        }
    }

    @Override
    public void finish() {
        // The result is only set once data has loaded; the caller then gets result code 100 with
        // executeStatus as an extra, and otherwise the default result stays.
        if (taskInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("executeStatus", taskInfo.getExecuteStatus());
            setResult(100, intent);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only onViewTaskClick starts request 100, and it returns early while taskInfo is null, so
        // taskInfo is set here. The status is updated locally rather than by a refetch.
        if (requestCode == 100 && resultCode == 200) {
            taskInfo.setExecuteStatus(1);
            refreshFinishStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail_trial_child_reward);
        ButterKnife.bind(this);
        this.titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.loading_layout));
        setTitleRes(R.string.string_0a17, TitleBarEnum.NORMAL);
        // 获取任务id
        Intent intent = getIntent();
        // The task id is read under the enum constant's name; if the extra is absent, null is
        // passed to getTaskInfo.
        taskId = intent.getStringExtra(Key.TRAIL_CHILD_TASK.name());
        //事件处理
        bindClickListeners();
        // Runs after the listeners are wired, so they are in place before the first bind.
        initData();
    }

    @Override
    protected void onRestart() {
        // Each return to this activity, including from the upload screen, triggers a fresh fetch
        // that rebinds the screen.
        super.onRestart();
        //重新加载数据
        loadTaskInfo();
    }
}
