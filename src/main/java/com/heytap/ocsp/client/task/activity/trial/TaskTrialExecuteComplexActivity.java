/*
 * Runs a whole-machine trial task one sub-item at a time. The TaskInfo arrives as an intent extra.
 * loadTaskItems fetches the sub-items, initCurrentIndex chooses the first unexecuted one (or the
 * first item when the task status is 4), and showCurrentItem renders it and recomputes the
 * hasPrevious and hasNext flags that the last and next buttons obey. The result button opens
 * UpLoadFileActivity with an UpLoadFileBean built from the current item and its existing answer. A
 * result code of 200 marks the item as executed and reloads the list. showCurrentItem needs both
 * taskInfo and a non-empty taskItems.
 */
package com.heytap.ocsp.client.task.activity.trial;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.bean.bury.ClickFeedbackBury;
import com.heytap.ocsp.client.bean.other.SourceBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.defect.upload.UpLoadFileActivity;
import com.heytap.ocsp.client.defect.upload.UpLoadFileBean;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskItemDO;
import com.platform.oms.oauth.R;

import app.api.ApiFactory;
import bury.BuryReporter;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import app.util.HtmlImageLoader;
import app.util.ImageLoadUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 试用任务-执行试用-整机
 */
@SuppressLint("NonConstantResourceId")
public class TaskTrialExecuteComplexActivity extends BaseActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate and are null before that.
     */
    @BindView(R.id.id_00e3)
    TextView appTitle;
    @BindView(R.id.check)
    TextView check;
    @BindView(R.id.current_task_number)
    TextView currentTaskNumber;
    @BindView(R.id.des_text)
    TextView desText;
    @BindView(R.id.id_02a7)
    TextView downloadText;
    @BindView(R.id.head)
    CustomAngleImageView head;
    @BindView(R.id.last)
    TextView last;
    @BindView(R.id.id_0489)
    LinearLayout llApk;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.result_list)
    TextView resultList;
    @BindView(R.id.header_text)
    TextView ruleText;
    @BindView(R.id.id_085a)
    LinearLayout taskApkLayout;
    // 积分
    @BindView(R.id.task_point)
    TextView taskPoint;
    // 任务状态
    @BindView(R.id.task_status)
    TextView taskStatus;
    /**
     * Built in initData and only shown from the download button.
     */
    private CommonTipsDialog tipsDialog;

    // 任务信息
    private TaskInfo taskInfo;
    // 子任务列表
    private List<TaskItemDO> taskItems;
    // 当前子任务
    private TaskItemDO currentItem;
    // 当前子任务索引
    private int currentIndex;

    /**
     * Both flags are recomputed on every showCurrentItem; the last and next buttons move only when
     * the matching flag is set.
     */
    boolean hasPrevious; //是否有上一条
    boolean hasNext;//是否有下一条

    /**
     * Checks run in order and stop at the first blocking case: no task, task status 4, answer
     * audit status 2 with a true audit result, or an item already submitted (executeStatus 1) that
     * is not marked for editing. Only after these does it build the upload bean.
     */
    private void uploadAnswer() {
        if (taskInfo == null) {
            return;
        }
        if (taskInfo.getStatus() == 4) {
            ToastUtil.showShortToast(getString(R.string.string_0b48));
            return;
        }

        if (taskInfo.getAnswerAuditStatus() == 2 && taskInfo.isAnswerAuditResult()) {
            ToastUtil.showShortToast(getString(R.string.string_0a0d));
            return;
        }

        // 已提交，未补充
        if (currentItem.getExecuteStatus() == 1 && !currentItem.isEditSign()) {
            ToastUtil.showShortToast(getString(R.string.string_0b1d));
            return;
        }


        Intent intent = new Intent(this, UpLoadFileActivity.class);
        UpLoadFileBean bean = new UpLoadFileBean();
        bean.setFileBeans(collectSourceBeans());
        // An item reaching here with executeStatus 1 has editSign set, so the upload is sent as a
        // supplement.
        bean.setSupplement(currentItem.getExecuteStatus() == 1);
        bean.setType(4);
        bean.setIsTrial(1);
        //  如果任务子项答案详情为空
        if (currentItem.getAnswerDetail() == null) {
            // Without an answer detail, only the id is set to null, and the description, link, log
            // and result fields stay unset on the bean.
            bean.setTaskAnswerDetailId(null);

        } else {
            bean.setTaskAnswerDetailId(currentItem.getAnswerDetail().getId());
            bean.setDes(currentItem.getAnswerDetail().getDesc());
            bean.setLink(currentItem.getAnswerDetail().getHlink());
            bean.setLogKit(currentItem.getAnswerDetail().getLogkitid());
            bean.setBlockReason(currentItem.getAnswerDetail().getBlockReason());
            bean.setExecuteResult(currentItem.getAnswerDetail().getExecuteResult());
        }
        bean.setBusinessId(taskInfo.getBusinessId());
        bean.setTaskId(taskInfo.getId());
        bean.setTaskItemId(currentItem.getId());
        bean.setRequireDesc(currentItem.getRequireDesc());
        bean.setRequireHlink(currentItem.getRequireHlink());
        bean.setRequireLogkitid(currentItem.getRequireLogkitid());
        bean.setRequireLogorzip(currentItem.getRequireLogorzip());
        bean.setRequireImg(currentItem.getRequireImg());
        bean.setRequireAudio(currentItem.getRequireAudio());
        bean.setRequireVideo(currentItem.getRequireVideo());
        bean.setLogBaseDir("");
        intent.putExtra("upLoadFileBean", bean);
        // onActivityResult does not check this request code; it reacts only to result code 200.
        startActivityForResult(intent, 100);
    }

    // 答案详情的已上传文件(图片, 视频, 日志)
    private List<SourceBean> collectSourceBeans() {
        // Merges the existing images (type 1), videos (type 2) and logs or zips (type 3) in that
        // order, skipping any null list. For example, 2 images, no video list and 1 log give three
        // beans typed 1, 1, 3. With no answer detail the result is empty.
        List<SourceBean> beans = new ArrayList<>();
        TaskItemDO.AnswerDetailBean detailBean = currentItem.getAnswerDetail();
        if (detailBean == null) {
            return beans;
        }
        // 图片文件
        for (int i = 0; detailBean.getImgList() != null && i < detailBean.getImgList().size(); i++) {
            SourceBean imgBean = new SourceBean();
            imgBean.setUrl(detailBean.getImgList().get(i).getUrl());
            imgBean.setMd5(detailBean.getImgList().get(i).getMd5());
            imgBean.setKey(detailBean.getImgList().get(i).getKey());
            imgBean.setName(detailBean.getImgList().get(i).getFileName());
            imgBean.setType(1);
            beans.add(imgBean);
        }
        // 视频文件
        for (int i = 0; detailBean.getVideoList() != null && i < detailBean.getVideoList().size(); i++) {
            SourceBean videoBean = new SourceBean();
            videoBean.setUrl(detailBean.getVideoList().get(i).getUrl());
            videoBean.setMd5(detailBean.getVideoList().get(i).getMd5());
            videoBean.setKey(detailBean.getVideoList().get(i).getKey());
            videoBean.setName(detailBean.getVideoList().get(i).getFileName());
            videoBean.setType(2);
            beans.add(videoBean);
        }
        // 日志文件
        for (int i = 0; detailBean.getLogorzipList() != null && i < detailBean.getLogorzipList().size(); i++) {
            SourceBean zipBean = new SourceBean();
            zipBean.setUrl(detailBean.getLogorzipList().get(i).getUrl());
            zipBean.setMd5(detailBean.getLogorzipList().get(i).getMd5());
            zipBean.setKey(detailBean.getLogorzipList().get(i).getKey());
            zipBean.setName(detailBean.getLogorzipList().get(i).getFileName());
            zipBean.setType(3);
            beans.add(zipBean);
        }
        return beans;
    }

    /**
     * A failure only reports through showLoadResult. A success replaces taskItems and re-picks the
     * index, so a reload after a submission jumps to the next unexecuted item.
     */
    private void loadTaskItems() {
        ApiFactory.createTaskApi()
                .listTaskItems(taskInfo.getId())
                .enqueue(new ResponseCallback<List<TaskItemDO>>(this) {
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
                    public void onServerError(int code, String msg) {
                        // Unlike the other two failure paths, this one does not call the
                        // superclass handler.
                        showLoadResult(false, code, null);
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<List<TaskItemDO>>> response, ResponseMsg<List<TaskItemDO>> body, List<TaskItemDO> data) {
                        showLoadResult(true, 0, null);
                        taskItems = data;
                        initCurrentIndex();
                    }
                });
    }


    /**
     * Only reached when taskInfo is present, so every handler bound here can read taskInfo.
     */
    private void bindNavigationListeners() {
        last.setOnClickListener(this::onLastClick);
        next.setOnClickListener(this::onNextClick);
        resultList.setOnClickListener(this::onResultListClick);
        check.setOnClickListener(this::onCheckClick);
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private void initData() {
        // The loading state stays until loadTaskItems calls showLoadResult.
        showLoading();

        tipsDialog = new CommonTipsDialog(this);
        tipsDialog.setTipsText(getString(R.string.string_031c));

        // Bound before the taskInfo check, so the download tip works even without a task.
        downloadText.setOnClickListener(this::onDownloadClick);

        if (taskInfo == null) {
            return;
        }
        ImageLoadUtils.loadImage(taskInfo.getAppIconUrl(), head);

        appTitle.setText(taskInfo.getName());
        bindNavigationListeners();
        loadTaskItems();
    }

    private void onDownloadClick(View view) {
        if (!tipsDialog.isShowing()) {
            tipsDialog.showSafely();
        }
    }

    private void onLastClick(View view) {
        if (hasPrevious) {
            currentIndex--;
            showCurrentItem();
        }
    }

    private void onNextClick(View view) {
        // The checks below come before hasNext, so on the last submitted item a toast is shown
        // instead of nothing.
        if (currentItem == null) {
            return;
        }
        if (currentItem.getExecuteStatus() == 1) {
            if (currentIndex == taskItems.size() - 1) {
                ToastUtil.showShortToast(getString(R.string.string_0b40));
                return;
            }
        }
        if (hasNext) {
            // 当前为必做项且未填写
            if (currentItem.isRequired() && currentItem.getExecuteStatus() == 0) {
                ToastUtil.showShortToast(getString(R.string.string_0b44));
            } else {
                currentIndex++;
                showCurrentItem();
            }
        }
    }

    private void onResultListClick(View view) {
        // 任务反馈 - 执行验证(整机)
        ClickFeedbackBury data = new ClickFeedbackBury(taskInfo.getId(), taskInfo.getName());
        BuryReporter.report(this, 2L, "任务反馈--执行验证(整机)", JSON.toJSONString(data));

        if (currentItem == null) {
            return;
        }
        uploadAnswer();
    }

    private void onCheckClick(View view) {
        // showCurrentItem already makes this button unclickable for unexecuted items; this guard
        // also covers an item that has no answer detail.
        if (currentItem == null || taskInfo == null || currentItem.getAnswerDetail() == null) {
            return;
        }
        ActivityNavigator.startSubmittedMachineFileDetail(this, taskInfo.getId(), currentItem.getId(), currentItem.getAnswerDetail().getId());
    }

    private void previewRuleImages(List<String> images, int position) {
        // The cast requires HtmlImageLoader to pass an ArrayList.
        ActivityNavigator.startImageDetail(this, (ArrayList<String>) images, position);
    }

    private void previewDescImages(List<String> images, int position) {
        ActivityNavigator.startImageDetail(this, (ArrayList<String>) images, position);
    }

    @SuppressLint({"DefaultLocale", "UseCompatLoadingForDrawables"})
    private void showCurrentItem() {
        // Returns silently when the index is past the end of the list.
        if (currentIndex > taskItems.size() - 1) {
            return;
        }
        currentItem = taskItems.get(currentIndex);
        if (currentItem == null) {
            return;
        }
        appTitle.setText(currentItem.getName());
        // For example, index 0 of 4 items shows "1/4".
        currentTaskNumber.setText(String.format("%d/%d", currentIndex + 1, taskItems.size()));
        taskPoint.setText(String.valueOf(currentItem.getPoints()));
        // 任务状态
        if (currentItem.getExecuteStatus() == 0) {
            taskStatus.setText(R.string.string_0b1f);
            taskStatus.setTextColor(getColor(R.color.theme_gray));
        } else {
            taskStatus.setText(R.string.string_0b1e);
            taskStatus.setTextColor(getColor(R.color.theme_green));
        }

        // 查看执行结果列表
        if (currentItem.getExecuteStatus() == 0) {
            resultList.setText(getString(R.string.string_0b28));
            check.setAlpha(0.5F);
            check.setClickable(false);
        } else {
            resultList.setText(R.string.string_0ac2);
            check.setAlpha(1.0F);
            check.setClickable(true);
        }
        ruleText.setClickable(true);
        ruleText.setMovementMethod(LinkMovementMethod.getInstance());
        desText.setClickable(true);
        desText.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlImageLoader.loadHtmlImages(this, ruleText, currentItem.getPreCondition(), this::previewRuleImages);
        HtmlImageLoader.loadHtmlImages(this, desText, currentItem.getDescription(), this::previewDescImages);

        // The last and next bounds come from taskInfo.getItemNum(), while the counter above uses
        // taskItems.size(). With fewer than two items, both directions are disabled.
        if (taskInfo.getItemNum() < 2) {
            last.setAlpha(0.5F);
            hasPrevious = false;
            hasNext = false;

            if (currentItem.getExecuteStatus() == 1) {
                next.setAlpha(1.0F);
                next.setText(R.string.string_0b1e);
            } else {
                next.setAlpha(0.5F);
                next.setText(R.string.string_0b1f);
            }
            next.setCompoundDrawablesWithIntrinsicBounds(null,
                    getDrawable(R.drawable.drawable_056a), null, null);

        } else {
            if (currentIndex == 0) {
                last.setAlpha(0.5F);
                hasPrevious = false;
            } else {
                last.setAlpha(1.0F);
                hasPrevious = true;
            }

            // For example, with itemNum 3 and index 2, hasPrevious is true and hasNext is false,
            // and the next button shows the item status instead of the forward label.
            if (currentIndex == taskInfo.getItemNum() - 1) {
                hasNext = false;
                if (currentItem.getExecuteStatus() == 1) {
                    next.setAlpha(1.0F);
                    next.setText(R.string.string_0b1e);
                } else {
                    next.setAlpha(0.5F);
                    next.setText(R.string.string_0b1f);
                }
                next.setCompoundDrawablesWithIntrinsicBounds(null,
                        getDrawable(R.drawable.drawable_056a), null, null);
            } else {
                next.setAlpha(1.0F);
                hasNext = true;
                next.setText(R.string.string_0a82);
                // The text color of the next button is set only in this branch.
                next.setTextColor(getColor(R.color.theme_black));
                next.setCompoundDrawablesWithIntrinsicBounds(null,
                        getDrawable(R.drawable.drawable_051a), null, null);
            }
        }
    }

    private void initCurrentIndex() {
        // For example, statuses [1, 1, 0] give index 2. If every item is executed, currentIndex
        // keeps its previous value: 0 on the first load, or the current item after a reload.
        if (taskInfo.getStatus() != 4) {
            for (int i = 0; taskItems != null && i < taskItems.size(); i++) {
                //  任务未完成执行
                if (taskItems.get(i).getExecuteStatus() == 0) {
                    currentIndex = i;
                    break;
                }
            }
        } else {
            currentIndex = 0;
        }

        // A null or empty list leaves the screen unrendered.
        if (taskItems != null && taskItems.size() != 0) {
            showCurrentItem();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The item is marked as executed locally first, so the screen updates before the reload
        // returns and re-picks the index.
        if (resultCode == 200) {
            currentItem.setExecuteStatus(1);
            showCurrentItem();
            loadTaskItems();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_trial_execute_complex);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        bindViews(findViewById(R.id.loading_layout));
        setTitleRes(R.string.string_0aed, TitleBarEnum.NORMAL);
        // taskInfo may be null here; initData then stops after setting up the dialog and the
        // download button.
        taskInfo = (TaskInfo) getIntent().getSerializableExtra(Key.TASK_INFO.name());
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
