/*
 * Walks the user through the items of one task one at a time, showing each item's details above
 * two tabs: an answer fragment and a defect list fragment. The task, the item list and any stored
 * results arrive as intent extras. startIndex marks the shown item, and the result map, keyed by
 * item id, supplies that item's saved result whenever the user moves. The next button submits the
 * answer through TaskService with an enqueued call, records it locally and then advances through
 * mHandler; after the last item it closes the task on a HandlerThread. Both listeners must be
 * registered before any navigation or submit, because those paths call them directly.
 */
package com.heytap.ocsp.client.task.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.fragment.TabFragmentAdapter;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.constants.TaskConstants;
import com.heytap.ocsp.client.defect.activity.AppChooseDialog;
import com.heytap.ocsp.client.network.HttpClientHelper;
import com.heytap.ocsp.client.network.domain.req.ExecuteInputDo;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskItemDO;
import com.heytap.ocsp.client.network.domain.resp.TaskItemExecuteResult;
import com.heytap.ocsp.client.network.service.TaskService;
import com.heytap.ocsp.client.task.fragment.TaskItemAnswerFragment;
import com.heytap.ocsp.client.task.fragment.TaskItemDefectFragment;
import app.util.ActivityStack;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.utils.CommonUtil;
import com.heytap.ocsp.client.utils.MyLog;
import app.util.ToastUtil;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskItemActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "TaskItemActivity";
    /**
     * The only message code that mHandler acts on; it is sent to advance to the next item after a
     * submit is accepted.
     */
    private static final int INIT_NEXT_TASK_ITEM = 1;
    @BindView(R.id.tv_task_item_name)
    TextView tvTaskItemName;
    @BindView(R.id.tv_task_item_num)
    TextView tvTaskItemNum;
    @BindView(R.id.tv_task_item_status)
    TextView tvTaskItemStatus;
    @BindView(R.id.tv_item_cost_time)
    TextView tvItemCostTime;
    @BindView(R.id.tv_item_points)
    TextView tvItemPoints;
    @BindView(R.id.tv_task_item_prerequisite)
    TextView tvTaskItemPrerequisite;
    @BindView(R.id.tv_task_item_desc)
    TextView tvTaskItemDesc;

    @BindView(R.id.tv_task_item_current_order)
    TextView tvTaskItemCurrentOrder;
    @BindView(R.id.task_item_answer_layout)
    TabLayout tlTaskItemAnswer;
    @BindView(R.id.task_item_answer_viewpager)
    ViewPager vpTaskItemAnswer;

    @BindView(R.id.btn_prev)
    Button btnPrev;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Index into taskItemList of the item on screen, not only the first one; every navigation and
     * submit path reads it or moves it.
     */
    private int startIndex;

    private List<TaskItemDO> taskItemList;
    TaskItemDO currentTaskItem;
    TaskItemExecuteResult currentTaskItemExecuteResult;
    /**
     * Saved results keyed by numeric task item id, filled from the intent extra and again after
     * each accepted submit; a missing key means the item has no stored result, and the lookup
     * yields null.
     */
    private ArrayMap<Integer, TaskItemExecuteResult> taskItemExecuteResultMap;

    private TaskInfo taskInfo;

    TabFragmentAdapter adapter;

    OnListenAnswer answerListener;

    OnListenTaskItemDefect taskItemDefectListener;

    private Handler mHandler;

    /**
     * Background thread for the blocking finishTask call; it is started in the constructor, so it
     * exists for the activity's whole life, and it is stopped in onDestroy.
     */
    private HandlerThread handlerThread = new HandlerThread("NetworkRequestThread");
    protected Handler asyncHandler;

    public TaskItemActivity() {
        handlerThread.start();
        asyncHandler = new Handler(handlerThread.getLooper());
        taskItemExecuteResultMap = new ArrayMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_item);
        titleView = findViewById(R.id.titleView);
        ActivityStack.getInstance().addActivity(this);
        // Binding must come after setContentView, because the generated binder looks the views up
        // from the window's decor view.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(512);

        // The TASK_INFO extra is required; the title and every later task id lookup read it.
        taskInfo = (TaskInfo) getIntent().getSerializableExtra(Key.TASK_INFO.name());
        String title = taskInfo.getName();
        setTitleText(title, TitleBarEnum.NORMAL);

        initComponents();
        // Created on the main thread with no looper argument, so it binds to the main looper and
        // showNextTaskItem runs on the UI thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == INIT_NEXT_TASK_ITEM) {
                    showNextTaskItem();
                }
            }
        };


    }

    private void initComponents() {
        // The item list must be present and non-empty, since get(startIndex) below assumes at
        // least one item.
        taskItemList = (List<TaskItemDO>) getIntent().getSerializableExtra(Key.TASK_ITEM_LIST.name());


        // Start at the first item not yet executed, unless the task is finished
        if (taskInfo.getStatus() != 4) {
            // Example: execute statuses 1,1,0,0 give startIndex 2. If no item has status 0,
            // startIndex stays 0, the same as for a finished task.
            for (int i = 0; i < taskItemList.size(); i++) {
                if (taskItemList.get(i).getExecuteStatus() == 0) {
                    startIndex = i;
                    break;
                }
            }
        }

        currentTaskItem = taskItemList.get(startIndex);


        // This extra is optional; when it is absent the map stays empty and every item starts
        // without a saved result.
        List<TaskItemExecuteResult> taskItemExecuteResultList = (List<TaskItemExecuteResult>) getIntent().getSerializableExtra(Key.TASK_ITEM_EXECUTE_RESULT_LIST.name());
        if (taskItemExecuteResultList != null) {

            for (TaskItemExecuteResult taskItemExecuteResult : taskItemExecuteResultList) {
                taskItemExecuteResultMap.put(taskItemExecuteResult.getTaskItemId(), taskItemExecuteResult);
            }
        }

        // Item ids are strings, so they are parsed to match the map's integer keys; the result may
        // be null, and initTaskItem checks for that.
        currentTaskItemExecuteResult = taskItemExecuteResultMap.get(Integer.parseInt(currentTaskItem.getId()));

        tvTaskItemNum.setText(Integer.toString(taskInfo.getItemNum()));
        adapter = new TabFragmentAdapter((getSupportFragmentManager()));

        List<Fragment> fragments = new ArrayList<>();
        // Tab order matters: index 0 is the answer fragment and index 1 the defect list, matching
        // the order of the two titles below.
        fragments.add(TaskItemAnswerFragment.newInstance(currentTaskItem, currentTaskItemExecuteResult));
        fragments.add(new TaskItemDefectFragment(Long.parseLong(taskInfo.getId()), Integer.parseInt(currentTaskItem.getId())));

        String[] titlesArr = {"执行结果", "缺陷列表"};
        adapter.setTitlesArr(titlesArr);
        adapter.setFragments(fragments);
        vpTaskItemAnswer.setAdapter(adapter);
        tlTaskItemAnswer.setupWithViewPager(vpTaskItemAnswer);
        tlTaskItemAnswer.setTabMode(TabLayout.MODE_FIXED);


        // The header and buttons are filled only after the adapter is set, so the first item shows
        // at once.
        initTaskItem();
    }

    @Override
    @OnClick({R.id.btn_prev, R.id.btn_next})
    public void onClick(View v) {
        // The prev button only moves back; the next button goes through executeTaskItem, which
        // decides whether to submit or just advance.
        switch (v.getId()) {
            case R.id.btn_prev:
                showPrevTaskItem();
                break;
            case R.id.btn_next:
                executeTaskItem();
                break;
        }
    }


    private void executeTaskItem() {
        // An item already executed, or any item of a task with status 4, is read-only here, so the
        // button only moves on; at the last item showNextTaskItem closes the activity.
        if (taskItemList.get(startIndex).getExecuteStatus() == 1
                || taskInfo.getStatus() == 4) {
            showNextTaskItem();
        } else {

            // Validation reads the answer form through answerListener, so the answer side must
            // have registered before the first click.
            String errMsg = checkRequiredInput();
            if (errMsg != null) {
                showTipsDialog(errMsg, null);
            } else {
                TaskService taskService = HttpClientHelper.getTaskService();
                ExecuteInputDo executeInputDo = answerListener.getExecuteResult();
                executeInputDo.setTaskId(Long.parseLong(taskInfo.getId()));
                executeInputDo.setTaskItemId(Integer.parseInt(taskItemList.get(startIndex).getId()));
                taskService.execute(executeInputDo).enqueue(new Callback<ResponseMsg>() {
                    @Override
                    public void onResponse(Call<ResponseMsg> call, Response<ResponseMsg> response) {
                        // A reply with no body, as Retrofit gives for an HTTP error status, leaves
                        // the item unchanged and the screen where it was.
                        ResponseMsg responseMsg = response.body();

                        if (responseMsg == null)
                            return;
                        // Only code 10000 records the result. A local copy with status 1 goes into
                        // the map so that revisiting the item shows it, and the list entry is
                        // marked executed so that later clicks just advance.
                        if (responseMsg.getStatus() != null && responseMsg.getStatus().getCode() == 10000) {
                            TaskItemExecuteResult taskItemExecuteResultLocal = new TaskItemExecuteResult();
                            taskItemExecuteResultLocal.setBlockReason(executeInputDo.getBlockReason());
                            taskItemExecuteResultLocal.setExecutionResult(executeInputDo.getExecuteResult());
                            taskItemExecuteResultLocal.setTaskId(executeInputDo.getTaskId());
                            taskItemExecuteResultLocal.setStatus(1);
                            taskItemExecuteResultMap.put(executeInputDo.getTaskItemId(), taskItemExecuteResultLocal);
                            taskItemList.get(startIndex).setExecuteStatus(1);
                            // Example with four items: after index 1 the toast ends with 2 and the
                            // next item is shown; after index 3, the last one, the task itself is
                            // closed through finishTask.
                            if (startIndex < taskItemList.size() - 1) {
                                Toast.makeText(getApplicationContext(), getString(R.string.finished_work) + (startIndex + 1), Toast.LENGTH_SHORT).show();
                                // Advancing goes through mHandler rather than a direct call, which
                                // queues showNextTaskItem on the main looper after this callback
                                // returns.
                                mHandler.sendEmptyMessage(INIT_NEXT_TASK_ITEM);
                            } else {
                                finishTask();
                            }
                        } else if (responseMsg.getStatus() != null && responseMsg.getStatus().getCode() == 10001) {

                            // Code 10001 only shows a toast, and the item stays unsubmitted.
                            CommonUtil.showToast(getApplicationContext(), getString(R.string.contact_the_administrator));
                        }
                    }


                    @Override
                    public void onFailure(Call<ResponseMsg> call, Throwable t) {
                    }
                });
            }
        }
    }

    /**
     * 完成任务
     */
    private void finishTask() {
        // call.execute() blocks, so it runs on NetworkRequestThread. The activity closes only when
        // the reply carries code 10000. An IOException is shown, and done finishes the task again.
        asyncHandler.post(new Runnable() {
            @Override
            public void run() {
                Call<ResponseMsg> call = HttpClientHelper.getTaskService().finishTask(taskInfo.getId());
                try {
                    Response<ResponseMsg> response = call.execute();
                    ResponseMsg responseMsg = response.body();

                    // Any other reply, whether its body is missing or it carries another code,
                    // keeps the activity open and shows no message.
                    if (responseMsg != null && responseMsg.getStatus() != null
                            && responseMsg.getStatus().getCode() == 10000) {
                        Toast.makeText(getApplicationContext(), R.string.work_finished, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The task is still open on the server. The last item counts as not executed
                    // again, so that done sends it once more and then finishes the task.
                    runOnUiThread(() -> {
                        taskItemList.get(taskItemList.size() - 1).setExecuteStatus(0);
                        Toast.makeText(getApplicationContext(), R.string.net_onfailure, Toast.LENGTH_SHORT).show();
                    });
                }
            }
        });


    }

    /**
     * Moves one item forward and refreshes the header and both tabs from the stored list and map;
     * at the last item it closes the activity instead. Both listeners must be set, because they
     * are called without a check.
     */
    private void showNextTaskItem() {
        if (startIndex < taskItemList.size() - 1) {
            startIndex++;
            currentTaskItem = taskItemList.get(startIndex);
            currentTaskItemExecuteResult = taskItemExecuteResultMap.get(Integer.parseInt(currentTaskItem.getId()));
            initTaskItem();
            answerListener.updateAnswerFragment(currentTaskItem, currentTaskItemExecuteResult);
            taskItemDefectListener.updateTaskItemDefect(Long.parseLong(taskInfo.getId()), Integer.parseInt(currentTaskItem.getId()));
        } else {
            finish();
        }

    }

    /**
     * Mirror of showNextTaskItem: at index 0 the prev button, labelled back there, closes the
     * activity.
     */
    private void showPrevTaskItem() {
        if (startIndex > 0) {
            startIndex--;
            currentTaskItem = taskItemList.get(startIndex);
            currentTaskItemExecuteResult = taskItemExecuteResultMap.get(Integer.parseInt(currentTaskItem.getId()));
            initTaskItem();
            answerListener.updateAnswerFragment(currentTaskItem, currentTaskItemExecuteResult);
            taskItemDefectListener.updateTaskItemDefect(Long.parseLong(taskInfo.getId()), Integer.parseInt(currentTaskItem.getId()));
        } else {
            finish();
        }

    }


    /**
     * Sets the button labels from position and state, then fills the header from currentTaskItem
     * and currentTaskItemExecuteResult, so callers must update both first. Example with three
     * items: index 0 shows back and next, index 1 shows prev and next, and index 2 shows done, or
     * close once it is executed or the task has status 4.
     */
    private void initTaskItem() {
        if (taskItemList.size() > 1) {
            if (startIndex == 0)
                btnPrev.setText(R.string.task_item_btn_back);
            else
                btnPrev.setText(R.string.task_item_btn_prev);
            if (startIndex == taskItemList.size() - 1) {
                if (currentTaskItem.getExecuteStatus() == 1 || taskInfo.getStatus() == 4) {
                    btnNext.setText(R.string.task_item_btn_close);
                } else
                    btnNext.setText(R.string.task_item_btn_done);
            } else {
                btnNext.setText(R.string.task_item_btn_next);
            }
        } else {
            // With a single item, prev is always back, and next depends only on the item's execute
            // status.
            if (currentTaskItem.getExecuteStatus() == 1)
                btnNext.setText(R.string.task_item_btn_close);
            else btnNext.setText(R.string.task_item_btn_done);
            btnPrev.setText(R.string.task_item_btn_back);
        }

        // The displayed position is 1-based, so index 0 shows 1.
        tvTaskItemCurrentOrder.setText(Integer.toString(startIndex + 1));
        tvTaskItemStatus.setText(TaskConstants.getTaskItemStatusString(currentTaskItem.getExecuteStatus()));

        if (currentTaskItem.getExecuteStatus() == 1) {
            tvTaskItemStatus.setTextColor(getResources().getColor(R.color.colorPrimary, null));
        } else {
            tvTaskItemStatus.setTextColor(getResources().getColor(R.color.colorFront, null));
        }

        tvTaskItemName.setText(currentTaskItem.getName());
        // Precondition and description are HTML, rendered by RichText into their views.
        RichText.fromHtml(currentTaskItem.getPreCondition()).into(tvTaskItemPrerequisite);


        RichText.fromHtml(currentTaskItem.getDescription()).into(tvTaskItemDesc);

        // The cost time shows only when a stored result has both a start time and an end time;
        // otherwise the text is cleared so that the previous item's value does not remain.
        if (currentTaskItemExecuteResult != null && currentTaskItemExecuteResult.getStartTime() != null && currentTaskItemExecuteResult.getEndTime() != null) {

            tvItemCostTime.setText(CommonUtil.getCostTime(currentTaskItemExecuteResult.getStartTime(), currentTaskItemExecuteResult.getEndTime()));
        } else {
            tvItemCostTime.setText(null);
        }

        tvItemPoints.setText(String.valueOf(currentTaskItem.getPoints()));


    }

    /**
     * Returns a prompt for the first missing input, or null when the answer can be sent. Results
     * -1 and -2 each fail on their own; result 4 also needs a block reason, where null and empty
     * both count as missing.
     */
    private String checkRequiredInput() {
        ExecuteInputDo executeInputDo = answerListener.getExecuteResult();
        if (executeInputDo.getExecuteResult() == -1) // 未选择
        {
            return "请选择执行结果";
        }
        if (executeInputDo.getExecuteResult() == -2) {
            return "请选择无法执行的原因";
        }
        if (executeInputDo.getExecuteResult() == 4) {
            if (TextUtils.isEmpty(executeInputDo.getBlockReason())) {
                return "请输入无法执行的原因";
            }
        }
        return null;
    }

    public void chooseApp(View view) {

        // The View form records 2 in GlobalVariable.plusWhere; the no-argument form, which the
        // permission callback re-enters, leaves it as it was set.
        GlobalVariable.plusWhere = 2;
        chooseApp();

    }

    public void chooseApp() {


        // Both location permissions are needed before the overlay check; if either is missing,
        // both are requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (!Settings.canDrawOverlays(this)) {
                ToastUtil.showShort(R.string.no_xuan_fu_authority);
                // Overlay permission is asked for in system settings under request code 2;
                // onActivityResult reports the outcome by toast.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 2);
            } else {
                MyLog.addLoge("应用选择" + taskInfo.getId() + "   " + taskItemList.get(startIndex).getId() + "   " + taskInfo.getName()
                        + "   " + taskInfo.getType());
                // The dialog is built with the current item's ids, and the reference to it is not
                // kept.
                new AppChooseDialog(this, Long.parseLong(taskInfo.getId()), Integer.parseInt(taskItemList.get(startIndex).getId()), taskInfo.getName(), taskInfo.getType());
            }

        } else {
            // Request code 40 is handled in onRequestPermissionsResult, which comes back here
            // only when both are granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 40);

        }


    }

    /**
     * Must be called before any submit or navigation, because checkRequiredInput, executeTaskItem
     * and both navigation methods call the listener without a null check.
     */
    public void setAnswerListener(OnListenAnswer answerListener) {
        this.answerListener = answerListener;

    }

    /**
     * Same precondition for navigation: showNextTaskItem and showPrevTaskItem push the new ids
     * through this listener.
     */
    public void setOnListenTaskItemDefect(OnListenTaskItemDefect taskItemDefectListener) {
        this.taskItemDefectListener = taskItemDefectListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 fall through to the overlay toast below; any other code returns once the
        // parent has handled it.
        switch (requestCode) {

            case 1: { //截屏

                // On consent, the projection result code and intent are kept on the application
                // object; then the activity goes to the background and FLOAT_MENU_SWITCH is
                // broadcast.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Log.i(TAG, "用户同意截屏申请!");
                        ((OCSPApplication) getApplication()).setProjectionResultCode(resultCode);
                        ((OCSPApplication) getApplication()).setProjectionIntent(data);
                        moveTaskToBack(true);
                        Intent intentFloatMenuSwitch = new Intent("com.heytap.ocsp.client.FLOAT_MENU_SWITCH");
                        sendBroadcast(intentFloatMenuSwitch);
                    }
                } else {
                    // Refusal still sends FLOAT_MENU_SWITCH, after the error dialog has been shown
                    // for 1000 ms.
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setTitle("错误提示")
                            .setMessage("授权失败将无法截屏!").create();
                    alertDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alertDialog.dismiss();
                            moveTaskToBack(true);
                            Intent intentFloatMenuSwitch = new Intent("com.heytap.ocsp.client.FLOAT_MENU_SWITCH");
                            sendBroadcast(intentFloatMenuSwitch);
                        }
                    }, 1000);

                }
                break;
            }
            case 2: {
                break;
            }
            default:
                super.onActivityResult(requestCode, resultCode, data);
                return;
        }
        // Runs for codes 1 and 2 alike, so a screen capture result also reports the overlay
        // permission state.
        if (!Settings.canDrawOverlays(this)) {
            Toast.makeText(TaskItemActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(TaskItemActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * updateAnswerFragment receives the new item and its stored result, which may be null;
     * getExecuteResult returns the current form input for both validation and submit.
     */
    public interface OnListenAnswer {
        void updateAnswerFragment(TaskItemDO taskItem, TaskItemExecuteResult taskItemExecuteResult);

        ExecuteInputDo getExecuteResult();
    }

    /**
     * Receives the task and item ids whenever the shown item changes, so the defect tab can
     * follow.
     */
    public interface OnListenTaskItemDefect {
        void updateTaskItemDefect(long taskId, int taskItemId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 40) {
            // An empty array, as for an interrupted request, is ignored without a message.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();

                    // Re-enters chooseApp, which now moves on to the overlay check. Approximate
                    // location alone counts as refused, since chooseApp needs both.
                    chooseApp();
                } else {
                    Toast.makeText(this, "未授权在提交反馈时将无法获取位置信息", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        // quitSafely lets a finishTask request that is already posted run before the thread stops.
        handlerThread.quitSafely();
    }


}
