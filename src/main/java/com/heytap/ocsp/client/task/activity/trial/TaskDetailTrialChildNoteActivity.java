/*
 * Shows one trial child task. It reads the task id from the launching intent, fetches the task
 * from the task API, and renders the icon, title, points, remaining time, an HTML rule text,
 * download links and either a flat or a tiered reward view. The feedback button logs a click event
 * and opens a confirmation dialog. A positive answer reports participation as finished; on success
 * the task is marked done locally and the status is redrawn. taskInfo stays null until the fetch
 * succeeds, and bindData is called only after it is set.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.bean.bury.ClickFeedbackBury;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskApk;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.platform.oms.oauth.R;

import app.api.ApiFactory;
import bury.BuryReporter;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.FeedbackHelper;
import app.util.HtmlImageLoader;
import app.util.ImageLoadUtils;
import app.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class TaskDetailTrialChildNoteActivity extends BaseActivity {
  /**
   * Read once from the intent and null when the extra is missing; it is passed as is to both API
   * calls.
   */
  private String taskId;
  /**
   * Replaced as a whole by a successful fetch; executeTask later changes it in place.
   */
  private TaskInfo taskInfo;
  @BindView(R.id.appTitle)
  TextView appTitle;
  @BindView(R.id.commonRewardsParentLayout)
  LinearLayout commonRewardsParentLayout;
  @BindView(R.id.endTime)
  TextView endTime;
  @BindView(R.id.finishStatus)
  TextView finishStatus;
  @BindView(R.id.finishStatus2)
  TextView finishStatus2;
  @BindView(R.id.head)
  CustomAngleImageView head;
  @BindView(R.id.itemPoint)
  TextView itemPoint;
  @BindView(R.id.ladderRewardsLayout)
  LinearLayout ladderRewardsLayout;
  @BindView(R.id.ladderRewardsParentLayout)
  LinearLayout ladderRewardsParentLayout;
  @BindView(R.id.llApk)
  LinearLayout llApk;
  @BindView(R.id.ruleText)
  TextView ruleText;
  @BindView(R.id.taskApkLayout)
  LinearLayout taskApkLayout;
  @BindView(R.id.viewTask)
  ShapeTextView viewTask;
  private CommonTipsDialog2 tipsDialog;
  /**
   * Parses the server's end time; a string in any other shape makes bindData fall back to the
   * current time.
   */
  @SuppressLint("SimpleDateFormat")
  private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

  /**
   * Order matters: views must be bound before initView and the title call touch them, taskId must
   * be read before initData sends it, and the dialog must exist before a click can show it.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_task_detail_trial_child_note);
    ButterKnife.bind(this);
    initView();
    setTitleRes(R.string.string_0a17, TitleBarEnum.NORMAL);
    initIntent();
    initListener();
    initData();
  }

  /**
   * Adds one link line per APK under taskApkLayout and shows llApk. A null or empty list returns
   * before touching visibility, so llApk keeps the visibility the layout declares.
   */
  private void addApkLinks() {
    List<TaskApk> apkList = taskInfo.getApkList();
    if (apkList == null || apkList.size() <= 0) {
      return;
    }
    llApk.setVisibility(View.VISIBLE);
    for (TaskApk taskApk : apkList) {
      SpannableStringBuilder builder = new SpannableStringBuilder();
      TextView refTv = new TextView(TaskDetailTrialChildNoteActivity.this);
      taskApkLayout.addView(refTv);
      builder.append(taskApk.getApkDesc());
      builder.append(getString(R.string.string_0a22));
      builder.append("(");
      builder.append(taskApk.getApkVersionHelper());
      builder.append(")");
      // The link covers everything after the description: the appended string and the bracketed
      // version. For a description of length 4, the span runs from index 4 to the end, so the
      // description itself stays plain text.
      builder.setSpan(new URLSpan(taskApk.getApkUrl()), taskApk.getApkDesc().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      refTv.setText(builder);
      refTv.setLinkTextColor(getColor(R.color.theme_green));
      // A movement method is needed for the URLSpan to react to taps. The margin on the next line
      // can only be set after addView above, because the TextView gets its LayoutParams, a
      // margin-capable LinearLayout type, only once added to its parent.
      refTv.setMovementMethod(new LinkMovementMethod());
      ((ViewGroup.MarginLayoutParams) refTv.getLayoutParams()).topMargin = 15;
    }
  }

  /**
   * Rebuilds the tier table from scratch, so calling it again does not duplicate rows. For
   * example, a list of two tiers yields three rows, and the first row keeps the row layout's own
   * texts.
   */
  private void addLadderRewards(List<TaskInfo.LadderRewardsListBean> list) {
    ladderRewardsLayout.removeAllViews();
    // index -1 adds the header row
    for (int index = -1; index < list.size(); index++) {
      View rowView = LayoutInflater.from(TaskDetailTrialChildNoteActivity.this).inflate(R.layout.activity_task_detail_trial_child_questionnaire_2,
              ladderRewardsLayout, false);
      AppCompatTextView timePeriodTextView = rowView.findViewById(R.id.time_period);
      AppCompatTextView pointsTextView = rowView.findViewById(R.id.points);
      if (index != -1) {
        // Each tier shows as left~right, for example bounds 0 and 7 give "0~7". The bounds are
        // inserted as returned, without formatting.
        String periodText = String.format("%s~%s", list.get(index).getLeftTime(), list.get(index).getRightTime());
        timePeriodTextView.setText(periodText);
        pointsTextView.setText(String.valueOf(list.get(index).getPoints()));
      }
      ladderRewardsLayout.addView(rowView);
    }
  }

  /**
   * Fills every view from taskInfo, then hands off to addApkLinks, addLadderRewards and
   * updateStatusView.
   */
  private void bindData() {
    ImageLoadUtils.loadImage(taskInfo.getAppIconUrl(), head);
    appTitle.setText(taskInfo.getName());
    itemPoint.setText(String.valueOf(taskInfo.getPoints()));
    // Status 4 replaces the end time with a fixed text; the same value also hides the feedback
    // button in updateStatusView.
    if (taskInfo.getStatus() == 4) {
      endTime.setText(R.string.string_0a5a);
    } else if (taskInfo.getEndTime() != null) {
      Date date = null;
      try {
        date = dateFormat.parse(taskInfo.getEndTime());
      } catch (ParseException e) {
        e.printStackTrace();
      }
      // A parse failure leaves date null, so the remaining time is computed against now instead of
      // aborting the binding.
      if (date == null) {
        date = new Date();
      }
      endTime.setText(FeedbackHelper.formatRemainingTime(this, date));
    } else {
      endTime.setText(R.string.string_0ab2);
    }
    ruleText.setClickable(true);
    ruleText.setMovementMethod(LinkMovementMethod.getInstance());
    // The rule text is HTML; tapping an image in it opens the preview at that image's index.
    HtmlImageLoader.loadHtmlImages(this, ruleText, taskInfo.getDescription(), this::openImagePreview);
    addApkLinks();

    // A null tier list and an empty one are treated alike: the flat points view shows and the tier
    // table hides. updateStatusView repeats this exact test, so the status text lands in whichever
    // panel is visible.
    if (taskInfo.getLadderRewardsList() == null || taskInfo.getLadderRewardsList().size() == 0) {
      commonRewardsParentLayout.setVisibility(View.VISIBLE);
      ladderRewardsParentLayout.setVisibility(View.GONE);
    } else {
      commonRewardsParentLayout.setVisibility(View.GONE);
      ladderRewardsParentLayout.setVisibility(View.VISIBLE);
      addLadderRewards(taskInfo.getLadderRewardsList());
    }
    updateStatusView();
  }

  /**
   * Reports completion for taskId. Only the success path changes state: it sets executeStatus to 1
   * locally instead of refetching, so the status turns green and the button hides without another
   * request.
   */
  private void executeTask() {
    ApiFactory.createTaskApi().finishTaskParticipation(taskId).enqueue(new ResponseCallback<Object>(this) {
      @Override
      public void onServerError(int code, String message) {
        ToastUtils.showShortToast(message);
      }

      @Override
      public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> respMsg, Object data) {
        taskInfo.setExecuteStatus(1);
        updateStatusView();
      }
    });
  }

  /**
   * Shows the loading state, then ends it through showLoadResult in each of the four outcomes;
   * only success stores the task and binds it. A network failure passes 0 as its code and a server
   * failure passes the server's code. Unlike the HTTP and network cases, the server case skips the
   * parent handler.
   */
  private void initData() {
    showLoading();
    ApiFactory.createTaskApi().getTaskInfo(taskId).enqueue(new ResponseCallback<TaskInfo>(this) {
      @Override
      public void onHttpError(int httpStatus) {
        super.onHttpError(httpStatus);
        showLoadResult(false, httpStatus, null);
      }

      @Override
      public void onNetworkError(Throwable t) {
        super.onNetworkError(t);
        showLoadResult(false, 0, t);
      }

      @Override
      public void onServerError(int nohttp, String msg) {
        showLoadResult(false, nohttp, null);
      }

      @Override
      public void onSuccess(Response<ResponseMsg<TaskInfo>> response, ResponseMsg<TaskInfo> respMsg, TaskInfo respData) {
        showLoadResult(true, 0, null);
        taskInfo = respData;
        bindData();
      }
    });
  }

  private void initIntent() {
    taskId = getIntent().getStringExtra(Key.TRAIL_CHILD_TASK.name());
  }

  /**
   * The dialog is built once and reused for every click. Its result goes to onDialogResult, so the
   * completion call is made only after a positive answer.
   */
  private void initListener() {
    tipsDialog = new CommonTipsDialog2(this);
    tipsDialog.setTitle(getString(R.string.string_0a2c)).setInfo(getString(R.string.string_0a2d));
    tipsDialog.setResultListener(this::onDialogResult);
    viewTask.setOnClickListener(this::onFeedbackClick);
  }

  private void initView() {
    titleView = findViewById(R.id.title);
    bindViews(findViewById(R.id.loadingLayout));
  }

  private void onDialogResult(boolean isPositive) {
    if (!isPositive) {
      return;
    }
    executeTask();
  }

  /**
   * The URL list must be an ArrayList, as the cast requires, to reach the navigator.
   */
  private void openImagePreview(List<String> urls, int selectedIndex) {
    ActivityNavigator.startImageDetail(this, (ArrayList<String>) urls, selectedIndex);
  }

  /**
   * Logs the click with event id 2 and the task's id and name as JSON before asking for
   * confirmation. The event is sent even if the dialog is then cancelled.
   */
  private void onFeedbackClick(View v) {
    ClickFeedbackBury feedbackBury = new ClickFeedbackBury(taskInfo.getId(), taskInfo.getName());
    BuryReporter.report(this, 2L, "任务反馈--公告", JSON.toJSONString(feedbackBury));
    tipsDialog.showSafely();
  }

  /**
   * Execute status 1 shows the done text in green and hides the button. Any other value shows the
   * pending text in gray, and the button shows unless status is 4. The tier-list test only decides
   * whether finishStatus or finishStatus2 is written.
   */
  private void updateStatusView() {
    if (taskInfo.getLadderRewardsList() == null || taskInfo.getLadderRewardsList().size() == 0) {
      if (taskInfo.getExecuteStatus() == 1) {
        finishStatus.setText(R.string.string_0b1e);
        finishStatus.setTextColor(getColor(R.color.theme_green));
        viewTask.setVisibility(View.GONE);
      } else {
        finishStatus.setText(R.string.string_0b1f);
        finishStatus.setTextColor(getColor(R.color.theme_gray));
        if (taskInfo.getStatus() == 4) {
          viewTask.setVisibility(View.GONE);
        } else {
          viewTask.setVisibility(View.VISIBLE);
        }
      }
    } else {
      if (taskInfo.getExecuteStatus() == 1) {
        finishStatus2.setText(R.string.string_0b1e);
        finishStatus2.setTextColor(getColor(R.color.theme_green));
        viewTask.setVisibility(View.GONE);
      } else {
        finishStatus2.setText(R.string.string_0b1f);
        finishStatus2.setTextColor(getColor(R.color.theme_gray));
        if (taskInfo.getStatus() == 4) {
          viewTask.setVisibility(View.GONE);
        } else {
          viewTask.setVisibility(View.VISIBLE);
        }
      }
    }
  }
}
