/*
 * Shows the detail of one submitted device bug report. onCreate binds the views and calls
 * loadDetail, which fetches the report by the feedback ID in the launching intent. On success it
 * stores the result in detail and renders it through fillBugInfo. fillBugInfo turns the report's
 * numeric and string codes into labels, decides which action buttons show, builds copy-on-tap
 * feedback ID links and rebuilds the attachment list through refreshFileViews. Click handlers are
 * attached only inside fillBugInfo, after detail is set, and read that field when tapped.
 */
package com.heytap.ocsp.client.defect.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.api.ApiFactory;
import app.download.NetworkFileUtil;
import app.network.callback.ResponseCallback;
import app.util.ActivityNavigator;
import util.ClipboardUtils;
import app.util.ImageLoadUtils;
import app.util.OcspLog;
import app.util.SpanStyler;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.bean.other.ClickableSpanBean;
import com.heytap.ocsp.client.bean.other.SourceBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.CustomAngleImageView;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.defect.upload.UpLoadFileActivity;
import com.heytap.ocsp.client.defect.upload.UpLoadFileBean;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TrialFeedbackDetailResp;
import com.heytap.ocsp.client.olc.activity.RecaptureExplainActivity;
import com.heytap.ocsp.client.olc.activity.RetrialApplyActivity;
import com.platform.oms.oauth.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class SubmittedMachineBugDetailActivity extends BaseActivity {

    @BindView(R.id.task_name)
    TextView taskName;

    /**
     * Despite its name, this field holds the image view that shows the app icon loaded from the
     * report's icon URL.
     */
    @BindView(R.id.app_icon)
    CustomAngleImageView appIconUrl;

    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;

    @BindView(R.id.current_progress)
    TextView currentProgress;

    @BindView(R.id.audit_status)
    TextView auditStatus;

    @BindView(R.id.audit_opinion)
    TextView auditOpinion;

    @BindView(R.id.go_supplement)
    ShapeTextView goSupplement;

    @BindView(R.id.apply_detail)
    ShapeTextView applyDetail;

    @BindView(R.id.apply)
    ShapeTextView apply;

    @BindView(R.id.submit_model)
    TextView submitModel;

    @BindView(R.id.severity)
    TextView severity;

    @BindView(R.id.probability)
    TextView probability;

    @BindView(R.id.appear_way)
    TextView appearWay;

    @BindView(R.id.submit_detail)
    TextView submitDetail;

    @BindView(R.id.link)
    TextView link;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.submit_time)
    TextView submitTime;

    @BindView(R.id.updated_at)
    TextView updatedAt;

    @BindView(R.id.contact)
    TextView contact;

    @BindView(R.id.submit_id)
    TextView submitId;

    @BindView(R.id.tv_feedback_id)
    TextView tvFeedbackId;

    @BindView(R.id.vaid)
    TextView vaid;

    @BindView(R.id.file_container)
    LinearLayout fileContainer;

    @BindView(R.id.initialFeedbackIdLayout)
    LinearLayout initialFeedbackIdLayout;

    @BindView(R.id.initialFeedbackId)
    AppCompatTextView initialFeedbackId;

    @BindView(R.id.recaptureFeedbackIdLayout)
    LinearLayout recaptureFeedbackIdLayout;

    @BindView(R.id.recaptureFeedbackId)
    AppCompatTextView recaptureFeedbackId;

    @BindView(R.id.recapture)
    ShapeTextView recapture;

    /**
     * Null until loadDetail succeeds. fillBugInfo, refreshFileViews, buildSourceBeans and every
     * click handler read it without a null check.
     */
    private TrialFeedbackDetailResp detail;

    /**
     * Inflates one row per list item into fileContainer. type 1 is images, 2 is videos and 3 is
     * attachments or logs. A null list adds nothing.
     */
    private void addFileViews(List<TrialFeedbackDetailResp.AttachmentBean> list, int type) {
        if (list == null) return;

        for (int i = 0; i < list.size(); i++) {
            // Inflating with a null parent is required here because the row is added to
            // fileContainer by hand on the next lines.
            @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.view_file, null);

            AppCompatImageView image = view.findViewById(R.id.file_icon);
            AppCompatTextView title = view.findViewById(R.id.file_title);
            AppCompatTextView size = view.findViewById(R.id.file_size);

            fileContainer.addView(view);

            // Attachments get a fixed icon picked by substring match on the lower-cased name,
            // checked in order rar/zip, mp3/aac, txt. For example "log.zip.txt" matches ".zip"
            // first and gets the file icon, not the text icon. A null name falls back to the
            // generic icon.
            if (type == 3) {
                String fileName = list.get(i).getFileName();

                if(fileName == null){
                    image.setImageResource(R.drawable.sch_icon_other);
                } else if (fileName.toLowerCase().contains(".rar")
                        || fileName.toLowerCase().contains(".zip")) {
                    image.setImageResource(R.drawable.sch_icon_file);
                } else if (fileName.toLowerCase().contains(".mp3")
                        || fileName.toLowerCase().contains(".aac")) {
                    image.setImageResource(R.drawable.sch_icon_mp3);
                } else if (fileName.toLowerCase().contains(".txt")) {
                    image.setImageResource(R.drawable.sch_icon_txt);
                } else {
                    image.setImageResource(R.drawable.sch_icon_other);
                }
            } else {
                // Images and videos both load their URL as a thumbnail into the icon view.
                ImageLoadUtils.loadImage(list.get(i).getUrl(), image);
            }

            title.setText(list.get(i).getFileName());
            // The size text is filled in later by the network callback and routed through
            // setViewTextAsync so the view is updated on the UI thread.
            NetworkFileUtil.getFileSize(list.get(i).getUrl(), content -> SubmittedMachineBugDetailActivity.this.setViewTextAsync(size, content));

            // Copies the loop index into a final local so the click lambda captures this row's
            // position.
            final int pos = i;
            image.setOnClickListener(v -> openAttachment(type, list, pos, v));
        }
    }

    /**
     * Appends each ID to title, separated by newlines with none after the last, and returns one
     * clickable bean per ID. For example ["A","B"] makes title "A\nB" and two beans. The caller
     * passes an empty builder and only a non-empty list.
     */
    private List<ClickableSpanBean> buildRecaptureSpans(List<String> ids, StringBuilder title) {
        List<ClickableSpanBean> existClickList = new ArrayList<>();

        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            title.append(id);

            if (i < ids.size() - 1) {
                title.append("\n");
            }

            existClickList.add(new ClickableSpanBean(id, new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Tapping an ID copies only that ID, not the whole multi-line text.
                    ClipboardUtils.copyText(SubmittedMachineBugDetailActivity.this, id);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(SubmittedMachineBugDetailActivity.this.getColor(R.color.dc_gold));
                    ds.setUnderlineText(true);
                }
            }));
        }

        return existClickList;
    }

    /**
     * Starts the single fetch for this screen. The ID is read from the intent extra keyed by the
     * enum constant's name, so the caller must use the same key.
     */
    private void loadDetail() {
        showLoading();

        Intent data = getIntent();
        String feedbackId = data.getStringExtra(Key.FEEDBACK_ID.name());

        ApiFactory.createFeedbackApi().getTrialFeedbackDetail(feedbackId).enqueue(new ResponseCallback<TrialFeedbackDetailResp>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<TrialFeedbackDetailResp>> response, ResponseMsg<TrialFeedbackDetailResp> body, TrialFeedbackDetailResp data) {
                showLoadResult(true, 0, null);
                // detail has to be assigned before fillBugInfo runs, because that method and
                // everything it calls read the field.
                detail = data;
                fillBugInfo();
            }

            @Override
            public void onServerError(int code, String msg) {
                // Server-side errors show the server's message, while HTTP and network errors
                // first let the base callback handle them and then show a result by code or
                // throwable.
                showResultState(false, msg, null);
            }

            @Override
            public void onHttpError(int code) {
                super.onHttpError(code);
                showLoadResult(false, code, null);
            }

            @Override
            public void onNetworkError(Throwable t) {
                super.onNetworkError(t);
                showLoadResult(false, 0, t);
            }
        });
    }

    /**
     * Returns early when the report has no bug info. In that case no click handlers are bound, the
     * recapture section is left as inflated and no attachment rows are built.
     */
    private void fillBugInfo() {
        TrialFeedbackDetailResp.CspBugInfoBean bean = detail.getCspBugInfo();

        if (bean == null) return;

        bindClickListeners(bean);

        ImageLoadUtils.loadImage(bean.getAppIconUrl(), appIconUrl);
        taskName.setText(bean.getTaskName());
        submitTime.setText(bean.getCreatedAt());
        updatedAt.setText(bean.getUpdatedAt());
        link.setText(bean.getHlink());
        // A movement method is needed for link spans in the text to receive taps.
        link.setMovementMethod(new LinkMovementMethod());
        submitId.setText(String.valueOf(bean.getOutId()));
        tvFeedbackId.setText(bean.getFeedbackId());

        // The progress row appears only when the audit log text is non-empty.
        progressLayout.setVisibility(TextUtils.isEmpty(detail.getCspBugInfo().getAuditLogInfo()) ? View.GONE : View.VISIBLE);
        currentProgress.setText(detail.getCspBugInfo().getAuditLogInfo());

        // Status codes 1 to 4 map to not audited, in audit, passed and rejected, each with its own
        // colour. Any other code leaves the label as the layout defines it.
        if (bean.getAuditStatus() == 1) {
            auditStatus.setText(R.string.dc_not_in_audit);
            auditStatus.setTextColor(getColor(R.color.dc_audit_no_audit));
        } else if (bean.getAuditStatus() == 2) {
            auditStatus.setText(R.string.dc_in_audit);
            auditStatus.setTextColor(getColor(R.color.dc_gold));
        } else if (bean.getAuditStatus() == 3) {
            auditStatus.setText(R.string.dc_bug_audit_pass);
            auditStatus.setTextColor(getColor(R.color.dc_audit_red));
        } else if (bean.getAuditStatus() == 4) {
            auditStatus.setText(R.string.dc_rejected);
            auditStatus.setTextColor(getColor(R.color.dc_dark_red));
        }

        auditOpinion.setVisibility(View.VISIBLE);
        // Prefers almOpinion and falls back to opinion only when almOpinion is null or empty.
        auditOpinion.setText(TextUtils.isEmpty(detail.getCspBugInfo().getAlmOpinion()) ? detail.getCspBugInfo().getOpinion() : detail.getCspBugInfo().getAlmOpinion());

        goSupplement.setVisibility(bean.isEditSign() ? View.VISIBLE : View.GONE);

        // When a complaint detail exists, only the view-detail button shows and the retrial button
        // stays hidden whatever retrialSign says. Otherwise retrialSign alone decides whether the
        // retrial button appears.
        if (detail.isDetailComplain()) {
            applyDetail.setVisibility(View.VISIBLE);
            apply.setVisibility(View.GONE);
        } else {
            applyDetail.setVisibility(View.GONE);

            if (detail.isRetrialSign()) {
                apply.setVisibility(View.VISIBLE);
            } else {
                apply.setVisibility(View.GONE);
            }
        }

        submitModel.setText(bean.getErrorTypeStr());

        // Level codes 1, 2 and 3 get their own labels, and every other value, including 0, shows
        // the generic feedback label.
        if (bean.getLevel() == 1) {
            severity.setText(getString(R.string.dc_severe));
        } else if (bean.getLevel() == 2) {
            severity.setText(getString(R.string.dc_general));
        } else if (bean.getLevel() == 3) {
            severity.setText(getString(R.string.dc_serious));
        } else {
            severity.setText(getString(R.string.dc_feedback_issue));
        }

        // Replication rate is compared as a string, and null safety comes from calling equals on
        // the literal. "3" has no label, and it and unknown values clear the text.
        if ("1".equals(bean.getReplicationRate())) {
            probability.setText(getString(R.string.dc_frequently_replicated));
        } else if ("2".equals(bean.getReplicationRate())) {
            probability.setText(getString(R.string.dc_sometimes_replicated));
        } else if ("4".equals(bean.getReplicationRate())) {
            probability.setText(R.string.dc_can_only_replicated_once);
        } else if ("5".equals(bean.getReplicationRate())) {
            probability.setText(R.string.dc_cannot_replicated);
        } else {
            probability.setText("");
        }

        // Only "1" and "2" have recovery labels, so null or any other value shows "will not
        // recover".
        if ("1".equals(bean.getRecoveryMethod())) {
            appearWay.setText(R.string.dc_poweron_auto_recover);
        } else if ("2".equals(bean.getRecoveryMethod())) {
            appearWay.setText(R.string.dc_manually_recover);
        } else {
            appearWay.setText(R.string.dc_will_not_recover);
        }

        submitDetail.setText(bean.getDes());
        contact.setText(bean.getContactNum());
        address.setText(bean.getAddress());

        vaid.setText(bean.getVail());

        TrialFeedbackDetailResp.RecaptureInfoBean recaptureInfo = detail.getRecaptureInfo();
        if (recaptureInfo != null) {

            initialFeedbackId.setMovementMethod(new LinkMovementMethod());

            // The whole initial feedback ID becomes one clickable span that copies it to the
            // clipboard and is drawn gold and underlined.
            initialFeedbackId.setText(SpanStyler.applyClickableBeanArray(
                    recaptureInfo.getInitFeedbackId(),
                    getColor(R.color.dc_audit_no_audit)
                    , new ClickableSpanBean(recaptureInfo.getInitFeedbackId(), new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            ClipboardUtils.copyText(SubmittedMachineBugDetailActivity.this, recaptureInfo.getInitFeedbackId());
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(SubmittedMachineBugDetailActivity.this.getColor(R.color.dc_gold));
                            ds.setUnderlineText(true);
                        }
                    })));

            // This hides only the ID text view, so its row layout stays visible when the initial
            // ID is empty.
            initialFeedbackId.setVisibility(TextUtils.isEmpty(recaptureInfo.getInitFeedbackId()) ? View.GONE : View.VISIBLE);


            StringBuilder recaptureIdsStr = new StringBuilder();
            List<String> recaptureIds = recaptureInfo.getRecaptureFeedbackIds();


            if (recaptureIds == null || recaptureIds.isEmpty()) {
                recaptureFeedbackIdLayout.setVisibility(View.GONE);
            } else {
                // The joined text and the span list come from the same loop, so each span's ID
                // text is present in the displayed string.
                List<ClickableSpanBean> existClickList = buildRecaptureSpans(recaptureIds, recaptureIdsStr);

                recaptureFeedbackId.setMovementMethod(new LinkMovementMethod());

                recaptureFeedbackId.setText(SpanStyler.applyClickableBeanList(
                        recaptureIdsStr.toString(),
                        getColor(R.color.dc_audit_no_audit),
                        existClickList
                ));
            }

            // The null check comes first, so a missing status hides the button instead of failing
            // when it is compared with 0. Only status 0 shows it.
            recapture.setVisibility(recaptureInfo.getRecaptureStatus() != null && recaptureInfo.getRecaptureStatus() == 0 ? View.VISIBLE : View.GONE);

        } else {
            // Without recapture info, both ID rows and the recapture button are hidden.
            initialFeedbackIdLayout.setVisibility(View.GONE);
            recaptureFeedbackIdLayout.setVisibility(View.GONE);
            recapture.setVisibility(View.GONE);
        }

        refreshFileViews();
    }

    /**
     * Converts the report's images, videos and attachments into SourceBeans of types 1, 2 and 3,
     * in that order, for the supplement upload screen. A null list is skipped by the check in each
     * loop condition. Log files are not included.
     */
    private List<SourceBean> buildSourceBeans() {
        List<SourceBean> sourceBeans = new ArrayList<>();

        for (int i = 0; detail.getImg() != null && i < detail.getImg().size(); i++) {
            SourceBean sourceBean = new SourceBean();
            sourceBean.setUrl(detail.getImg().get(i).getUrl());
            sourceBean.setMd5(detail.getImg().get(i).getMd5());
            sourceBean.setKey(detail.getImg().get(i).getOcsKey());
            sourceBean.setName(detail.getImg().get(i).getFileName());
            sourceBean.setType(1);
            sourceBeans.add(sourceBean);
        }

        for (int i = 0; detail.getVideo() != null && i < detail.getVideo().size(); i++) {
            SourceBean sourceBean = new SourceBean();
            sourceBean.setUrl(detail.getVideo().get(i).getUrl());
            sourceBean.setMd5(detail.getVideo().get(i).getMd5());
            sourceBean.setKey(detail.getVideo().get(i).getOcsKey());
            sourceBean.setName(detail.getVideo().get(i).getFileName());
            sourceBean.setType(2);
            sourceBeans.add(sourceBean);
        }

        for (int i = 0; detail.getAttachment() != null && i < detail.getAttachment().size(); i++) {
            SourceBean sourceBean = new SourceBean();
            sourceBean.setUrl(detail.getAttachment().get(i).getUrl());
            sourceBean.setMd5(detail.getAttachment().get(i).getMd5());
            sourceBean.setKey(detail.getAttachment().get(i).getOcsKey());
            sourceBean.setName(detail.getAttachment().get(i).getFileName());
            sourceBean.setType(3);
            sourceBeans.add(sourceBean);
        }
        return sourceBeans;
    }

    /**
     * Each lambda captures the bean passed in, so copy and upload actions use the bean from the
     * latest fillBugInfo call.
     */
    private void bindClickListeners(TrialFeedbackDetailResp.CspBugInfoBean bean) {
        recapture.setOnClickListener(this::openRecaptureExplain);
        submitId.setOnClickListener(v -> copyOutId(bean, v));
        tvFeedbackId.setOnClickListener(v -> copyFeedbackId(bean, v));
        goSupplement.setOnClickListener(v -> openSupplementUpload(bean, v));
        apply.setOnClickListener(this::openRetrialApply);
        applyDetail.setOnClickListener(this::openComplainDetail);
    }

    private static void setViewText(AppCompatTextView view, String content) {
        view.setText(content);
    }

    /**
     * runOnUiThread runs the update at once when already on the UI thread and posts it otherwise,
     * so the size callback works from any thread.
     */
    private void setViewTextAsync(AppCompatTextView view, String content) {
        runOnUiThread(() -> setViewText(view, content));
    }

    /**
     * Opens a tapped attachment row. Types 1 and 2 are handled, and type 3 rows, including logs,
     * do nothing when tapped. list is raw, so each item is cast to AttachmentBean.
     */
    private void openAttachment(int type, List list, int pos, View v) {
        if (type == 1) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add(((TrialFeedbackDetailResp.AttachmentBean) list.get(pos)).getUrl());
            // Opens the image viewer with only the tapped image, so index 0 is always the right
            // start position.
            ActivityNavigator.startImageDetail(this, strings, 0);
        } else if (type == 2) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(((TrialFeedbackDetailResp.AttachmentBean) list.get(pos)).getUrl()), "video/*");
                startActivity(intent);
            } catch (Exception e) {
                OcspLog.logDebug("video can not open it." + e);
            }
        }
    }

    /**
     * The button calling this is visible only when recapture info exists, which getRecaptureInfo()
     * here depends on. The bug info ID is sent under the FEEDBACK_ID key.
     */
    private void openRecaptureExplain(View v) {
        Intent intent = new Intent(this, RecaptureExplainActivity.class);
        intent.putExtra(Key.FEEDBACK_ID.name(), detail.getCspBugInfo().getId());
        intent.putExtra("tips", detail.getRecaptureInfo().getTips());
        startActivity(intent);
    }

    private void copyOutId(TrialFeedbackDetailResp.CspBugInfoBean bean, View v) {
        // Appending "" turns the numeric out ID into the text that is copied.
        ClipboardUtils.copyText(this, bean.getOutId() + "");
    }

    private void copyFeedbackId(TrialFeedbackDetailResp.CspBugInfoBean bean, View v) {
        ClipboardUtils.copyText(this, bean.getFeedbackId());
    }

    /**
     * Opens the upload screen in supplement mode, pre-filled from the current report with its
     * existing files and its requirement flags. finish() removes this screen from the back stack,
     * so going back from the upload screen does not return here.
     */
    private void openSupplementUpload(TrialFeedbackDetailResp.CspBugInfoBean bean, View v) {
        Intent intent = new Intent(this, UpLoadFileActivity.class);
        UpLoadFileBean upLoadFileBean = new UpLoadFileBean();
        upLoadFileBean.setSupplement(true);
        upLoadFileBean.setType(6);
        upLoadFileBean.setBusinessId(63L);
        upLoadFileBean.setFileBeans(buildSourceBeans());
        upLoadFileBean.setDes(bean.getDes());
        upLoadFileBean.setLink(bean.getHlink());
        upLoadFileBean.setIsTrial(1);
        upLoadFileBean.setTaskAnswerDetailId(null);
        upLoadFileBean.setOutId(bean.getOutId());
        upLoadFileBean.setTaskId(bean.getId());
        upLoadFileBean.setTaskItemId(null);
        upLoadFileBean.setTaskName(bean.getTaskName());
        upLoadFileBean.setLogBaseDir("");
        upLoadFileBean.setRequireDesc(bean.getRequireDesc());
        upLoadFileBean.setRequireHlink(bean.getRequireHlink());
        upLoadFileBean.setRequireLogkitid(bean.getRequireLogkitid());
        upLoadFileBean.setRequireLogorzip(bean.getRequireLogorzip());
        upLoadFileBean.setRequireImg(bean.getRequireImg());
        upLoadFileBean.setRequireAudio(bean.getRequireAudio());
        upLoadFileBean.setRequireVideo(bean.getRequireVideo());
        intent.putExtra("upLoadFileBean", upLoadFileBean);
        startActivity(intent);
        finish();
    }

    private void openRetrialApply(View v) {
        if (detail.getCspBugInfo() == null) return;

        // retrialSign is checked again on tap and, when false, the server-supplied message is
        // shown instead of opening the apply screen.
        boolean retrialSign = detail.isRetrialSign();

        if (!retrialSign) {
            ToastUtil.show(detail.getRetrialSignMsg());
            return;
        }

        Intent intent = new Intent(SubmittedMachineBugDetailActivity.this, RetrialApplyActivity.class);
        intent.putExtra("id", detail.getCspBugInfo().getId());
        startActivity(intent);
    }

    private void openComplainDetail(View v) {
        if (detail.getCspBugInfo() == null) return;
        ActivityNavigator.startRetrialApplyDetail(SubmittedMachineBugDetailActivity.this, detail.getCspBugInfo().getId());
    }

    /**
     * Clearing the container first means repeated calls rebuild the list instead of appending
     * duplicates. Log files are shown with the attachment icon rules.
     */
    public void refreshFileViews() {
        fileContainer.removeAllViews();
        addFileViews(detail.getImg(), 1);
        addFileViews(detail.getVideo(), 2);
        addFileViews(detail.getAttachment(), 3);
        addFileViews(detail.getLogFileList(), 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind so every @BindView ID can be found in
        // the inflated layout.
        setContentView(R.layout.activity_submitted_machine_bug_detail);
        ButterKnife.bind(this);

        titleView = findViewById(R.id.title_bar);
        View v = findViewById(R.id.root_container);
        bindViews(v);

        setTitleRes(R.string.dc_bug_detail, TitleBarEnum.NORMAL);

        // The fetch starts last, after views and the title bar are ready for fillBugInfo to
        // populate.
        loadDetail();

    }
}
