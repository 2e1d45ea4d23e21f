/*
 * Shows the details and upload state of one log-collection draft passed in through the launching
 * intent, and lets the user act on it according to its status. onCreate fills the static rows from
 * the draft. A background executor then resolves attachment metadata through the content resolver
 * and posts the list back to the UI thread. Button handlers and EventBus subscribers share the
 * single olcDraft field: each changes its status, saves it through the DAO and calls
 * postRefreshUi, which rebuilds every button and label from that status in updateStatusViews.
 * Refresh events pull status and size from a task provider while the draft is below the submitted
 * status, and otherwise reload the draft from the database by its uuid.
 */
package com.heytap.ocsp.client.olc.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.heytap.nearx.uikit.widget.progress.NearCircleProgressBar;
import com.heytap.ocsp.client.bean.event.OlcCompressProgressEvent;
import com.heytap.ocsp.client.bean.event.OlcRefreshEvent;
import com.heytap.ocsp.client.bean.event.OlcUploadProgressEvent;
import com.heytap.ocsp.client.bean.file.SelectFile;
import com.heytap.ocsp.client.bean.olc.CommitInfo;
import com.heytap.ocsp.client.bean.olc.OlcTaskInfo;
import com.heytap.ocsp.client.bean.olc.event.OlcOcspSubmitSuccess;
import com.heytap.ocsp.client.bean.olc.status.GetLogState;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog2;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.OlcDraftDao;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.dao.entity.OlcFile;
import com.heytap.ocsp.client.network.domain.resp.AppInfoResp;
import com.heytap.ocsp.client.olc.OlcEventType;
import com.heytap.ocsp.client.olc.OlcEventPoster;
import com.heytap.ocsp.client.olc.OlcCatchLauncher;
import com.heytap.ocsp.client.olc.OlcLogger;
import com.heytap.ocsp.client.olc.OlcProcessUtil;
import com.heytap.ocsp.client.olc.OlcProviderUtil;
import com.heytap.ocsp.client.olc.OlcResultCode;
import com.heytap.ocsp.client.olc.OlcStatus;
import com.heytap.ocsp.client.olc.OlcType;
import com.heytap.ocsp.client.olc.OlcUploadHelper;
import com.heytap.ocsp.client.olc.SelectFileType;
import com.heytap.ocsp.client.olc.UploadType;
import com.heytap.ocsp.client.olc.adapter.OlcAppInfoSubmittingDetailAdapter;
import com.heytap.ocsp.client.olc.adapter.OlcAttachmentAdapter;
import com.platform.oms.oauth.R;

import app.util.ActivityNavigator;
import util.ClipboardUtils;
import app.util.DateUtil;
import app.util.FilePathUtil;
import app.util.ImageLoadUtils;
import app.util.NumberFormatUtils;
import app.util.SpUtil;
import app.util.SpanStyler;
import app.util.ToastUtil;
import app.util.UrlUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.executor.ExecutorHolder;
import org.greenrobot.eventbus.EventBus;

/**
 * Holds one draft for its whole lifetime. Every bound view below is filled by ButterKnife.bind in
 * onCreate, so none of them may be touched before that call.
 */
@SuppressLint("NonConstantResourceId")
public class OlcSubmittingDetailActivity extends BaseActivity {
    @BindView(R.id.recycle_attachment)
    RecyclerView attachmentFile;
    @BindView(R.id.olc_app_info)
    RecyclerView appInfoRv;
    @BindView(R.id.olc_app_info_rl)
    RelativeLayout appInfoRvLayout;
    @BindView(R.id.module_icon)
    AppCompatImageView moduleIcon;
    @BindView(R.id.delete_draft)
    ShapeTextView deleteDraft;
    @BindView(R.id.back_draft)
    ShapeTextView backDraft;
    @BindView(R.id.line_progress)
    ProgressBar lineProgress;
    @BindView(R.id.progress)
    NearCircleProgressBar progressBar;
    @BindView(R.id.record_uuid)
    AppCompatTextView recordUuid;
    @BindView(R.id.up_time)
    AppCompatTextView submitTime;
    @BindView(R.id.down_frequency)
    AppCompatTextView downFrequency;
    @BindView(R.id.log_module)
    AppCompatTextView logModule;
    @BindView(R.id.log_time)
    AppCompatTextView logTime;
    @BindView(R.id.log_size)
    AppCompatTextView logSize;
    @BindView(R.id.upload_status)
    ShapeTextView uploadStatus;
    @BindView(R.id.upload_status_text)
    AppCompatTextView uploadStatusText;
    @BindView(R.id.connect_feedback_id_layout)
    LinearLayout connectFeedbackIdLayout;
    @BindView(R.id.connect_feedback_id)
    AppCompatTextView connectFeedbackId;
    @BindView(R.id.log_debug)
    ShapeLinearLayout logLayout;
    @BindView(R.id.log_debug_info)
    AppCompatTextView logDebugInfo;
    @BindView(R.id.down_time)
    AppCompatTextView downTime;
    @BindView(R.id.down_app)
    AppCompatTextView downApp;
    @BindView(R.id.down_app_account)
    AppCompatTextView downAppAccount;
    @BindView(R.id.original_feedback_id_layout)
    LinearLayout originalFeedbackIdLayout;
    @BindView(R.id.original_feedback_id)
    AppCompatTextView originalFeedbackId;
    @BindView(R.id.down_app_layout)
    LinearLayout downAppLayout;
    @BindView(R.id.down_layout)
    LinearLayout downLayout;
    @BindView(R.id.down_frequency_layout)
    LinearLayout downFrequencyLayout;
    @BindView(R.id.error_message)
    AppCompatTextView errorMessage;
    @BindView(R.id.submit_time_layout)
    LinearLayout submitTimeLayout;
    @BindView(R.id.des)
    AppCompatTextView des;

    /**
     * SimpleDateFormat keeps mutable state; here it is only used on the UI thread, in initData,
     * for the submit and down times.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

    ContentResolver contentResolver;

    /**
     * The one draft this screen shows. onMainEventBus(OlcRefreshEvent) can replace it wholesale
     * with the database copy, so handlers read it through the field and never keep their own
     * reference.
     */
    OlcDraft olcDraft;
    /**
     * Text for the debug panel. onLongClick clears it on the UI thread, and then buildDebugLog
     * appends to it on the executor.
     */
    StringBuilder logBuilder;
    OlcAttachmentAdapter attachmentAdapter;
    /**
     * Display items rebuilt on the executor from the draft's stored files and handed to
     * attachmentAdapter. Click positions from the adapter index into this list.
     */
    List<SelectFile> selectedFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_olc_submitting_detail);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_bar);
        contentResolver = getContentResolver();

        // A draft missing from the intent ends the screen at once, because every later step reads
        // olcDraft.
        olcDraft = (OlcDraft) this.getIntent().getSerializableExtra("olcDraft");
        if (olcDraft == null) {
            finish();
            return;
        }
        setTitleText(olcDraft.getLabel(), TitleBarEnum.NORMAL);
        OlcLogger.logOlc("draft uuid is " + olcDraft.getUuid() + "  " + olcDraft.getLocalPath() + "  " + olcDraft.getDes());
        logBuilder = new StringBuilder();
        // The guard stops a second registration, which EventBus would reject with an exception;
        // the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(OlcSubmittingDetailActivity.this)) {
            EventBus.getDefault().register(OlcSubmittingDetailActivity.this);
        }
        // The debug panel is offered only for feedback drafts; onLongClick then toggles the text
        // inside it.
        if (olcDraft.getOlcType() == OlcType.FEEDBACK.value) {
            logLayout.setVisibility(View.VISIBLE);
        } else {
            logLayout.setVisibility(View.GONE);
        }
        // A determinate bar with max 100. Upload fractions are scaled by 100 to fit it, and
        // compression progress is written as it arrives.
        lineProgress.setIndeterminate(false);
        lineProgress.setMax(100);
        lineProgress.setProgress(0);
        // initData needs only the bound views. The attachment adapter must exist before
        // loadAttachmentsAsync starts, because the background task ends by posting
        // refreshAttachments, which uses attachmentAdapter.
        initData();
        initAttachmentView();
        loadAttachmentsAsync();
        bindClickListeners();

    }

    private void initAttachmentView() {
        attachmentAdapter = new OlcAttachmentAdapter(this ,false);
        // Three columns, with vertical scrolling switched off on the layout manager itself.
        attachmentFile.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        attachmentFile.setAdapter(attachmentAdapter);
        attachmentAdapter.setListener(new OlcAttachmentAdapter.AttachmentItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Plain files are ignored on tap. Images and videos are handed by content URI to
                // any app that handles ACTION_VIEW, with read permission granted on the intent.
                SelectFile file = selectedFiles.get(position);
                if (file.getType() == SelectFileType.FILE.value) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String dataTp = (file.getType() == SelectFileType.IMAGE.value)
                    ? "image/*"
                    : "video/*";
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(Uri.parse(file.getUri()), dataTp);
                // startActivity throws when no app can handle the intent; the failure is only
                // logged.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    OlcLogger.logOlc("Exception open " + ((file.getType() == SelectFileType.IMAGE.value)
                            ? "image" : (file.getType() == SelectFileType.VIDEO.value) ? "video" : "file") + "exception." + e);
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                // no delete in detail
            }
        });
    }

    /**
     * Building the attachment list needs content-resolver queries, so the whole load runs on the
     * shared executor instead of the UI thread.
     */
    private void loadAttachmentsAsync() {
        ExecutorHolder.getInstance().getExecutor().execute(OlcSubmittingDetailActivity.this::initAttachmentFiles);
    }

    private void bindClickListeners() {
        deleteDraft.setOnClickListener(OlcSubmittingDetailActivity.this::onDeleteDraftClick);
        uploadStatus.setOnClickListener(OlcSubmittingDetailActivity.this::onUploadStatusClick);
        backDraft.setOnClickListener(OlcSubmittingDetailActivity.this::showBackDraftDialog);
        recordUuid.setOnClickListener(OlcSubmittingDetailActivity.this::copyRecordUuid);
        originalFeedbackId.setOnClickListener(OlcSubmittingDetailActivity.this::copyOriginalFeedbackId);
        connectFeedbackId.setOnClickListener(OlcSubmittingDetailActivity.this::copyConnectLogId);
        downAppAccount.setOnClickListener(new View.OnClickListener() {
            // Toggle state that belongs to this listener and starts hidden. The first tap shows
            // the account list and swaps the label, and each later tap flips both back.
            boolean isShow = false;

            @Override
            public void onClick(View v) {
                if (isShow) {
                    appInfoRvLayout.setVisibility(View.GONE);
                    downAppAccount.setText(getText(R.string.string_0a59));
                } else {
                    appInfoRvLayout.setVisibility(View.VISIBLE);
                    downAppAccount.setText(getText(R.string.string_0a25));
                }
                isShow = !isShow;
            }
        });
    }

    /**
     * One button with a different job per status, matching the label updateStatusViews gives it.
     * Wait-for-Wi-Fi switches to data upload now; packing gives up the capture and deletes;
     * uploading cancels; canceled or error deletes. Any other status does nothing.
     */
    private void onDeleteDraftClick(View v) {
        if (olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_WAIT_WIFI.value) {
            olcDraft.setUploadType(UploadType.DATA_UPLOAD.value);
            OlcUploadHelper.uploadLog(OlcSubmittingDetailActivity.this::markUploading, olcDraft);
        } else if (olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_PACKING.value) {
            // Asks for the current capture state; onLogStateChanged gives up the capture only if
            // the reported task is this draft's and still packing. The packing check on the next
            // call is issued right after it, without waiting for that answer.
            OlcProcessUtil.getLogState(OlcSubmittingDetailActivity.this::onLogStateChanged);
            OlcUploadHelper.checkPackingStatus(olcDraft.getTaskUUid(),
                OlcSubmittingDetailActivity.this::deleteDraftAndFinish);
        } else if (olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_UPLOADING.value) {
            cancelUpload(olcDraft.getTaskUUid());
        } else if (olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_CANCELED.value
            || olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_ERROR.value) {
            OlcUploadHelper.checkPackingStatus(olcDraft.getTaskUUid(),
                OlcSubmittingDetailActivity.this::deleteDraftAndFinishOnCancel);
        }
    }

    /**
     * Error or canceled drafts first get a network choice before uploading again. A client-side
     * failure is retried in place: the draft is marked client-uploading, saved, shown, and then
     * posted as a SUBMIT_CLIENT event.
     */
    private void onUploadStatusClick(View v) {
        if (olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_ERROR.value
            || olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_CANCELED.value) {
            OlcUploadHelper.chooseNetworkForUpload(OlcSubmittingDetailActivity.this,
                OlcSubmittingDetailActivity.this::onUploadTypeSelected);
        } else if (olcDraft.getOlcStatus() == OlcStatus.CLIENT_FAIL.value) {
            // The new status is saved and shown before the event goes out.
            olcDraft.setOlcStatus(OlcStatus.CLIENT_UPLOADING.value);
            DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
            postRefreshUi();
            OlcEventPoster.postDraft(OlcEventType.SUBMIT_CLIENT.value, olcDraft);
        }
    }

    private void showBackDraftDialog(View v) {
        CommonTipsDialog2 dialog = new CommonTipsDialog2(this);
        dialog.setTitle(getString(R.string.string_08cb))
            .setResultListener(OlcSubmittingDetailActivity.this::onBackDraftResult);
        dialog.showSafely();
    }

    /**
     * Each copy handler puts the raw stored value on the clipboard, the same value shown in its
     * row.
     */
    private void copyRecordUuid(View v) {
        ClipboardUtils.copyText(this, olcDraft.getUuid());
    }

    private void copyOriginalFeedbackId(View v) {
        ClipboardUtils.copyText(this, olcDraft.getOriginalFeedbackId());
    }

    private void copyConnectLogId(View v) {
        ClipboardUtils.copyText(this, olcDraft.getConnectLogId());
    }

    // ── lambda callbacks ────────────────────────────────────────────────────

    private void markUploading(boolean success, String taskUuid, OlcDraft olcDraft) {
        // The olcDraft parameter shadows the field, so the draft passed back by the upload helper
        // is the one marked and saved. A failed start leaves the status unchanged and the screen
        // as it was.
        if (success) {
            olcDraft.setOlcStatus(OlcStatus.OLC_CURRENT_STATUS_UPLOADING.value);
            DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
            postRefreshUi();
        }
    }

    private void onLogStateChanged(int code, int result, String json) {
        // Only a successful query is parsed. The task UUID must match this draft, so a different
        // task that happens to be packing is left alone.
        if (result == OlcResultCode.SUCCESS.value) {
            GetLogState state = JSON.parseObject(json, GetLogState.class);
            if (state.getTaskUUID().equals(olcDraft.getTaskUUid())
                    && state.getStatus() == GetLogState.CatchStatus.PACKING.status) {
                OlcProcessUtil.giveUpCatchLog(null);
            }
        }
    }

    /**
     * Runs when checkPackingStatus calls back. The boolean is not read, so the draft row is
     * deleted and the screen closed whatever the check reports.
     */
    private void deleteDraftAndFinish(boolean result) {
        DBManager.getDaoSession().getOlcDraftDao().delete(olcDraft);
        finish();
    }

    /**
     * Same body as deleteDraftAndFinish; this one is passed as the callback on the canceled and
     * error path.
     */
    private void deleteDraftAndFinishOnCancel(boolean result) {
        DBManager.getDaoSession().getOlcDraftDao().delete(olcDraft);
        finish();
    }

    /**
     * Codes come from chooseNetworkForUpload: 1 waits for Wi-Fi and 2 uploads over mobile data.
     * Any other value does nothing.
     */
    private void onUploadTypeSelected(Integer type) {
        switch (type) {
            case 1:
                olcDraft.setUploadType(UploadType.WAIT_WIFI_UPLOAD.value);
                uploadWithType();
                break;
            case 2:
                olcDraft.setUploadType(UploadType.DATA_UPLOAD.value);
                uploadWithType();
                break;
            default:
                break;
        }
    }

    /**
     * Turns the record back into an unsent draft. A fresh uuid is generated, and the task, file,
     * duration, order and tab fields are cleared before saving. The boolean from the packing check
     * is not read.
     */
    private void resetToDraft(boolean result) {
        olcDraft.setOlcStatus(OlcStatus.DRAFT.value);
        olcDraft.setUuid(OlcCatchLauncher.generateDraftUuid());
        olcDraft.setTaskUUid("");
        olcDraft.setLocalPath("");
        olcDraft.setFileKey("");
        olcDraft.setFileName("");
        olcDraft.setDuration(0L);
        olcDraft.setRepeatOrderId(0L);
        olcDraft.setRepeatOrderIndex(0);
        olcDraft.setTabId(0);
        DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
        finish();
    }

    /**
     * Only a confirmed dialog resets. The packing check runs first, and resetToDraft follows in
     * its callback.
     */
    private void onBackDraftResult(boolean confirmed) {
        if (confirmed) {
            OlcUploadHelper.checkPackingStatus(olcDraft.getTaskUUid(),
                OlcSubmittingDetailActivity.this::resetToDraft);
        }
    }

    private void onLongClick(View v) {
        // Hidden behind the olc_debug_mode preference, which defaults to false when unset.
        if (!SpUtil.getBoolean(this, "olc_debug_mode", Boolean.FALSE)) return;
        logDebugInfo.setVisibility(
            logDebugInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Each long press flips the panel. Only the press that shows it rebuilds the text, so
        // hiding does no work.
        if (logDebugInfo.getVisibility() == View.GONE) return;
        // Cleared before the background append; otherwise each reopening would stack another copy
        // of the log.
        logBuilder.setLength(0);
        ExecutorHolder.getInstance().getExecutor().execute(OlcSubmittingDetailActivity.this::buildDebugLog);
    }

    // ── UI helpers ──────────────────────────────────────────────────────────

    private void updateStatusViews() {
        // Every status-dependent view is reset to its default first, so each branch below turns on
        // only what its status needs and nothing lingers from the previous status. A status not
        // listed keeps just the status button, with whatever text it already had.
        deleteDraft.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        lineProgress.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);
        uploadStatus.setVisibility(View.VISIBLE);
        backDraft.setVisibility(View.GONE);

        if (olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_UPLOADING.value) {
            progressBar.setVisibility(View.VISIBLE);
            deleteDraft.setVisibility(View.VISIBLE);
            lineProgress.setVisibility(View.VISIBLE);
            deleteDraft.setText(R.string.dialog_cancel);
            uploadStatus.setText(R.string.string_03ad);
            uploadStatusText.setText(R.string.string_0ad9);
        } else if (olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_ERROR.value) {
            deleteDraft.setVisibility(View.VISIBLE);
            deleteDraft.setText(R.string.string_0b04);
            uploadStatus.setText(R.string.string_0ac2);
            uploadStatusText.setText(R.string.string_0b29);
            // Queries the task provider on this thread. An empty or null reason keeps the error
            // line hidden.
            String reason = getTaskFailReason(olcDraft.getTaskUUid());
            if (!TextUtils.isEmpty(reason)) {
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(reason);
            }
        } else if (olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_WAIT_WIFI.value) {
            deleteDraft.setVisibility(View.VISIBLE);
            deleteDraft.setText(R.string.string_0a68);
            uploadStatus.setText(R.string.string_0b70);
            uploadStatusText.setText(R.string.string_0b70);
        } else if (olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_WAITING.value) {
            progressBar.setVisibility(View.VISIBLE);
            uploadStatus.setText(R.string.string_0af8);
            uploadStatusText.setText(R.string.string_0af8);
        } else if (olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_CANCELED.value) {
            deleteDraft.setVisibility(View.VISIBLE);
            deleteDraft.setText(R.string.string_0b04);
            uploadStatus.setText(R.string.string_0ac2);
            uploadStatusText.setText(R.string.string_0521);
        } else if (olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_PACKING.value) {
            progressBar.setVisibility(View.VISIBLE);
            deleteDraft.setVisibility(View.VISIBLE);
            deleteDraft.setText(R.string.string_0b04);
            uploadStatus.setText(R.string.string_0ae4);
            uploadStatusText.setText(R.string.string_0a65);
        } else if (olcDraft.getOlcStatus() == OlcStatus.OLC_CURRENT_STATUS_SUBMITTED.value) {
            progressBar.setVisibility(View.VISIBLE);
            uploadStatus.setText(R.string.string_0b6f);
            uploadStatusText.setText(R.string.string_0b6f);
        } else if (olcDraft.getOlcStatus() == OlcStatus.CLIENT_FAIL.value) {
            uploadStatus.setText(R.string.string_0ac2);
            uploadStatusText.setText(R.string.string_0b2a);
            // For client-side failures the message is read from the draft itself, not from the
            // provider.
            if (!TextUtils.isEmpty(olcDraft.getErrorMessage())) {
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(olcDraft.getErrorMessage());
            }
        } else if (olcDraft.getOlcStatus() == OlcStatus.CLIENT_UPLOADING.value) {
            uploadStatus.setText(R.string.string_03ad);
            uploadStatusText.setText(R.string.string_0a6f);
            progressBar.setVisibility(View.VISIBLE);
        } else if (olcDraft.getOlcStatus() == OlcStatus.ALL_SUBMITTED.value) {
            uploadStatus.setText(R.string.string_0b26);
            uploadStatusText.setText(R.string.string_0591);
            // Fully submitted drafts get no button, and onUploadStatusClick has no branch for this
            // status.
            uploadStatus.setVisibility(View.GONE);
        } else if (olcDraft.getOlcStatus() == OlcStatus.CLIENT_OLC_MISS.value) {
            // A client-side miss offers only the back-to-draft action, and its fixed error text is
            // shown in every case.
            backDraft.setVisibility(View.VISIBLE);
            uploadStatus.setVisibility(View.GONE);
            uploadStatusText.setText(R.string.string_08db);
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(R.string.string_08dc);
        }
        // Size is applied again here because refresh events update it from the provider after
        // initData has run.
        logSize.setText(NumberFormatUtils.formatFileSize(olcDraft.getSize()));
    }

    private void postRefreshUi() {
        // Callable from executor callbacks and event handlers alike: runOnUiThread runs the update
        // at once when already on the UI thread, and posts it otherwise.
        runOnUiThread(this::updateStatusViews);
    }

    private void refreshAttachments() {
        attachmentAdapter.setData(selectedFiles);
    }

    private void postRefreshAttachments() {
        // Used by the background attachment loader to hand selectedFiles to the adapter on the UI
        // thread.
        runOnUiThread(this::refreshAttachments);
    }

    // ── attachments ─────────────────────────────────────────────────────────

    private void initAttachmentFiles() {
        // Runs on the executor. The draft's stored file list is edited in place through its
        // iterator, so removed entries also disappear from olcDraft before it is saved.
        List<OlcFile> selectFiles = olcDraft.getSelectFiles();
        OlcLogger.logOlc("initAttachmentFile size is " + selectFiles.size());
        boolean needUpdate = false;
        Iterator<OlcFile> it = selectFiles.iterator();
        while (it.hasNext()) {
            OlcFile f = it.next();
            File file = new File(f.getFilePath());
            // A file is dropped only when its path is gone and its content URI can no longer be
            // read. Outside an incoming binder call, Binder.getCallingPid and getCallingUid return
            // this process's own ids, so this checks whether the app itself still holds read
            // access.
            if (!file.exists()) {
                int perm = checkUriPermission(Uri.parse(f.getUri()),
                    Binder.getCallingPid(), Binder.getCallingUid(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (perm != PackageManager.PERMISSION_GRANTED) {
                    it.remove();
                    needUpdate = true;
                    OlcLogger.logOlc("initAttachmentFile file not exist:" + f.getFilePath());
                }
            }
        }
        // Removals are saved only while the status is below submitted. Records at or past that
        // point keep their stored list in the database even when files are gone.
        if (needUpdate && olcDraft.getOlcStatus() < OlcStatus.OLC_CURRENT_STATUS_SUBMITTED.value) {
            DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
        }
        // Rebuilt from scratch so repeated loads do not duplicate items. Each add passes refresh
        // false because a single refresh is posted after the loop.
        selectedFiles.clear();
        for (int i = 0; i < selectFiles.size(); i++) {
            if (selectFiles.get(i).getType() == SelectFileType.IMAGE.value) {
                addImageItem(Uri.parse(selectFiles.get(i).getUri()), false);
            } else if (selectFiles.get(i).getType() == SelectFileType.VIDEO.value) {
                addVideoItem(Uri.parse(selectFiles.get(i).getUri()), false);
            } else {
                addFileItem(Uri.parse(selectFiles.get(i).getUri()), false);
            }
        }
        postRefreshAttachments();
    }

    /**
     * Each add helper tags the item with its type and URI, fills its metadata from the content
     * resolver, and appends it. With refresh true it also posts an adapter update, for single
     * additions.
     */
    private void addFileItem(Uri uri, boolean refresh) {
        SelectFile f = new SelectFile();
        f.setType(SelectFileType.FILE.value);
        f.setUri(uri.toString());
        fillFileInfo(uri, f);
        selectedFiles.add(f);
        if (refresh) postRefreshAttachments();
    }

    private void addImageItem(Uri uri, boolean refresh) {
        SelectFile f = new SelectFile();
        f.setType(SelectFileType.IMAGE.value);
        f.setUri(uri.toString());
        fillImageInfo(uri, f);
        selectedFiles.add(f);
        if (refresh) postRefreshAttachments();
    }

    private void addVideoItem(Uri uri, boolean refresh) {
        SelectFile f = new SelectFile();
        f.setType(SelectFileType.VIDEO.value);
        f.setUri(uri.toString());
        fillVideoInfo(uri, f);
        selectedFiles.add(f);
        if (refresh) postRefreshAttachments();
    }

    private void fillFileInfo(Uri uri, SelectFile f) {
        // If the query throws or returns no row, the item keeps only its type and URI, and the
        // outcome is logged.
        String[] projection = {"mime_type", "_size", "_display_name"};
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, projection, null, null, null);
        } catch (Exception e) {
            OlcLogger.logOlc("detail getFileInfo Exception " + e);
        }
        if (cursor != null && cursor.moveToFirst()) {
            String mimeType = cursor.getString(
                cursor.getColumnIndexOrThrow("mime_type"));
            long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
            String disName = cursor.getString(
                cursor.getColumnIndexOrThrow("_display_name"));
            cursor.close();
            // The real path is optional: when it cannot be resolved, the file path and create time
            // stay unset. An exception sets the create time to 0.
            try {
                String path = FilePathUtil.getPathFromUri(this, uri);
                if (path != null) {
                    File realFile = new File(path);
                    f.setFilePath(path);
                    f.setCreateTime(realFile.lastModified());
                }
            } catch (Exception e) {
                f.setCreateTime(0);
            }
            f.setMimeType(mimeType);
            f.setFileName(disName);
            f.setFileSize(fileSize);
            OlcLogger.logOlc("VIDEO   " + '\n' + "DISPLAY_NAME=" + disName + '\n'
                    + "MIME_TYPE=" + mimeType + '\n' + "SIZE=" + fileSize + '\n' + "time="
                    + new Date(f.getCreateTime()) + '\n' + "path=" + f.getFilePath());
        } else {
            OlcLogger.logOlc("getFileInfo" + (cursor == null));
        }
    }

    private void fillImageInfo(Uri uri, SelectFile f) {
        Cursor cursor = null;
        try {
            // Queried with every column. A missing mime_type column falls back to the generic
            // image type instead of spoiling the item, but size and display name are still looked
            // up with getColumnIndexOrThrow.
            cursor = contentResolver.query(uri, null, null, null, null);
        } catch (Exception e) {
            OlcLogger.logOlc("detail getImageInfo Exception " + e);
        }
        if (cursor != null && cursor.moveToFirst()) {
            String mimeType;
            try {
                mimeType = cursor.getString(
                    cursor.getColumnIndexOrThrow("mime_type"));
            } catch (Exception e) {
                mimeType = "image/*";
            }
            long fileSize = cursor.getLong(
                cursor.getColumnIndexOrThrow("_size"));
            String disName = cursor.getString(
                cursor.getColumnIndexOrThrow("_display_name"));
            cursor.close();
            f.setMimeType(mimeType);
            f.setFileName(disName);
            f.setFileSize(fileSize);
            try {
                String path = FilePathUtil.getPathFromUri(this, uri);
                if (path != null) {
                    File realFile = new File(path);
                    f.setFilePath(path);
                    f.setCreateTime(realFile.lastModified());
                }
            } catch (Exception e) {
                f.setCreateTime(0);
            }
            OlcLogger.logOlc("Images   " + '\n' + "DISPLAY_NAME=" + disName + '\n'
                    + "MIME_TYPE=" + mimeType + '\n' + "SIZE=" + fileSize + '\n' + "time="
                    + new Date(f.getCreateTime()) + '\n' + "path=" + f.getFilePath());
        } else {
            OlcLogger.logOlc("getImageInfo" + (cursor == null));
        }
    }

    private void fillVideoInfo(Uri uri, SelectFile f) {
        // Same steps as fillFileInfo, with no mime fallback: all three projected columns must be
        // present.
        String[] projection = {"mime_type", "_size", "_display_name"};
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, projection, null, null, null);
        } catch (Exception e) {
            OlcLogger.logOlc("detail getVideoInfo Exception " + e);
        }
        if (cursor != null && cursor.moveToFirst()) {
            String mimeType = cursor.getString(
                cursor.getColumnIndexOrThrow("mime_type"));
            long fileSize = cursor.getLong(
                cursor.getColumnIndexOrThrow("_size"));
            String disName = cursor.getString(
                cursor.getColumnIndexOrThrow("_display_name"));
            cursor.close();
            try {
                String path = FilePathUtil.getPathFromUri(this, uri);
                if (path != null) {
                    File realFile = new File(path);
                    f.setFilePath(path);
                    f.setCreateTime(realFile.lastModified());
                }
            } catch (Exception e) {
                f.setCreateTime(0);
            }
            f.setFileName(disName);
            f.setMimeType(mimeType);
            f.setFileSize(fileSize);
            OlcLogger.logOlc("VIDEO   " + '\n' + "DISPLAY_NAME=" + disName + '\n'
                    + "MIME_TYPE=" + mimeType + '\n' + "SIZE=" + fileSize + '\n' + "time="
                    + new Date(f.getCreateTime()) + '\n' + "path=" + f.getFilePath());
        } else {
            OlcLogger.logOlc("getVideoInfo" + (cursor == null));
        }
    }

    // ── app info ────────────────────────────────────────────────────────────

    private void bindAppInfo() {
        if (TextUtils.isEmpty(olcDraft.getDownAppPackage())) {
            downAppLayout.setVisibility(View.GONE);
        } else {
            downAppLayout.setVisibility(View.VISIBLE);
            downApp.setText(olcDraft.getDownAppPackage());
        }
        // Account details are stored as a JSON array. An empty string, an empty array or text that
        // fails to parse leaves downAppAccount and the list untouched, and a parse failure is only
        // logged.
        try {
            if (TextUtils.isEmpty(olcDraft.getApplicationInfo())) return;
            List<AppInfoResp> accountList = JSON.parseArray(
                olcDraft.getApplicationInfo(), AppInfoResp.class);
            if (accountList.isEmpty()) return;
            bindAppAccountList(accountList);
        } catch (Exception e) {
            OlcLogger.logOlc("bindAppAccountInfo 数据解析失败");
        }
    }

    private void bindAppAccountList(List<AppInfoResp> list) {
        // A new adapter is built on each call. Item animation and nested scrolling are off, and
        // tapping an item opens its image.
        downAppAccount.setVisibility(View.VISIBLE);
        OlcAppInfoSubmittingDetailAdapter accountAdapter =
            new OlcAppInfoSubmittingDetailAdapter(this);
        RecyclerView.LayoutManager layout = new LinearLayoutManager(this);
        appInfoRv.setItemAnimator(null);
        appInfoRv.setLayoutManager(layout);
        appInfoRv.setAdapter(accountAdapter);
        appInfoRv.setHasFixedSize(true);
        appInfoRv.setNestedScrollingEnabled(false);
        accountAdapter.setOnItemClickListener(
            (v, pos) -> OlcSubmittingDetailActivity.this.openAppInfoImage(accountAdapter, v, pos));
        accountAdapter.setData(list);
    }

    private void initData() {
        OlcLogger.logOlc("initData" + olcDraft.toString());

        if (!TextUtils.isEmpty(olcDraft.getDes())) {
            // Shown on one line: outer spaces are trimmed and every line break is removed, so
            // "line one", a newline and "line two " display as "line oneline two".
            des.setText(olcDraft.getDes().trim().replace("\n", "").replace("\r", ""));
        }
        // Suggestion and supplement drafts hide the frequency and down-time rows. Only supplements
        // show the original feedback id.
        if (olcDraft.getOlcType() == OlcType.SUGGESTION.value || olcDraft.getOlcType() == OlcType.SUPPLEMENT.value) {
            downFrequencyLayout.setVisibility(View.GONE);
            downLayout.setVisibility(View.GONE);
        }

        if (olcDraft.getOlcType() == OlcType.SUPPLEMENT.value) {
            originalFeedbackIdLayout.setVisibility(View.VISIBLE);
            originalFeedbackId.setText(olcDraft.getOriginalFeedbackId());
        } else {
            originalFeedbackIdLayout.setVisibility(View.GONE);
        }
        // A down time of 0 or less counts as unset and shows a placeholder.
        if (olcDraft.getDownTime() > 0) {
            downTime.setText(dateFormat.format(olcDraft.getDownTime()));
        } else {
            downTime.setText("- -");
        }

        recordUuid.setText(olcDraft.getUuid());
        // The connect id row needs both the show flag and a non-empty id.
        if (olcDraft.getShowConnectLogId() && !TextUtils.isEmpty(olcDraft.getConnectLogId())) {
            connectFeedbackIdLayout.setVisibility(View.VISIBLE);
            connectFeedbackId.setText(olcDraft.getConnectLogId());
        } else {
            connectFeedbackIdLayout.setVisibility(View.GONE);
        }
        submitTime.setText(dateFormat.format(olcDraft.getSubmitTime()));
        downFrequency.setText(olcDraft.getDownFrequencyText());
        logModule.setText(olcDraft.getLabel());
        // Duration goes through the clock formatter. Size is set here for the first paint and
        // again on every status refresh.
        logTime.setText(DateUtil.formatClockTime(olcDraft.getDuration()));
        logSize.setText(NumberFormatUtils.formatFileSize(olcDraft.getSize()));
        ImageLoadUtils.loadUrlNoAnimation(olcDraft.getModuleIcon(), moduleIcon);

        postRefreshUi();
        bindAppInfo();
    }

    /**
     * Tries the item's local source URI first. If no app opens it or the URI is bad, it falls back
     * to the remote link in the in-app image viewer, or to a toast when there is no remote link.
     */
    private void openAppInfoImage(OlcAppInfoSubmittingDetailAdapter accountAdapter, View view,
        int pos) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(
                Uri.parse(accountAdapter.getData().get(pos).getSourceUri()), "image/*");
            startActivity(intent);
        } catch (Exception e) {
            OlcLogger.logOlc("Exception open image exception." + e);
            if (TextUtils.isEmpty(accountAdapter.getData().get(pos).getRemoteLink())) {
                ToastUtil.showShortToastRes(R.string.string_08cd);
            } else {
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(UrlUtils.getFullUrl(accountAdapter.getData().get(pos).getRemoteLink()));
                ActivityNavigator.startImageDetail(this, imageList, 0);
            }
        }
    }

    // ── debug log ───────────────────────────────────────────────────────────

    private void buildDebugLog() {
        // Builds two sections, the provider's record for this task followed by the draft's own
        // fields. It runs on the executor, so the provider query stays off the UI thread.
        logBuilder.append("=======================OLC信息=========================\n")
                .append(OlcProviderUtil.getProviderInfo(getContentResolver(), olcDraft.getTaskUUid()))
                .append("\n\n=======================众包信息=========================\n")
                .append(olcDraft.toString());
        // The listed field names and both headers are colored red wherever they occur; the second
        // pass then applies blue to the two headers on top of that.
        SpannableStringBuilder sp = SpanStyler.colorAllTexts(
            logBuilder.toString(), getColor(R.color.theme_red),
            "fileKey", "fileName", "fileSize", "mFileKey", "mTaskUUID",
            "taskUUid", "mCurrentStatus", "logType",
            "=======================OLC信息=========================\n",
            "\n\n=======================众包信息=========================\n");
        SpanStyler.colorAll(sp, logBuilder.toString(), getColor(R.color.theme_blue),
            "=======================OLC信息=========================\n",
            "\n\n=======================众包信息=========================\n");
        // Only the view update goes back to the UI thread; the text is fully built before this.
        runOnUiThread(() -> setDebugLog(sp));
    }

    private void setDebugLog(SpannableStringBuilder sp) {
        logDebugInfo.setText(sp);
    }

    @Override
    protected boolean onTitleLongClick(View v) {
        // Returning true consumes the long press after the base class has handled it.
        super.onTitleLongClick(v);
        onLongClick(v);
        return true;
    }

    // ── Upload management ───────────────────────────────────────────────────

    private void uploadWithType() {
        OlcUploadHelper.uploadLog(OlcSubmittingDetailActivity.this::markUploading, olcDraft);
    }

    public void cancelUpload(String taskUUid) {
        // An empty task UUID means there is no task to cancel, so nothing happens and the status
        // stays as it is.
        if (TextUtils.isEmpty(taskUUid)) return;
        OlcProcessUtil.cancelTask(taskUUid, OlcSubmittingDetailActivity.this::markCanceled);
    }

    private void markCanceled(int code, String msg, String json) {
        // Canceled is set whatever code, message or JSON the cancel call returns.
        olcDraft.setOlcStatus(OlcStatus.OLC_CURRENT_STATUS_CANCELED.value);
        DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
        postRefreshUi();
    }

    /**
     * Scans every row of the task-info provider, where each row holds a task as JSON in its
     * content column. It returns the commit-fail reason of the first task whose UUID matches. It
     * returns an empty string when none matches, when the provider gives no rows, or when any step
     * throws. The finally block closes the cursor in every case.
     */
    String getTaskFailReason(String uuid) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://" + "com.oplus.olc.TaskInfoProvider" + "/task_info");
            cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                    OlcLogger.logOlc("getProviderInfo task_info content=" + content);
                    if (!TextUtils.isEmpty(content)) {
                        OlcTaskInfo info = JSON.parseObject(content, OlcTaskInfo.class);
                        if (info.getMTaskUUID().equals(uuid)) {
                            return info.getMCommitFailReason();
                        }
                    }
                } while (cursor.moveToNext());
            } else {
                OlcLogger.logOlc("getProviderInfo  task_info cursor=" + false);
            }
        } catch (Exception e) {
            OlcLogger.logOlc("getProviderInfo task_info Exception=" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    // ── lifecycle ───────────────────────────────────────────────────────────

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, so no subscriber below is called on a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    // ── eventbus ────────────────────────────────────────────────────────────

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(final OlcRefreshEvent event) {
        if (this.olcDraft == null) return;
        // Below submitted, and for CLIENT_OLC_MISS, status and size are copied from the task
        // provider and saved. Otherwise the draft is reloaded from the database by uuid. A null
        // provider record returns early and skips the refresh.
        if (this.olcDraft.getOlcStatus() < OlcStatus.OLC_CURRENT_STATUS_SUBMITTED.value
                || this.olcDraft.getOlcStatus() == OlcStatus.CLIENT_OLC_MISS.value) {
            CommitInfo info = OlcProviderUtil.getProviderInfo(getContentResolver(),
                this.olcDraft.getTaskUUid());
            if (info == null) return;
            this.olcDraft.setOlcStatus(info.getMCurrentStatus());
            this.olcDraft.setSize(info.getMFileSize());
            DBManager.getDaoSession().getOlcDraftDao().save(this.olcDraft);
        } else {
            OlcDraft dbDraft = DBManager.getDaoSession().getOlcDraftDao().queryBuilder()
                .where(OlcDraftDao.Properties.Uuid.eq(this.olcDraft.getUuid())).unique();
            if (dbDraft != null) {
                // A missing database row keeps the current object, so the screen still has a draft
                // to show.
                this.olcDraft = dbDraft;
            }
        }
        postRefreshUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMainEventBus(final OlcUploadProgressEvent event) {
        // Events for other tasks, and zero progress, are ignored. Upload progress arrives as a
        // fraction: 0.42 becomes 42 on the bar, and the cast truncates, so 0.999 shows 99.
        if (TextUtils.isEmpty(olcDraft.getTaskUUid())) return;
        if (olcDraft.getTaskUUid().equals(event.getTaskUUID())
                && event.getProgress() > 0.0) {
            lineProgress.setVisibility(View.VISIBLE);
            lineProgress.setProgress((int) (event.getProgress() * 100.0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMainEventBus(final OlcCompressProgressEvent event) {
        // Same task filter as upload progress, but the value is written without scaling against
        // the bar's max of 100.
        if (TextUtils.isEmpty(olcDraft.getTaskUUid())) return;
        if (olcDraft.getTaskUUid().equals(event.getTaskUUID())
                && event.getProgress() > 0) {
            lineProgress.setVisibility(View.VISIBLE);
            lineProgress.setProgress(event.getProgress());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onMainEventBus(OlcOcspSubmitSuccess event) {
        // Matched against the draft's uuid, not its task UUID. Only a successful submit marks the
        // draft fully submitted, which hides the status button on refresh.
        if (olcDraft.getUuid().equals(event.getTaskUUID()) && event.isSuccess()) {
            olcDraft.setOlcStatus(OlcStatus.ALL_SUBMITTED.value);
            DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
            postRefreshUi();
        }
    }
}
