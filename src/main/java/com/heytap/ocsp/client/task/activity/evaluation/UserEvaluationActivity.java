/*
 * Fetches the user's rating for the task and switches the screen between two states: read-only
 * when a score above 0 exists, and editable with a submit button otherwise. A submit sends the
 * score and comment and then fetches the rating again, so a successful submit flips the screen to
 * read-only through showEvaluation.
 */
package com.heytap.ocsp.client.task.activity.evaluation;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.network.domain.req.TaskEvaluateSubmitReq;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskUserEvaluateInfoResp;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.util.ToastUtil;

import retrofit2.Response;

/**
 * Rates one task (the "taskId" extra, from ActivityNavigator.startUserEvaluation): shows the user's
 * earlier rating when there is one, else a score and a comment to submit.
 */
@SuppressLint("NonConstantResourceId")
public class UserEvaluationActivity extends BaseActivity {

    @BindView(R.id.evaluation_rating)
    RatingBar evaluationRating;
    @BindView(R.id.evaluation_content)
    EditText evaluationContent;
    @BindView(R.id.evaluation_state)
    TextView evaluationState;
    @BindView(R.id.evaluation_submit)
    Button evaluationSubmit;

    /**
     * Read once in onCreate from the intent; it is null if the extra is missing and is passed as
     * it is to both calls.
     */
    private String taskId;

    @OnClick(R.id.evaluation_submit)
    public void onClick(View v) {
        // The float rating is truncated, so 3.5 stars sends 3, while 0.5 stars becomes 0 and is
        // rejected below.
        int score = (int) evaluationRating.getRating();
        if (score <= 0) {
            ToastUtil.showShortToastRes(R.string.user_evaluation_hint);
            return;
        }
        TaskEvaluateSubmitReq req = new TaskEvaluateSubmitReq();
        req.setTaskId(taskId);
        req.setScore(score);
        // Trimmed, so a comment made only of spaces is sent as an empty string.
        req.setContent(evaluationContent.getText().toString().trim());
        ApiFactory.createTaskApi().submitTaskEvaluate(req).enqueue(new ResponseCallback<Object>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> httpResponse, ResponseMsg<Object> response, Object result) {
                // Reloads instead of updating the views directly, so the screen shows what the
                // server stored.
                loadEvaluation();
            }
        });
    }

    private void loadEvaluation() {
        // Build.DISPLAY, the device's build display string, is sent with the task id; only success
        // is handled here, so errors go to ResponseCallback's own handling.
        ApiFactory.createTaskApi().getTaskUserEvaluateInfo(taskId, Build.DISPLAY).enqueue(new ResponseCallback<TaskUserEvaluateInfoResp>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<TaskUserEvaluateInfoResp>> httpResponse, ResponseMsg<TaskUserEvaluateInfoResp> response, TaskUserEvaluateInfoResp result) {
                showEvaluation(result);
            }
        });
    }

    private void showEvaluation(TaskUserEvaluateInfoResp info) {
        // A null response, or a score of 0 or less, counts as not yet rated.
        boolean done = info != null && info.getScore() > 0;
        evaluationState.setVisibility(done ? View.VISIBLE : View.GONE);
        evaluationSubmit.setVisibility(done ? View.GONE : View.VISIBLE);
        evaluationRating.setIsIndicator(done);
        evaluationContent.setEnabled(!done);
        if (done) {
            evaluationRating.setRating(info.getScore());
            // A null or empty stored comment clears the field instead of leaving earlier typed
            // text in it.
            evaluationContent.setText(TextUtils.isEmpty(info.getContent()) ? "" : info.getContent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_evaluation);
        // Binding must follow setContentView, because the views it looks up come from that layout,
        // and it must come before loadEvaluation, whose callback writes to those views.
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_bar);
        setTitleRes(R.string.evaluation, TitleBarEnum.NORMAL);
        taskId = getIntent().getStringExtra("taskId");
        loadEvaluation();
    }
}
