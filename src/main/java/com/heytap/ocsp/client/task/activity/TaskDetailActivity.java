/*
 * Shows one task's details and lets the user join or start it. onCreate binds the views and calls
 * initData, which sends the user to LoginActivity when the token is not valid. Otherwise initData
 * takes the task id from a long intent extra or a deep-link URI, fetches the TaskInfo, and on
 * success initComponents fills the views and chooses the start button label. The start button runs
 * joinTask, which signs up a non-participant and then calls startTask; startTask loads the item
 * list and, for a participant, getTaskItemExecuteResult loads their results before
 * ActivityUtil.startTaskItemActivity opens the items screen. The taskInfo and taskItemList fields
 * carry state between these asynchronous callbacks, so each step relies on the one before it
 * having stored them.
 */
package com.heytap.ocsp.client.task.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.activity.LoginActivity;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.domain.req.JoinTaskInputDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskApk;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskItemDO;
import com.heytap.ocsp.client.network.domain.resp.TaskItemExecuteResult;
import com.heytap.ocsp.client.network.service.TaskService;
import com.heytap.ocsp.client.utils.ActivityUtil;
import app.util.ActivityStack;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.utils.CommonUtil;
import com.heytap.ocsp.client.utils.MyLog;
import com.zzhoujay.richtext.RichText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 任务详情页面，分别显示当前执行和未执行的任务的详情。
 */
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "TaskDetailActivity";

    /**
     * The pattern must match the server's end-time text, because initComponents parses that text
     * with it to compute the remaining time.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Task id as text, taken either from the intent extra or from the deep link's id parameter; a
     * null value or "0" means there is no task to load.
     */
    private String taskId;

    @BindView(R.id.tv_task_name)
    TextView tvTaskName;

    @BindView(R.id.tv_task_item_num)
    TextView tvTaskItemNum;

    @BindView(R.id.tv_task_enroll_num)
    TextView tvTaskEnrollNum;

    @BindView(R.id.tv_task_end_time)
    TextView tvTaskEndTime;

    @BindView(R.id.tv_task_points)
    TextView tvTaskPoints;

    @BindView(R.id.tv_task_rule)
    TextView tvTaskDesc;

    @BindView(R.id.btn_start)
    Button btnStart;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.ll_apk)
    LinearLayout llApk;

    @BindView(R.id.tv_task_apk_layout)
    LinearLayout tvTaskApkLayout;

    /**
     * Created in onCreate; joinTask's success callback sends UPDATE_START_BTN to it so that
     * updateStartBtnText relabels the start button.
     */
    private Handler mHandler;

    private static final int UPDATE_START_BTN = 0x0001;

    /**
     * Started in the constructor so that asyncHandler can be built on its looper; onDestroy quits
     * it.
     */
    private HandlerThread handlerThread = new HandlerThread("NetworkRequestThread");

    protected Handler asyncHandler;

    public TaskDetailActivity() {
        handlerThread.start();
        asyncHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Stays null until getTaskInfo succeeds, and joinTask returns early while it is still null.
     */
    private TaskInfo taskInfo;

    /**
     * Stored by startTask's callback and read again by getTaskItemExecuteResult, which opens the
     * items screen with both the items and their results.
     */
    private List<TaskItemDO> taskItemList;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_detail);
        titleView = findViewById(R.id.titleView);
        ActivityStack.getInstance().addActivity(this);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(512);
        setTitleRes(R.string.task_detail_title_name, TitleBarEnum.NORMAL);
        // Only UPDATE_START_BTN is handled; any other message is ignored.
        mHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                if (msg.what == UPDATE_START_BTN) {
                    updateStartBtnText();
                }
            }
        };
        // Must run after ButterKnife.bind, because the network callback it starts writes to the
        // bound views through initComponents.
        initData();
    }

    /**
     * 初始化各类控件据。
     */
    private void initComponents() {
        // Needs a non-null taskInfo; it is called only after getTaskInfo returns code 10000.
        tvTaskName.setText(this.taskInfo.getName());
        tvTaskItemNum.setText(Integer.toString(this.taskInfo.getItemNum()));
        tvTaskEnrollNum.setText(Integer.toString(this.taskInfo.getEnrollNum()));
        tvTaskPoints.setText(this.taskInfo.getPoints());
        // The raw end time is written first, so it remains on screen if parsing below throws.
        tvTaskEndTime.setText(this.taskInfo.getEndTime());
        // Status 4 shows the expired string. Otherwise an end time is parsed and shown as the
        // remaining time from CommonUtil.getRemainTime, and a null end time shows the long-term
        // string.
        if (4 == this.taskInfo.getStatus()) {
            tvTaskEndTime.setText(R.string.expired);
        } else if (this.taskInfo.getEndTime() != null) {
            try {
                Date date = this.simpleDateFormat.parse(this.taskInfo.getEndTime());
                tvTaskEndTime.setText(CommonUtil.getRemainTime(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            tvTaskEndTime.setText(R.string.long_term_effective);
        }
        RichText.fromHtml(this.taskInfo.getDescription()).into(tvTaskDesc);
        // The label follows the status: with status 4 a participant gets "view" and a
        // non-participant's button is hidden. Otherwise a participant with execute status 1 gets
        // "view", any other participant gets "start", and a non-participant gets "participate".
        if (4 == this.taskInfo.getStatus()) {
            if (this.taskInfo.isParticipate()) {
                btnStart.setText(R.string.task_detail_btn_view);
            } else {
                btnStart.setVisibility(View.GONE);
            }
        } else {
            if (this.taskInfo.isParticipate()) {
                if (taskInfo.getExecuteStatus() == 1) {
                    btnStart.setText(R.string.task_detail_btn_view);
                } else {
                    btnStart.setText(R.string.task_detail_btn_start);
                }
            } else {
                btnStart.setText(R.string.task_detail_btn_participate);
            }
        }

        // One new TextView is added per APK entry; with a null or empty list, llApk keeps whatever
        // visibility the layout gives it.
        List<TaskApk> taskApkList=taskInfo.getApkList();

        if(taskApkList!=null&&taskApkList.size()>0){
            llApk.setVisibility(View.VISIBLE);
            MyLog.addLoge("taskApkList="+taskApkList.size());

            for(TaskApk mTaskApk:taskApkList){
                SpannableStringBuilder builder = new SpannableStringBuilder();
                TextView textView=new TextView(this);
                tvTaskApkLayout.addView(textView);
                builder.append(mTaskApk.getApkDesc());
                builder.append(getString(R.string.click_here_to_download));
                builder.append("(");
                builder.append(mTaskApk.getApkVersion());
                builder.append(")");

                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#667AFF"));
                // Both spans start at the description's length. For example, with the description
                // "Tool" (length 4) and the version "1.2", everything from index 4 to the end, the
                // download text plus "(1.2)", turns blue and links to the APK URL, while "Tool"
                // stays plain.
                builder.setSpan(blueSpan, mTaskApk.getApkDesc().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                URLSpan urlSpan=new URLSpan(mTaskApk.getApkUrl());
                builder.setSpan(urlSpan, mTaskApk.getApkDesc().length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(builder);

                // Without a LinkMovementMethod the URLSpan does not respond to taps.
                textView.setMovementMethod(new LinkMovementMethod());

                // The params exist because the view was added to tvTaskApkLayout above; topMargin
                // is given in pixels.
                ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                params.topMargin=15;
            }
        }
    }

    /**
     * The binding class routes both buttons here: cancel closes the screen and start runs
     * joinTask.
     */
    @Override
    @OnClick({R.id.btn_cancel, R.id.btn_start})
    public void onClick(final View view) {

        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_start:
                joinTask();
                break;
            default:
                break;
        }
    }

    private void updateStartBtnText() {
        btnStart.setText(R.string.task_detail_btn_start);
    }

    /**
     * Does nothing until the task info has loaded. A user who has already joined skips the sign-up
     * request and goes straight to startTask.
     */
    private void joinTask() {
        if (this.taskInfo == null) {
            return;
        }
        if (this.taskInfo.isParticipate()) {
            startTask();
        } else {
            TaskService taskService = HttpClientHelper.getTaskService();
            JoinTaskInputDO joinTaskInputDO = new JoinTaskInputDO();
            joinTaskInputDO.setTaskId(this.taskInfo.getId());
            joinTaskInputDO.setUserId(getAuthToken().getUid());
            taskService.joinTask(joinTaskInputDO).enqueue(new Callback<ResponseMsg>() {

                @Override
                public void onResponse(Call<ResponseMsg> call, Response<ResponseMsg> response) {
                    ResponseMsg joinTaskResult = response.body();
                    // Only a non-null body with status code 10000 counts as success; other
                    // responses and failures leave the screen unchanged.
                    if (joinTaskResult != null && joinTaskResult.getStatus().getCode() == 10000) {
                        Toast.makeText(getApplicationContext(), R.string.sign_up_success, Toast.LENGTH_SHORT).show();
                        // The flag is set before startTask so that its callback sees a participant
                        // and fetches execute results before opening the items screen.
                        TaskDetailActivity.this.taskInfo.setParticipate(true);
                        mHandler.sendEmptyMessage(UPDATE_START_BTN);
                        startTask();
                    }
                }

                @Override
                public void onFailure(Call<ResponseMsg> call, Throwable t) {

                }

            });
        }
    }

    private void startTask() {
        // Fetches the task's items; a null body or null data stops the flow without opening
        // anything.
        HttpClientHelper.getTaskService().getTaskItemList(this.taskInfo.getId()).enqueue(new Callback<ResponseMsg<List<TaskItemDO>>>() {

            @Override
            public void onResponse(Call<ResponseMsg<List<TaskItemDO>>> call, Response<ResponseMsg<List<TaskItemDO>>> response) {
                if (response.body() == null) {
                    return;
                }
                taskItemList = response.body().getData();
                if (taskItemList != null) {
                    // A participant's items are opened together with their execute results;
                    // otherwise the items screen opens with null results.
                    if (taskInfo.isParticipate()) {
                        getTaskItemExecuteResult();
                    } else {
                        ActivityUtil.startTaskItemActivity(TaskDetailActivity.this, taskInfo, taskItemList, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<List<TaskItemDO>>> call, Throwable t) {

            }

        });
    }

    private void getTaskItemExecuteResult() {
        // Combines the fetched results with the taskItemList that startTask stored; a null body or
        // null data stops here.
        HttpClientHelper.getTaskService().getExecuteResult(this.taskInfo.getId()).enqueue(new Callback<ResponseMsg<List<TaskItemExecuteResult>>>() {

            @Override
            public void onResponse(Call<ResponseMsg<List<TaskItemExecuteResult>>> call, Response<ResponseMsg<List<TaskItemExecuteResult>>> response) {
                ResponseMsg<List<TaskItemExecuteResult>> responseMsg = response.body();
                if (responseMsg == null) {
                    return;
                }
                List<TaskItemExecuteResult> taskItemExecuteResults = responseMsg.getData();
                if (taskItemExecuteResults != null) {
                    ActivityUtil.startTaskItemActivity(TaskDetailActivity.this, taskInfo, taskItemList, taskItemExecuteResults);
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<List<TaskItemExecuteResult>>> call, Throwable t) {

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        ActivityStack.getInstance().removeActivity(this);
        handlerThread.quit();
    }


    private void initData() {
        OCSPApplication ocspApplication = (OCSPApplication) this.getApplication();
        // When the token is not valid, the user goes to login and this screen finishes; the early
        // return stops the task request from being sent.
        if (!ocspApplication.isTokenValid()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            this.finish();
            return;
        }

        Uri uri = getIntent().getData();
        if (uri == null) {
            // A missing extra defaults to 0, giving "0", which the check below rejects.
            this.taskId = Long.toString(getIntent().getLongExtra(Key.TASK_ID.name(), 0));
        } else {
            try {
                String scheme = uri.getScheme();
                String host = uri.getHost();
                String path = uri.getPath();
                Log.d(TAG, String.format("scheme: %s, host: %s, path:%s", scheme, host, path));
                // Deep link of the form zhongbao://dl/task?id=...
                if ("zhongbao".equalsIgnoreCase(scheme) && "dl".equalsIgnoreCase(host) && "/task".equalsIgnoreCase(path)) {
                    // Any other scheme, host or path leaves taskId null; the comparisons ignore
                    // case.
                    this.taskId = uri.getQueryParameter("id");
                }
            }catch (Exception e){
                // An exception while reading the URI is only printed, and taskId stays null.
                e.printStackTrace();
            }
        }
        // With no usable id, nothing is fetched and the views keep their layout defaults.
        if (this.taskId == null || taskId.equals("0")) {
            return;
        }

        HttpClientHelper.getTaskService().getTaskInfo(this.taskId).enqueue(new Callback<ResponseMsg<TaskInfo>>() {
            @Override
            public void onResponse(Call<ResponseMsg<TaskInfo>> call, Response<ResponseMsg<TaskInfo>> response) {
                ResponseMsg<TaskInfo> taskInfoResponseMsg = response.body();
                if (taskInfoResponseMsg != null) {
                    // Only status code 10000 stores the task and fills the views.
                    if (taskInfoResponseMsg.getStatus().getCode() == 10000) {
                        TaskDetailActivity.this.taskInfo = taskInfoResponseMsg.getData();
                        // The task's feedback template is kept in the static GlobalVariable field,
                        // where code outside this activity can read it.
                        GlobalVariable.feedbackTemplate = taskInfo.getFeedbackTemplate();
                        initComponents();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseMsg<TaskInfo>> call, Throwable t) {

            }
        });
    }
}
