/*
 * Shows one child task of a trial, passed in through the intent, and lets the user mark it as
 * finished. onCreate reads the TrailTaskChildrenResp extra. bindTaskInfo then fills the header,
 * deadline, rule text and APK links, and chooses between the finish-status row (type 7) and an
 * inflated questionnaire card; bindListeners wires up the tips dialog that bindTaskInfo created.
 * Completion comes either from the finishTask request after the dialog is confirmed or from a
 * questionnaire result in onActivityResult. Both paths set executeStatus to 1 and call
 * updateFinishStatus, which also restyles the questionnaire button when it exists. The childTask
 * field is the state that every handler reads.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TrailTaskChildrenResp;

import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.ErrorMessages;
import app.util.HtmlImageLoader;
import app.util.ImageLoadUtils;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClient;

@SuppressLint("NonConstantResourceId")
public class TaskDetailTrialChildNoteQuestionnaireActivity extends BaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.finish_status)
    TextView finishStatus;
    @BindView(R.id.head)
    CustomAngleImageView head;
    @BindView(R.id.item_point)
    TextView itemPoint;
    @BindView(R.id.ll_apk)
    LinearLayout llApk;
    @BindView(R.id.view_loading)
    ImageView loadImage;
    @BindView(R.id.img_loading)
    NearCircleProgressBar loadingView;
    @BindView(R.id.load_state)
    TextView loadText;
    @BindView(R.id.ll_loading)
    LinearLayout loadingLayout;
    @BindView(R.id.questionnaire_layout)
    LinearLayout questionnaireLayout;
    @BindView(R.id.questionnaire_text)
    TextView questionnaireText;
    @BindView(R.id.rule_text)
    TextView ruleText;
    @BindView(R.id.task_apk_layout)
    LinearLayout taskApkLayout;
    @BindView(R.id.view_task)
    ShapeTextView viewTask;
    /**
     * Set once from the intent extra in onCreate and not reassigned afterwards; its executeStatus
     * is changed in place when the task completes.
     */
    TrailTaskChildrenResp childTask;

    /**
     * Parses end times in year-month-day hour:minute:second form; only bindTaskInfo uses it, from
     * onCreate.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private CommonTipsDialog2 tipsDialog;
    private LayoutInflater inflater;
    /**
     * Stays null until addQuestionnaireView inflates the card, so type-7 tasks never have it and
     * updateQuestionnaireButton returns early for them.
     */
    ShapeTextView btnQuestionnaireStatus;
    private int taskType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_information);
        ButterKnife.bind(this);
        LinearLayout loading = findViewById(R.id.ll_loading);
        bindViews(loading);
        setTitleRes(R.string.string_059c, TitleBarEnum.NORMAL);
        // The extra must be present, because getType is called on it at once and every later
        // handler dereferences childTask.
        childTask = (TrailTaskChildrenResp) getIntent().getSerializableExtra(Key.TRAIL_CHILD_TASK.name());
        taskType = childTask.getType();
        // bindTaskInfo must run before bindListeners, because it creates tipsDialog, which
        // bindListeners then gives a result listener.
        bindTaskInfo();
        bindListeners();
    }

    private void addQuestionnaireView() {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // Inflated with attachToRoot false so the button can be found and styled first; the view
        // is then added to questionnaireLayout once at the end.
        View view = inflater.inflate(R.layout.activity_task_detail_trial_child_note_questionnaire, questionnaireLayout, false);
        btnQuestionnaireStatus = view.findViewById(R.id.btn_questionnaire_status);
        // The button field is assigned before styling, so the card starts with colors and text
        // that match the current executeStatus.
        updateQuestionnaireButton();
        btnQuestionnaireStatus.setOnClickListener(this::onQuestionnaireClick);
        questionnaireLayout.addView(view);
    }

    private void showApkLinks() {
        // Each APK becomes its own TextView in taskApkLayout; with a null or empty list the llApk
        // section keeps the visibility it has in the layout.
        List<TrailTaskChildrenResp.ApkListBean> taskApkList = childTask.getApkList();
        if (taskApkList != null && taskApkList.size() > 0) {
            llApk.setVisibility(View.VISIBLE);
            for (TrailTaskChildrenResp.ApkListBean apk : taskApkList) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                TextView apkName = new TextView(this);
                taskApkLayout.addView(apkName);
                spannableString.append(apk.getApkDesc());
                spannableString.append(getString(R.string.string_059e));
                spannableString.append("(");
                spannableString.append(apk.getApkVersion());
                spannableString.append(")");
                URLSpan urlSpan = new URLSpan(apk.getApkUrl());
                // The link span starts after the description, so only the appended label and
                // "(version)" are clickable; with a four-character description the span runs from
                // index 4 to the end of the text.
                spannableString.setSpan(urlSpan, apk.getApkDesc().length(), spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                apkName.setText(spannableString);
                // A movement method is required for the URLSpan to respond to taps.
                apkName.setMovementMethod(new LinkMovementMethod());
                apkName.setLinkTextColor(getColor(R.color.color_05dd));
                // After addView the TextView carries its LinearLayout parent's params, which
                // extend MarginLayoutParams, so the cast holds; the margin of 15 is in pixels.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) apkName.getLayoutParams();
                params.topMargin = 15;
            }

        }
    }

    private void bindTaskInfo() {
        // The dialog is built here, before bindListeners attaches its result listener.
        tipsDialog = new CommonTipsDialog2(this);
        tipsDialog.setTitle(getString(R.string.string_059f));
        tipsDialog.setInfo(getString(R.string.string_05a0));
        ImageLoadUtils.loadImage(childTask.getAppIconUrl(), head);
        appTitle.setText(childTask.getName());
        itemPoint.setText(String.valueOf(childTask.getPoints()));
        // Status 4 replaces the deadline with a fixed string; otherwise a parsable end time is
        // formatted, and a missing one shows string_05dc.
        if (childTask.getStatus() == 4) {
            endTime.setText(R.string.string_05b3);
        } else {
            if (childTask.getEndTime() != null) {
                try {
                    // A null parse result and a ParseException both fall back to formatting the
                    // current time, so a bad date still produces a formatted label.
                    Date expireDate = dateFormat.parse(childTask.getEndTime());
                    if (null == expireDate) {
                        expireDate = new Date();
                    }
                    endTime.setText(LogUtils.formatEndTime(this, expireDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                    endTime.setText(LogUtils.formatEndTime(this, new Date()));
                }
            } else {
                endTime.setText(R.string.string_05dc);
            }
        }

        ruleText.setClickable(true);
        ruleText.setMovementMethod(LinkMovementMethod.getInstance());
        // Links inside the HTML description open through onRuleLinkClick; the clickable flag and
        // movement method set above let the TextView handle those taps.
        HtmlImageLoader.loadHtmlImages(this, ruleText, childTask.getDescription(),
                this::onRuleLinkClick);
        showApkLinks();

        // Type 7 shows the finish-status row and the view-task button; every other type hides
        // viewTask and shows the questionnaire card instead.
        if (taskType == 7) {
            questionnaireText.setVisibility(View.GONE);
            updateFinishStatus();
        } else {
            questionnaireText.setVisibility(View.VISIBLE);
            viewTask.setVisibility(View.GONE);
            addQuestionnaireView();
        }
    }

    private void bindListeners() {
        viewTask.setOnClickListener(this::onTaskViewClick);
        tipsDialog.setResultListener(this::onTipsConfirmed);
    }

    private void fetchQuestionnaireStatus() {
        // Only a body with status code 10000 counts as success: it marks the task executed locally
        // and refreshes the UI. Any other code shows the server description, and a null body is
        // ignored.
        ApiClient.getTaskApi().finishTask(childTask.getId()).enqueue(new Callback<ResponseMsg>() {
            @Override
            public void onFailure(Call<ResponseMsg> call, Throwable t) {
                // The callback can arrive after the activity has gone, in which case the UI work
                // is skipped.
                if (!ActivityUtils.isAlive(
                        TaskDetailTrialChildNoteQuestionnaireActivity.this)) {
                    return;
                }
                LogUtils.showMessage(ErrorMessages.getErrorMessage(t));
            }

            @Override
            public void onResponse(Call<ResponseMsg> call, Response<ResponseMsg> response) {
                if (!ActivityUtils.isAlive(
                        TaskDetailTrialChildNoteQuestionnaireActivity.this)) {
                    return;
                }
                ResponseMsg body = response.body();
                if (body == null) {
                    return;
                }
                if (body.getStatus().getCode() == 10000) {
                    childTask.setExecuteStatus(1);
                    updateFinishStatus();
                } else {
                    LogUtils.showMessage(body.getStatus().getDescription());
                }
            }
        });
    }

    private void onQuestionnaireClick(View v) {
        // The last argument tells the questionnaire screen whether this task already has
        // executeStatus 1.
        ActivityNavigator.startQuestionnaire(
                this, childTask.getId(), childTask.getSurveyId(), childTask.getExecuteStatus() == 1);
    }

    private void onRuleLinkClick(List<String> linkList, int position) {
        // position indexes linkList as supplied by HtmlImageLoader for the tapped link.
        ActivityNavigator.openWebUrl(this, linkList.get(position));
    }

    private void onTaskViewClick(View v) {
        // Only opens the confirmation dialog; the request waits for onTipsConfirmed.
        tipsDialog.showSafely();
    }

    private void onTipsConfirmed(boolean confirm) {
        // A declined dialog sends nothing.
        if (!confirm) {
            return;
        }
        if (childTask != null) {
            fetchQuestionnaireStatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 together with result code 200 counts as a finished questionnaire;
        // any other pair leaves the status unchanged.
        if (requestCode == 100 && resultCode == 200) {
            childTask.setExecuteStatus(1);
            updateFinishStatus();
        }
    }

    private void updateFinishStatus() {
        // executeStatus 1 gets the completed text and color and hides viewTask; any other value
        // shows the other text and keeps viewTask visible so the task can still be finished.
        if (childTask.getExecuteStatus() == 1) {
            finishStatus.setText(R.string.string_039b);
            finishStatus.setTextColor(getColor(R.color.color_05dd));
            viewTask.setVisibility(View.GONE);
        } else {
            finishStatus.setText(R.string.string_03b7);
            finishStatus.setTextColor(Color.parseColor("#FFEA3447"));
            viewTask.setVisibility(View.VISIBLE);
        }
        // Keeps the questionnaire button in step with the status row; the call returns at once
        // when no card was added.
        updateQuestionnaireButton();

    }

    private void updateQuestionnaireButton() {
        // The button only exists once the questionnaire view has been added
        if (btnQuestionnaireStatus == null) {
            return;
        }
        // Uses the same two-way choice on executeStatus as updateFinishStatus, so the card and the
        // status row agree.
        if (childTask.getExecuteStatus() == 1) {
            btnQuestionnaireStatus.setSolidColor(getColor(R.color.color_05dd));
            btnQuestionnaireStatus.setTextColor(getColor(R.color.color_05e8));
            btnQuestionnaireStatus.setText(getString(R.string.string_039b));
        } else {
            btnQuestionnaireStatus.setSolidColor(getColor(R.color.color_05e0));
            btnQuestionnaireStatus.setTextColor(getColor(R.color.color_0373));
            btnQuestionnaireStatus.setText(getString(R.string.string_03b7));
        }
        btnQuestionnaireStatus.refreshShape();
    }
}
