/*
 * Shows the sub-items of one task one at a time and lets the user step through them, open the
 * result screen for the current item, or start feedback. onCreate reads the TaskInfo extra.
 * initData then fills the header, wires the buttons and calls loadTaskItems, which fetches the
 * item list asynchronously. On success, refreshCurrentIndex picks a starting index and
 * showCurrentItem renders that item and recomputes hasPrevious and hasNext, which the last and
 * next handlers read. currentItem stays null until the first render, so the handlers that use it
 * return early before then. A result code of 201 from the result screen marks the current item
 * executed and re-runs the index choice.
 */
package com.heytap.ocsp.client.task.activity.execute;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.bean.bury.ClickFeedbackBury;
import com.heytap.ocsp.client.bean.other.RequireBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskItemDO;
import com.heytap.ocsp.client.task.activity.TaskItemExecuteResultSubmitActivity;
import com.platform.oms.oauth.R;

import app.api.ApiFactory;
import bury.BuryReporter;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.AppLauncher;
import app.util.HtmlImageLoader;
import app.util.ImageLoadUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class TaskExecuteComplexActivity extends BaseActivity {

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.id_00e3)
    TextView appTitle;
    @BindView(R.id.task_icon)
    ImageView taskIcon;
    @BindView(R.id.current_task_number)
    TextView currentTaskNumber;
    @BindView(R.id.task_point)
    TextView taskPoint;
    @BindView(R.id.task_status)
    TextView taskStatus;
    @BindView(R.id.header_text)
    TextView ruleText;
    @BindView(R.id.des_text)
    TextView desText;
    @BindView(R.id.id_085a)
    LinearLayout taskApkLayout;
    @BindView(R.id.id_0489)
    LinearLayout llApk;
    @BindView(R.id.id_02a7)
    TextView downloadText;
    @BindView(R.id.last)
    TextView last;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.result_list)
    TextView resultList;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Navigation gates written by showCurrentItem and read by onLastClick and onNextClick; both
     * stay false until an item is shown.
     */
    boolean hasPrevious;
    boolean hasNext;
    /**
     * Item last rendered by showCurrentItem; null until the list loads, which is why the click
     * handlers check it first.
     */
    TaskItemDO currentItem;
    private List<TaskItemDO> taskItems;
    private TaskInfo taskInfo;
    /**
     * Index into taskItems; starts at 0 and changes only in refreshCurrentIndex and the last and
     * next handlers.
     */
    private int currentIndex;
    private CommonTipsDialog tipsDialog;

    /**
     * 初始化子任务列表
     */
    private void loadTaskItems() {

        // The three error callbacks report failure without setting taskItems, so no item is shown
        // and currentItem stays null.
        ApiFactory.createTaskApi().listTaskItems(taskInfo.getId()).enqueue(new ResponseCallback<List<TaskItemDO>>(this) {
            @Override
            public void onHttpError(int statusCode) {
                showLoadResult(false, statusCode, null);
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                showLoadResult(false, 0, throwable);
            }

            @Override
            public void onServerError(int code, String desc) {
                // Server errors carry a description, so they go through showResultState with desc
                // rather than a status code.
                showResultState(false, desc, null);
            }


            @Override
            public void onSuccess(Response<ResponseMsg<List<TaskItemDO>>> response, ResponseMsg<List<TaskItemDO>> originData, List<TaskItemDO> data) {
                showLoadResult(true, 0, null);
                // data may be null or empty; refreshCurrentIndex checks for both before rendering.
                taskItems = data;
                refreshCurrentIndex();
            }
        });

    }


    /**
     * Called only once taskInfo is present, since each handler here leads to code that reads
     * taskInfo.
     */
    private void setClickListeners() {
        last.setOnClickListener(this::onLastClick);
        next.setOnClickListener(this::onNextClick);
        resultList.setOnClickListener(this::onResultListClick);
        submit.setOnClickListener(this::onSubmitClick);
        taskIcon.setOnClickListener(this::onTaskIconClick);
    }

    private void onDownloadTextClick(View view) {
        if (!tipsDialog.isShowing()) {
            tipsDialog.showSafely();
        }
    }

    /**
     * 初始化操作
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        showLoading();
        // The dialog is built before its listener is attached, so onDownloadTextClick never finds
        // tipsDialog null.
        tipsDialog = new CommonTipsDialog(this);
        tipsDialog.setTipsText(getString(R.string.string_031c));

        downloadText.setOnClickListener(this::onDownloadTextClick);
        // Without a TaskInfo extra, the loading state shown above is left in place and the
        // navigation buttons get no listeners.
        if (taskInfo == null) {
            return;
        }
        ImageLoadUtils.loadImage(taskInfo.getAppIconUrl(), head);
        appTitle.setText(taskInfo.getName());
        setClickListeners();
        loadTaskItems();
    }

    private void onLastClick(View view) {
        // hasPrevious is false on the first item and whenever the task has fewer than two items.
        if (hasPrevious) {
            currentIndex = currentIndex - 1;
            showCurrentItem();
        }
    }

    private void onNextClick(View view) {
        if (currentItem == null) {
            return;
        }
        // At the last list position an already executed item cannot advance; a toast is shown
        // instead.
        if (currentItem.getExecuteStatus() == 1 && currentIndex == taskItems.size() - 1) {
            ToastUtil.showShortToast(getString(R.string.string_0b40));
            return;
        }
        if (hasNext) {
            // A required item must reach status 1 before moving on; for example, a required item
            // with status 0 at index 1 of 4 keeps the index at 1.
            if (currentItem.isRequired() && currentItem.getExecuteStatus() == 0) {
                ToastUtil.showShortToast(getString(R.string.string_0b44));
                return;
            }
            currentIndex = currentIndex + 1;
            showCurrentItem();
        }
    }

    private void onResultListClick(View view) {
        if (currentItem == null) {
            return;
        }
        // Both branches open the same screen with the same ids and request code 201; only the
        // taskItemStatus extra differs, 1 for an executed item and 0 otherwise.
        if (currentItem.getExecuteStatus() == 1) {
            Intent intent = new Intent(this, TaskItemExecuteResultSubmitActivity.class);
            intent.putExtra(Key.TASK_ID.name(), taskInfo.getId());
            intent.putExtra(Key.TASK_ITEM_ID.name(), currentItem.getId());
            intent.putExtra("taskItemStatus", 1);
            startActivityForResult(intent, 201);
        } else {
            Intent intent = new Intent(this, TaskItemExecuteResultSubmitActivity.class);
            intent.putExtra(Key.TASK_ID.name(), taskInfo.getId());
            intent.putExtra(Key.TASK_ITEM_ID.name(), currentItem.getId());
            intent.putExtra("taskItemStatus", 0);
            startActivityForResult(intent, 201);
        }
    }

    private void onSubmitClick(View view) {
        openFeedback();
    }

    private void onTaskIconClick(View view) {
        if (currentItem == null) {
            return;
        }
        ActivityNavigator.startTaskItemSimple(this, taskInfo.getId(), currentItem.getId(), taskInfo.isShowFd());
    }

    private void showRuleImages(List<String> list, int index) {
        // The list is cast to ArrayList for the image viewer, which opens at the tapped index.
        ActivityNavigator.startImageDetail(this, (ArrayList) list, index);
    }

    private void showDescriptionImages(List<String> list, int index) {
        ActivityNavigator.startImageDetail(this, (ArrayList) list, index);
    }

    @SuppressLint({"DefaultLocale", "UseCompatLoadingForDrawables"})
    private void showCurrentItem() {
        // Only the upper bound is checked; an index past the end of the list leaves the screen
        // unchanged.
        if (currentIndex > taskItems.size() - 1) {
            return;
        }
        currentItem = taskItems.get(currentIndex);
        if (currentItem == null) {
            return;
        }

        appTitle.setText(currentItem.getName());

        // The counter uses the item count from taskInfo, not the list size; for example, index 2
        // with itemNum 5 shows 3/5.
        currentTaskNumber.setText(String.format("%d/%d", currentIndex + 1, taskInfo.getItemNum()));
        taskPoint.setText(String.valueOf(currentItem.getPoints()));

        if (currentItem.getExecuteStatus() == 0) {
            taskStatus.setText(R.string.string_0b1f);
            taskStatus.setTextColor(getColor(R.color.theme_gray));
        } else {
            taskStatus.setText(R.string.string_0b1e);
            taskStatus.setTextColor(getColor(R.color.theme_green));
        }

        if (currentItem.getExecuteStatus() == 0) {
            resultList.setText(R.string.string_0b28);
        } else {
            resultList.setText(R.string.string_0b6b);
        }

        // Making the text clickable with LinkMovementMethod lets links in the HTML loaded below
        // respond to taps; tapped images open the viewer at their position.
        ruleText.setClickable(true);
        ruleText.setMovementMethod(LinkMovementMethod.getInstance());
        desText.setClickable(true);
        desText.setMovementMethod(LinkMovementMethod.getInstance());

        HtmlImageLoader.loadHtmlImages(this, ruleText, currentItem.getPreCondition(), (list, position) -> showRuleImages(list, position));
        HtmlImageLoader.loadHtmlImages(this, desText, currentItem.getDescription(), (list, position) -> showDescriptionImages(list, position));
        // With fewer than two items both gates close, and the next button shows the item's
        // executed or pending status instead, dimmed to 0.5 while pending.
        if (taskInfo.getItemNum() < 2) {
            last.setAlpha(0.5f);
            hasPrevious = false;
            hasNext = false;
            if (currentItem.getExecuteStatus() == 1) {
                next.setAlpha(1f);
                next.setText(R.string.string_0b1e);
            } else {
                next.setAlpha(0.5f);
                next.setText(R.string.string_0b1f);
            }
            next.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.drawable_056a), null, null);
            return;
        }
        if (currentIndex == 0) {
            last.setAlpha(0.5f);
            hasPrevious = false;
        } else {
            last.setAlpha(1f);
            hasPrevious = true;
        }

        // On the last index (by itemNum), next shows the same status display; on any other index
        // it becomes the active next control.
        if (currentIndex == taskInfo.getItemNum() - 1) {
            hasNext = false;
            if (currentItem.getExecuteStatus() == 1) {
                next.setAlpha(1f);
                next.setText(R.string.string_0b1e);
            } else {
                next.setAlpha(0.5f);
                next.setText(R.string.string_0b1f);
            }
            next.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.drawable_056a), null, null);
        } else {
            next.setAlpha(1f);
            hasNext = true;
            next.setText(R.string.string_0a82);
            next.setTextColor(getColor(R.color.theme_black));
            next.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.drawable_051a), null, null);
        }
    }

    /**
     * 重新刷新当前子任务
     */
    private void refreshCurrentIndex() {
        //状态为 4 的任务默认进入首条，否则定位到第一个未执行的子任务
        if (taskInfo.getStatus() == 4) {
            currentIndex = 0;
        } else {
            // If no item has status 0, currentIndex keeps its previous value; for example,
            // statuses 1,1,0,0 give index 2, while 1,1,1 leave it unchanged (0 on first load).
            for (int i = 0; taskItems != null && i < taskItems.size(); i++) {
                TaskItemDO item = taskItems.get(i);
                if (item.getExecuteStatus() == 0) {
                    currentIndex = i;
                    break;
                }
            }
        }

        // The loop above tolerates a null list; rendering is skipped for a null or empty list.
        if (taskItems == null || taskItems.size() == 0) {
            return;
        }
        showCurrentItem();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The decision rests on resultCode 201 alone. The status is set on the local item without
        // refetching, so refreshCurrentIndex then moves to the first item still at status 0.
        if (resultCode == 201) {
            currentItem.setExecuteStatus(1);
            refreshCurrentIndex();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_task_execute_complex);

        ButterKnife.bind(this);

        titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.loading_layout));
        setTitleRes(R.string.string_0aed, TitleBarEnum.NORMAL);

        // taskInfo is read before initData, which returns early when it is null.
        taskInfo = (TaskInfo) getIntent().getSerializableExtra(Key.TASK_INFO.name());
        initData();
    }

    /**
     * 意见反馈
     */
    public void openFeedback() {
        if (currentItem == null) {
            return;
        }
        // Copies the task's requirement fields into a RequireBean for the launched feedback flow.
        RequireBean bean = new RequireBean();
        bean.setRequireHlink(taskInfo.getRequireHlink());
        bean.setRequireDesc(taskInfo.getRequireDesc());
        bean.setRequireImg(taskInfo.getRequireImg());
        bean.setRequireVideo(taskInfo.getRequireVideo());
        bean.setRequireLogorzip(taskInfo.getRequireLogorzip());
        bean.setApkLogDir(taskInfo.getLogBaseDir());
        ClickFeedbackBury feedbackBury = new ClickFeedbackBury(taskInfo.getId(), taskInfo.getName());
        // Reports the feedback click, with the task id and name serialized as JSON, before
        // launching.
        BuryReporter.report(this, 2L, "任务反馈--执行验证", JSON.toJSONString(feedbackBury));
        // The business id is narrowed to int for the launcher, and the current item id ties the
        // feedback to this sub-item.
        AppLauncher.startBusinessPackage(this, "", (int) taskInfo.getBusinessId(), bean, taskInfo.getId(), currentItem.getId(), taskInfo.getName(), taskInfo.getType(), 0);
    }


}
