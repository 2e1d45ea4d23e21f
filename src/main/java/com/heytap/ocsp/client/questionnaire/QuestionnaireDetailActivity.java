/*
 * Shows a questionnaire task's details and lets the user join it or go on to the questionnaire. A
 * task id from the intent is fetched with getTaskInfo. On success the TaskInfo is kept in taskInfo
 * and updateViews fills the screen, sets the join button's text and colour, and wires its click
 * handler. A click either shows a toast, opens the questionnaire, or shows a ParticipateDialog
 * whose confirmation calls joinTask. A successful join, or a result of 200 from a later screen,
 * updates the button in place without reloading. Every handler first checks that taskInfo is not
 * null, because it stays null until the fetch succeeds.
 */
package com.heytap.ocsp.client.questionnaire;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.LoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.ParticipateDialog;
import com.heytap.ocsp.client.common.view.dialog.ShareDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.req.JoinTaskInputReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.platform.oms.oauth.R;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.FeedbackHelper;
import app.util.HtmlImageLoader;
import app.util.ImageLoadUtils;
import app.util.ShareHelper;
import app.util.ToastUtil;
import crypto.CardDataUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * 问卷任务的详情页面
 */
@SuppressLint("NonConstantResourceId")
public class QuestionnaireDetailActivity extends BaseActivity {
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.id_0863)
    TextView taskParticipate;
    @BindView(R.id.id_00e3)
    TextView appTitle;
    @BindView(R.id.id_0862)
    TextView taskNumber;
    @BindView(R.id.id_042c)
    TextView joinNumber;
    @BindView(R.id.id_082b)
    TextView surplusTime;
    @BindView(R.id.id_0715)
    TextView rewardNumber;
    @BindView(R.id.header_text)
    TextView ruleText;
    @BindView(R.id.id_042e)
    ShapeTextView joinText;

    /**
     * Stays null until getTaskInfo succeeds. Each load from an intent replaces it, and joinTask
     * and onActivityResult change it in place.
     */
    private TaskInfo taskInfo;
    /**
     * The id read from the intent. The share link uses it, while joinTask uses taskInfo.getId()
     * instead.
     */
    private String taskId;
    /**
     * Rebuilt on every updateViews call. It always exists before the first click, because the
     * click listener is set only after it is created.
     */
    private ParticipateDialog participateDialog;

    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

    /**
     * Returns early while taskInfo is null. Otherwise it fills the labels, then chooses the button
     * state by status and participation, and last sets the click listener.
     */
    private void updateViews() {
        if (taskInfo == null) {
            return;
        }
        ImageLoadUtils.loadImage(taskInfo.getAppIconUrl(), head);
        appTitle.setText(taskInfo.getName());
        taskNumber.setText(String.valueOf(taskInfo.getItemNum()));
        joinNumber.setText(String.valueOf(taskInfo.getEnrollNum()));
        rewardNumber.setText(String.valueOf(taskInfo.getPoints()));
        // The raw end time is set first, so it stays on screen if parsing below fails.
        surplusTime.setText(taskInfo.getEndTime());

        // status 4: the task has finished
        if (4 == taskInfo.getStatus()) {
            surplusTime.setText(R.string.task_detail_json_text_ffhb_jtdhb);
        } else if (taskInfo.getEndTime() != null) {
            try {
                // Expects text such as "2024-01-31 18:00:00". Any other format leads to the catch
                // block, which leaves the raw string in place.
                Date endDateTime = dateFormat.parse(taskInfo.getEndTime());
                surplusTime.setText(FeedbackHelper.formatRemainingTime(this, endDateTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            surplusTime.setText(R.string.task_detail_json_text_bxz);
        }

        ruleText.setClickable(true);
        ruleText.setMovementMethod(LinkMovementMethod.getInstance());

        HtmlImageLoader.loadHtmlImages(
                this,
                ruleText,
                taskInfo.getDescription(),
                this::showImagePreview
        );

        // A status-4 task hides the button unless the user took part and executeStatus is 1. In
        // that case the button reappears with the task_detail_jfsb text.
        if (4 == taskInfo.getStatus()) {
            joinText.setVisibility(View.GONE);
            taskParticipate.setVisibility(View.INVISIBLE);
            if (taskInfo.isParticipate() && taskInfo.getExecuteStatus() == 1) {
                taskParticipate.setVisibility(View.VISIBLE);
                joinText.setVisibility(View.VISIBLE);
                joinText.setText(R.string.task_detail_jfsb);
                joinText.setSolidColor(getColor(R.color.task_detail_text_join_bg));
            }
        } else if (taskInfo.isParticipate()) {
            joinText.setVisibility(View.VISIBLE);
            joinText.setText(taskInfo.getExecuteStatus() == 1 ?
                    R.string.task_detail_jfsb : R.string.task_detail_jrrw);
            joinText.setSolidColor(getColor(R.color.task_detail_text_join_bg));
            taskParticipate.setVisibility(View.VISIBLE);
        } else {
            joinText.setText(R.string.task_detail_bjcrw);
            joinText.setSolidColor(getColor(R.color.task_detail_partake_bg));
            taskParticipate.setVisibility(View.INVISIBLE);
        }
        joinText.refreshShape();

        participateDialog = new ParticipateDialog(this);
        participateDialog.setResultListener(this::onParticipateConfirmed);

        // Runs after the colour chosen above, so a task that cannot proceed always shows grey
        // whatever its state. refreshShape is called again so the new colour is drawn.
        if (!taskInfo.isCanFd()) {
            joinText.setSolidColor(getColor(R.color.colorGrey));
            joinText.refreshShape();
        }
        joinText.setOnClickListener(this::onJoinButtonClick);
    }

    /**
     * The list given by HtmlImageLoader is cast to ArrayList<String>, so it must really be that
     * class or the cast fails.
     */
    private void showImagePreview(List urls, int position) {
        ActivityNavigator.startImageDetail(this, (ArrayList <String>) urls, position);
    }


    /**
     * Joins only when the dialog reports true. A false result does nothing.
     */
    private void onParticipateConfirmed(boolean isAllowRetry) {
        if (isAllowRetry) {
            joinTask();
        }
    }

    /**
     * The checks run in order: isCanFd, then the case of not joined and not allowed to join, then
     * the already-joined path. Only a user who has not joined and is allowed to join reaches the
     * timing check at the end.
     */
    private void onJoinButtonClick(View view) {
        if (taskInfo == null) return;

        if (!taskInfo.isCanFd()) {
            ToastUtil.showText(taskInfo.getCanFdMsg());
            return;
        }

        // The toast is shown only when a message exists, but the click is always ignored in this
        // case.
        if (!taskInfo.isParticipate() && !taskInfo.isAllowJoin()) {
            if (!TextUtils.isEmpty(taskInfo.getAllowJoinFalseMsg())) {
                ToastUtil.showText(taskInfo.getAllowJoinFalseMsg());
            }
            return;
        }

        if (taskInfo.isParticipate()) {
            // The last argument tells the questionnaire screen whether executeStatus is 1.
            ActivityNavigator.startQuestionnaire(
                    this,
                    taskInfo.getId(),
                    taskInfo.getSurveyId(),
                    taskInfo.getExecuteStatus() == 1
            );
            return;
        }

        // Example: with antiTime 5000 ms after now, remainTime is 5000, so the toast is shown
        // instead of the dialog. At 0 or below the dialog opens.
        long remainTime = GlobalVariable.antiTime - System.currentTimeMillis();
        if (remainTime <= 0) {
            participateDialog.showSafely();
        } else {
            ToastUtil.showText(getString(R.string.task_detail_czcs));
        }
    }


    private void joinTask() {
        if (taskInfo == null) {
            return;
        }

        // A loading dialog is shown before the request, and every callback below dismisses it.
        LoadingDialog.showLoadingWithText(this, getString(R.string.task_detail_bb4));

        JoinTaskInputReq joinRequest = new JoinTaskInputReq();
        joinRequest.setTaskId(taskInfo.getId());
        joinRequest.setUserId(getAuthToken().getUid());
        // The same millisecond string is sent as the time and also used to build the sign, so both
        // must come from this one value.
        String joinTime = String.valueOf(System.currentTimeMillis());
        joinRequest.setTime(joinTime);
        String taskId = taskInfo.getId();
        String sign = CardDataUtils.createSign(joinTime, taskId);
        joinRequest.setSign(sign);

        ApiFactory.createTaskApi().joinTask(joinRequest).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> rawResponse,
                                  ResponseMsg<Object> responseMsg, Object data) {
                LoadingDialog.dismissLoading();
                ToastUtil.showTextRes(R.string.task_detail_cxzjcg);

                // Shows enrollNum plus one but does not change taskInfo's count. A later
                // updateViews shows the server's figure again.
                joinNumber.setText(String.valueOf(taskInfo.getEnrollNum() + 1));
                // Marking the task as joined sends the next click down the path that opens the
                // questionnaire.
                taskInfo.setParticipate(true);

                joinText.setText(R.string.task_detail_jrrw);
                joinText.setSolidColor(getColor(R.color.task_detail_text_join_bg));
                joinText.refreshShape();

                taskParticipate.setVisibility(View.VISIBLE);
            }

            @Override
            public void onServerError(int errorCode, String message) {
                LoadingDialog.dismissLoading();
                ToastUtil.showText(message);
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                // super runs first to keep the default handling, and then the loading dialog is
                // closed.
                super.onNetworkError(throwable);
                LoadingDialog.dismissLoading();
            }

            @Override
            public void onHttpError(int errorCode) {
                super.onHttpError(errorCode);
                LoadingDialog.dismissLoading();
            }
        });
    }

    /**
     * Does nothing for a null intent or an empty id, and keeps the current screen in that case.
     */
    private void loadTaskFromIntent(Intent intent) {
        if (intent == null) return;

        taskId = intent.getStringExtra(Key.TASK_ID.name());
        if (TextUtils.isEmpty(taskId)) return;

        showLoading();
        ApiFactory.createTaskApi().getTaskInfo(taskId).enqueue(new ResponseCallback<TaskInfo>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<TaskInfo>> rawResponse,
                                  ResponseMsg<TaskInfo> responseMsg, TaskInfo data) {
                // The data is stored before updateViews, because updateViews reads only the field.
                taskInfo = data;
                updateViews();
                showLoadResult(true, 0, null);
            }

            @Override
            public void onServerError(int errorCode, String message) {
                // Server code 40000 has its own error state. Any other server error shows the
                // message it came with.
                if (errorCode == 40000) {
                    showErrorState(errorCode);
                } else {
                    showResultState(false, message, null);
                }
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                showLoadResult(false, 0, throwable);
            }

            @Override
            public void onHttpError(int errorCode) {
                showLoadResult(false, errorCode, null);
            }
        });
    }

    private void initData() {
        loadTaskFromIntent(getIntent());
    }

    /**
     * Handles every requestCode. A resultCode of 200 sets executeStatus to 1 and the matching
     * button label, so a later click opens the questionnaire with that flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200 && taskInfo != null) {
            joinText.setText(R.string.task_detail_jfsb);
            joinText.setSolidColor(getColor(R.color.task_detail_text_join_bg));
            joinText.refreshShape();
            taskInfo.setExecuteStatus(1);
        }
    }

    /**
     * Views are bound before initData, because the fetch callback writes to them. titleView is set
     * before setTitleRes, which uses the title bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questionnaire_task_detail);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_bar);
        bindViews(findViewById(R.id.parent));
        setTitleRes(R.string.questionnaire_task_detail, TitleBarEnum.RIGHT_ICON);
        initData();
    }



    /**
     * Loads the task named by the new intent. If that intent has no id, the old task stays on
     * screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadTaskFromIntent(intent);
    }

    /**
     * Without a task, the base class handles the click. Otherwise, for taskId "42" the link is
     * base + "task_detail?id=42&type=5", and the title is a string resource followed by the
     * points.
     */
    @Override
    protected void onRightIconClick(View view) {
        if (taskInfo == null) {
            super.onRightIconClick(view);
            return;
        }
        String baseUrl = Constants.getBaseUrlH5();
        String shareUrl = baseUrl + "task_detail?id=" + taskId + "&type=5";
        String title = getString(R.string.task_list_jfjl) + taskInfo.getPoints();
        String content = String.format(
                getString(R.string.task_list_json_text),
                taskInfo.getName(),
                taskInfo.getPoints()
        );

        ShareDialog shareDialog = new ShareDialog(this);
        ShareHelper.showShareDialog(
                this,
                shareDialog,
                3,
                shareUrl,
                "",
                taskInfo.getName(),
                content,
                title
        );
    }
}
