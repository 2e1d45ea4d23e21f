/*
 * Shows one submitted answer record and lets the user copy its ids, open its attachments, or
 * reopen it for supplementing. onCreate reads taskId, taskItemId and taskAnswerDetailId from the
 * intent. initData then fetches the record by taskItemId when present, else by taskAnswerDetailId.
 * The success callback stores the response in answerDetail and calls showDetail, which fills the
 * text fields, rebuilds the attachment rows through refreshFileList and addAttachments, and picks
 * the status texts. Click handlers read answerDetail and do nothing while it is still null; the
 * supplement handler hands the record and its files to the upload screen and closes this one.
 */
package com.heytap.ocsp.client.defect.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.SourceBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.defect.upload.UpLoadFileActivity;
import com.heytap.ocsp.client.defect.upload.UpLoadFileBean;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskAnswerDetailResp;

import app.api.ApiFactory;
import app.download.NetworkFileUtil;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import util.ClipboardUtils;
import app.util.ImageLoadUtils;
import app.util.OcspLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The annotated fields are package-private because the binding class assigns them directly when
 * ButterKnife.bind runs in onCreate.
 */
@SuppressLint({"NonConstantResourceId"})
public class SubmittedMachineFileDetailActivity extends BaseActivity {
    // Null until the detail request succeeds. The click handlers and showDetail check it first;
    // refreshFileList and buildSourceBeans are only reached from here after those checks have
    // passed.
    private TaskAnswerDetailResp answerDetail;
    @BindView(R.id.android_version)
    TextView androidVersion;
    @BindView(R.id.app_icon_url)
    CustomAngleImageView appIconUrl;
    @BindView(R.id.associated_tasks)
    TextView associatedTasks;
    @BindView(R.id.audit_desc)
    TextView auditDes;
    @BindView(R.id.bug_detail_layout)
    LinearLayout bugDetailLayout;
    @BindView(R.id.execute_layout)
    LinearLayout executeLayout;
    @BindView(R.id.execute_result)
    TextView executeResult;
    @BindView(R.id.file_container)
    LinearLayout fileContainer;
    @BindView(R.id.go_supplement)
    ShapeTextView goSupplement;
    @BindView(R.id.layout_bug_info_container)
    LinearLayout layoutBugInfo;
    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.logkitid)
    TextView logKitId;
    @BindView(R.id.os_version)
    TextView osVersion;
    @BindView(R.id.phone_model)
    TextView phoneModel;
    // The id comes from the com.platform.oms.oauth R class rather than the app's own R, so the
    // layout's scroll view must carry that id.
    @BindView(com.platform.oms.oauth.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.soft_version)
    TextView softVersion;
    @BindView(R.id.submit_detail)
    TextView submitDetail;
    @BindView(R.id.submitId)
    TextView submitId;
    @BindView(R.id.submit_status)
    TextView submitStatus;
    @BindView(R.id.sumbit_time)
    TextView submitTime;
    @BindView(R.id.task_name)
    TextView taskName;
    @BindView(R.id.tv_bug_status)
    TextView tvBugStatus;
    @BindView(R.id.updated_at)
    TextView updatedAt;
    // Only forwarded to the upload screen in onSupplementClick.
    private String taskId;
    // May be null when the intent lacks the extra; TextUtils.isEmpty treats null and "" alike.
    // When non-empty, it selects the request by task item, shows the execute-result row and hides
    // the supplement button.
    private String taskItemId;
    // Used as the request key only when taskItemId is empty, but forwarded to the upload screen in
    // either case.
    private String taskAnswerDetailId;

    // Called from the success callback. Every step after the null checks assumes answerDetail is
    // set.
    @SuppressLint({"SetTextI18n"})
    private void showDetail() {
        if (this.answerDetail == null) {
            return;
        }
        // The supplement button appears only for an editable record opened without a task item
        // id.
        if (this.answerDetail.isEditSign() && TextUtils.isEmpty(this.taskItemId)) {
            this.goSupplement.setVisibility(View.VISIBLE);
        } else {
            this.goSupplement.setVisibility(View.GONE);
        }
        if (this.answerDetail == null) {
            return;
        }
        // Clears and rebuilds the attachment rows, so a second showDetail call does not duplicate
        // them.
        refreshFileList();
        ImageLoadUtils.loadImage(this.answerDetail.getIcon(), this.appIconUrl);
        this.taskName.setText(this.answerDetail.getTaskName());
        this.submitId.setText(this.answerDetail.getOutId());
        this.submitTime.setText(this.answerDetail.getCreateTime());
        this.updatedAt.setText(this.answerDetail.getUpdateTime());
        this.logKitId.setText(this.answerDetail.getLogkitid());
        this.submitDetail.setText(this.answerDetail.getDesc());
        this.link.setText(this.answerDetail.getHlink());
        // Makes link spans inside the hlink text respond to taps; without a movement method they
        // are not clickable.
        this.link.setMovementMethod(new LinkMovementMethod());
        // Traced mapping of the execute result: 0 and 1 each show a single string. 2 shows
        // string_0a88, a full-width colon and string_0a8a; 3 is the same with string_0a8b. Any
        // other value, such as 4, shows string_0a88, the colon and the block reason.
        if (!android.text.TextUtils.isEmpty(this.taskItemId)) {
            this.executeLayout.setVisibility(View.VISIBLE);
            if (this.answerDetail.getExecuteResult() == 0) {
                this.executeResult.setText(getText(R.string.string_0a8d));
            } else if (this.answerDetail.getExecuteResult() == 1) {
                this.executeResult.setText(getText(R.string.string_0a89));
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(getText(R.string.string_0a88));
                stringBuilder.append("：");
                if (this.answerDetail.getExecuteResult() == 2) {
                    stringBuilder.append(getText(R.string.string_0a8a));
                } else if (this.answerDetail.getExecuteResult() == 3) {
                    stringBuilder.append(getText(R.string.string_0a8b));
                } else {
                    stringBuilder.append(this.answerDetail.getBlockReason());
                }
                this.executeResult.setText(stringBuilder);
            }
        } else {
            this.executeLayout.setVisibility(View.GONE);
        }
        // isAuditResult is consulted only when auditStatus is 2. True shows string_03a1 in green
        // and hides the audit description. False shows string_03a2 in red, followed by
        // string_035c, a colon and the audit description. Any other status shows string_03c1 in
        // black.
        if (this.answerDetail.getAuditStatus() == 2) {
            if (this.answerDetail.isAuditResult()) {
                this.tvBugStatus.setText(R.string.string_03a1);
                this.tvBugStatus.setTextColor(getColor(R.color.theme_green));
                this.auditDes.setVisibility(View.GONE);
            } else {
                this.tvBugStatus.setText(R.string.string_03a2);
                this.tvBugStatus.setTextColor(getColor(R.color.theme_red));
                this.auditDes.setVisibility(View.VISIBLE);
                this.auditDes.setText(getString(R.string.string_035c) + "：" + this.answerDetail.getAuditDesc());
            }
        } else {
            this.tvBugStatus.setText(R.string.string_03c1);
            this.tvBugStatus.setTextColor(getColor(R.color.theme_black));
            this.auditDes.setVisibility(View.GONE);
        }
        // Registers the same three listeners again. setOnClickListener replaces the one set in
        // onCreate, so no handler fires twice.
        bindClickListeners();
    }

    // Appends one row per list entry to fileContainer without clearing it; refreshFileList does
    // the clearing beforehand. Types 1 and 2 load the entry's url as the thumbnail, while type 3
    // picks an icon from the file name. Every row shows the name and, once fetched, the size. A
    // null list adds nothing.
    private void addAttachments(List<TaskAnswerDetailResp.AttachmentBean> imgList, final int type) {
        if (imgList == null) {
            return;
        }
        for (int i = 0; i < imgList.size(); i++) {
            // Inflated with a null parent and then added, so the layout params on the root of
            // view_network_file are not applied to the row.
            View itemView = LayoutInflater.from(this).inflate(R.layout.view_network_file, null);
            AppCompatImageView appCompatImageView = itemView.findViewById(R.id.ivImg);
            AppCompatTextView appCompatTextView = itemView.findViewById(R.id.fileName);
            AppCompatTextView size = itemView.findViewById(R.id.size);
            this.fileContainer.addView(itemView);
            if (type != 3) {
                ImageLoadUtils.loadImage(imgList.get(i).getUrl(), appCompatImageView);
            } else {
                String fileName = imgList.get(i).getFileName();
                if (fileName != null) {
                    // Name checks are case-insensitive substring matches tested in this order:
                    // .rar or .zip, then .mp3 or .aac, then .txt, else the log icon. For example,
                    // "trace.ZIP" gets the zip icon and "voice.aac" the audio icon. "a.zip.txt"
                    // also gets the zip icon because zip is tested first, and a null name gets the
                    // log icon.
                    if (!fileName.toLowerCase().contains(".rar") && !fileName.toLowerCase().contains(".zip")) {
                        if (!fileName.toLowerCase().contains(".mp3") && !fileName.toLowerCase().contains(".aac")) {
                            if (fileName.toLowerCase().contains(".txt")) {
                                appCompatImageView.setImageResource(R.drawable.network_file_logo_txt);
                            } else {
                                appCompatImageView.setImageResource(R.drawable.network_file_logo_log);
                            }
                        } else {
                            appCompatImageView.setImageResource(R.drawable.network_file_logo_audio);
                        }
                    } else {
                        appCompatImageView.setImageResource(R.drawable.network_file_logo_zip);
                    }
                } else {
                    appCompatImageView.setImageResource(R.drawable.network_file_logo_log);
                }
            }
            appCompatTextView.setText(imgList.get(i).getFileName());
            // The size arrives through a callback and is posted back with runOnUiThread before the
            // TextView is touched. The size text stays empty until that callback fires.
            NetworkFileUtil.getFileSize(imgList.get(i).getUrl(), fileSize -> setTextOnUiThread(size, fileSize));
            // Copies the loop index so the lambda captures an effectively final local.
            final int index = i;
            // Only the icon is clickable. onAttachmentClick ignores type 3, so log, zip and audio
            // rows do nothing when tapped.
            appCompatImageView.setOnClickListener(view -> onAttachmentClick(type, imgList, index, view));
        }
    }

    // Flattens images, videos, log/zip files and audio into SourceBeans in that order, typed 1, 2,
    // 3 and 3 to match addAttachments. A null list contributes nothing. answerDetail must already
    // be set.
    private List<SourceBean> buildSourceBeans() {
        List<SourceBean> sourceBeans = new ArrayList<>();
        // Every iteration calls the getter again, both in the loop test and in the body, rather
        // than caching the list.
        for (int i = 0; this.answerDetail.getImgList() != null && i < this.answerDetail.getImgList().size(); i++) {
            SourceBean sourceBean = new SourceBean();
            sourceBean.setUrl(this.answerDetail.getImgList().get(i).getUrl());
            sourceBean.setMd5(this.answerDetail.getImgList().get(i).getMd5());
            sourceBean.setKey(this.answerDetail.getImgList().get(i).getKey());
            sourceBean.setName(this.answerDetail.getImgList().get(i).getFileName());
            sourceBean.setType(1);
            sourceBeans.add(sourceBean);
        }
        for (int i = 0; this.answerDetail.getVideoList() != null && i < this.answerDetail.getVideoList().size(); i++) {
            SourceBean sourceBean = new SourceBean();
            sourceBean.setUrl(this.answerDetail.getVideoList().get(i).getUrl());
            sourceBean.setMd5(this.answerDetail.getVideoList().get(i).getMd5());
            sourceBean.setKey(this.answerDetail.getVideoList().get(i).getKey());
            sourceBean.setName(this.answerDetail.getVideoList().get(i).getFileName());
            sourceBean.setType(2);
            sourceBeans.add(sourceBean);
        }
        for (int i = 0; this.answerDetail.getLogorzipList() != null && i < this.answerDetail.getLogorzipList().size(); i++) {
            SourceBean sourceBean = new SourceBean();
            sourceBean.setUrl(this.answerDetail.getLogorzipList().get(i).getUrl());
            sourceBean.setMd5(this.answerDetail.getLogorzipList().get(i).getMd5());
            sourceBean.setKey(this.answerDetail.getLogorzipList().get(i).getKey());
            sourceBean.setName(this.answerDetail.getLogorzipList().get(i).getFileName());
            sourceBean.setType(3);
            sourceBeans.add(sourceBean);
        }
        for (int i = 0; this.answerDetail.getAudioList() != null && i < this.answerDetail.getAudioList().size(); i++) {
            SourceBean sourceBean = new SourceBean();
            sourceBean.setUrl(this.answerDetail.getAudioList().get(i).getUrl());
            sourceBean.setMd5(this.answerDetail.getAudioList().get(i).getMd5());
            sourceBean.setKey(this.answerDetail.getAudioList().get(i).getKey());
            sourceBean.setName(this.answerDetail.getAudioList().get(i).getFileName());
            sourceBean.setType(3);
            sourceBeans.add(sourceBean);
        }
        return sourceBeans;
    }

    // Called from onCreate before any data exists and again from showDetail. Each handler returns
    // early while answerDetail is null.
    private void bindClickListeners() {
        this.submitId.setOnClickListener(this::onSubmitIdClick);
        this.logKitId.setOnClickListener(this::onLogKitIdClick);
        this.goSupplement.setOnClickListener(this::onSupplementClick);
    }

    // Shows the loading state first. Each failure path calls showLoadResult(false, ...) with the
    // HTTP or server code, or with code 0 plus the throwable for network errors, and leaves
    // answerDetail unchanged.
    private void initData() {
        showLoading();
        (!android.text.TextUtils.isEmpty(this.taskItemId) ? ApiFactory.createTaskApi().getTaskAnswerDetail(null, this.taskItemId) : ApiFactory.createTaskApi().getTaskAnswerDetail(this.taskAnswerDetailId, null)).enqueue(new ResponseCallback<TaskAnswerDetailResp>(this) {
            @Override
            public void onHttpError(int code) {
                SubmittedMachineFileDetailActivity.this.showLoadResult(false, code, null);
            }

            @Override
            public void onNetworkError(Throwable t) {
                SubmittedMachineFileDetailActivity.this.showLoadResult(false, 0, t);
            }

            @Override
            public void onServerError(int code, String message) {
                SubmittedMachineFileDetailActivity.this.showLoadResult(false, code, null);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<TaskAnswerDetailResp>> response, ResponseMsg<TaskAnswerDetailResp> body, TaskAnswerDetailResp data) {
                SubmittedMachineFileDetailActivity.this.showLoadResult(true, 0, null);
                // answerDetail must be assigned before showDetail runs, because showDetail returns
                // immediately on null.
                SubmittedMachineFileDetailActivity.this.answerDetail = data;
                SubmittedMachineFileDetailActivity.this.showDetail();
            }
        });
    }

    private static void setViewText(AppCompatTextView textView, String text) {
        textView.setText(text);
    }

    // Lets callbacks such as the file-size lookup update a row's text on the main thread.
    private void setTextOnUiThread(final AppCompatTextView textView, final String text) {
        runOnUiThread(() -> setViewText(textView, text));
    }

    private void onAttachmentClick(int type, List list, int position, View view) {
        if (type == 1) {
            ArrayList<String> imgUrls = new ArrayList<>();
            imgUrls.add(((TaskAnswerDetailResp.AttachmentBean) list.get(position)).getUrl());
            ActivityNavigator.startImageDetail(this, imgUrls, 0);
        } else if (type == 2) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((TaskAnswerDetailResp.AttachmentBean) list.get(position)).getUrl()), "video/*");
                startActivity(intent);
            } catch (Exception e) {
                OcspLog.logDebug("video can not open it." + e);
            }
        }
    }

    // Copies the outer id to the clipboard; taps before the record has loaded do nothing.
    private void onSubmitIdClick(View view) {
        if (this.answerDetail == null) {
            return;
        }
        ClipboardUtils.copyText(this, this.answerDetail.getOutId());
    }

    // Same as onSubmitIdClick, but copies the logkit id.
    private void onLogKitIdClick(View view) {
        if (this.answerDetail == null) {
            return;
        }
        ClipboardUtils.copyText(this, this.answerDetail.getLogkitid());
    }

    // Packs the loaded record into an UpLoadFileBean marked as a supplement and opens
    // UpLoadFileActivity with it under the extra key upLoadFileBean. The fixed values (type 8,
    // business id 63, trial flag 1 and an empty log base dir) are passed as written. Existing
    // attachments go in as SourceBeans from buildSourceBeans, and the require flags are copied
    // across as well.
    private void onSupplementClick(View view) {
        if (this.answerDetail == null) {
            return;
        }
        Intent intent = new Intent(this, UpLoadFileActivity.class);
        UpLoadFileBean upLoadFileBean = new UpLoadFileBean();
        upLoadFileBean.setSupplement(true);
        upLoadFileBean.setType(8);
        upLoadFileBean.setBusinessId(63L);
        upLoadFileBean.setFileBeans(buildSourceBeans());
        upLoadFileBean.setDes(this.answerDetail.getDesc());
        upLoadFileBean.setLink(this.answerDetail.getHlink());
        upLoadFileBean.setLogKit(this.answerDetail.getLogkitid());
        upLoadFileBean.setBlockReason(this.answerDetail.getBlockReason());
        upLoadFileBean.setLogBaseDir("");
        upLoadFileBean.setIsTrial(1);
        upLoadFileBean.setTaskAnswerDetailId(this.taskAnswerDetailId);
        upLoadFileBean.setOutId(this.answerDetail.getOutId());
        upLoadFileBean.setTaskId(this.taskId);
        upLoadFileBean.setTaskItemId(this.taskItemId);
        upLoadFileBean.setTaskName(this.answerDetail.getTaskName());
        upLoadFileBean.setRequireDesc(this.answerDetail.getRequireDesc());
        upLoadFileBean.setRequireHlink(this.answerDetail.getRequireHlink());
        upLoadFileBean.setRequireLogkitid(this.answerDetail.getRequireLogkitid());
        upLoadFileBean.setRequireLogorzip(this.answerDetail.getRequireLogorzip());
        upLoadFileBean.setRequireImg(this.answerDetail.getRequireImg());
        upLoadFileBean.setRequireAudio(this.answerDetail.getRequireAudio());
        upLoadFileBean.setRequireVideo(this.answerDetail.getRequireVideo());
        intent.putExtra("upLoadFileBean", upLoadFileBean);
        startActivity(intent);
        // Closes this screen after starting the upload screen, which removes it from the back
        // stack.
        finish();
    }

    // Order matters here. setContentView must precede ButterKnife.bind and the findViewById calls.
    // The intent extras must also be read before initData, which picks its request from them.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitted_machine_file_detail);
        ButterKnife.bind(this);
        this.titleView = findViewById(R.id.titleView);
        bindViews(findViewById(R.id.contentView));
        setTitleRes(R.string.string_0348, TitleBarEnum.NORMAL);
        this.taskId = getIntent().getStringExtra("taskId");
        this.taskItemId = getIntent().getStringExtra("taskItemId");
        this.taskAnswerDetailId = getIntent().getStringExtra("taskAnswerDetailId");
        bindClickListeners();
        initData();
    }

    // Requires answerDetail to be set. Rows are added in the same order as buildSourceBeans:
    // images, videos, logs or zips, then audio. Audio uses type 3, so its icons are chosen by file
    // name.
    public void refreshFileList() {
        this.fileContainer.removeAllViews();
        addAttachments(this.answerDetail.getImgList(), 1);
        addAttachments(this.answerDetail.getVideoList(), 2);
        addAttachments(this.answerDetail.getLogorzipList(), 3);
        addAttachments(this.answerDetail.getAudioList(), 3);
    }
}
