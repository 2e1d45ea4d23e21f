/*
 * Shows one trial task fetched from the server and lets the user join it and then open its
 * execution screen. onCreate calls loadTaskInfo, which first requires a valid login. It then
 * resolves the task id from intent extras or from a deep link with scheme zhongbao, host dl and
 * path /task, and requests the task. A successful response fills taskInfo and triggers
 * bindTaskInfo, which fills in counts, deadline, bug rewards, rule text and APK links, and sets up
 * the join button and the participate dialog; confirming that dialog runs joinTask. taskInfo is
 * the shared state: it is null until the load succeeds, and its participate flag decides what the
 * join button does and whether APK links appear.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.dialog.ParticipateDialog;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.req.JoinTaskInputDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskApk;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;

import app.util.ActivityUtils;
import app.util.HtmlImageLoader;
import app.util.ImageLoadUtils;
import app.util.OcspLog;
import utils.LogUtils;
import app.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import api.ApiClient;

import com.heytap.ocsp.client.network.service.TaskService;

public class TaskDetailTrialExecuteComplexActivity extends BaseActivity {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.high_text)
    TextView highText;
    @BindView(R.id.middle_text)
    TextView middleText;
    @BindView(R.id.low_text)
    TextView lowText;
    @BindView(R.id.blocking_number)
    TextView blockingNumber;
    @BindView(R.id.serious_number)
    TextView seriousNumber;
    @BindView(R.id.ordinary_number)
    TextView ordinaryNumber;
    @BindView(R.id.slight_number)
    TextView slightNumber;
    @BindView(R.id.join_number)
    TextView joinNumber;
    @BindView(R.id.join_text)
    ShapeTextView joinText;
    @BindView(R.id.reward_number)
    TextView rewardNumber;
    @BindView(R.id.surplus_time)
    TextView surplusTime;
    @BindView(R.id.rule_text)
    TextView ruleText;
    @BindView(R.id.head)
    CustomAngleImageView head;
    @BindView(R.id.task_number)
    TextView taskNumber;
    @BindView(R.id.ll_apk)
    LinearLayout llApk;
    @BindView(R.id.task_apk_layout)
    LinearLayout taskApkLayout;
    @BindView(R.id.task_participate)
    TextView taskParticipate;

    @BindView(R.id.demand_layout)
    LinearLayout demandLayout;
    @BindView(R.id.defect_layout)
    LinearLayout defectLayout;
    @BindView(R.id.download_text)
    TextView downloadText;

    /**
     * Set only from a successful getTaskInfo response; any handler that runs before that sees
     * null.
     */
    private TaskInfo taskInfo;
    private CommonTipsDialog downloadDialog;
    /**
     * Kept as a string; both "0" and null mean no usable id, and either skips the request.
     */
    private String taskId;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Created in bindTaskInfo, so it exists only after a task has loaded.
     */
    private ParticipateDialog participateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_record);
        ButterKnife.bind(this);
        LinearLayout loading = findViewById(R.id.ll_loading);
        bindViews(loading);
        setTitleRes(R.string.string_059c, TitleBarEnum.NORMAL);
        loadTaskInfo();
    }

    private void showApkLinks() {
        // APK links appear only once the task is joined; joinTask calls this again after joining
        // succeeds.
        if (!taskInfo.isParticipate()) {
            return;
        }
        List<TaskApk> taskApkList = taskInfo.getApkList();
        if (taskApkList != null && taskApkList.size() > 0) {
            llApk.setVisibility(View.VISIBLE);
            OcspLog.logDebug("taskApkList=" + taskApkList.size());
            for (TaskApk apk : taskApkList) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                TextView apkName = new TextView(this);
                taskApkLayout.addView(apkName);
                spannableString.append(apk.getApkDesc());
                spannableString.append(getString(R.string.string_059e));
                spannableString.append("(");
                spannableString.append(apk.getApkVersion());
                spannableString.append(")");
                URLSpan urlSpan = new URLSpan(apk.getApkUrl());
                // The span covers the text after the description, so only the label and
                // "(version)" act as the link; a four-character description starts it at index 4.
                spannableString.setSpan(urlSpan, apk.getApkDesc().length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                apkName.setLinkTextColor(getColor(R.color.color_05dd));
                apkName.setText(spannableString);
                apkName.setMovementMethod(new LinkMovementMethod());
                // The cast holds because the LinearLayout parent gives the new view
                // MarginLayoutParams; the margin of 15 is in pixels.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) apkName.getLayoutParams();
                params.topMargin = 15;
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private void bindTaskInfo() {
        // The icon is made visible even when taskInfo is null, before the guard below returns.
        head.setVisibility(View.VISIBLE);

        if (taskInfo == null) {
            return;
        }
        ImageLoadUtils.loadImage(taskInfo.getAppIconUrl(), head);
        appTitle.setText(taskInfo.getName());
        taskNumber.setText(String.valueOf(taskInfo.getItemNum()));
        joinNumber.setText(String.valueOf(taskInfo.getEnrollNum()));
        rewardNumber.setText(String.valueOf(taskInfo.getPoints()));
        // The raw end-time string is shown first, so a ParseException below leaves that raw text
        // in place, while a null parse result clears the label.
        surplusTime.setText(taskInfo.getEndTime());
        // Status 4 shows a fixed string instead of the deadline; a missing end time shows
        // string_05dc.
        if (4 == taskInfo.getStatus()) {
            surplusTime.setText(R.string.string_05b3);
        } else {
            if (taskInfo.getEndTime() != null) {
                try {
                    Date expireDate = dateFormat.parse(taskInfo.getEndTime());
                    if (expireDate != null) {
                        surplusTime.setText(LogUtils.formatEndTime(this, expireDate));
                    } else {
                        surplusTime.setText("");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                surplusTime.setText(R.string.string_05dc);
            }
        }

        // Each reward count is padded with one space before and two after, so a minor reward of 5
        // becomes " 5  "; getTaskScenario and getBugReward must both be non-null here.
        slightNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getMinor() + "  ");
        ordinaryNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getOrdinary() + "  ");
        seriousNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getCritical() + "  ");
        blockingNumber.setText(" " + taskInfo.getTaskScenario().getBugReward().getBlock() + "  ");
        highText.setText(" " + taskInfo.getTaskScenario().getBugReward().getHigh() + "  ");
        middleText.setText(" " + taskInfo.getTaskScenario().getBugReward().getMedium() + "  ");
        lowText.setText(" " + taskInfo.getTaskScenario().getBugReward().getLow() + "  ");

        ruleText.setClickable(true);
        ruleText.setMovementMethod(LinkMovementMethod.getInstance());
        // The image click listener is empty, so tapping an image in the rules does nothing, while
        // ordinary links still work through the movement method.
        HtmlImageLoader.loadHtmlImages(this, ruleText, taskInfo.getDescription(),
                new HtmlImageLoader.ImageClickListener() {
                    @Override
                    public void onImageClick(List<String> linkList, int position) {
                    }
                });

        // With status 4 the join button is hidden and the participate label shows only for a
        // joined task; otherwise both the button text and the label follow the participate flag.
        if (4 == taskInfo.getStatus()) {
            joinText.setVisibility(View.GONE);
            taskParticipate.setVisibility(View.INVISIBLE);
            if (taskInfo.isParticipate()) {
                taskParticipate.setVisibility(View.VISIBLE);
            }
        } else {
            if (taskInfo.isParticipate()) {
                joinText.setText(R.string.string_05a2);
                taskParticipate.setVisibility(View.VISIBLE);
            } else {
                joinText.setText(R.string.string_05e8);
                taskParticipate.setVisibility(View.INVISIBLE);
            }

        }
        showApkLinks();

        // Confirming shows a loading dialog, which joinTask or its callbacks dismiss; declining
        // only closes the dialog.
        participateDialog = new ParticipateDialog(this);
        participateDialog.setResultListener(new BaseDialog.ResultListener() {
            @Override
            public void onResult(boolean isOpen) {
                participateDialog.dismissSafely();
                if (isOpen) {
                    LoadingDialog.showLoadingWithText(TaskDetailTrialExecuteComplexActivity.this, getString(R.string.string_05d0));
                    joinTask();
                }
            }
        });

        joinText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A task with zero items can be neither opened nor joined, whatever its
                // participation.
                if (taskInfo.getItemNum() == 0) {
                    ToastUtils.showText(getString(R.string.string_05e7));
                    return;
                }
                if (taskInfo.isParticipate()) {
                    // A joined task opens the execution screen with the whole TaskInfo passed as
                    // an extra.
                    Intent i = new Intent(TaskDetailTrialExecuteComplexActivity.this, TaskTrialExecuteComplexActivity.class);
                    i.putExtra(Key.TASK_INFO.name(), taskInfo);
                    startActivity(i);
                } else {
                    /**
                     * 未参与
                     * */
                    long now = System.currentTimeMillis();
                    // Joining is offered only once GlobalVariable.antiTime is at or before the
                    // current time in milliseconds; if antiTime is 5000 ms ahead, the difference
                    // is 5000, which is above 0, so a toast is shown instead.
                    if (GlobalVariable.antiTime - now <= 0) {
                        participateDialog.showSafely();
                    } else {
                        ToastUtils.showText(getString(R.string.string_05b6));
                    }
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void loadTaskInfo() {
        showLoading();
        downloadDialog = new CommonTipsDialog(this);
        downloadDialog.setTipsText(getString(R.string.string_0299));
        downloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check keeps repeated taps from showing the dialog again while it is already
                // on screen.
                if (!downloadDialog.isShowing()) {
                    downloadDialog.showSafely();
                }
            }
        });

        // Without a valid token the login screen opens and this activity finishes before any id is
        // read or any request is sent.
        if (!((OCSPApplication) getApplication()).isTokenValid()) {
            startActivity(new Intent(TaskDetailTrialExecuteComplexActivity.this, LoginActivity.class));
            finish();
            return;
        }
        Uri data = getIntent().getData();
        // Without a data URI, the "id" string extra wins when it is non-empty; otherwise the long
        // TASK_ID extra is used with a default of 0. So TASK_ID 123 gives "123", and a missing id
        // becomes "0", which sends no request.
        if (data == null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                taskId = getIntent().getStringExtra("id");
            } else {
                taskId = Long.toString(getIntent().getLongExtra(Key.TASK_ID.name(), 0));
            }
        } else {
            try {
                String scheme = data.getScheme();
                String host = data.getHost();
                String path = data.getPath();
                Log.d("TaskDetailExecute", String.format("scheme: %s, host: %s, path:%s", scheme, host, path));
                // Only a URI with scheme zhongbao, host dl and path /task, compared
                // case-insensitively, supplies the id through its id query parameter (a value of
                // 42 gives "42"); any other URI leaves taskId null.
                if ("zhongbao".equalsIgnoreCase(scheme)
                        && "dl".equalsIgnoreCase(host)
                        && "/task".equalsIgnoreCase(path)) {
                    taskId = data.getQueryParameter("id");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With no usable id, no request is sent and no load result is shown.
        if (taskId != null && !taskId.equals("0")) {
            ApiClient.getTaskApi().getTaskInfo(taskId).enqueue(new Callback<ResponseMsg<TaskInfo>>() {
                @Override
                public void onFailure(Call<ResponseMsg<TaskInfo>> call, Throwable t) {
                    if (!ActivityUtils.isAlive(TaskDetailTrialExecuteComplexActivity.this)) {
                        return;
                    }
                    showLoadResult(false, 0, t);
                }

                @Override
                public void onResponse(Call<ResponseMsg<TaskInfo>> call, Response<ResponseMsg<TaskInfo>> response) {
                    if (!ActivityUtils.isAlive(TaskDetailTrialExecuteComplexActivity.this)) {
                        return;
                    }
                    ResponseMsg<TaskInfo> responseMsg = response.body();
                    // A response counts as success only when it has a body with code 10000.
                    if (responseMsg != null && responseMsg.getStatus().getCode() == 10000) {
                        taskInfo = responseMsg.getData();
                        // The loaded task is marked as joined before binding, so bindTaskInfo and
                        // showApkLinks take their joined paths, and the join button goes to the
                        // execution screen when items remain.
                        taskInfo.setParticipate(true);
                        // The feedback template is stored in GlobalVariable, so it outlives this
                        // activity.
                        GlobalVariable.feedbackTemplate = taskInfo.getFeedbackTemplate();
                        bindTaskInfo();
                        showLoadResult(true, 0, null);
                    } else {
                        // A null body produces an empty description.
                        String description = responseMsg != null ? responseMsg.getStatus().getDescription() : "";
                        showResultState(false, description, null);
                    }
                }
            });
        }
    }

    /**
     * 参与
     */
    private void joinTask() {
        // The loading dialog shown from the participate dialog must be dismissed on every exit,
        // including this early one.
        if (taskInfo == null) {
            LoadingDialog.dismissLoading();
            return;
        }
        TaskService taskApi = ApiClient.getTaskApi();
        JoinTaskInputDO jtido = new JoinTaskInputDO();
        jtido.setTaskId(taskInfo.getId());
        // The user id comes from the current auth token, which loadTaskInfo required to be valid
        // when the screen opened.
        jtido.setUserId(getAuthToken().getUid());
        taskApi.joinTask(jtido).enqueue(new Callback<ResponseMsg>() {
            @Override
            public void onFailure(Call<ResponseMsg> call, Throwable t) {
                if (!ActivityUtils.isAlive(TaskDetailTrialExecuteComplexActivity.this)) {
                    return;
                }
                // Both callbacks dismiss the loading dialog before anything else.
                LoadingDialog.dismissLoading();
                ToastUtils.showTextRes(R.string.string_042a);
            }

            @Override
            public void onResponse(Call<ResponseMsg> call, Response<ResponseMsg> response) {
                if (!ActivityUtils.isAlive(TaskDetailTrialExecuteComplexActivity.this)) {
                    return;
                }
                LoadingDialog.dismissLoading();
                ResponseMsg responseMsg = response.body();
                // On code 10000 the task is marked as joined locally, the label is shown and the
                // APK links are added without reloading; any other code shows the server
                // description, and a null body only dismisses the loading dialog.
                if (responseMsg != null && responseMsg.getStatus().getCode() == 10000) {
                    ToastUtils.showTextRes(R.string.mine_click_edit);
                    taskInfo.setParticipate(true);
                    joinText.setText(R.string.mine_code_error_toast);
                    taskParticipate.setVisibility(View.VISIBLE);
                    showApkLinks();
                } else if (responseMsg != null && responseMsg.getStatus().getCode() != 10000) {
                    LogUtils.showMessage(responseMsg.getStatus().getDescription());
                }
            }
        });
    }
}
