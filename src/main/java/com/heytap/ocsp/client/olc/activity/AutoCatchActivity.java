/*
 * Collects a feedback or log-capture report around one OlcDraft, read in onCreate from the
 * intent's 'olcDraft' extra; the views are filled from it and edits are written back to it.
 * Pickers, the QR scanner and the edit screen share intentLauncher, and requestType tells
 * onIntentResult which one answered; permission prompts pair permissionLauncher with
 * permissionRequestType the same way. Picked URIs are queried on a background executor into
 * selectFiles, and choosing an app loads account rows into appInfoList from the feedback API.
 * Submitting validates the form, may first stop and transfer log capture, copies both lists into
 * the draft and hands it to OlcUploadHelper; going back can save it to the database.
 */
package com.heytap.ocsp.client.olc.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.location.Address;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.R2;
import com.heytap.ocsp.client.bean.file.SelectFile;
import com.heytap.ocsp.client.bean.olc.status.GetLogState;
import com.heytap.ocsp.client.bean.other.AppBean;
import com.heytap.ocsp.client.bean.qrcode.QrCodeBan;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.SimpleTextWatcher;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonThreeChooseDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.dialog.ExpandDialog;
import com.heytap.ocsp.client.common.view.dialog.OlcDownTimeDialog;
import com.heytap.ocsp.client.common.view.dialog.OlcDownTimeImageDialog;
import com.heytap.ocsp.client.common.view.dialog.OlcFrequencyDialog;
import com.heytap.ocsp.client.common.view.dialog.PermissionSettingDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.OlcDraftDao;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.dao.entity.OlcFile;
import com.heytap.ocsp.client.fenum.OlcAccountImageStatus;
import com.heytap.ocsp.client.fenum.OlcAccountInputType;
import com.heytap.ocsp.client.fenum.OlcAccountSourceType;
import com.heytap.ocsp.client.network.domain.resp.AppInfoResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.UploadUrlResp;
import com.heytap.ocsp.client.olc.LocationHelper;
import com.heytap.ocsp.client.olc.OlcEventPoster;
import com.heytap.ocsp.client.olc.OlcEventType;
import com.heytap.ocsp.client.olc.OlcFrequency;
import com.heytap.ocsp.client.olc.OlcInfoUtil;
import com.heytap.ocsp.client.olc.OlcLogger;
import com.heytap.ocsp.client.olc.OlcProcessUtil;
import com.heytap.ocsp.client.olc.OlcResultCode;
import com.heytap.ocsp.client.olc.OlcStatus;
import com.heytap.ocsp.client.olc.OlcType;
import com.heytap.ocsp.client.olc.OlcUploadHelper;
import com.heytap.ocsp.client.olc.SelectFileType;
import com.heytap.ocsp.client.olc.UploadType;
import com.heytap.ocsp.client.olc.adapter.OlcAppAdapter;
import com.heytap.ocsp.client.olc.adapter.OlcAppInfoAdapter;
import com.heytap.ocsp.client.olc.adapter.OlcAttachmentAdapter;
import com.heytap.ocsp.client.olc.fragment.OlcModuleViewFragment;

import app.api.ApiFactory;
import app.network.callback.ResponseCallback;
import app.network.callback.ResultCallback;
import app.network.callback.StatusCallback;
import crypto.CardDataUtils;
import app.executor.ExecutorHolder;
import permission.PermissionGroups;
import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.DateUtil;
import app.util.FilePathUtil;
import app.util.HtmlImageLoader;
import app.util.LauncherAppUtils;
import app.util.OcspLog;
import app.util.PackageUtil;
import app.util.PermissionUtils;
import app.util.SpUtil;
import app.util.SpanStyler;
import app.util.ToastUtil;
import app.util.UploadHttpUtil;
import app.util.UrlUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

@SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
public class AutoCatchActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    @BindView(R2.id.content)
    AppCompatEditText contentDes;
    @BindView(R2.id.view_des)
    AppCompatTextView viewDes;
    @BindView(R2.id.text_limit)
    AppCompatTextView textLimit;
    @BindView(R2.id.phone_info_layout)
    ShapeLinearLayout phoneInfoLayout;
    @BindView(R2.id.location_layout)
    LinearLayout locationLayout;
    @BindView(R2.id.phone_location)
    AppCompatTextView phoneLocation;
    @BindView(R2.id.location)
    AppCompatEditText location;
    @BindView(R2.id.location_get)
    AppCompatTextView locationGet;
    @BindView(R2.id.operator_layout)
    LinearLayout operatorLayout;
    @BindView(R2.id.phone_operator)
    AppCompatTextView phoneOperator;
    @BindView(R2.id.operator)
    AppCompatEditText operator;
    @BindView(R2.id.operator_get)
    AppCompatTextView operatorGet;
    @BindView(R2.id.olc_warm_reminder)
    AppCompatTextView olcWarmReminder;
    @BindView(R2.id.logTime_layout)
    ShapeLinearLayout logTimeLayout;
    @BindView(R2.id.logTime)
    AppCompatTextView logTime;
    @BindView(R2.id.choose_layout)
    LinearLayout chooseLayout;
    //down time
    @BindView(R2.id.downTime_layout)
    LinearLayout downTimeLayout;
    @BindView(R2.id.downTime_title)
    AppCompatTextView downTimeTitle;
    @BindView(R2.id.downTime)
    AppCompatTextView downTime;
    //frequency
    @BindView(R2.id.frequency_layout)
    LinearLayout frequencyLayout;
    @BindView(R2.id.frequency_title)
    AppCompatTextView frequencyTitle;
    @BindView(R2.id.frequency)
    AppCompatTextView frequency;
    //app
    @BindView(R2.id.app_layout)
    LinearLayout appLayout;
    @BindView(R2.id.app_title)
    AppCompatTextView appTitle;
    @BindView(R2.id.app)
    AppCompatTextView app;
    @BindView(R2.id.app_info_rv_layout)
    RelativeLayout appInfoRvLayout;
    @BindView(R2.id.app_info_rv)
    RecyclerView appInfoRv;
    //scroll view
    @BindView(R2.id.scroll_view)
    ScrollView scrollView;
    @BindView(R2.id.three_part_is_select_title)
    AppCompatTextView threePartIsSelectTitle;
    @BindView(R2.id.three_part_is_select)
    RadioGroup threePartIsSelect;
    @BindView(R2.id.three_part_yes)
    RadioButton threePartYes;
    @BindView(R2.id.three_part_no)
    RadioButton threePartNo;
    @BindView(R2.id.source_rv)
    RecyclerView sourceRv;
    @BindView(R2.id.scanQRCode_layout)
    LinearLayout scanQrCodeLayout;
    @BindView(R2.id.scanQRCode_title)
    AppCompatTextView scanQrCode;
    @BindView(R2.id.scanQRCode)
    AppCompatEditText qrCodeData;
    @BindView(R2.id.must_app_layout)
    LinearLayout mustAppLayout;
    @BindView(R2.id.scenes_layout)
    LinearLayout scenesLayout;
    @BindView(R2.id.scenes_title)
    AppCompatTextView scenesTitle;
    @BindView(R2.id.scenes)
    AppCompatTextView scenes;
    @BindView(R2.id.olc_submit_layout)
    LinearLayout olcSubmitLayout;
    @BindView(R2.id.olc_submit)
    ShapeTextView olcSubmit;
    @BindView(R2.id.image)
    AppCompatImageView image;
    @BindView(R2.id.scan_qrCode_img)
    AppCompatImageView scanQrCodeImg;
    @BindView(R2.id.file)
    AppCompatImageView file;
    @BindView(R2.id.original_feedback_id)
    AppCompatTextView originalFeedbackId;
    // Shared by every picker, the QR scanner and the edit screen. The result callback cannot tell
    // these apart, so each launch stores requestType before calling launch.
    private ActivityResultLauncher<Intent> intentLauncher;
    private ActivityResultLauncher<String[]> permissionLauncher;
    // Which launch is outstanding: 101 media document picker, 102 file picker, 103 edit screen,
    // 104 account-image picker, 105 QR scanner, 106 gallery app. onIntentResult,
    // addSelectFileFromUri and analyseAccountImage all branch on this value.
    private int requestType;
    // Action to resume once permissions are granted: 111 media picker, 112 file picker, 113 SIM
    // info, 114 location, 115 account-image picker, 116 QR scan. It is set just before
    // permissionLauncher.launch and read in onPermissionResult.
    private int permissionRequestType;
    // Created on first use in showSceneDialog, with the draft's scene configs fixed at that
    // moment.
    ExpandDialog bindScenesDialog;
    OlcDownTimeDialog downTimeDialog;
    OlcFrequencyDialog frequencyDialog;
    // Shared by the required-media prompt in updateViewsFromDraft and the attachment check in
    // checkRequiredAttachments, which creates it if it is still null.
    CommonTipsDialog tipsDialog;
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat("");
    String[] cameraPermissions = {Manifest.permission.CAMERA};
    String[] phonePermissions = {Manifest.permission.READ_PHONE_STATE};
    // hasAllPermissions must pass for both coarse and fine location before a location lookup runs.
    String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    OlcAppAdapter appAdapter;
    ViewHolder panelHolder;
    // Bottom-sheet app chooser, built lazily by initAppPanel and reused on every later open.
    com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog appPanelDialog;
    ContentResolver contentResolver;
    // The prefilled template text. validateForm rejects a description equal to it, or equal after
    // spaces and newlines are removed. It stays empty when the draft brought its own description.
    private String originalDes = "";
    // Total length of the template keywords plus one separator between each pair, set in
    // initDescription. validateForm requires a description at least ten characters longer than
    // this. Example: keywords 'Step' and 'Result' give 4 + 6 + 1 = 11, so the description needs 21
    // characters or more.
    int tempDesLength;
    List<String> tempDesList = new ArrayList<>();
    // Description text just before the current edit. The keyword guard in bindTextWatchers
    // restores it when an edit deletes a keyword.
    String lastDesText;
    // Text before the first '^' of each template line. The description watcher will not allow any
    // of these to be deleted.
    List<String> desKeywords = new ArrayList<>();
    PermissionSettingDialog permissionDialog;
    // Holds every form value. It is replaced by a new object when the edit screen returns
    // (requestType 103). Watchers and callbacks read this field at call time, so they follow the
    // replacement.
    OlcDraft draft;
    // Attachments in the order they were picked. Images and videos share a cap of 12; plain files
    // have a cap of 2. addSelectFileFromUri and restoreSelectFiles add to it from executor
    // threads, and the UI thread reads it when refreshing.
    List<SelectFile> selectFiles = new ArrayList<>();
    OlcAttachmentAdapter attachmentAdapter;
    // Toggled by tapping the reminder. When true the reminder shows all its lines; when false it
    // is cut to 4 lines.
    boolean warmReminderExpanded = true;
    // Apps for the chooser: first a 'clear' entry, then the launcher apps. loadAppList fills it on
    // a background thread, and initAppPanel hands it to the panel adapter.
    List<AppBean> appBeans = new ArrayList<>();
    OlcAppInfoAdapter appInfoAdapter;
    // Account rows for the chosen app. They are restored from the draft's JSON or fetched from the
    // API, and collectDraftData writes them back as JSON.
    List<AppInfoResp> appInfoList = new ArrayList<>();
    // The account row whose image is being picked or retried. It is set before openImagePicker
    // runs and read when the chosen image reaches addLocalImage.
    int selectedAppIndex;

    /**
     * init appinfo rv
     */
    private void setupAppInfoRv() {
        // The adapter and its listener are created only once; the later calls from restoreAppInfo
        // and loadAppInfo return here.
        if (appInfoAdapter != null) {
            return;
        }
        appInfoAdapter = new OlcAppInfoAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With no item animator, the frequent notifyDataSetChanged calls redraw the rows without
        // change animations.
        appInfoRv.setItemAnimator(null);
        appInfoRv.setLayoutManager(layoutManager);
        appInfoRv.setAdapter(appInfoAdapter);
        appInfoRv.setHasFixedSize(true);
        // The list sits inside scrollView, so turning off nested scrolling lets the outer
        // ScrollView move it as a whole.
        appInfoRv.setNestedScrollingEnabled(false);
        appInfoAdapter.setActionListener(new OlcAppInfoAdapter.OnItemActionListener() {
            private void refreshList() {
                appInfoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onImageClick(View view, int position) {
                // First tries to show the local source URI in an external viewer. If that throws,
                // it falls back to the in-app image detail screen using the uploaded remote link,
                // or shows a toast when no remote link exists.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(Uri.parse(appInfoAdapter.getData().get(position).getSourceUri()), "image/*");
                    startActivity(intent);
                } catch (Exception e) {
                    OlcLogger.logOlc("Exception open image exception." + e);
                    if (TextUtils.isEmpty(appInfoAdapter.getData().get(position).getRemoteLink())) {
                        ToastUtil.showShortToastRes(R.string.string_08cd);
                        return;
                    }
                    ArrayList<String> images = new ArrayList<>();
                    images.add(UrlUtils.getFullUrl(appInfoAdapter.getData().get(position).getRemoteLink()));
                    ActivityNavigator.startImageDetail(AutoCatchActivity.this, images, 0);
                }
            }

            @Override
            public void onInputTypeChanged(View view, int position) {
                // The full refresh is posted 200 ms later instead of running inside the adapter
                // callback that reported the change.
                appInfoRv.postDelayed(() -> refreshList(), 200L);
            }

            @Override
            public void onChooseImageClick(View view, int position) {
                // Remembered so the image chosen through requestType 104 is attached to this row
                // when the result comes back.
                selectedAppIndex = position;
                if (PermissionUtils.hasAllPermissions(AutoCatchActivity.this, PermissionGroups.getMediaPermissions())) {
                    openImagePicker();
                } else {
                    showNoteDialog(getString(R.string.mine_permission_tips), getString(R.string.mine_permission_storage), null);
                    // Code 115 makes onPermissionResult open the image picker for this same row
                    // once media access is granted.
                    permissionRequestType = 115;
                    permissionLauncher.launch(PermissionGroups.getMediaPermissions());
                }
            }

            @Override
            public void onStatusClick(View view, int position) {
                selectedAppIndex = position;
                AppInfoResp appInfoResp = appInfoAdapter.getData().get(position);
                // Retry: the row shows 'uploading' at once. With no remote link yet, the local
                // image goes through the whole upload-URL request again; otherwise only the file
                // upload to the existing link is repeated.
                appInfoResp.setImageStatus(OlcAccountImageStatus.STATUS_UPLOADING.value);
                appInfoAdapter.notifyDataSetChanged();
                if (TextUtils.isEmpty(appInfoResp.getRemoteLink())) {
                    addLocalImage(Uri.parse(appInfoResp.getSourceUri()));
                } else {
                    uploadAppImage(appInfoResp);
                }
            }

            @Override
            public void onDeleteImageClick(View view, int position) {
                // Clearing the image data returns the row to its empty state, and isAppInfoFilled
                // then treats an image-type row as unfilled.
                appInfoAdapter.getData().get(position).clearImageData();
                appInfoAdapter.notifyDataSetChanged();
            }
        });
    }

    // Images and videos count together toward the 12-item media cap that onIntentResult enforces.
    private int countMediaFiles() {
        int count = 0;
        for (SelectFile file : selectFiles) {
            if (file.getType() == SelectFileType.IMAGE.value || file.getType() == SelectFileType.VIDEO.value) {
                count++;
            }
        }
        return count;
    }

    // Only plain files count here, toward the 2-file cap.
    private int countFiles() {
        int count = 0;
        for (SelectFile file : selectFiles) {
            if (file.getType() == SelectFileType.FILE.value) {
                count++;
            }
        }
        return count;
    }

    /**
     * setup annex
     */
    private void setupAttachmentRv() {
        // A three-column grid that never scrolls on its own, so the whole attachment list grows
        // inside the outer ScrollView.
        attachmentAdapter = new OlcAttachmentAdapter(this, true);
        sourceRv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        sourceRv.setHasFixedSize(true);
        sourceRv.setNestedScrollingEnabled(false);
        sourceRv.setAdapter(attachmentAdapter);
        attachmentAdapter.setListener(new OlcAttachmentAdapter.AttachmentItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Plain files have no viewer here, so tapping one does nothing.
                SelectFile file = selectFiles.get(position);
                if (file.getType() == SelectFileType.FILE.value) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String fileType;
                if (file.getType() == SelectFileType.IMAGE.value) {
                    fileType = "image/*";
                } else {
                    fileType = "video/*";
                }
                // The read grant lets the external viewer open a content URI this app holds.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(Uri.parse(file.getUri()), fileType);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    OlcLogger.logOlc("Exception open " + (file.getType() == SelectFileType.IMAGE.value ? "image" : file.getType() == SelectFileType.VIDEO.value ? "video" : "file") + "exception." + e);
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                // The position is used directly as an index into selectFiles, the list that
                // refreshAttachmentAdapter hands to the adapter. The count refresh afterwards
                // re-enables the add buttons if a cap no longer applies.
                selectFiles.remove(position);
                refreshAttachments();
                refreshAttachmentCount();
            }
        });
    }

    // Posts to the UI thread because most callers run on the executor.
    private void refreshAttachments() {
        runOnUiThread(this::refreshAttachmentAdapter);
    }

    // restoreSelectFiles queries the content resolver once per saved file, so it runs off the main
    // thread.
    private void runRestoreFilesAsync() {
        ExecutorHolder.getInstance().getExecutor().execute(this::restoreSelectFiles);
    }

    // The Activity Result API needs launchers registered before the activity starts, which is why
    // this runs from onCreate.
    private void registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
    }

    // The touch listener lets the description scroll inside the page, and the watchers below keep
    // template keywords and draft fields in step with the views.
    @SuppressLint("ClickableViewAccessibility")
    private void bindTextWatchers() {
        contentDes.setOnTouchListener(this);
        contentDes.addTextChangedListener(new TextWatcher() {
            int selectionStart;

            // Keyword guard: when an edit removes any template keyword, the previous text and
            // cursor position are put back. The watcher is detached around setText so the restore
            // does not re-enter this method. Example: with keyword 'Step', deleting the 'p' from
            // 'Step: x' brings back 'Step: x'. It is skipped while lastDesText is empty, so the
            // first fill of an empty field passes.
            @Override
            @SuppressLint("")
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(lastDesText)) {
                    return;
                }
                for (String key : desKeywords) {
                    if (!s.toString().contains(key)) {
                        s.clearSpans();
                        contentDes.removeTextChangedListener(this);
                        contentDes.setText(lastDesText);
                        contentDes.setSelection(selectionStart);
                        // The counter shows the restored length out of the 1000-character limit.
                        textLimit.setText(lastDesText.length() + "/1000");
                        contentDes.addTextChangedListener(this);
                        return;
                    }
                }
                textLimit.setText(s.toString().length() + "/1000");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged runs before afterTextChanged for the same edit, so these two
                // values are the pre-edit state the guard restores.
                lastDesText = s.toString();
                selectionStart = contentDes.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // The SIM, location and QR fields write into the draft on every change. validateForm and
        // collectDraftData therefore read the draft, not the views.
        operator.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                draft.setSimInfo(s.toString());
            }
        });
        location.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                draft.setLocation(s.toString());
            }
        });
        qrCodeData.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                draft.setConnectLogId(s.toString());
            }
        });
    }

    // Shows the QR connect-log row according to the draft's flags, and runs again after each scene
    // choice. It only adds the required marker; markRequiredViews leaves a label unchanged if it
    // already holds '*'.
    private void updateConnectLogVisibility() {
        if (draft.getShowConnectLogId()) {
            scanQrCodeLayout.setVisibility(View.VISIBLE);
            if (draft.getMastConnectLogId()) {
                markRequiredViews(scanQrCode);
            }
        } else {
            scanQrCodeLayout.setVisibility(View.GONE);
        }
    }

    // With no image attachments, opens the time picker at the current time. Otherwise it offers
    // one option per attached image, and onDownTimeSelected turns the choice into that image's
    // creation time, or into the manual picker for option 4.
    private void showDownTimeDialog() {
        int imageCount = countImages();
        if (imageCount == 0) {
            showDownTimePicker(System.currentTimeMillis());
        } else {
            OlcDownTimeImageDialog dialog = new OlcDownTimeImageDialog(this);
            dialog.setListener(which -> onDownTimeSelected(which));
            dialog.showSafely();
            dialog.setRadioCount(imageCount);
        }
    }

    // The picker is created once and reused. Each time it opens, its starting time is set after it
    // is shown.
    private void showDownTimePicker(long time) {
        if (downTimeDialog == null) {
            downTimeDialog = new OlcDownTimeDialog(this);
            downTimeDialog.setListener((isOK, milliseconds) -> onDownTimePicked(isOK, milliseconds));
        }
        downTimeDialog.showSafely();
        downTimeDialog.setInitialTime(time);
    }

    // The must-video flag is fixed when the dialog is first built. The listener is set again on
    // every open.
    private void showFrequencyDialog() {
        if (frequencyDialog == null) {
            frequencyDialog = new OlcFrequencyDialog(this);
            frequencyDialog.setMustRequireVideoVisible(draft.getSelectMustRequireVideo());
        }
        frequencyDialog.setListener(position -> onFrequencySelected(position));
        frequencyDialog.showSafely();
    }

    // The label and the stored value use the same index, so the two stay in agreement.
    private void onFrequencySelected(int which) {
        updateFrequencyText(which);
        draft.setDownFrequency(which);
    }

    private void setupThreePartListener() {
        threePartIsSelect.setOnCheckedChangeListener((group, checkedId) -> onThreePartChecked(group, checkedId));
    }

    // Shows only the requested location and SIM rows and fills them from the draft. Then, if the
    // permissions are already granted, it fills in fresh SIM info and starts a location lookup
    // without prompting; these lookups run even when the rows are hidden.
    private void checkPhoneInfo() {
        if (draft.getRequireLocation() || draft.getRequireSim()) {
            phoneInfoLayout.setVisibility(View.VISIBLE);
            if (draft.getRequireLocation()) {
                locationLayout.setVisibility(View.VISIBLE);
            }
            if (draft.getRequireSim()) {
                operatorLayout.setVisibility(View.VISIBLE);
            }
            location.setText(draft.getLocation());
            operator.setText(draft.getSimInfo());
        } else {
            phoneInfoLayout.setVisibility(View.GONE);
        }
        if (PermissionUtils.hasAllPermissions(this, phonePermissions)) {
            fillSimInfo();
        }
        if (PermissionUtils.hasAllPermissions(this, locationPermissions)) {
            requestLocation();
        }
    }

    private void registerIntentLauncher() {
        intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onIntentResult(result));
    }

    // Fills the form from the draft's flags and values. It runs once from onCreate, before the
    // attachment list and launchers exist.
    private void updateViewsFromDraft() {
        if (!TextUtils.isEmpty(draft.getWarmReminder())) {
            olcWarmReminder.setVisibility(View.VISIBLE);
            // The reminder is HTML that may contain images, so it goes through HtmlImageLoader.
            HtmlImageLoader.loadHtmlImages(this, olcWarmReminder, draft.getWarmReminder().trim(), null);
        }
        if (draft.getOlcType() == OlcType.FEEDBACK.value) {
            // Feedback drafts load the launcher app list in the background; the app panel is built
            // when that load finishes.
            getLogStateCheck(isSafely -> onFeedbackPanelResult(isSafely));
        }
        // The tips dialog is created whenever images or video are required. It is shown here only
        // for auto-capture drafts that carry a message, and checkRequiredAttachments reuses it.
        if (draft.getRequireImg() || draft.getRequireVideo()) {
            tipsDialog = new CommonTipsDialog(this);
            tipsDialog.setTipsText(draft.getRequireMessage());
            tipsDialog.setSureText(getString(R.string.string_08ef));
            if (draft.getAuto() && !TextUtils.isEmpty(draft.getRequireMessage())) {
                tipsDialog.showSafely();
            }
        }
        // Suggestions and supplements hide the timing and choice sections. Other types show the
        // capture-duration row only for manual captures.
        if (draft.getOlcType() == OlcType.SUGGESTION.value || draft.getOlcType() == OlcType.SUPPLEMENT.value) {
            logTimeLayout.setVisibility(View.GONE);
            chooseLayout.setVisibility(View.GONE);
        } else {
            logTimeLayout.setVisibility(draft.getAuto() ? View.GONE : View.VISIBLE);
            chooseLayout.setVisibility(View.VISIBLE);
        }
        // A duration of 0 means nothing has been captured yet, so a placeholder is shown in place
        // of a clock time.
        if (draft.getDuration() == 0) {
            logTime.setText(R.string.string_0902);
        } else {
            logTime.setText(DateUtil.formatClockTime(draft.getDuration()));
        }
        if (draft.getDownTime() == 0) {
            downTime.setText(R.string.string_0526);
        } else {
            downTime.setText(dateFormat.format(draft.getDownTime()));
        }
        // A negative frequency means none has been chosen yet.
        if (draft.getDownFrequency() < 0) {
            frequency.setText(R.string.string_0526);
        } else {
            updateFrequencyText(draft.getDownFrequency());
        }
        if (TextUtils.isEmpty(draft.getDownAppPackage())) {
            app.setText(R.string.string_0526);
        } else {
            app.setText(draft.getDownAppPackage());
        }
        downTimeLayout.setVisibility(draft.getNearErrorView() ? View.VISIBLE : View.GONE);
        frequencyLayout.setVisibility(draft.getErrorNumView() ? View.VISIBLE : View.GONE);
        appLayout.setVisibility(draft.getShowAppView() ? View.VISIBLE : View.GONE);
        mustAppLayout.setVisibility(draft.getShowAppView() ? View.VISIBLE : View.GONE);
        // The listener is attached before the saved choice is checked, so the check below also
        // runs onThreePartChecked, which keeps appMustFill and the app label's marker in step.
        setupThreePartListener();
        // appMustFill 2 restores Yes and 1 restores No; 0 leaves both unchecked.
        if (draft.getShowAppView() && draft.getAppMustFill() > 0) {
            threePartIsSelect.check(draft.getAppMustFill() == 2 ? R.id.three_part_yes : R.id.three_part_no);
        }
        updateScenesView();
        // This overrides the chooseLayout visibility set above. The section shows only for
        // feedback drafts that display at least one of the scene, down-time, frequency or app
        // sections. updateScenesView has just run, so the scene row's visibility is already
        // current.
        boolean isFeedback = draft.getOlcType() == OlcType.FEEDBACK.value && (scenesLayout.getVisibility() == View.VISIBLE || draft.getNearErrorView() || draft.getErrorNumView() || draft.getShowAppView());
        chooseLayout.setVisibility(isFeedback ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(draft.getViewDes())) {
            HtmlImageLoader.loadHtmlImages(this, viewDes, draft.getViewDes(), null);
            viewDes.setVisibility(View.VISIBLE);
        }
    }

    private void updateScenesView() {
        // Without a draft the screen closes, because every line below reads it.
        if (draft == null) {
            finish();
            return;
        }
        // The scene row appears only when the draft carries scene configs.
        scenesLayout.setVisibility(draft.getBindScenesConfigList().isEmpty() ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(draft.getScenesInfo())) {
            scenes.setText(R.string.string_0526);
        } else {
            scenes.setText(draft.getScenesInfo());
            // A preset scene that may not be changed is greyed out and made non-clickable; onClick
            // checks getCanChangeScenes as well.
            if (!draft.getCanChangeScenes()) {
                scenes.setTextColor(getColor(R.color.theme_gray));
                scenesLayout.setClickable(false);
            }
        }
    }

    private void handleLogState(StatusCallback callback, int state, int status, String message) {
        // Last step of getLogAndNext. On success it copies the log file path, file name and a
        // non-empty task UUID from the JSON state into the draft. On failure it reports the status
        // and message instead. The callback from doSubmit moves itself to the UI thread.
        if (status == OlcResultCode.SUCCESS.value) {
            GetLogState getLogState = JSON.parseObject(message, GetLogState.class);
            draft.setLocalPath(getLogState.getLogFilePath());
            draft.setFileName(getLogState.getLogFileName());
            if (!TextUtils.isEmpty(getLogState.getTaskUUID())) {
                draft.setTaskUUid(getLogState.getTaskUUID());
            }
            if (callback != null) {
                callback.onResult(true, "");
            }
        } else if (callback != null) {
            callback.onResult(false, "get_log_state fail resultCode:" + status + " message:" + message);
        }
    }

    private void addSelectFileFromUri(Uri uri) {
        // Runs on an executor thread through addMediaAsync. Duplicates are found by comparing URI
        // strings, so a document picked twice is refused with a toast.
        for (int i = 0; i < selectFiles.size(); i++) {
            if (selectFiles.get(i).getUri().equals(uri.toString())) {
                ToastUtil.showShortToast(getString(R.string.string_034c));
                return;
            }
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        try {
            // A persistable grant keeps the URI readable after a restart, which restoreSelectFiles
            // relies on when a saved draft is reopened. The call throws for URIs not granted as
            // persistable; that is only logged.
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception e) {
            OlcLogger.logOlc("takePersistableUriPermission throws Exception:" + e.getMessage());
        }
        String fileType = contentResolver.getType(uri);
        OlcLogger.logOlc("selectFile choose result ,file uri is " + uri.toString() + "   fileType=" + fileType);
        // When the resolver reports no MIME type, the item is refused and nothing is added.
        if (TextUtils.isEmpty(fileType)) {
            ToastUtil.showShortToast(getString(R.string.string_0a64));
            return;
        }
        // Codes 101 and 106 accept only images and videos, and other types are dropped without a
        // message. Code 102 adds anything as a plain file. The button refresh below runs in every
        // case.
        if (requestType == 101 || requestType == 106) {
            if (fileType.startsWith("image")) {
                addImageFromUri(uri, true);
            } else if (fileType.startsWith("video")) {
                addVideoFromUri(uri, true);
            }
        } else if (requestType == 102) {
            addFileFromUri(uri, true);
        }
        refreshAttachmentCount();
    }

    private void refreshAttachmentCount() {
        runOnUiThread(this::refreshAttachmentButtons);
    }

    // Code 102. The persistable-grant flag lets addSelectFileFromUri keep access to each chosen
    // document.
    private void openFilePicker() {
        requestType = 102;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setType("*/*");
        intentLauncher.launch(intent);
    }

    private void openMediaPicker() {
        requestType = 101;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.setType("*/*");
        intentLauncher.launch(intent);
    }

    /**
     * Picks images and videos through a dedicated gallery app when it is installed, else through the document picker.
     */
    private void openGalleryPicker() {
        // Results for code 106 are read only from ClipData in onIntentResult; a single-URI result
        // without ClipData is ignored.
        requestType = 106;
        String packageName;
        if ("oneplus".equalsIgnoreCase(Build.BRAND) && Constants.IS_OVERSEA) {
            packageName = "";
        } else {
            packageName = "";
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        if (PackageUtil.isPackageInstalled(this, packageName)) {
            try {
                // Extras read by the targeted gallery app. The 12 matches the media cap that
                // onIntentResult enforces again.
                intent.putExtra("max-count-limit", 12);
                intent.putExtra("key_multiple_pick", true);
                intent.setPackage(packageName);
                intentLauncher.launch(intent);
            } catch (ActivityNotFoundException e) {
                OlcLogger.logOlc("getMedias startActivityForResult throws Exception:" + e.getMessage());
                openMediaPicker();
            }
        } else {
            openMediaPicker();
        }
    }

    // Trial builds (Constants.IS_TRIAL) try the gallery app route; all others go straight to the
    // document picker.
    private void submitNext() {
        if (Constants.IS_TRIAL) {
            openGalleryPicker();
        } else {
            openMediaPicker();
        }
    }

    // Code 104. Picks a single image, with no multi-select, for the account row at
    // selectedAppIndex.
    private void openImagePicker() {
        requestType = 104;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setType("image/*");
        intentLauncher.launch(intent);
    }

    // The metadata query blocks, which is why callers run this on the executor. refresh is false
    // during a bulk restore, where the caller refreshes once at the end.
    private void addImageFromUri(Uri uri, boolean refresh) {
        SelectFile selectFile = new SelectFile();
        selectFile.setType(SelectFileType.IMAGE.value);
        selectFile.setUri(uri.toString());
        queryImageInfo(uri, selectFile);
        selectFiles.add(selectFile);
        if (refresh) {
            refreshAttachments();
        }
    }

    private void addVideoFromUri(Uri uri, boolean refresh) {
        SelectFile file = new SelectFile();
        file.setType(SelectFileType.VIDEO.value);
        file.setUri(uri.toString());
        queryVideoInfo(uri, file);
        selectFiles.add(file);
        if (refresh) {
            refreshAttachments();
        }
    }

    private void addFileFromUri(Uri uri, boolean refresh) {
        SelectFile file = new SelectFile();
        file.setType(SelectFileType.FILE.value);
        file.setUri(uri.toString());
        queryFileInfo(uri, file);
        selectFiles.add(file);
        if (refresh) {
            refreshAttachments();
        }
    }

    // A null token, possible when no view has focus, skips the call.
    private void closeKeyboard(IBinder token) {
        if (token != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // Does nothing once the activity is finishing or gone. The dialog is built once; dismissing it
    // also dismisses the note dialog, and confirming opens the app's system settings.
    private void showPermissionSettingDialog() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (permissionDialog == null) {
            permissionDialog = new PermissionSettingDialog(this);
            permissionDialog.setDismissListener(this::dismissNoteDialog);
            permissionDialog.setResultListener(isOK -> onPermissionSettingResult(isOK));
        }
        permissionDialog.showSafely();
    }

    private void initAppPanel() {
        // Built only once. The adapter receives appBeans, which loadAppList fills in the
        // background. updateViewsFromDraft builds the panel from that load's callback, while
        // showAppPanel builds it on demand if it does not exist yet.
        if (appPanelDialog == null) {
            View panelView = LayoutInflater.from(this).inflate(R.layout.activity_auto_catch_2, null);
            panelHolder = new ViewHolder(panelView);
            appPanelDialog = new com.heytap.nearx.uikit.widget.panel.NearBottomSheetDialog(this, R.style.style_02b7);
            appPanelDialog.setCanceledOnTouchOutside(true);
            appPanelDialog.getBehavior().setSkipCollapsed(true);
            appPanelDialog.setContentView(panelView);
            appPanelDialog.getDragLayout().getDragView().setVisibility(View.VISIBLE);
            appPanelDialog.setPanelFullHeight(true);
            panelHolder.otherRv.setLayoutManager(new GridLayoutManager(this, 4));
            appAdapter = new OlcAppAdapter(this);
            panelHolder.otherRv.setAdapter(appAdapter);
            appAdapter.setApps(appBeans);
            panelHolder.searchDelete.setOnClickListener(view -> clearSearch(view));
            panelHolder.search.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Each keystroke filters the app list. The clear button is made INVISIBLE
                    // rather than GONE, so the search row keeps its layout.
                    appAdapter.getFilter().filter(s);
                    if (s.toString().isEmpty()) {
                        panelHolder.searchDelete.setVisibility(View.INVISIBLE);
                    } else {
                        panelHolder.searchDelete.setVisibility(View.VISIBLE);
                    }
                }
            });
            appAdapter.setOnItemClickListener((view, position) -> onAppSelected(view, position));
            appPanelDialog.setPanelShowDuration(200L);
            appPanelDialog.setPanelDismissDuration(200L);
        }
    }

    private void clearSearch(View view) {
        panelHolder.search.setText("");
    }

    // Only an auto-capture draft that may switch to manual gets the right-hand title text, shown
    // in bold; all other cases show a plain title with the draft's label.
    private void updateTitleBar() {
        if (draft.getOlcType() == OlcType.SUGGESTION.value) {
            setTitleText(draft.getLabel(), TitleBarEnum.NORMAL);
        } else if (draft.getOlcType() == OlcType.SUPPLEMENT.value) {
            setTitleText(draft.getLabel(), TitleBarEnum.NORMAL);
        } else if (draft.getAuto() && draft.getSwitchManual()) {
            setTitleText(draft.getLabel(), TitleBarEnum.RIGHT_TEXT);
            titleHolder.mainRightTitle.setText(R.string.string_091f);
            titleHolder.mainRightTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            setTitleText(draft.getLabel(), TitleBarEnum.NORMAL);
        }
    }

    private void fillSimInfo() {
        // An empty result leaves both the field and the draft unchanged.
        String simInfo = LocationHelper.getSimInfo(this);
        if (!TextUtils.isEmpty(simInfo)) {
            operator.setText(simInfo);
            draft.setSimInfo(simInfo);
        }
    }

    /**
     * request location
     */
    private void requestLocation() {
        // onLocationResolved formats the address and moves the view update onto the UI thread with
        // runOnUiThread.
        LocationHelper.requestLocation(this, (address, lat, lng) -> onLocationResolved(address, lat, lng));
    }

    private void openQrScan() {
        // Code 105. The scanner's result comes back under 'qrCodeContent' and is read by
        // handleQrResult.
        requestType = 105;
        Intent intent = new Intent(this, QrCodeRecognitionActivity.class);
        intentLauncher.launch(intent);
    }

    private void onAppSelected(View view, int position) {
        // While a search filter is active, adapter positions refer to the filtered list, so the
        // app must be taken from getFilteredApps.
        if (appAdapter.isFiltering()) {
            onAppBeanSelected(appAdapter.getFilteredApps().get(position));
        } else {
            onAppBeanSelected(appAdapter.getData().get(position));
        }
        appPanelDialog.dismiss();
    }

    // Does nothing once the activity is gone. Each URI from a multi-select is queued as its own
    // task.
    private void addMediaAsync(Uri uri) {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        ExecutorHolder.getInstance().getExecutor().execute(() -> {
            addSelectFileFromUri(uri);
        });
    }

    @SuppressLint({"DefaultLocale", ""})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_catch);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title_view);
        contentResolver = getContentResolver();
        // The draft arrives as a Serializable extra under 'olcDraft'. Without one the screen
        // closes before anything else reads it.
        draft = (OlcDraft) getIntent().getExtras().getSerializable("olcDraft");
        if (draft == null) {
            finish();
            return;
        }
        OCSPApplication.getInstance().initOlcProcess();
        updateTitleBar();
        updateViewsFromDraft();
        // Order matters here. The attachment adapter must exist before the background restore
        // refreshes it, and both launchers are registered during onCreate, as the Activity Result
        // API requires.
        setupAttachmentRv();
        runRestoreFilesAsync();
        registerIntentLauncher();
        registerPermissionLauncher();
        bindTextWatchers();
        // These labels are always marked as required; the SIM and location labels are marked only
        // when the draft asks for them.
        markRequiredViews(scenesTitle, downTimeTitle, frequencyTitle, threePartIsSelectTitle);
        if (draft.getRequireSim()) {
            markRequiredViews(phoneOperator);
        }
        if (draft.getRequireLocation()) {
            markRequiredViews(phoneLocation);
        }
        updateConnectLogVisibility();
        // Runs after the description watcher is attached. Its setText passes the keyword guard
        // because lastDesText, taken from the still-empty field, is empty.
        initDescription();
        if (draft.getOlcType() == OlcType.SUPPLEMENT.value) {
            originalFeedbackId.setVisibility(View.VISIBLE);
            // Supplements show the feedback ID they add to, placed after a fixed label.
            originalFeedbackId.setText(getString(R.string.string_08f8) + draft.getOriginalFeedbackId());
        } else {
            originalFeedbackId.setVisibility(View.GONE);
        }
        if (draft.getOlcType() == OlcType.SUPPLEMENT.value) {
            contentDes.setHint(R.string.string_09fb);
        }
        if (contentDes.getText() != null) {
            textLimit.setText(String.format("", new Object[]{contentDes.getText().toString().length(), 1000}));
        }
        // Runs last, after the text watchers exist, so SIM and location values filled in here also
        // reach the draft through them.
        checkPhoneInfo();
        restoreAppInfo();
    }

    private void restoreAppInfo() {
        // Rows whose saved status is anything but success come back as failed. A row saved in the
        // middle of an upload therefore shows failed and can be retried through onStatusClick.
        if (TextUtils.isEmpty(draft.getApplicationInfo())) {
            return;
        }
        appInfoList.clear();
        appInfoList.addAll(JSON.parseArray(draft.getApplicationInfo(), AppInfoResp.class));
        for (int i = 0; i < appInfoList.size(); i++) {
            if (appInfoList.get(i).getImageStatus() != OlcAccountImageStatus.STATUS_SUCCESS.value) {
                appInfoList.get(i).setImageStatus(OlcAccountImageStatus.STATUS_FAILED.value);
            }
        }
        setupAppInfoRv();
        refreshAppInfoView();
    }

    // Queries all columns, logs their names, and fills MIME type, size and display name from the
    // first row. The MIME type is optional and stays empty if absent, while a missing size or name
    // column throws out of the method. The path and modification time come from FilePathUtil when
    // it resolves a path; if that throws, the create time is 0. A null or empty cursor leaves
    // selectFile untouched.
    private void queryImageInfo(Uri uri, SelectFile selectFile) {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, null, null);
        } catch (Exception e) {
            OlcLogger.logOlc("getImageInfo Exception " + e);
        }

        if (cursor != null && cursor.moveToFirst()) {
            String[] columnNames = cursor.getColumnNames();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < columnNames.length; i++) {
                if (i == 0) {
                    builder.append("columnNames is ");
                }
                builder.append(columnNames[i]);
                if (i < columnNames.length - 1) {
                    builder.append("");
                }
            }
            OlcLogger.logOlc(builder.toString());
            String mimeType = "";
            try {
                // Some providers have no MIME column; the empty value that results is what
                // restoreSelectFiles uses to drop a file.
                mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
            } catch (Exception ignored) {
                //ignored
            }
            // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, and
            // the exception leaves this method.
            long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            cursor.close();
            selectFile.setMimeType(mimeType);
            selectFile.setFileName(displayName);
            selectFile.setFileSize(fileSize);

            try {
                String path = FilePathUtil.getPathFromUri(this, uri);
                if (path != null) {
                    File file = new File(path);
                    selectFile.setFilePath(path);
                    selectFile.setCreateTime(file.lastModified());
                }
            } catch (Exception ignored) {
                selectFile.setCreateTime(0);
            }
            OlcLogger.logOlc("selectFile choose Images   " +
                    "\nDISPLAY_NAME=" + displayName +
                    "\nMIME_TYPE=" + mimeType +
                    "\nSIZE=" + fileSize + "\ntime=" + new Date(selectFile.getCreateTime()) + "\npath=" + selectFile.getFilePath());
        }
    }

    // Same steps as queryImageInfo, but with a three-column projection; here the MIME type is
    // required.
    private void queryFileInfo(Uri uri, SelectFile selectFile) {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{
                    MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, OpenableColumns.DISPLAY_NAME
            }, null, null, null);
        } catch (Exception e) {
            OlcLogger.logOlc("getFileInfo Exception " + e);
        }

        if (cursor != null && cursor.moveToFirst()) {
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
            long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            cursor.close();
            try {
                String path = FilePathUtil.getPathFromUri(this, uri);
                if (path != null) {
                    File file = new File(path);
                    selectFile.setFilePath(path);
                    selectFile.setCreateTime(file.lastModified());
                }
            } catch (Exception ignored) {
                selectFile.setCreateTime(0);
            }
            selectFile.setMimeType(mimeType);
            selectFile.setFileName(displayName);
            selectFile.setFileSize(fileSize);
            OlcLogger.logOlc("selectFile choose FILE   " +
                    "\nDISPLAY_NAME=" + displayName +
                    "\nMIME_TYPE=" + mimeType +
                    "\nSIZE=" + fileSize + "\ntime=" + new Date(selectFile.getCreateTime()) + "\npath=" + selectFile.getFilePath());
        }
    }

    // Same steps as queryFileInfo, plus the playback length from getVideoDuration, which is 0 when
    // it cannot be read.
    private void queryVideoInfo(Uri uri, SelectFile selectFile) {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{
                    MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, OpenableColumns.DISPLAY_NAME
            }, null, null, null);
        } catch (Exception e) {
            OlcLogger.logOlc("getVideoInfo Exception " + e);
        }

        if (cursor != null && cursor.moveToFirst()) {
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
            long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            cursor.close();
            try {
                String path = FilePathUtil.getPathFromUri(this, uri);
                if (path != null) {
                    File file = new File(path);
                    selectFile.setFilePath(path);
                    selectFile.setCreateTime(file.lastModified());
                }
            } catch (Exception ignored) {
                selectFile.setCreateTime(0);
            }
            selectFile.setFileName(displayName);
            selectFile.setMimeType(mimeType);
            selectFile.setFileSize(fileSize);
            long duration = getVideoDuration(uri);
            selectFile.setDuration(duration);
            OlcLogger.logOlc("selectFile choose VIDEO   " +
                    "\nDISPLAY_NAME=" + displayName +
                    "\nMIME_TYPE=" + mimeType +
                    "\nSIZE=" + fileSize + "\ntime=" + new Date(selectFile.getCreateTime()) + "\npath=" + selectFile.getFilePath());
        }
    }

    // Image for an account row. A resolvable file path is needed because uploadAppImageTask reads
    // the file from disk. It updates the row at selectedAppIndex, then asks for one upload URL
    // under the file name; onAppImageUploaded stores that URL and the path, then starts the
    // upload.
    private void addLocalImage(Uri sourceLocalUri) {
        SelectFile file = new SelectFile();
        queryImageInfo(sourceLocalUri, file);
        if (TextUtils.isEmpty(file.getFilePath())) {
            ToastUtil.showShortToastRes(R.string.string_040e);
            return;
        }
        AppInfoResp appInfoResp = appInfoAdapter.getData().get(selectedAppIndex);
        appInfoResp.setSourceUri(sourceLocalUri.toString());
        appInfoResp.setSourceType(OlcAccountSourceType.TYPE_LOCAL.value);
        appInfoResp.setFileName(file.getFileName());
        appInfoResp.setFileSize(file.getFileSize());
        appInfoAdapter.notifyDataSetChanged();
        List<String> names = new ArrayList<>();
        names.add(file.getFileName());
        UploadHttpUtil.requestUploadUrls(this, 1, names, (success, uploadUrls, code, message) -> onAppImageUploaded(appInfoResp, file, success, uploadUrls, code, message));
    }

    private void uploadAppImage(AppInfoResp appInfoResp) {
        // The link is captured before the background upload starts, so uploadAppImageTask can drop
        // a result that arrives after the row has been given a different link.
        String oldUrl = appInfoResp.getRemoteLink();
        ExecutorHolder.getInstance().getExecutor().execute(() -> uploadAppImageTask(appInfoResp, oldUrl));
    }

    private void handleQrResult(Intent data) {
        // A result is accepted only when its JSON payload names this app's package. A parse error
        // and a package mismatch both show the same toast.
        try {
            QrCodeBan result = JSON.parseObject(data.getStringExtra("qrCodeContent"), QrCodeBan.class);
            if (result == null || !this.getPackageName().equals(result.getPackageName())) {
                ToastUtil.showLongToast(this.getString(R.string.string_0bef));
            } else {
                qrCodeData.setText(result.getContent());
                draft.setConnectLogId(result.getContent());
            }
        } catch (Exception ex) {
            ToastUtil.showLongToast(this.getString(R.string.string_0bef));
        }
    }

    // Despite the name, this only loads the launcher app list on the executor. When loading
    // finishes, the callback receives true on the UI thread.
    private void getLogStateCheck(ResultCallback callback) {
        ExecutorHolder.getInstance().getExecutor().execute(() -> loadAppList(callback));
    }

    // Collects launcher activities plus those of two named packages and sorts them by display
    // label. A 'clear' entry with an empty package name goes first, so it heads the panel.
    private void loadAppList(ResultCallback callback) {
        List<ResolveInfo> allList = LauncherAppUtils.getLauncherActivities(this);
        try {
            // If the extra packages cannot be added, that is only logged and the launcher list is
            // kept.
            allList.addAll(LauncherAppUtils.getActivitiesForPackages(this, "com.android.launcher", "com.heytap.quicksearchbox"));
        } catch (Exception e) {
            OlcLogger.logOlc("resolveInfoWhiteList Exception is=" + e);
        }
        Collections.sort(allList, new ResolveInfo.DisplayNameComparator(getPackageManager()));
        AppBean appDefaultBean = new AppBean();
        appDefaultBean.setLabel(getString(R.string.string_0343));
        appDefaultBean.setClear(true);
        appDefaultBean.setDrawable(null);
        appDefaultBean.setPackageName("");
        appBeans.add(appDefaultBean);
        for (ResolveInfo info : allList) {
            AppBean appBean = new AppBean();
            appBean.setLabel(info.loadLabel(getPackageManager()).toString());
            appBean.setDrawable(info.loadIcon(getPackageManager()));
            appBean.setPackageName(info.activityInfo.packageName);
            appBeans.add(appBean);
            OcspLog.logDebug("packageName=" + info.activityInfo.packageName + "  label=" + appBean.getLabel());
        }

        // The callback builds views, so it is moved to the UI thread.
        runOnUiThread(() -> invokeCallback(callback));
    }

    private static void invokeCallback(ResultCallback callback) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    // Passes the current selectFiles to the adapter; it must run on the UI thread, as
    // refreshAttachments arranges.
    private void refreshAttachmentAdapter() {
        attachmentAdapter.setData(selectFiles);
    }

    // Shows the account section when there are rows; it is hidden only by the loadAppInfo paths.
    private void refreshAppInfoView() {
        appInfoAdapter.setData(appInfoList);
        if (!appInfoList.isEmpty()) {
            appInfoRvLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a down event outside the focused EditText, hides the keyboard and clears focus. The
        // event is still dispatched as usual. A null focus view fails the instanceof test in
        // isTouchOutsideEditText, so nothing is dereferenced.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View curView = getCurrentFocus();
            if (isTouchOutsideEditText(curView, event)) {
                closeKeyboard(curView.getWindowToken());
                curView.clearFocus();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // While the description can scroll, the parent ScrollView is told not to intercept the
        // gesture, so the text scrolls within the field. The flag is released on ACTION_UP.
        // Returning false lets the EditText handle the touch as well.
        if (view.getId() == contentDes.getId() && canScrollText(contentDes)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    private boolean canScrollText(EditText editText) {
        int scrollY = editText.getScrollY();
        Layout layout = editText.getLayout();
        if (layout == null) {
            return false;
        }
        // Scroll range is the text layout height minus the visible height inside the compound
        // padding. Example: layout 600, view 300, padding 20 + 20 gives 600 - 260 = 340, and
        // scrollY 0 satisfies 0 < 339, so the field can scroll. Short text gives a negative range,
        // which fails both tests.
        int scrollRange = layout.getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    private boolean isTouchOutsideEditText(View view, MotionEvent event) {
        // Compares the touch point with the view's bounds in window coordinates; a point exactly
        // on an edge counts as outside. A focus view that is not an EditText never counts as
        // outside.
        if (view instanceof EditText) {
            int[] loc = new int[]{0, 0};
            view.getLocationInWindow(loc);
            int left = loc[0];
            int top = loc[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    // Decrypts the server's saved account values and merges them into the displayed rows, matching
    // by name; the first match wins. Image values come back marked uploaded with a remote source,
    // and text values fill the info field. Any failure in decryption or parsing is only logged,
    // the rows keep their config-only state, and the view is refreshed either way.
    private void requestCompleted(String response) {
        try {
            String decryptValue = CardDataUtils.decrypt(response);
            OcspLog.logDebug("convertAppInfo decryptValue length is " + (decryptValue == null ? 0 : decryptValue.length()));
            List<AppInfoResp> applicationInfo = JSON.parseArray(decryptValue, AppInfoResp.class);
            for (int i = 0; i < appInfoList.size(); i++) {
                // Rows not marked for display keep their empty state.
                if (!appInfoList.get(i).isDisplay()) {
                    continue;
                }
                for (int j = 0; j < applicationInfo.size(); j++) {
                    if (applicationInfo.get(j).getName() != null && applicationInfo.get(j).getName().equals(appInfoList.get(i).getName())) {
                        appInfoList.get(i).setInputType(applicationInfo.get(j).getInputType());
                        if (applicationInfo.get(j).getInputType() == OlcAccountInputType.TYPE_IMAGE.value) {
                            appInfoList.get(i).setRemoteLink(applicationInfo.get(j).getRemoteLink());
                            appInfoList.get(i).setSourceUri(applicationInfo.get(j).getSourceUri());
                            appInfoList.get(i).setFileName(applicationInfo.get(j).getFileName());
                            appInfoList.get(i).setFileSize(applicationInfo.get(j).getFileSize());
                            appInfoList.get(i).setImageStatus(OlcAccountImageStatus.STATUS_SUCCESS.value);
                            appInfoList.get(i).setSourceType(OlcAccountSourceType.TYPE_REMOTE.value);
                        } else if (applicationInfo.get(j).getInputType() == OlcAccountInputType.TYPE_TEXT.value) {
                            appInfoList.get(i).setInfo(applicationInfo.get(j).getInfo());
                        }
                        break;
                    }
                }
            }

        } catch (Exception ignored) {
            OlcLogger.logOlc("");
        }
        refreshAppInfoView();
    }

    private void onPermissionSettingResult(boolean isOK) {
        if (isOK) {
            ActivityNavigator.openAppSettings(AutoCatchActivity.this);
        }
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder {

        @BindView(R2.id.search)
        AppCompatEditText search;
        @BindView(R2.id.search_delete)
        AppCompatImageView searchDelete;
        @BindView(R2.id.other_rv)
        RecyclerView otherRv;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    // System back and the title-bar back button both go through handleBackPressed.
    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    @Override
    protected void onBackClick(View view) {
        handleBackPressed();
    }

    private void handleBackPressed() {
        // Supplements close without asking. A recapture draft (non-empty recapture master ID)
        // drops its capture through finishNeutral and closes. All other drafts get a three-choice
        // dialog whose texts depend on whether the draft is new, and whether the draft store is
        // full.
        if (draft == null) {
            finish();
            return;
        }
        if (draft.getOlcType() == OlcType.SUPPLEMENT.value) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(draft.getRecaptureMasterId())) {
            finishNeutral();
            finish();
            return;
        }
        CommonThreeChooseDialog dialog = new CommonThreeChooseDialog(AutoCatchActivity.this).setTitle(getString(R.string.string_0b0d)).setInfo("").setCancelText(com.platform.oms.oauth.R.string.dialog_cancel);
        dialog.showSafely();
        // Full means at least 5 stored drafts and a new draft (null ID); saving then deletes an
        // older draft first. Example: draftCount 5 with a null ID is full, while an existing draft
        // with ID 7 is never full.
        boolean draftFull = OlcModuleViewFragment.draftCount >= 5L && draft.getId() == null;
        if (draftFull) {
            dialog.setSureText(getString(R.string.string_0b0c)).setNeutralText(getString(R.string.string_0b0b));
            if (draft.getAuto()) {
                dialog.setInfo(getString(R.string.string_0a4e));
            } else {
                dialog.setInfo(getString(R.string.string_0a4d));
            }
        } else if (draft.getId() == null) {
            if (draft.getAuto()) {
                dialog.setInfo(getString(R.string.string_0b0e)).setSureText(R.string.mine_save).setNeutralText(getString(R.string.mine_save_not));
            } else {
                dialog.setTitleRes(R.string.string_0b0d).setSureText(R.string.mine_save).setNeutralText(R.string.mine_save_not);
            }
        } else {
            dialog.setInfo(getString(R.string.string_0b54)).setSureText(R.string.mine_save).setNeutralText(R.string.string_03e3);
        }
        dialog.setListener(which -> onBackDialogResult(draftFull, which));
    }

    private void onBackDialogResult(boolean draftFull, int which) {
        // 1 saves and closes, 2 closes without saving and drops the capture, and any other value
        // keeps the screen open.
        if (which == 1) {
            saveDraftAndFinish(draftFull);
            OlcLogger.logOlc("back finish select POSITIVE,save olcDraft");
            finish();
        } else if (which == 2) {
            finishNeutral();
            OlcLogger.logOlc("back finish select NEUTRAL,not save olcDraft or back");
            finish();
        } else {
            OlcLogger.logOlc("back finish select CANCEL,save olcDraft cancel");
        }
    }

    // Single dispatcher for the bound click targets. Each branch that needs a runtime permission
    // either goes ahead at once, or shows a note dialog, records permissionRequestType and
    // launches the request; onPermissionResult resumes the same action once everything is granted.
    @Override
    @OnClick({R2.id.app, R2.id.app_layout, R2.id.downTime, R2.id.downTime_layout, R2.id.file, R2.id.frequency,
            R2.id.frequency_layout, R2.id.image, R2.id.location_get, R2.id.logTime, R2.id.logTime_layout,
            R2.id.olc_submit, R2.id.olc_warm_reminder, R2.id.operator_get, R2.id.scanQRCode_title, R2.id.scenes,
            R2.id.scenes_layout})
    @SuppressLint("")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app:
            case R.id.app_layout:
                showAppPanel();
                break;
            case R.id.downTime:
            case R.id.downTime_layout:
                showDownTimeDialog();
                break;
            case R.id.file:
                if (PermissionUtils.hasAllPermissions(this, PermissionGroups.getStoragePermissions())) {
                    openFilePicker();
                } else {
                    showNoteDialog(getString(R.string.mine_permission_tips), getString(R.string.mine_permission_storage), null);
                    permissionRequestType = 112;
                    permissionLauncher.launch(PermissionGroups.getStoragePermissions());
                }
                break;
            case R.id.frequency:
            case R.id.frequency_layout:
                showFrequencyDialog();
                break;
            case R.id.image:
                if (PermissionUtils.hasAllPermissions(this, PermissionGroups.getMediaPermissions())) {
                    submitNext();
                } else {
                    showNoteDialog(getString(R.string.mine_permission_tips), getString(R.string.mine_permission_storage), null);
                    permissionRequestType = 111;
                    permissionLauncher.launch(PermissionGroups.getMediaPermissions());
                }
                break;
            case R.id.location_get:
                if (PermissionUtils.hasAllPermissions(this, locationPermissions)) {
                    requestLocation();
                } else {
                    showNoteDialog(getString(R.string.mine_permission_tips), getString(R.string.mine_permission_location), null);
                    permissionRequestType = 114;
                    permissionLauncher.launch(locationPermissions);
                }
                break;
            case R.id.id_04c9:
            case R.id.logTime_layout:
                // Code 103. The edit screen gets the current draft and returns an updated one
                // under 'olcDraft', which onIntentResult puts in place of the field.
                requestType = 103;
                Intent editIntent = new Intent(this, OlcNewCatchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("olcDraft", draft);
                editIntent.putExtras(bundle);
                editIntent.putExtra("newCatch", false);
                intentLauncher.launch(editIntent);
                break;
            case R.id.olc_submit:
                // Attachments are checked first, so a required image or video that is absent is
                // reported before any form field.
                if (checkRequiredAttachments()) {
                    if (validateForm()) {
                        doSubmit();
                    }
                }
                break;
            case R.id.olc_warm_reminder:
                warmReminderExpanded = !warmReminderExpanded;
                // Collapsed, the reminder shows 4 lines; expanded, it has no line limit.
                olcWarmReminder.setMaxLines(warmReminderExpanded ? Integer.MAX_VALUE : 4);
                break;
            case R.id.operator_get:
                if (PermissionUtils.hasAllPermissions(this, phonePermissions)) {
                    fillSimInfo();
                } else {
                    showNoteDialog(getString(R.string.mine_permission_tips), getString(R.string.mine_permission_phone), null);
                    permissionRequestType = 113;
                    permissionLauncher.launch(phonePermissions);
                }
                break;
            case R.id.scan_qrCode_img:
                if (PermissionUtils.hasAllPermissions(this, cameraPermissions)) {
                    openQrScan();
                } else {
                    showNoteDialog(this.getString(R.string.mine_permission_tips), this.getString(R.string.mine_permission_camera_qr), null);
                    permissionRequestType = 116;
                    permissionLauncher.launch(cameraPermissions);
                }
                break;
            case R.id.scenes:
            case R.id.scenes_layout:
                // A locked scene ignores taps even if the row is still clickable.
                if (!draft.getCanChangeScenes()) {
                    return;
                }
                showSceneDialog();
                break;
            default:
                break;
        }
    }

    private void showSceneDialog() {
        // The scene configs are set once, when the dialog is created; the listener is set again on
        // every open.
        if (bindScenesDialog == null) {
            bindScenesDialog = new ExpandDialog(this);
            bindScenesDialog.setConfigs(draft.getBindScenesConfigList());
        }
        bindScenesDialog.setListener((sceneId, sceneName, subSceneId, subSceneName, logType, showConnectLogId, mastConnectLogId, feature) -> {
            onSceneSelected(sceneId, sceneName, subSceneId, subSceneName, logType, showConnectLogId, mastConnectLogId, feature);
        });
        bindScenesDialog.showSafely();
    }

    private void doSubmit() {
        // The button is disabled for 2 s to absorb repeated taps, then re-enabled only if the
        // activity is still alive.
        olcSubmit.setClickable(false);
        olcSubmit.postDelayed(() -> enableSubmit(), 2000L);
        OlcLogger.logOlc("click submit " + "nextStep");
        // An auto-capture feedback draft with no log file yet first stops and transfers the
        // capture. Only when that succeeds does it go on to goNextStep, on the UI thread;
        // otherwise a toast shows the error.
        if (draft.getOlcType() == OlcType.FEEDBACK.value && draft.getAuto() && TextUtils.isEmpty(draft.getLocalPath())) {
            getLogAndNext((isSafely, msg) -> onLocationPostResult(isSafely, msg));
            return;
        }
        goNextStep();
    }

    private void enableSubmit() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        olcSubmit.setClickable(true);
    }

    private void goNextStep() {
        // Stamps the submit time and copies the form into the draft. Suggestions and supplements
        // upload only their attachments; every other type goes through capture-and-upload after a
        // network choice.
        OlcLogger.logOlc("goNextStep  " + "FileName=" + draft.getFileName());
        draft.setSubmitTime(System.currentTimeMillis());
        collectDraftData();
        if (draft.getOlcType() == OlcType.SUGGESTION.value || draft.getOlcType() == OlcType.SUPPLEMENT.value) {
            if (draft.getOlcType() == OlcType.SUGGESTION.value) {
                OlcLogger.logOlc("nextStep suggestion");
            } else {
                OlcLogger.logOlc("nextStep supplement");
            }
            submitNextWithFiles();
        } else {
            OlcUploadHelper.chooseNetworkForUpload(this, wait -> onUploadTypeSelectedForNext(wait));
        }
    }

    private void submitNextWithFiles() {
        // Without attachments, nothing is uploaded; the submit event is posted and the tips shown.
        if (draft.getSelectFiles() == null || draft.getSelectFiles().isEmpty()) {
            submitWithoutFiles();
        } else {
            OlcUploadHelper.chooseNetworkForUpload(this, wait -> onUploadTypeSelected(wait));
        }
    }

    private void onUploadTypeSelectedForNext(Integer result) {
        // 1 waits for Wi-Fi and 2 uses mobile data. Any other result does nothing, and the form
        // stays open.
        if (result == 1) {
            draft.setUploadType(UploadType.WAIT_WIFI_UPLOAD.value);
            submitUploadAsync();
        } else if (result == 2) {
            draft.setUploadType(UploadType.DATA_UPLOAD.value);
            submitUploadAsync();
        }
    }

    private void submitUploadAsync() {
        // The loading dialog is dismissed in onSubmitResult whichever way the upload ends. The
        // callback's draft argument hides the field and is not read.
        CancelableLoadingDialog.showLoadingWithText(this, getString(R.string.string_03ad));
        OlcUploadHelper.catchAndUploadProcess((isSafely, msg, draft) -> onSubmitResult(isSafely, msg, draft), draft);
    }

    private void onSubmitResult(boolean isSafely, String msg, OlcDraft draft) {
        CancelableLoadingDialog.dismissLoading();
        if (isSafely) {
            OlcUploadHelper.showSubmitTipsOnUiThread(this);
        } else {
            ToastUtil.showShortToast(msg);
        }
    }

    // Used when a suggestion or supplement has no attachments: only the client submit event is
    // posted.
    private void submitWithoutFiles() {
        reportSubmitEvent();
        OlcUploadHelper.showSubmitTipsOnUiThread(this);
    }

    private void onUploadTypeSelected(Integer result) {
        // Same choice as onUploadTypeSelectedForNext, but it leads to uploadLog, used for
        // suggestions and supplements with attachments.
        if (result == 1) {
            draft.setUploadType(UploadType.WAIT_WIFI_UPLOAD.value);
            uploadDataAsync();
        } else if (result == 2) {
            draft.setUploadType(UploadType.DATA_UPLOAD.value);
            uploadDataAsync();
        }
    }

    private void uploadDataAsync() {
        CancelableLoadingDialog.showLoadingWithText(this, getString(R.string.string_03ad));
        // The loading dialog stays up until onSubmitFinished dismisses it.
        OlcUploadHelper.uploadLog((isSafely, msg, draft) -> onSubmitFinished(isSafely, msg, draft), draft);
    }

    private void onSubmitFinished(boolean isSafely, String msg, OlcDraft draft) {
        CancelableLoadingDialog.dismissLoading();
        if (isSafely) {
            OlcUploadHelper.showSubmitTipsOnUiThread(this);
        } else {
            ToastUtil.showShortToast(msg);
        }
    }

    private void reportSubmitEvent() {
        OlcEventPoster.postDraft(OlcEventType.SUBMIT_CLIENT.value, draft);
    }

    private void saveDraftToDb() {
        // Marks the draft's status as DRAFT, then stores it through the DAO.
        draft.setOlcStatus(OlcStatus.DRAFT.value);
        DBManager.getDaoSession().getOlcDraftDao().save(draft);
    }

    private void updateAppImageStatus(AppInfoResp appInfoResp, boolean isSafely) {
        // Called on the UI thread; the full refresh redraws the row's status.
        appInfoResp.setImageStatus(isSafely ? OlcAccountImageStatus.STATUS_SUCCESS.value : OlcAccountImageStatus.STATUS_FAILED.value);
        appInfoAdapter.notifyDataSetChanged();
    }

    private boolean checkRequiredAttachments() {
        // Only feedback drafts are checked. needImage and needVideo become true when an image or
        // video is already attached. An image is demanded when getRequireImg is set. A video is
        // demanded when screen recording is off, and either getRequireVideo is set or
        // isMustRequireVideoEach holds. Example: frequency EACH with the must-video flag and no
        // recording shows the video tip even if getRequireVideo is false.
        if (draft.getOlcType() != OlcType.FEEDBACK.value) {
            return true;
        }
        boolean needImage = false;
        boolean needVideo = false;
        for (SelectFile file : attachmentAdapter.getData()) {
            if (file.getMimeType() != null && file.getMimeType().startsWith("image")) {
                needImage = true;
            }
            if (file.getMimeType() != null && file.getMimeType().startsWith("video")) {
                needVideo = true;
            }
        }
        boolean hasImageMissing = !needImage && draft.getRequireImg();
        boolean hasVideoMissing = !needVideo && !draft.getOpenRecordScreen() && (draft.getRequireVideo() || isMustRequireVideoEach());
        if (hasImageMissing || hasVideoMissing) {
            if (tipsDialog == null) {
                tipsDialog = new CommonTipsDialog(this);
            }
            if (hasImageMissing && hasVideoMissing) {
                tipsDialog.setTipsText(getString(R.string.string_08c5));
            } else if (hasImageMissing) {
                tipsDialog.setTipsText(getString(R.string.string_08c3));
            } else {
                tipsDialog.setTipsText(getString(R.string.string_08c4));
            }
            // The tip names what is absent (image, video or both), and submitting stops.
            tipsDialog.setSureText(getString(R.string.string_08ca)).show();
            return false;
        }
        return true;
    }

    private boolean isMustRequireVideoEach() {
        // True only when the draft has the must-video flag and the chosen frequency is EACH.
        return draft.getSelectMustRequireVideo() && draft.getDownFrequency() == OlcFrequency.EACH.value;
    }

    private boolean validateForm() {
        // Checks run in a fixed order and stop at the first failure with a toast, so only one
        // problem is reported per tap. Manual feedback requires a capture duration.
        if (!draft.getAuto() && draft.getOlcType() == OlcType.FEEDBACK.value) {
            if (draft.getDuration() == 0) {
                ToastUtil.showShortToast(getString(R.string.string_08fd));
                return false;
            }
        }
        if (contentDes.getText() != null) {
            draft.setDes(contentDes.getText().toString());
        }
        String des = draft.getDes();
        // Refuses an empty description, or one equal to the template, or equal to it once spaces
        // and newlines are removed. Example: template 'A\nB' and description 'A B' both reduce to
        // 'AB', so the description is refused.
        if (TextUtils.isEmpty(des) || TextUtils.equals(originalDes, des) || TextUtils.equals(originalDes.replace(" ", "").replace("\n", ""), des.replace(" ", "").replace("\n", ""))) {
            if (draft.getOlcType() == OlcType.SUPPLEMENT.value) {
                ToastUtil.showShortToast(getString(R.string.string_09fb));
            } else {
                ToastUtil.showShortToast(getString(R.string.string_0b20));
            }
            return false;
        }
        // The description must exceed the template keywords by at least ten characters; with
        // tempDesLength 11, a 20-character description is refused.
        if (!TextUtils.isEmpty(draft.getDes()) && draft.getDes().length() < tempDesLength + 10) {
            OlcLogger.logOlc("Des-length=" + draft.getDes() + "==" + draft.getDes().length() + "   desTempLength=" + tempDesLength);
            ToastUtil.showShortToast(getString(R.string.string_0b21));
            return false;
        }
        if (draft.getRequireSim() && TextUtils.isEmpty(draft.getSimInfo())) {
            ToastUtil.showShortToast(String.format(getString(R.string.string_0900), getString(R.string.string_02a1)));
            return false;
        }
        if (draft.getRequireLocation() && TextUtils.isEmpty(draft.getLocation())) {
            ToastUtil.showShortToast(String.format(getString(R.string.string_0900), getString(R.string.mine_location)));
            return false;
        }
        if (draft.getOlcType() == OlcType.FEEDBACK.value && draft.getShowAppView() && (!threePartYes.isChecked() && !threePartNo.isChecked())) {
            ToastUtil.showShortToast(getString(R.string.string_08fe));
            return false;
        }
        // Choosing Yes for the app question means an app must also be chosen.
        if (threePartYes.isChecked() && TextUtils.isEmpty(draft.getDownAppPackageName())) {
            ToastUtil.showShortToast(getString(R.string.string_0a48));
            return false;
        }
        // Every required account row must be filled as isAppInfoFilled defines it; the toast names
        // the first row that is not.
        if (appInfoList != null && !appInfoList.isEmpty()) {
            for (int i = 0; i < appInfoList.size(); i++) {
                if (appInfoList.get(i).isRequired()) {
                    if (!isAppInfoFilled(appInfoList.get(i))) {
                        ToastUtil.showShortToast(String.format(getString(R.string.string_0901), appInfoList.get(i).getName()));
                        return false;
                    }
                }
            }
        }
        // Scene ID 0 means no scene has been chosen.
        if (!draft.getBindScenesConfigList().isEmpty() && draft.getScenesId() == 0) {
            ToastUtil.showShortToast(getString(R.string.string_08ff));
            return false;
        }
        if (draft.getShowConnectLogId() && draft.getMastConnectLogId()) {
            if (TextUtils.isEmpty(draft.getConnectLogId())) {
                ToastUtil.showShortToast(String.format(getString(R.string.string_0900), getString(R.string.string_08d8)));
                return false;
            }
        }
        // Down time and frequency are enforced only for feedback drafts, and only when their
        // sections are shown.
        if (draft.getOlcType() == OlcType.FEEDBACK.value) {
            if (draft.getDownTime() == 0 && draft.getNearErrorView()) {
                ToastUtil.showShortToast(getString(R.string.string_0a4a));
                return false;
            }
            if (draft.getDownFrequency() < 0 && draft.getErrorNumView()) {
                ToastUtil.showShortToast(getString(R.string.string_0a49));
                return false;
            }
        }
        return true;
    }

    private boolean isAppInfoFilled(AppInfoResp appInfoResp) {
        // An image row needs a completed upload, and a text row needs non-empty info. A TYPE_NONE
        // row never counts as filled; any other input type does.
        if (appInfoResp.getInputType() == OlcAccountInputType.TYPE_IMAGE.value && appInfoResp.getImageStatus() != OlcAccountImageStatus.STATUS_SUCCESS.value) {
            return false;
        } else if (appInfoResp.getInputType() == OlcAccountInputType.TYPE_TEXT.value && TextUtils.isEmpty(appInfoResp.getInfo())) {
            return false;
        } else {
            return appInfoResp.getInputType() != OlcAccountInputType.TYPE_NONE.value;
        }
    }

    private void restoreSelectFiles() {
        // Runs on the executor. First, through an iterator over getSelectFiles(), it removes each
        // saved file whose URI no longer gives a MIME type. It then rebuilds selectFiles from
        // files by type, without a refresh per item, and refreshes once at the end. Any type other
        // than image or video is restored as a plain file.
        List<OlcFile> files = draft.getSelectFiles();
        Iterator<OlcFile> iterator = draft.getSelectFiles().iterator();
        while (iterator.hasNext()) {
            OlcFile olcFile = iterator.next();
            SelectFile file = new SelectFile();
            queryImageInfo(Uri.parse(olcFile.getUri()), file);
            if (TextUtils.isEmpty(file.getMimeType())) {
                iterator.remove();
            }
        }
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getType() == SelectFileType.IMAGE.value) {
                addImageFromUri(Uri.parse(files.get(i).getUri()), false);
            } else if (files.get(i).getType() == SelectFileType.VIDEO.value) {
                addVideoFromUri(Uri.parse(files.get(i).getUri()), false);
            } else {
                addFileFromUri(Uri.parse(files.get(i).getUri()), false);
            }
        }
        refreshAttachmentCount();
        refreshAttachments();
    }

    private void collectDraftData() {
        // Writes a new OlcFile list built from selectFiles, plus the description, into the draft
        // and sets its status to DRAFT. The account rows are written as JSON only when the list is
        // non-empty, so an emptied list leaves the earlier JSON in the draft.
        if (contentDes.getText() != null) {
            draft.setDes(contentDes.getText().toString());
        }
        List<OlcFile> files = new ArrayList<>();
        for (int i = 0; i < selectFiles.size(); i++) {
            OlcFile file = new OlcFile();
            file.setFileName(selectFiles.get(i).getFileName());
            file.setFilePath(selectFiles.get(i).getFilePath());
            file.setFileSize(selectFiles.get(i).getFileSize());
            file.setCreateTime(selectFiles.get(i).getCreateTime());
            file.setDuration(selectFiles.get(i).getDuration());
            file.setMimeType(selectFiles.get(i).getMimeType());
            file.setType(selectFiles.get(i).getType());
            file.setUri(selectFiles.get(i).getUri());
            files.add(file);
        }
        draft.setSelectFiles(files);
        draft.setOlcStatus(OlcStatus.DRAFT.value);
        if (appInfoList != null && !appInfoList.isEmpty()) {
            Log.e("appInfoSourceData", "save " + JSON.toJSONString(appInfoList));
            draft.setApplicationInfo(JSON.toJSONString(appInfoList));
        }
    }

    /**
     * pause and save draft, no submit
     */
    private void saveDraftAndFinish(boolean draftFull) {
        // When the draft store is full, the first row returned by a DRAFT-status query is deleted
        // to make room. A manual feedback draft without a log file also reads the log state, and
        // if capture has logged, packages the logs and saves again. Other drafts call super.finish
        // directly.
        if (draftFull) {
            List<OlcDraft> olcDrafts = DBManager.getDaoSession().getOlcDraftDao().queryBuilder().where(OlcDraftDao.Properties.OlcStatus.eq(OlcStatus.DRAFT.value)).list();
            if (!olcDrafts.isEmpty()) {
                DBManager.getDaoSession().getOlcDraftDao().delete(olcDrafts.get(0));
            }
        }
        if (contentDes.getText() != null) {
            draft.setDes(contentDes.getText().toString());
        }
        collectDraftData();
        saveDraftToDb();
        if (draft.getOlcType() == OlcType.FEEDBACK.value && !draft.getAuto() && TextUtils.isEmpty(draft.getFileName())) {
            OlcProcessUtil.getLogState((state, status, msg) -> onLogStateCheck(state, status, msg));
        } else {
            OlcLogger.logOlc("save draft and finish");
            AutoCatchActivity.super.finish();
        }
    }

    private void finishNeutral() {
        // Reads the capture state; the static callback gives up the capture only when it has
        // reached LOGGED.
        OlcLogger.logOlc("finish_NEUTRAL");
        OlcProcessUtil.getLogState((state, status, msg) -> onLogTransferComplete(state, status, msg));
    }

    private void onLogStateCheck(int state, int status, String message) {
        // Only a LOGGED state goes on to packaging; any other state or a failed query ends here.
        if (status == OlcResultCode.SUCCESS.value) {
            GetLogState getLogState = JSON.parseObject(message, GetLogState.class);
            if (getLogState.getStatus() == GetLogState.CatchStatus.LOGGED.status) {
                savePackagingDraft();
            }
        }
    }

    private void savePackagingDraft() {
        // Chain: transferOnly with the draft's log type, feature, app package and UUID, then
        // onOtaLogPackaged records the OTA version and reads the log state, and onLogPackaged
        // hands that state to packageLogAndSave.
        OlcLogger.logOlc("save draft rePackaging");
        OlcProcessUtil.transferOnly(draft.getLogType(), draft.getFeature(), draft.getDownAppPackageName(), draft.getUuid(), (taskId, status, msg) -> onOtaLogPackaged(taskId, status, msg));
    }

    private static void onLogTransferComplete(int taskId, int resultCode, String message) {
        if (resultCode == OlcResultCode.SUCCESS.value) {
            GetLogState getLogState = JSON.parseObject(message, GetLogState.class);
            if (getLogState.getStatus() == GetLogState.CatchStatus.LOGGED.status) {
                OlcProcessUtil.giveUpCatchLog(null);
            }
        }
    }

    private void onLogPackaged(int state, int status, String message) {
        if (status == OlcResultCode.SUCCESS.value) {
            GetLogState getLogState = JSON.parseObject(message, GetLogState.class);
            packageLogAndSave(getLogState);
        }
    }

    private void packageLogAndSave(GetLogState logState) {
        // Copies the packaged log's path, name and a non-empty task UUID into the draft, then
        // stores the whole form again.
        OlcLogger.logOlc("packageLogAndSave");
        draft.setLocalPath(logState.getLogFilePath());
        draft.setFileName(logState.getLogFileName());
        if (!TextUtils.isEmpty(logState.getTaskUUID())) {
            draft.setTaskUUid(logState.getTaskUUID());
        }
        collectDraftData();
        saveDraftToDb();
    }

    /**
     * Grab logs and enter the next link
     */
    private void getLogAndNext(StatusCallback callback) {
        // Chain: stopCatchLog, then transferLog whatever the stop status (onLogCaptured ignores
        // it), then getLogState when the transfer succeeds; handleLogState fills in the draft and
        // reports to callback.
        OlcProcessUtil.stopCatchLog((state, status, msg) -> onLogCaptured(callback, state, status, msg));
    }

    private void onLogCaptured(StatusCallback callback, int state, int status, String message) {
        OlcProcessUtil.transferLog(draft.getLogType(), draft.getFeature(), draft.getDownAppPackageName(), draft.getUuid(),
                (transferState, transferStatus, msg) -> onLogTransferred(callback, transferState, transferStatus, msg));
    }

    private void onLogTransferred(StatusCallback callback, int state, int status, String message) {
        // The OTA version is recorded whether or not the transfer succeeded.
        draft.setOtaVersion(OlcInfoUtil.getOtaVersion());
        if (status == OlcResultCode.SUCCESS.value) {
            OlcProcessUtil.getLogState((logState, logStatus, msg) -> handleLogState(callback, logState, logStatus, msg));
        } else if (callback != null) {
            callback.onResult(false, getString(R.string.string_08f0) + "transfer_log failed resultCode:" + status + " message:" + message);
        }
    }

    // An empty progress listener, passed because the upload call takes one.
    private static void onUploadProgress(long totalSize, long currentSize, boolean completed) {
    }

    private void uploadAppImageTask(AppInfoResp appInfoResp, String oldUrl) {
        // Runs on the executor and blocks until the source file has been uploaded to the row's
        // remote link. The result is dropped if the link changed in the meantime or the activity
        // is gone. Example: an upload to link A is running, a new pick sets link B, A finishes,
        // and A != B, so A's result is ignored.
        boolean isSafely = UploadHttpUtil.uploadFileWithProgressResult(appInfoResp.getRemoteLink(), new File(appInfoResp.getSourcePath()), (total, current, completed) -> onUploadProgress(total, current, completed));
        if (!oldUrl.equals(appInfoResp.getRemoteLink())) {
            return;
        }
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        runOnUiThread(() -> updateAppImageStatus(appInfoResp, isSafely));
    }

    private void refreshAttachmentButtons() {
        // Greys out and disables the add buttons at the caps: 12 images and videos, or 2 files.
        // Example: 11 media plus one more video makes 12, and the image button is disabled.
        int imageCount = 0;
        int fileCount = 0;
        for (SelectFile file : selectFiles) {
            if (file.getType() == SelectFileType.IMAGE.value || file.getType() == SelectFileType.VIDEO.value) {
                imageCount++;
            } else if (file.getType() == SelectFileType.FILE.value) {
                fileCount++;
            }
        }
        if (imageCount >= 12) {
            image.setClickable(false);
            image.setImageResource(R.drawable.drawable_0a92);
        } else {
            image.setClickable(true);
            image.setImageResource(R.drawable.drawable_0a93);
        }
        if (fileCount >= 2) {
            file.setClickable(false);
            file.setImageResource(R.drawable.drawable_0a94);
        } else {
            file.setClickable(true);
            file.setImageResource(R.drawable.drawable_0a95);
        }
    }

    private void onOtaLogPackaged(int state, int status, String message) {
        draft.setOtaVersion(OlcInfoUtil.getOtaVersion());
        OlcProcessUtil.getLogState((logState, logStatus, msg) -> onLogPackaged(logState, logStatus, msg));
    }

    private long getVideoDuration(Uri videoUri) {
        // The duration metadata is a millisecond string. Any failure, including a null string that
        // makes parseLong throw NumberFormatException, leaves the result at 0. The retriever is
        // released before parsing, so a parse failure does not leave it open.
        long videoDuration = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this, videoUri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // release() is used before Android Q, and close() from Q on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                retriever.release();
            } else {
                retriever.close();
            }
            videoDuration = Long.parseLong(duration);
        } catch (Exception e) {
            OlcLogger.logOlc("file not exist " + e.getMessage());
        }
        return videoDuration;
    }

    private void updateFrequencyText(int which) {
        // A value matching none of the four frequencies leaves the label unchanged.
        if (which == OlcFrequency.ONCE.value) {
            frequency.setText(OlcFrequency.ONCE.nameOlcId);
        } else if (which == OlcFrequency.OCCASIONALLY.value) {
            frequency.setText(OlcFrequency.OCCASIONALLY.nameOlcId);
        } else if (which == OlcFrequency.OFTEN.value) {
            frequency.setText(OlcFrequency.OFTEN.nameOlcId);
        } else if (which == OlcFrequency.EACH.value) {
            frequency.setText(OlcFrequency.EACH.nameOlcId);
        }
    }

    private void initDescription() {
        // Template lines have the form 'keyword^rest'. The text before the first '^' becomes a
        // protected keyword. A line is added, with '^' removed, when its keyword is empty or
        // absent from the field's current text; lines are joined by newlines and the current text
        // follows. Example: 'Steps^:' and 'Result^:' on an empty field give 'Steps:\nResult:' and
        // tempDesLength 5 + 6 + 1 = 12. A saved description wins over the template, and only the
        // template case sets originalDes.
        tempDesList.clear();
        if (draft.getTemDes() == null) {
            draft.setTemDes(new ArrayList<>());
        }
        tempDesList.addAll(draft.getTemDes());
        StringBuilder desBuilder = new StringBuilder();
        if (contentDes.getText() != null) {
            String originDes = contentDes.getText().toString();
            for (int i = 0; i < tempDesList.size(); i++) {
                String key = tempDesList.get(i).split("\\^")[0];
                if (!TextUtils.isEmpty(key)) {
                    desKeywords.add(key);
                }
                if (!originDes.contains(key) || TextUtils.isEmpty(key)) {
                    desBuilder.append(tempDesList.get(i).replace("^", ""));
                    if (i != tempDesList.size() - 1) {
                        desBuilder.append("\n");
                    }
                }
            }
            desBuilder.append(originDes);
            tempDesLength = 0;
            for (int i = 0; i < desKeywords.size(); i++) {
                tempDesLength += desKeywords.get(i).length();
                if (i != desKeywords.size() - 1) {
                    tempDesLength = tempDesLength + 1;
                }
            }
        }
        if (!TextUtils.isEmpty(draft.getDes())) {
            contentDes.setText(draft.getDes());
        } else {
            contentDes.setText(desBuilder);
            originalDes = desBuilder.toString();
        }
    }

    private void onLocationPostResult(boolean success, String msg) {
        // Moves the result of the log chain onto the UI thread before goNextStep or a toast
        // touches any view.
        runOnUiThread(() -> onNextStepResult(success, msg));
    }

    private void onNextStepResult(boolean success, String msg) {
        if (success) {
            goNextStep();
        } else {
            ToastUtil.showShortToast(msg);
        }
    }

    private String formatAddress(Address address) {
        // Admin area followed by locality unless the two are equal, so a city that is its own
        // admin area appears once. When there is no admin area, only the locality is used.
        StringBuilder location = new StringBuilder();
        if (!TextUtils.isEmpty(address.getAdminArea())) {
            location.append(address.getAdminArea());
            if (!address.getAdminArea().equals(address.getLocality())) {
                location.append(address.getLocality());
            }
        } else if (!TextUtils.isEmpty(address.getLocality())) {
            location.append(address.getLocality());
        }
        return location.toString().replace("", "").replace("", "").replace("", "");
    }

    // Appends a red '*' to a label. A label that already contains '*' is left as it is, so
    // repeated calls do not add more markers.
    private void markRequiredViews(AppCompatTextView... views) {
        for (AppCompatTextView view : views) {
            if (view == null) {
                return;
            }
            String text = view.getText().toString();
            if (text.contains("*")) {
                return;
            }
            view.setText(SpanStyler.colorAllTexts(text + "*", getColor(R.color.theme_red), "*"));
        }
    }

    // Removes every '*' from each label, which also drops the red span, because the plain string
    // replaces the styled text.
    private void removeAsterisks(AppCompatTextView... views) {
        for (AppCompatTextView view : views) {
            String text = view.getText().toString().replace("*", "");
            if (text.contains("*")) {
                return;
            }
            view.setText(text);
        }
    }

    private void onAppImageUploaded(AppInfoResp appInfoResp, SelectFile file, boolean isSafely,
                                    List<UploadUrlResp> data, int code, String msg) {
        // Callback of requestUploadUrls. On success with at least one URL, stores the first URL as
        // the row's remote link and the resolved file path as its source, then starts the upload.
        // Otherwise the row is marked failed.
        if (!isSafely) {
            updateAppImageStatus(appInfoResp, false);
            return;
        }
        if (data != null && !data.isEmpty()) {
            appInfoResp.setRemoteLink(data.get(0).getUrl());
            appInfoResp.setSourcePath(file.getFilePath());
            uploadAppImage(appInfoResp);
        } else {
            updateAppImageStatus(appInfoResp, false);
        }
    }

    private void onPermissionResult(Map<String, Boolean> map) {
        // For codes 111 to 116, each result is written as false through SpUtil under the
        // permission's name. The first denial opens the settings dialog and stops. When everything
        // is granted, the note dialog is dismissed and the recorded action resumes.
        if (map == null) {
            OlcLogger.logOlc("selectFile nothing");
            return;
        }
        OlcLogger.logOlc("selectFile result is " + map);
        if (permissionRequestType == 112 ||
                permissionRequestType == 111 ||
                permissionRequestType == 113 ||
                permissionRequestType == 114 ||
                permissionRequestType == 115 ||
                permissionRequestType == 116) {
            for (String key : map.keySet()) {
                SpUtil.putValues(OCSPApplication.getInstance(), new SpUtil.KeyValue(key, Boolean.FALSE));
                Boolean isOk = map.get(key);
                OlcLogger.logOlc("selectFile showPermission result = " + key + "  aBoolean = " + isOk);
                if (isOk == null || !isOk) {
                    showPermissionSettingDialog();
                    return;
                }
            }
        }
        dismissNoteDialog();
        if (permissionRequestType == 111) {
            submitNext();
        } else if (permissionRequestType == 112) {
            openFilePicker();
        } else if (permissionRequestType == 113) {
            fillSimInfo();
        } else if (permissionRequestType == 114) {
            requestLocation();
        } else if (permissionRequestType == 115) {
            openImagePicker();
        } else if (permissionRequestType == 116) {
            openQrScan();
        }
    }

    private void onDownTimeSelected(int which) {
        // Option 4 opens the manual picker and sets error-time type 1. Any other option stores
        // which + 1 as the type and takes the creation time of the which-th image, counting from
        // 1. Example: which 2 stores type 3 and uses the second image's time; when no image
        // matches, only the type is stored.
        if (which != 4) {
            draft.setErrorTimeType(which + 1);
            int imageCount = 0;
            for (SelectFile file : selectFiles) {
                if (file.getType() == SelectFileType.IMAGE.value) {
                    imageCount++;
                    if (imageCount == which) {
                        setDownTimeValue(file.getCreateTime());
                        break;
                    }
                }
            }
        } else {
            showDownTimePicker(System.currentTimeMillis());
            draft.setErrorTimeType(1);
        }
    }

    private int countImages() {
        int imageCount = 0;
        for (SelectFile file : selectFiles) {
            if (file.getType() == SelectFileType.IMAGE.value) {
                imageCount++;
            }
        }
        return imageCount;
    }

    private void onDownTimePicked(boolean isOK, long milliseconds) {
        setDownTimeValue(milliseconds);
    }

    private void setDownTimeValue(long milliseconds) {
        // A future time is refused with a toast. 0 clears the value to the placeholder, so an
        // image whose creation time could not be read (0 in queryImageInfo) clears it instead of
        // setting a date.
        if (milliseconds > System.currentTimeMillis()) {
            ToastUtil.showShortToast(getString(R.string.string_0b47));
            return;
        }
        if (milliseconds == 0) {
            draft.setDownTime(0);
            downTime.setText(getString(R.string.string_0526));
        } else {
            draft.setDownTime(milliseconds);
            downTime.setText(dateFormat.format(milliseconds));
        }
    }

    private void onLocationResolved(Address location, double lat, double lng) {
        // A null address is ignored. Formatting happens on the callback's thread, and only the
        // view update is posted to the UI thread.
        if (location == null) {
            return;
        }
        String address = formatAddress(location);
        runOnUiThread(() -> setLocationText(address, lat, lng));
    }

    private void setLocationText(String address, double lat, double lng) {
        // Latitude and longitude are stored as decimal strings.
        this.location.setText(address);
        this.draft.setLocation(address);
        this.draft.setLocLat("" + lat);
        this.draft.setLocLng("" + lng);
    }

    private void onAppBeanSelected(AppBean appBean) {
        // The clear entry resets the app fields, and loadAppInfo hides the account section. Any
        // other app reloads its rows only when the package changed or no rows are loaded.
        // loadAppInfo starts before the draft's package name is updated below; its asynchronous
        // callbacks compare against that name, which by then holds the new package.
        if (appBean.isClear()) {
            app.setText(getString(R.string.string_0526));
            draft.setDownAppPackage(null);
            draft.setDownAppPackageName(null);
            loadAppInfo(appBean);
        } else {
            if (!appBean.getPackageName().equals(draft.getDownAppPackageName()) || appInfoList.isEmpty()) {
                loadAppInfo(appBean);
            }
            app.setText(appBean.getLabel());
            draft.setDownAppPackage(appBean.getLabel());
            draft.setDownAppPackageName(appBean.getPackageName());
            OlcLogger.logOlc("PackageName=" + appBean.getPackageName() +
                    "  InstallerPackageName=" + OlcUploadHelper.getInstallerPackage(appBean.getPackageName()) + "  InstallerLabel=" +
                    OlcUploadHelper.getAppLabel(OlcUploadHelper.getInstallerPackage(appBean.getPackageName())));
        }
    }

    private void loadAppInfo(AppBean appBean) {
        // Clears the rows at once. A success for a package that is no longer chosen is ignored,
        // and an empty success hides the section. Errors go to onAppInfoLoaded with null, which
        // shows an empty list.
        setupAppInfoRv();
        appInfoList.clear();
        appInfoAdapter.notifyDataSetChanged();
        if (appBean.isClear()) {
            appInfoRvLayout.setVisibility(View.GONE);
            return;
        }
        ApiFactory.createFeedbackApi().getApplicationConfig(appBean.getPackageName()).enqueue(new ResponseCallback<List<AppInfoResp>>(this) {
            @Override
            public void onSuccess(Response<ResponseMsg<List<AppInfoResp>>> response, ResponseMsg<List<AppInfoResp>> body, List<AppInfoResp> data) {
                if (!appBean.getPackageName().equals(draft.getDownAppPackageName())) {
                    return;
                }
                if (data == null || data.size() == 0) {
                    appInfoRvLayout.setVisibility(View.GONE);
                    return;
                }
                onAppInfoLoaded(data, appBean);
            }

            @Override
            public void onHttpError(int statusCode) {
                onAppInfoLoaded(null, appBean);
            }

            @Override
            public void onNetworkError(Throwable throwable) {
                onAppInfoLoaded(null, appBean);
            }

            @Override
            public void onServerError(int code, String msg) {
                onAppInfoLoaded(null, appBean);
            }
        });
    }

    private void onAppInfoLoaded(List<AppInfoResp> data, AppBean appBean) {
        // A null list becomes empty. Non-empty config rows trigger a fetch of the user's saved
        // values before they are shown.
        if (data == null) {
            data = new ArrayList<>();
        }
        appInfoList.clear();
        appInfoList.addAll(data);
        if (!data.isEmpty()) {
            loadAppDetail(appBean);
        } else {
            refreshAppInfoView();
        }
    }

    private void onFeedbackPanelResult(boolean isSafely) {
        // The success flag is ignored; the panel is built once the app list has loaded.
        initAppPanel();
    }

    private void onThreePartChecked(RadioGroup group, int checkedId) {
        // Yes makes the app required: the title gets its marker and appMustFill becomes 2. Any
        // other choice removes the marker and sets 1.
        if (checkedId == R.id.three_part_yes) {
            markRequiredViews(appTitle);
            draft.setAppMustFill(2);
        } else {
            removeAsterisks(appTitle);
            draft.setAppMustFill(1);
        }
    }

    private void loadAppDetail(AppBean appBean) {
        // Errors are not shown to the user (shouldShowError returns false), and the rows then
        // appear with their config only. A success for a package that is no longer chosen is
        // ignored.
        ApiFactory.createFeedbackApi().getApplicationInfo(appBean.getPackageName())
                .enqueue(new ResponseCallback<String>(this) {
                    @Override
                    public boolean shouldShowError() {
                        return false;
                    }

                    @Override
                    public void onSuccess(Response<ResponseMsg<String>> response, ResponseMsg<String> body, String data) {
                        if (!appBean.getPackageName().equals(draft.getDownAppPackageName())) {
                            return;
                        }
                        if (TextUtils.isEmpty(data)) {
                            OlcLogger.logOlc("httpAppInfoRv response isEmpty");
                            refreshAppInfoView();
                        } else {
                            requestCompleted(data);
                        }
                    }

                    @Override
                    public void onHttpError(int statusCode) {
                        refreshAppInfoView();
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        refreshAppInfoView();
                    }

                    @Override
                    public void onServerError(int code, String msg) {
                        refreshAppInfoView();
                    }

                });
    }

    private void onSceneSelected(int sceneId, String sceneName, int subSceneId, String subSceneName, String logType, boolean showConnectLogId, boolean mastConnectLogId, String feature) {
        // The label reads 'Scene > Sub'. The ID prefers the sub-scene when it is positive;
        // example: scene 3 with sub-scene 0 stores 3. The log type is replaced only when it is
        // non-empty and draft.getSort() is true. The connect-log flags and feature are always
        // taken from the chosen scene.
        if (!TextUtils.isEmpty(subSceneName)) {
            sceneName = sceneName + " > " + subSceneName;
        }
        scenes.setText(sceneName);
        draft.setScenesInfo(sceneName);
        draft.setScenesId(subSceneId > 0 ? subSceneId : sceneId);
        if (!TextUtils.isEmpty(logType) && draft.getSort()) {
            draft.setLogType(logType);
        }
        draft.setShowConnectLogId(showConnectLogId);
        draft.setMastConnectLogId(mastConnectLogId);
        draft.setFeature(feature);
        updateConnectLogVisibility();
    }

    private void onIntentResult(ActivityResult result) {
        // Single result handler for intentLauncher; requestType, set at launch, decides which
        // branch runs.
        Intent data = result.getData();
        OlcLogger.logOlc("selectFile choose result ,intent is " + data + ",resultCode is " + result.getResultCode() + "  currentRequest=" + requestType);
        // The edit screen puts a new draft in place of the field, taken from its extras. The log
        // file name and path are reset, so a new log must be fetched. A non-zero duration switches
        // the form to manual capture. The scene view is refreshed even when no data came back.
        if (requestType == 103) {
            if (data != null) {
                draft = (OlcDraft) data.getExtras().getSerializable("olcDraft");
                draft.setFileName("");
                draft.setLocalPath("");
                if (draft.getDuration() == 0) {
                    logTime.setText(R.string.string_0902);
                } else {
                    logTime.setText(DateUtil.formatClockTime(draft.getDuration()));
                    logTime.setTextColor(getColor(R.color.theme_blue));
                    logTimeLayout.setVisibility(View.VISIBLE);
                    draft.setAuto(false);
                    updateTitleBar();
                }
            }
            updateScenesView();

        } else if (requestType == 101 || requestType == 104 || requestType == 102) {
            // A cancelled pick is dropped.
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            if (data == null) {
                OlcLogger.logOlc("selectFile choose intent is null");
                return;
            }
            // A single pick arrives in getData and a multi-select in ClipData. Counts are taken
            // before any queued add lands, so caps compare the current list plus the item's index
            // in this batch. Example: with 9 media attached and 5 picked, items 0 to 2 are added
            // and item 3 gives 3 + 9 = 12, which stops the loop.
            Uri uri = data.getData();
            int count = countMediaFiles();
            int fileCount = countFiles();
            if (uri != null) {
                if (requestType == 101 && count < 12) {
                    addMediaAsync(uri);
                } else if (requestType == 102 && fileCount < 2) {
                    addMediaAsync(uri);
                } else if (requestType == 104) {
                    // The account image is handled at once on the UI thread rather than queued.
                    analyseAccountImage(uri);
                }
            } else {
                ClipData clipData = data.getClipData();
                if (clipData == null) {
                    return;
                }
                if (requestType == 101 && count < 12) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        if (i + count >= 12) {
                            break;
                        }
                        addMediaAsync(clipData.getItemAt(i).getUri());
                    }
                } else if (requestType == 102 && fileCount < 2) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        if (i + fileCount >= 2) {
                            break;
                        }
                        addMediaAsync(clipData.getItemAt(i).getUri());
                    }
                }
            }
        } else if (requestType == 105) {
            if (data == null) {
                return;
            }
            handleQrResult(data);
        } else if (requestType == 106) {
            if (data == null) {
                return;
            }
            ClipData clipData = data.getClipData();
            if (clipData == null) {
                return;
            }
            int count = countMediaFiles();
            if (count < 12) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    if (i + count >= 12) {
                        break;
                    }
                    addMediaAsync(clipData.getItemAt(i).getUri());
                }
            }
        }
    }

    private void analyseAccountImage(Uri uri) {
        // Only image types are accepted for account rows; any other type shows a toast.
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String fileType = contentResolver.getType(uri);
        OlcLogger.logOlc("selectFile choose analyseAccountImage,file uri is " + uri.toString() + "   fileType=" + fileType);
        if (TextUtils.isEmpty(fileType)) {
            ToastUtil.showShortToast(getString(R.string.string_0a64));
            return;
        }
        if (requestType == 104) {
            if (fileType.startsWith("image")) {
                addLocalImage(uri);
            } else {
                ToastUtil.showShortToast(getString(R.string.string_0a64));
            }
        }
    }

    private void showAppPanel() {
        // The panel is built on the first open if the app-list callback has not built it yet.
        if (appPanelDialog == null) {
            initAppPanel();
            appPanelDialog.show();
        } else {
            appPanelDialog.show();
        }
    }
}
