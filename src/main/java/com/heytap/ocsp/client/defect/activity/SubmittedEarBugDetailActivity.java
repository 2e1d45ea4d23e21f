/*
 * Loads one submitted earphone bug report by the feedback id in the launching intent and renders
 * it: device details, description, contact, audit status and one row per attachment. loadDetail
 * fetches the record through the feedback API. On success the record is stored in feedback,
 * fillDetail fills the bound views, and refreshFiles then rebuilds the attachment list. Tapping an
 * image or video opens a viewer and tapping the submission id copies it. The supplement button
 * hands the report's data to the upload screen and closes this one.
 */
package com.heytap.ocsp.client.defect.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiFactory;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.defect.upload.UpLoadFileActivity;
import com.heytap.ocsp.client.defect.upload.UpLoadFileBean;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.EarFeedBackDetailResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.olc.OlcFrequency;

import app.util.ActivityNavigator;
import util.ClipboardUtils;
import app.util.ImageLoadUtils;
import app.util.OcspLog;

import java.util.ArrayList;
import java.util.List;

import app.network.callback.ResponseCallback;

import app.download.NetworkFileUtil;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class SubmittedEarBugDetailActivity extends BaseActivity {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.taskName)
    TextView taskName;
    @BindView(R.id.submitTime)
    TextView submitTime;
    @BindView(R.id.submitId)
    TextView submitId;
    @BindView(R.id.earModel)
    AppCompatTextView earModel;
    @BindView(R.id.earMac)
    AppCompatTextView earMac;
    @BindView(R.id.earVersion)
    AppCompatTextView earVersion;
    @BindView(R.id.earMobileType)
    AppCompatTextView earMobileType;
    @BindView(R.id.earDownTime)
    AppCompatTextView earDownTime;
    @BindView(R.id.earDownFrequency)
    AppCompatTextView earDownFrequency;
    @BindView(R.id.bugDetail)
    TextView bugDetail;
    @BindView(R.id.earContact)
    AppCompatTextView earContact;
    @BindView(R.id.auditStatus)
    TextView auditStatus;
    @BindView(R.id.goSupplement)
    ShapeTextView goSupplement;
    @BindView(R.id.fileContainer)
    LinearLayout fileContainer;

    /**
     * Null until the detail request succeeds; fillDetail and refreshFiles read it afterwards.
     */
    EarFeedBackDetailResp feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitted_ear_bug_detail);
        titleView = findViewById(R.id.toolbar_layout);
        findViewById(R.id.scrollView).requestFitSystemWindows();
        // Binding follows setContentView so the annotated ids already exist in the layout.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(512);
        setTitleRes(R.string.label_ear_detail, TitleBarEnum.NORMAL);
        loadDetail();
    }
    private void loadDetail() {
        showLoading();
        // The id is read as a String from the extra keyed by the name of Key.FEEDBACK_ID.
        String id = getIntent().getStringExtra(Key.FEEDBACK_ID.name());
        ApiFactory.createFeedbackApi().getEarFeedbackDetail(id).enqueue(new ResponseCallback<EarFeedBackDetailResp>(this) {
            @Override
            public void onHttpError(int httpCode) {
                super.onHttpError(httpCode);
                showLoadResult(false, httpCode, null);
            }

            @Override
            public void onNetworkError(Throwable e) {
                super.onNetworkError(e);
                showLoadResult(false, 0, e);
            }

            @Override
            public void onServerError(int code, String message) {
                // Server errors skip the base handler and show the server's message as a failed
                // result state.
                showResultState(false, message, null);
            }

            @Override
            public void onSuccess(Response<ResponseMsg<EarFeedBackDetailResp>> response, ResponseMsg<EarFeedBackDetailResp> msg, EarFeedBackDetailResp o) {
                showLoadResult(true, 0, null);
                feedback = o;
                fillDetail();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void fillDetail() {
        // Returns without touching the views when either the record or its bug info is missing, so
        // refreshFiles below only runs with a non-null feedback.
        EarFeedBackDetailResp.CspBugInfoBean earBugInfo = feedback != null ? feedback.getCspBugInfo() : null;
        if (feedback == null || earBugInfo == null) {
            return;
        }
        goSupplement.setVisibility(earBugInfo.isEditSign() ? View.VISIBLE : View.GONE);
        goSupplement.setOnClickListener((v) -> {
            goToSupplement(earBugInfo, v);
        });
        taskName.setText(earBugInfo.getTaskName());
        submitTime.setText(earBugInfo.getCreatedAt());

        // An empty feedback id hides the id row rather than showing a blank value; its copy
        // listener is still set below.
        if (!TextUtils.isEmpty(earBugInfo.getFeedbackId())) {
            submitId.setText(earBugInfo.getFeedbackId());
        } else {
            submitId.setVisibility(View.GONE);
        }

        earModel.setText(earBugInfo.getEarModel());
        earMac.setText(earBugInfo.getEarMac());
        earVersion.setText(earBugInfo.getEarVersion());
        earMobileType.setText(earBugInfo.getMobileType());
        earDownTime.setText(earBugInfo.getRecentTime());
        // The replication rate arrives as a string and must hold a decimal integer, since
        // Integer.parseInt throws NumberFormatException otherwise; an empty value leaves the field
        // as inflated.
        if (!TextUtils.isEmpty(earBugInfo.getReplicationRate())) {
            earDownFrequency.setText(OlcFrequency.getValueNameId(false, Integer.parseInt(earBugInfo.getReplicationRate())));
        }
        bugDetail.setText(earBugInfo.getDetailDes());
        earContact.setText(earBugInfo.getContactInfo());
        submitId.setOnClickListener(v -> {
            copyFeedbackId(earBugInfo, v);
        });
        // Audit status 2 shows the pass text, 3 the reject text, and any other value the
        // in-process text, each with its own status color.
        switch(earBugInfo.getAuditStatus()) {
            case 2:
                auditStatus.setText(R.string.pass_audit);
                auditStatus.setTextColor(getColor(R.color.complain_status_6));
                break;
            case 3:
                // The refusal opinion goes on a second line only when present: an opinion of abc
                // gives the reject text, a newline, the label_refuse text, a full-width colon and
                // abc.
                String opinion = "";
                if (!TextUtils.isEmpty(earBugInfo.getOpinion())) {
                    opinion = "\n" +  getString(R.string.label_refuse) + "：" + earBugInfo.getOpinion();
                }
                auditStatus.setText(getString(R.string.reject_audit) + opinion);
                auditStatus.setTextColor(getColor(R.color.complain_status_3));
                break;
            default:
                auditStatus.setText(R.string.in_process_audit);
                auditStatus.setTextColor(getColor(R.color.complain_status_0));
                break;
        }
        refreshFiles();
    }

    private static void setTextOnUi(AppCompatTextView textView, String text) {
        textView.setText(text);
    }

    /**
     * Posts through runOnUiThread so the text is set on the main thread whichever thread the
     * file-size callback uses.
     */
    private void setTextOnMainThread(AppCompatTextView textView, String text) {
        runOnUiThread(() -> setTextOnUi(textView, text));
    }

    // fileType: 1 = image, 2 = video, 3 = other attachment
    private void onAttachmentClick(int fileType, List files, int position, View v) {
        // Images open in the image detail screen as a one-element list starting at index 0.
        if (fileType == 1) {
            ArrayList<String> list = new ArrayList<>();
            list.add(((EarFeedBackDetailResp.AttachmentBean) files.get(position)).getUrl());
            ActivityNavigator.startImageDetail(this, list, 0);
        } else if (fileType == 2) {
            try {
                // Videos go to any app that accepts an ACTION_VIEW intent for the URL with a video
                // MIME type; a failure such as no app handling it is logged instead of ending the
                // screen.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(((EarFeedBackDetailResp.AttachmentBean) files.get(position)).getUrl());
                intent.setDataAndType(uri, "video/*");
                startActivity(intent);
            } catch (Exception e) {
                OcspLog.logDebug("video can not open it." + e);
            }
        }
    }

    private void goToSupplement(EarFeedBackDetailResp.CspBugInfoBean earBugInfo, View v) {
        // Builds the upload request as a supplement to this report: an empty file list, the
        // report's description, link and type, the feedback id as outId, and the bug info id as a
        // string taskId. finish() then closes this screen, so leaving the upload screen does not
        // return here.
        Intent intent = new Intent(this, UpLoadFileActivity.class);
        UpLoadFileBean upLoadFileBean = new UpLoadFileBean();
        upLoadFileBean.setSupplement(true);
        upLoadFileBean.setType(12);
        upLoadFileBean.setBugType(earBugInfo.getType());
        upLoadFileBean.setFileBeans(new ArrayList<>());
        upLoadFileBean.setDes(earBugInfo.getDetailDes());
        upLoadFileBean.setLink(earBugInfo.getHlink());
        upLoadFileBean.setIsTrial(1);
        upLoadFileBean.setTaskAnswerDetailId(null);
        upLoadFileBean.setOutId(earBugInfo.getFeedbackId());
        upLoadFileBean.setTaskId(String.valueOf(earBugInfo.getId()));
        upLoadFileBean.setTaskItemId(null);
        upLoadFileBean.setTaskName(earBugInfo.getTaskName());
        upLoadFileBean.setRequireDesc(1);
        intent.putExtra("upLoadFileBean", upLoadFileBean);
        startActivity(intent);
        finish();
    }

    private void copyFeedbackId(EarFeedBackDetailResp.CspBugInfoBean earBugInfo, View v) {
        ClipboardUtils.copyText(this, earBugInfo.getFeedbackId());
    }

    public void refreshFiles() {
        // Removing all rows first lets repeated calls rebuild the list instead of appending
        // duplicates; rows are added images first, then videos, then other attachments.
        fileContainer.removeAllViews();
        addAttachments(feedback.getImg(), 1);
        addAttachments(feedback.getVideo(), 2);
        addAttachments(feedback.getAttachment(), 3);
    }

    private void addAttachments(List<EarFeedBackDetailResp.AttachmentBean> beans, int fileType) {
        if (beans == null) {
            return;
        }
        for (int i=0;i < beans.size(); i++) {
            // A per-iteration copy of i, because the size and click lambdas below can only capture
            // effectively final locals.
            int position = i;
            View v = LayoutInflater.from(this).inflate(R.layout.item_detail_file, null);
            AppCompatImageView file = v.findViewById(R.id.file);
            AppCompatTextView filename = v.findViewById(R.id.filename);
            AppCompatTextView fileSize = v.findViewById(R.id.fileSize);
            fileContainer.addView(v);

            // Images and videos get a preview loaded from their URL; other attachments get an icon
            // picked from the file name.
            if (fileType != 3) {
                ImageLoadUtils.loadImage(beans.get(position).getUrl(), file);
            } else {
                String fileName = beans.get(position).getFileName();
                if (fileName != null) {
                    // Matching uses contains on the lowercased name and checks archives, then
                    // audio, then text. So Notes.TXT gets the text icon while report.txt.zip gets
                    // the archive icon; a null name gets the document icon.
                    if (fileName.toLowerCase().contains(".rar") || fileName.toLowerCase().contains(".zip")) {
                        file.setImageResource(R.drawable.icon_compression);
                    } else if (fileName.toLowerCase().contains(".mp3") || fileName.toLowerCase().contains(".aac")) {
                        file.setImageResource(R.drawable.icon_music);
                    } else if (fileName.toLowerCase().contains(".txt")) {
                        file.setImageResource(R.drawable.icon_txt);
                    } else  {
                        file.setImageResource(R.drawable.icon_docs);
                    }
                } else {
                    file.setImageResource(R.drawable.icon_docs);
                }
            }
            filename.setText(beans.get(position).getFileName());
            // The size lookup runs once per row, and each result is written only to that row's
            // fileSize view.
            NetworkFileUtil.getFileSize(beans.get(position).getUrl(), size -> {
                setTextOnMainThread(fileSize, size);
            });
            // Each icon's click passes this row's type, list and index, so onAttachmentClick can
            // read the URL of the tapped bean.
            file.setOnClickListener(view -> onAttachmentClick(fileType, beans, position, view));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen; every other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
