/*
 * Drives the defect-report form. It reads a BugInfo, an AppInfo and a running task from its
 * arguments, fills the bound views from them, and writes edits and attachments back onto that same
 * BugInfo. Image, video and log pickers, app logs, drawings and OLC captures all go through one
 * activity-result launcher, and the int pendingRequest records which request is in flight so that
 * onActivityResult and onPermissionResult can route the answer. Feedback types come from the local
 * database or the network and drive two dependent spinners, with categories fetched per business
 * package. onCreate registers the launchers; onViewCreated then binds views and runs initData,
 * fetchSensitiveTags, setupSpinners, refreshForTask and bindListeners in that order; onResume
 * re-syncs attachments; submit() validates, honours the freeze time and sensitive tags, and asks
 * for location before SubmitActivity uploads.
 */
package com.heytap.ocsp.client.defect.upload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.assist.image.DrawingActivity;
import com.heytap.ocsp.client.bean.other.AppLogBean;
import com.heytap.ocsp.client.bean.other.BizAppLogInfoBean;
import com.heytap.ocsp.client.bean.other.FileBean;
import com.heytap.ocsp.client.bean.other.SimpleFileBean;
import com.heytap.ocsp.client.bean.other.VideoBean;
import com.heytap.ocsp.client.common.view.dialog.CheckLabelDialog;
import com.heytap.ocsp.client.common.view.dialog.FreezeDialog;
import com.heytap.ocsp.client.common.view.dialog.LogKitDialog;
import com.heytap.ocsp.client.common.view.dialog.PermissionSettingDialog;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.constants.Setting;
import com.heytap.ocsp.client.dao.base.BusinessPackageDao;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.AppInfo;
import com.heytap.ocsp.client.dao.entity.BizAppLogInfo;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.dao.entity.BusinessPackage;
import com.heytap.ocsp.client.dao.entity.FeedbackType;
import com.heytap.ocsp.client.defect.activity.FeedbackCategoryAdapter;
import com.heytap.ocsp.client.defect.activity.FeedbackTypeAdapter;
import com.heytap.ocsp.client.defect.fragment.ImageAdapter;
import com.heytap.ocsp.client.defect.fragment.LogAdapter;
import com.heytap.ocsp.client.defect.fragment.ScreenCapAdapter;
import com.heytap.ocsp.client.fenum.OlcCatchWayEnum;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskApk;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackCategoryVo;
import com.heytap.ocsp.client.network.domain.vo.FeedbackTypeVo;
import com.heytap.ocsp.client.network.domain.vo.RunningTaskInfoVo;
import com.heytap.ocsp.client.olc.OlcUploadHelper;
import com.heytap.ocsp.client.olc.activity.OlcOldCatchActivity;
import com.platform.usercenter.tools.algorithm.MD5Util;

import app.api.ApiFactory;
import app.install.ApkInstallHelper;
import app.network.callback.ResponseCallback;
import app.network.callback.ResultCallback;
import app.util.ActivityNavigator;
import app.util.DateUtil;
import app.util.DensityUtils;
import app.util.DisplayUtils;
import app.util.FilePathUtil;
import app.util.ImageSaver;
import app.util.Md5Helper;
import app.util.OcspLog;
import app.util.PermissionUtils;
import app.util.SpUtil;
import app.util.ToastUtil;
import app.util.UrlUtils;
import app.util.UserAgreeLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logkit.LogKitLauncher;
import org.greenrobot.greendao.AbstractDao;
import permission.PermissionGroups;
import retrofit2.Response;
import files.FileHelper;

/**
 * Suppresses two lint checks: NotifyDataSetChanged for the adapters that are refreshed wholesale,
 * and NonConstantResourceId for the switch statements on R.id values. getBugInfo hands out the
 * same BugInfo object this fragment keeps editing.
 */
@SuppressLint({"NotifyDataSetChanged", "NonConstantResourceId"})
public class SubmitDefaultFragment extends Fragment {
    // Null until onViewCreated builds it; the handlers and network callbacks here dereference it,
    // so they depend on the view having been created.
    ContentViewHolder views;
    // Arrives through the "bugInfo" argument, and initData substitutes a fresh BugInfo when it is
    // absent. Form edits, attachment lists and OLC capture data all accumulate on this one object.
    BugInfo bugInfo;
    AppInfo appInfo;
    // Read only by refreshForTask; when it is null, the log directory text computed in initData is
    // kept.
    RunningTaskInfoVo runningTask;
    // Cast in onCreate, so the hosting activity must be a SubmitActivity; voice input, note
    // dialogs, alerts and the upload itself are delegated to it.
    SubmitActivity activity;
    // Shared by every screen this fragment starts for a result (the pickers, drawing, xlog and OLC
    // capture), which is why pendingRequest is needed to tell their results apart.
    private ActivityResultLauncher<Intent> intentLauncher;
    private ActivityResultLauncher<String[]> permissionLauncher;
    // Code of the request in flight: 101 image picker, 102 video picker, 103 file picker, 1021
    // drawing, 1022 location permission before upload, 1023 record-audio permission, 2500 xlog
    // activity, 2501 OLC capture. One slot serves both launchers, so a newer request overwrites an
    // older one, and any late result is routed by the newer code.
    int pendingRequest;
    // Requested only by submitWithLocationCheck; a denial does not block the upload, as
    // onPermissionResult shows.
    String[] locationPermissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
    String[] audioPermissions = new String[]{"android.permission.RECORD_AUDIO"};
    // Reassigned from the database by setupSpinners and after a network fetch. The level-one
    // spinner's positions index straight into this list, so it must match what the adapter was
    // given.
    private List<FeedbackType> feedbackTypes = new ArrayList<>();
    private FeedbackTypeAdapter feedbackTypeAdapter;
    private FeedbackCategoryAdapter feedbackCategoryAdapter;
    // Every category returned for the app's business. levelTwoCategories holds the subset
    // belonging to the selected feedback type, and the level-two spinner's positions index into
    // that subset.
    private final List<FeedbackCategoryVo> feedbackCategories = new ArrayList<>();
    private final List<FeedbackCategoryVo> levelTwoCategories = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private LogAdapter logAdapter;
    private ScreenCapAdapter screenCapAdapter;
    // Display list for video attachments, rebuilt from bugInfo's screencap URI list; pickVideos
    // and addVideoFile cap it at 3.
    private final ArrayList<VideoBean> videos = new ArrayList<>();
    // Display list for log attachments, built in the same order as bugInfo's log list so that one
    // row position removes the matching entry from both.
    private final ArrayList<FileBean> logFiles = new ArrayList<>();
    // Source for the BizAppLogInfo list on bugInfo. Every change rebuilds that list from this one
    // and redraws the rows.
    List<BizAppLogInfoBean> appLogs = new ArrayList<>();
    // Filled asynchronously by fetchSensitiveTags; a submit made before the reply arrives checks
    // against whatever has been added so far, possibly nothing.
    public List<String> sensitiveTags = new ArrayList<>();

    // Formats the app log timestamps in refreshAppLogViews as yyyy-MM-dd HH:mm:ss, using
    // LocalTime.LOCAL_TIME as the locale.
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);
    // True when bugInfo's feedback template is "badcase". It selects the bad-case detail fields
    // over the title-and-description block and changes what validateInput demands.
    private boolean badCase;
    // Intent action of the tested app's log screen. Empty means there is none, which hides the app
    // log section and moves the log requirement onto the file label (see computeMustFileTag).
    private String xlogActivity;

    // Both dialogs are created on first use and then reused, so their listeners are attached only
    // once.
    private PermissionSettingDialog permissionDialog;
    private CheckLabelDialog labelDialog;

    // Reads the checked id from the group instead of the checkedId argument. refreshMustLabels
    // goes first because the required-log labels depend on the bug type. The codes written are 1
    // for bug and 2 for requirement; severity is left as it was.
    private void onBugTypeChanged(RadioGroup group, int checkedId) {
        this.refreshMustLabels();
        switch(this.views.rbgBugType.getCheckedRadioButtonId()) {
            case R.id.rb_bug_type_bug:
                this.bugInfo.setBugType(1);
                this.views.llBugSeverity.setVisibility(View.GONE);
                return;
            case R.id.rb_bug_type_requirement:
                this.bugInfo.setBugType(2);
                this.views.llBugSeverity.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    // Maps the buttons to severity codes: block 4, critical 3, ordinary 2, minor 1. These are the
    // same codes bindBugFields turns back into a checked button.
    private void onBugSeverityChanged(RadioGroup group, int checkedId) {
        switch(this.views.rbgBugSeverity.getCheckedRadioButtonId()) {
            case R.id.rb_bug_severity_block:
                this.bugInfo.setSeverity(4);
                return;
            case R.id.rb_bug_severity_critical:
                this.bugInfo.setSeverity(3);
                return;
            case R.id.rb_bug_severity_minor:
                this.bugInfo.setSeverity(1);
                return;
            case R.id.rb_bug_severity_ordinary:
                this.bugInfo.setSeverity(2);
                return;
            default:
        }
    }

    // Same action as tapping the xlog layout: both open the app's log screen through
    // openXlogActivity.
    private void onLogTextClick(View view) {
        this.openXlogActivity();
    }

    // Removes the same position from the list returned by getLogList and from logFiles, so the two
    // must be in the same order. The guard only checks that bugInfo's list is non-empty.
    private void onLogDeleteClick(View view, int position) {
        if (this.bugInfo.getLogList() != null && this.bugInfo.getLogList().size() > 0) {
            this.bugInfo.getLogList().remove(position);
            this.logFiles.remove(position);
            this.logAdapter.setData(this.logFiles);
        }
    }

    // The icon is shown only after a failed feedback type fetch; tapping it rebuilds both adapters
    // and retries through setupSpinners.
    private void onSpinnerRefreshClick(View view) {
        this.setupSpinners();
    }

    // Tapping either text field closes the activity's voice input panel.
    private void onTitleEditClick(View view) {
        this.activity.hideVoiceInput();
    }

    private void onDescEditClick(View view) {
        this.activity.hideVoiceInput();
    }

    // With RECORD_AUDIO granted, points the activity's voice input at the title field and opens
    // it. Otherwise it records 1023 and asks for the permission. onPermissionResult has no case
    // for 1023, so after a grant the user has to tap again.
    private void onTitleVoiceClick(View view) {
        if (PermissionUtils.hasAllPermissions(this.activity, this.audioPermissions)) {
            this.activity.setVoiceEditText(this.views.editBugTitle);
            this.activity.showVoiceInput();
        } else {
            this.pendingRequest = 1023;
            this.activity.showNoteDialog(this.getString(R.string.mine_permission_tips), this.getString(R.string.mine_permission_record), null);
            this.permissionLauncher.launch(this.audioPermissions);
        }

    }

    // Same flow as onTitleVoiceClick, except that the voice input fills the description field.
    private void onDescVoiceClick(View view) {
        if (PermissionUtils.hasAllPermissions(this.activity, this.audioPermissions)) {
            this.activity.setVoiceEditText(this.views.editBugDesc);
            this.activity.showVoiceInput();
        } else {
            this.pendingRequest = 1023;
            this.activity.showNoteDialog(this.getString(R.string.mine_permission_tips), this.getString(R.string.mine_permission_record), null);
            this.permissionLauncher.launch(this.audioPermissions);
        }

    }

    // Runs after categories were fetched following a fresh feedback type download; hides the retry
    // icon and rebuilds both spinners. The callbacks shown only ever pass true; false would leave
    // the spinners untouched.
    private void onCategoriesSynced(boolean success) {
        if (success) {
            this.views.spinnerRefresh.setVisibility(View.GONE);
            this.refreshSpinners();
        }

    }

    // Entry point for log attachments. It sets 103 before the cap check, so even a refused attempt
    // replaces pendingRequest. With 3 entries already in logFiles it toasts and stops; otherwise
    // it opens the document picker, directly or once storage permissions are granted.
    @SuppressLint("StringFormatMatches")
    private void pickImages() {
        this.pendingRequest = 103;
        if (this.logFiles.size() >= 3) {
            ToastUtil.showShortToast(String.format(this.getString(R.string.string_0abb), 3));
        } else {
            if (PermissionUtils.hasAllPermissions(this.activity, PermissionGroups.getStoragePermissions())) {
                this.openFilePicker();
            } else {
                this.activity.showNoteDialog(this.getString(R.string.mine_permission_tips), this.getString(R.string.mine_permission_storage), null);
                this.permissionLauncher.launch(PermissionGroups.getStoragePermissions());
            }

        }
    }

    // Chains the first-run load: types are saved, then categories are fetched for the business,
    // then onCategoriesSynced refreshes the spinners.
    private void onFeedbackTypesFetched(boolean success) {
        if (success) {
            this.fetchFeedbackCategories((synced) -> {
                this.onCategoriesSynced(synced);
            });
        }

    }

    // Video counterpart of pickImages: code 102, a cap of 3 checked against videos, and media
    // permissions instead of storage permissions.
    @SuppressLint("StringFormatMatches")
    private void pickVideos() {
        this.pendingRequest = 102;
        if (this.videos.size() >= 3) {
            ToastUtil.showShortToast(String.format(this.getString(R.string.string_0abc), 3));
        } else {
            if (PermissionUtils.hasAllPermissions(this.activity, PermissionGroups.getMediaPermissions())) {
                this.openVideoPicker();
            } else {
                this.activity.showNoteDialog(this.getString(R.string.mine_permission_tips), this.getString(R.string.mine_permission_storage), null);
                this.permissionLauncher.launch(PermissionGroups.getMediaPermissions());
            }

        }
    }

    // Same handling as onCategoriesSynced, for the case where feedback types were already in the
    // local database.
    private void onCategoriesLoaded(boolean success) {
        if (success) {
            this.views.spinnerRefresh.setVisibility(View.GONE);
            this.refreshSpinners();
        }

    }

    // Routes by the provider's MIME type, not by which picker was opened; for example, a
    // text/plain file goes to addLogFile. Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. Keeping it
    // persistably needs the picker to have offered a persistable grant, which every picker here
    // requests with FLAG_GRANT_PERSISTABLE_URI_PERMISSION. An empty type only shows a toast.
    private void handlePickedUri(Uri uri) {
        ContentResolver resolver = this.activity.getContentResolver();
        resolver.takePersistableUriPermission(uri, 1);
        String fileType = resolver.getType(uri);
        Log.e("clipData=2", uri.toString() + "   fileType=" + fileType);
        if (TextUtils.isEmpty(fileType)) {
            ToastUtil.showShortToast(this.getString(R.string.string_0a64));
        } else if (fileType.startsWith("image")) {
            this.addImageFile(resolver, uri);
        } else if (fileType.startsWith("video")) {
            this.addVideoFile(resolver, uri);
        } else {
            this.addLogFile(resolver, uri);
        }

    }

    // The row's tag holds its index into appLogs and bugInfo's list, set by refreshAppLogViews.
    // intValue() selects List.remove(int) rather than remove(Object). Redrawing re-tags the
    // remaining rows 0..n-1, which keeps later deletes aligned.
    private void onAppLogDeleteClick(AppCompatTextView timeView, View view) {
        this.bugInfo.getBizAppLogInfoList().remove(((Integer) timeView.getTag()).intValue());
        this.appLogs.remove(((Integer) timeView.getTag()).intValue());
        this.refreshAppLogViews();
    }

    // Accepts a capture only when duration is positive and fileKey is non-empty; otherwise bugInfo
    // and the shown time stay as they were. For example, duration 0 with a fileKey is ignored. An
    // accepted result is written through BugReportManager immediately, not only on submit.
    private synchronized void analyseOlcResult(Intent intent) {
        String feedbackId = intent.getStringExtra("feedbackId");
        String fileKey = intent.getStringExtra("fileKey");
        String fileName = intent.getStringExtra("fileName");
        long duration = intent.getLongExtra("duration", 0L);
        Log.e("analyseOlc", "feedbackId=" + feedbackId + "    fileKey=" + fileKey + "    duration=" + duration);
        if (duration > 0L && !TextUtils.isEmpty(fileKey)) {
            this.views.logTime.setText(DateUtil.formatClockTime(duration));
            this.bugInfo.setFeedbackId(feedbackId);
            this.bugInfo.setFileKey(fileKey);
            this.bugInfo.setFileName(fileName);
            this.bugInfo.setDuration(duration);
            BugReportManager.getInstance().updateBugInfo(this.bugInfo);
        }

    }

    // Routes every launcher result by pendingRequest rather than by anything in the result. Only
    // the picker codes check RESULT_OK; the drawing, xlog and OLC branches run for any result
    // code.
    private void onActivityResult(ActivityResult result) {
        Log.e("clipData=-0", "" + result.getResultCode());
        Intent data = result.getData();
        switch(this.pendingRequest) {
            case 101:
            case 102:
            case 103:
                // A single pick arrives in getData(), and a multi-select arrives only as ClipData.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // A successful result without a data intent carries nothing to add.
                    if (data == null) {
                        return;
                    }

                    Uri uri = data.getData();
                    if (uri != null) {
                        this.handlePickedUri(uri);
                    } else {
                        ClipData clipData = data.getClipData();
                        if (clipData == null) {
                            return;
                        }

                        // Each selected item goes through the same handler, so caps and duplicate
                        // checks apply per item. Picking five log files with none attached adds
                        // the first three; addLogFile silently drops the other two.
                        for(int i = 0; i < clipData.getItemCount(); ++i) {
                            Uri itemUri = clipData.getItemAt(i).getUri();
                            this.handlePickedUri(itemUri);
                        }
                    }
                }
                break;
            // The drawing screen was given the image path; here only the thumbnails are redrawn,
            // and the result code is not checked.
            case 1021:
                this.imageAdapter.notifyDataSetChanged();
                break;
            case 2500:
                this.handleAppLogResult(result.getData());
                break;
            case 2501:
                if (result.getData() != null) {
                    this.analyseOlcResult(result.getData());
                }
                break;
            default:
        }

    }

    // Reads the JSON string under the "result" extra. The JSON is parsed only to confirm it is
    // valid and to get its time; the stored bean keeps the raw JSON. A time that does not parse as
    // a long, such as "abc", is replaced by the current epoch millis. Any other parse failure
    // shows a toast with the exception message, and nothing is added. Missing data, missing extras
    // or an empty string are ignored.
    private void handleAppLogResult(Intent data) {
        if (data != null) {
            OcspLog.logDebug("appLog=data=  " + data);
            Bundle extras = data.getExtras();
            if (extras != null) {
                String json = extras.getString("result");
                OcspLog.logDebug("appLog=" + json);
                BizAppLogInfoBean bean = new BizAppLogInfoBean();
                if (!TextUtils.isEmpty(json)) {
                    bean.setJson(json);

                    try {
                        AppLogBean appLogBean = (AppLogBean) new Gson().fromJson(json, (new TypeToken<AppLogBean<Object>>() {
                        }).getType());

                        try {
                            Long.parseLong(appLogBean.getTime());
                            bean.setTime(appLogBean.getTime());
                        } catch (Exception timeError) {
                            bean.setTime("" + System.currentTimeMillis());
                        }

                        // Adds the bean, then rebuilds bugInfo's whole list from appLogs so that
                        // the two stay equal in size and order.
                        this.appLogs.add(bean);
                        List<BizAppLogInfo> infoList = new ArrayList<>();

                        for(int i = 0; i < this.appLogs.size(); ++i) {
                            BizAppLogInfo info = new BizAppLogInfo();
                            info.setTime(this.appLogs.get(i).getTime());
                            info.setJson(this.appLogs.get(i).getJson());
                            infoList.add(info);
                        }

                        this.bugInfo.setBizAppLogInfoList(infoList);
                        this.refreshAppLogViews();
                    } catch (Exception parseError) {
                        ToastUtil.showShortToast(this.getString(R.string.string_09f2) + parseError.getMessage());
                    }
                }
            }
        }

    }

    // Null grants do nothing. For 1022 (location before upload), denials are ignored and the
    // upload goes ahead. For other codes, any denied or missing grant opens the settings dialog
    // and stops. An empty map passes as fully granted. After these checks the note dialog is
    // dismissed; codes 101 to 103 then reopen their picker, and 1023 has no case.
    private void onPermissionResult(Map grants) {
        if (grants != null) {
            if (this.pendingRequest != 1022) {
                Iterator iterator = grants.keySet().iterator();

                while(iterator.hasNext()) {
                    String permission = (String) iterator.next();
                    Boolean granted = (Boolean) grants.get(permission);
                    if (granted == null || !granted) {
                        this.showPermissionSettingDialog();
                        return;
                    }
                }
            }

            this.activity.dismissNoteDialog();
            if (this.pendingRequest == 1022) {
                this.activity.upload();
            } else {
                // Records the consent under WRITE_EXTERNAL_STORAGE for every code other than 1022.
                UserAgreeLog.logUserAgree(this.activity, 4, 2, 1, "android.permission.WRITE_EXTERNAL_STORAGE");
                switch(this.pendingRequest) {
                    case 101:
                        this.openImagePicker();
                        break;
                    case 102:
                        this.openVideoPicker();
                        break;
                    case 103:
                        this.openFilePicker();
                }
            }

        }
    }

    // Bad-case mode forces severity 1 and the bug type, hides the requirement choice and refills
    // the four bad-case fields from bugInfo; normal mode resets severity to 2. Severity is written
    // directly because radio checks reach bugInfo only through the group listeners, and
    // bindListeners attaches those after the first call from onViewCreated.
    private void setBadCaseMode(boolean badCase) {
        this.badCase = badCase;
        if (badCase) {
            this.views.bugDetailLayout.setVisibility(View.GONE);
            this.views.bugDetailBadCaseLayoutRoot.setVisibility(View.VISIBLE);
            this.bugInfo.setSeverity(1);
            this.views.rbBugSeverityMinor.setChecked(true);
            this.views.rbBugTypeRequirement.setVisibility(View.GONE);
            this.views.rbBugTypeBug.setChecked(true);
            this.views.editBadcaseQuery.setText(this.bugInfo.getBadcaseQuery());
            this.views.editBadcaseExpectedResult.setText(this.bugInfo.getBadcaseExpectedResult());
            this.views.editBadcaseActualResult.setText(this.bugInfo.getBadcaseActualResult());
            this.views.editBadcasePrecondition.setText(this.bugInfo.getBadcasePrecondition());
        } else {
            this.views.bugDetailLayout.setVisibility(View.VISIBLE);
            this.views.bugDetailBadCaseLayoutRoot.setVisibility(View.GONE);
            this.bugInfo.setSeverity(2);
            this.views.rbBugSeverityOrdinary.setChecked(true);
            this.views.rbBugTypeRequirement.setVisibility(View.VISIBLE);
        }

    }

    private void onPermissionDialogDismissed() {
        this.activity.dismissNoteDialog();
    }

    // Reads the Integer tags set by computeMustFileTag and computeMustAppTag, so those tags must
    // be set before this runs or the unboxing throws. For a bug, each label follows its tag (1
    // shows it, 0 hides it); for a requirement, both are hidden.
    private void refreshMustLabels() {
        if (this.views.rbgBugType.getCheckedRadioButtonId() == R.id.rb_bug_type_bug) {
            TextView mustFile = this.views.mustFile;
            mustFile.setVisibility((Integer) mustFile.getTag() > 0 ? View.VISIBLE : View.GONE);
            TextView mustApp = this.views.mustApp;
            mustApp.setVisibility((Integer) mustApp.getTag() > 0 ? View.VISIBLE : View.GONE);
        } else {
            this.views.mustFile.setVisibility(View.GONE);
            this.views.mustApp.setVisibility(View.GONE);
        }

    }

    // Confirming opens the system settings page for this app, where a denied permission can be
    // granted.
    private void onPermissionSettingResult(boolean confirmed) {
        if (confirmed) {
            ActivityNavigator.openAppSettings(this.activity);
        }

    }

    // Uploads straight away when coarse location is already granted. Otherwise it records 1022 and
    // asks, and onPermissionResult uploads whatever the answer is.
    private void submitWithLocationCheck() {
        if (PermissionUtils.hasAllPermissions(this.activity, this.locationPermissions)) {
            this.activity.upload();
        } else {
            this.activity.showNoteDialog(this.getString(R.string.mine_permission_tips), this.getString(R.string.mine_permission_location), null);
            this.pendingRequest = 1022;
            this.permissionLauncher.launch(this.locationPermissions);
        }

    }

    // Prunes paths whose files are gone, then trims to the adapter's span count of 10. Both loops
    // edit the list returned by getImages.
    private void refreshImages() {
        if (this.bugInfo != null) {
            List<String> images = this.bugInfo.getImages();
            if (images == null) {
                images = new ArrayList<>();
                this.bugInfo.setImages(images);
            }

            // Removing index i shifts the next path into that slot, so --i checks the slot again:
            // [a, gone, b] ends as [a, b] without skipping b.
            for(int i = 0; i < images.size(); ++i) {
                if (!new File(images.get(i)).exists()) {
                    images.remove(i);
                    --i;
                }
            }

            // Drop the oldest images beyond the adapter's limit
            while(images.size() > this.imageAdapter.getSpanCount()) {
                // With 12 surviving paths and a span count of 10, this deletes and drops the first
                // two files, leaving the last 10.
                File file = new File(images.get(0));
                if (file.exists()) {
                    file.delete();
                }

                images.remove(0);
            }

            this.imageAdapter.setData(images);
        }
    }

    // Returns the first failing rule's message, or null when the form can be submitted. A visible
    // retry icon blocks first, because it means feedback types never loaded. The title must have
    // at least 5 characters after trimming, so "abcd " fails. Bad-case mode requires query,
    // expected result, actual result and one image instead of a description; otherwise a required
    // description fails when blank or equal to the default template.
    private String validateInput() {
        if (this.views.spinnerRefresh.getVisibility() == View.VISIBLE) {
            return this.getString(R.string.string_09de);
        } else if (UrlUtils.isEmptyText(this.views.editBugTitle.getText().toString().trim())) {
            return this.getString(R.string.string_02c7);
        } else if (this.views.editBugTitle.getText().toString().trim().length() < 5) {
            return this.getString(R.string.string_02c6);
        } else if (this.views.linkLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(this.views.linkText.getText().toString().trim())) {
            return this.getString(R.string.string_0383);
        } else if (this.badCase) {
            if (this.views.editBadcaseQuery.getText().toString().trim().isEmpty()) {
                return this.getString(R.string.string_028f);
            } else if (this.views.editBadcaseExpectedResult.getText().toString().trim().isEmpty()) {
                return this.getString(R.string.string_0289);
            } else if (this.views.editBadcaseActualResult.getText().toString().trim().isEmpty()) {
                return this.getString(R.string.string_0286);
            } else if (this.imageAdapter.getData().isEmpty()) {
                return this.getString(R.string.string_028c);
            }
        } else if (this.bugInfo.getRequireDesc() > 0 && (TextUtils.isEmpty(this.views.editBugDesc.getText().toString()) || Setting.DEFAULT_BUG_TEMPLATE.trim().equals(this.views.editBugDesc.getText().toString().trim()))) {
            return this.getString(R.string.string_037e);
        }

        // These checks run in both modes, after the mode-specific ones.
        if (this.bugInfo.getRequireImg() > 0 && this.imageAdapter.getData().isEmpty()) {
            return this.getString(R.string.string_0380);
        }

        if (this.bugInfo.getRequireVideo() > 0 && (this.bugInfo.getScreencapUris() == null || this.bugInfo.getScreencapUris().isEmpty())) {
            return this.getString(R.string.string_0387);
        }

        // App logs are required only for the bug type, and only when refreshMustLabels has shown
        // the label.
        if (this.views.mustApp.getVisibility() == View.VISIBLE && this.appLogs.isEmpty() && this.views.rbgBugType.getCheckedRadioButtonId() == R.id.rb_bug_type_bug) {
            return this.getString(R.string.string_037c);
        }

        // A finished OLC capture (a non-empty fileKey) satisfies the log file requirement in place
        // of an attached file.
        if (this.views.rbgBugType.getCheckedRadioButtonId() == R.id.rb_bug_type_bug && this.views.mustFile.getVisibility() == View.VISIBLE && (this.bugInfo.getLogList() == null || this.bugInfo.getLogList().isEmpty()) && TextUtils.isEmpty(this.bugInfo.getFileKey())) {
            return this.getString(R.string.string_037f);
        }

        return null;
    }

    // Without storage permission, the list returned by getLogList is cleared, and logFiles is left
    // as it is on that branch. With permission, logFiles is rebuilt by querying each stored URI; a
    // null list displays as empty and is not written back.
    private void refreshLogs() {
        if (this.bugInfo != null) {
            if (!PermissionUtils.hasAllPermissions(this.activity, PermissionGroups.getStoragePermissions())) {
                if (this.bugInfo.getLogList() != null) {
                    this.bugInfo.getLogList().clear();
                }

            } else {
                List<String> logList = this.bugInfo.getLogList();
                if (logList == null) {
                    logList = new ArrayList<>();
                }

                this.logFiles.clear();
                Iterator<String> iterator = logList.iterator();

                while(iterator.hasNext()) {
                    this.loadLogFileInfo(Uri.parse(iterator.next()));
                }

                this.logAdapter.setData(this.logFiles);
            }
        }
    }

    // The do-while stops at the first tag found as a substring of the title or description, and
    // contains is case-sensitive. No match, or an empty tag list, goes straight to the location
    // check and upload. For example, tag "demo" and title "demo crash" open the label dialog, and
    // confirming it continues the submit.
    private void checkSensitiveTags() {
        Iterator<String> iterator = this.sensitiveTags.iterator();

        String tag;
        do {
            if (!iterator.hasNext()) {
                this.submitWithLocationCheck();
                return;
            }

            tag = iterator.next();
        } while(!this.views.editBugTitle.getText().toString().contains(tag) && !this.views.editBugDesc.getText().toString().contains(tag));

        if (this.labelDialog == null) {
            this.labelDialog = new CheckLabelDialog(this.activity);
            this.labelDialog.setResultListener((confirmed) -> {
                this.onLabelDialogConfirm(confirmed);
            });
        }

        this.labelDialog.showSafely();
    }

    // Rebuilds videos by querying each stored URI for its row. A blank display name, or any
    // exception such as a provider without an _id column, removes the URI from the list read from
    // bugInfo, and --i keeps the loop on the same index. A null or empty cursor keeps the URI but
    // adds no video.
    private void refreshScreencaps() {
        if (this.bugInfo != null) {
            List<String> screencapUris = this.bugInfo.getScreencapUris();
            List<VideoBean> loadedVideos = new ArrayList<>();
            if (screencapUris == null) {
                screencapUris = new ArrayList<>();
            }

            Log.e("MediaDocumentsProvider", "MediaDocumentsProvider  screenCapUris=" + screencapUris.size());

            for(int i = 0; i < screencapUris.size(); ++i) {
                Uri uri = Uri.parse(screencapUris.get(i));
                String[] projection = new String[]{"_id", "_data", "_display_name"};
                Log.e("MediaDocumentsProvider", "MediaDocumentsProvider=" + uri.getPath() + "   " + uri);

                try {
                    Cursor cursor = this.activity.getContentResolver().query(uri, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        OcspLog.logDebug("videoPath ==screenCapUris=" + displayName);
                        if (!TextUtils.isEmpty(displayName)) {
                            VideoBean bean = new VideoBean();
                            bean.setUri(uri);
                            loadedVideos.add(bean);
                        } else {
                            screencapUris.remove(i);
                            --i;
                        }
                    }

                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    screencapUris.remove(i);
                    --i;
                    OcspLog.logError("loadVideoData exception is :" + e);
                }
            }

            this.videos.clear();
            this.videos.addAll(loadedVideos);
            this.screenCapAdapter.setData(this.videos);
        }
    }

    // Level one goes first because setupLevel2Spinner filters by level one's selected position.
    private void refreshSpinners() {
        this.setupLevel1Spinner();
        this.setupLevel2Spinner();
    }

    // Silently ignores picks once the stored list holds 3 URIs, and shows a toast for a URI
    // already in it. Name and size come from one cursor row. _size is read with getColumnIndex, so
    // a missing column yields -1 and getLong fails into the catch. Both lists gain the entry only
    // on success, and in the same order.
    private void addLogFile(ContentResolver resolver, Uri uri) {
        List<String> logList = this.bugInfo.getLogList();
        if (logList == null) {
            logList = new ArrayList<>();
        }

        if (logList.size() < 3) {
            if (logList.contains(uri.toString())) {
                ToastUtil.showShortToast(this.getString(R.string.string_034c));
            } else {
                String[] projection = new String[]{"mime_type", "_size", "_display_name"};

                try {
                    Cursor cursor = resolver.query(uri, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                        long size = cursor.getLong(cursor.getColumnIndex("_size"));
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        cursor.close();
                        SimpleFileBean simpleFileBean = new SimpleFileBean();
                        simpleFileBean.setPath(uri.toString());
                        simpleFileBean.setUri(uri);
                        simpleFileBean.setFileType(SimpleFileBean.FileType.FILE);
                        simpleFileBean.setFileName(displayName);
                        simpleFileBean.setFileSize(size);
                        OcspLog.logDebug("===== FILE   \nDISPLAY_NAME=" + displayName + "\nMIME_TYPE=" + mimeType + "\nSIZE=" + size);
                        FileBean fileBean = new FileBean();
                        fileBean.setUrl(uri.toString());
                        fileBean.setUri(uri);
                        fileBean.setFileSize(size);
                        fileBean.setName(displayName);
                        this.logFiles.add(fileBean);
                        logList.add(uri.toString());
                        this.bugInfo.setLogList(logList);
                        this.logAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    OcspLog.logError("dealFile exception is :" + e);
                }

            }
        }
    }

    // Preselects the type whose task type id equals bugInfo's, falling back to position 0. The
    // listener rebuilds level two on each level-one selection, so the category list follows the
    // chosen type.
    private void setupLevel1Spinner() {
        this.feedbackTypeAdapter.setFeedbackTypes(this.feedbackTypes);
        this.views.spinnerLevel1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SubmitDefaultFragment.this.setupLevel2Spinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        int i = 0;

        for(int count = this.feedbackTypes.size(); i < count; ++i) {
            if (this.feedbackTypes.get(i).getTaskTypeId() == this.bugInfo.getTaskTypeId()) {
                this.views.spinnerLevel1.setSelection(i);
                return;
            }
        }

        this.views.spinnerLevel1.setSelection(0);
    }

    // Decodes the picked image and re-encodes it as JPEG at quality 40 into a path from
    // ImageSaver, named after the source file when a path can be resolved. Undecodable data or a
    // null target path returns quietly. MD5 is computed asynchronously, and onImageSaved then
    // decides whether to keep the copy.
    private synchronized void addImageFile(ContentResolver resolver, Uri uri) {
        try {
            String sourcePath = FilePathUtil.getPathFromUri(this.activity, uri);
            String sourceName = null;
            if (sourcePath != null) {
                sourceName = (new File(sourcePath)).getName();
            }

            Bitmap bitmap = BitmapFactory.decodeStream(resolver.openInputStream(uri));
            if (bitmap == null) {
                return;
            }
            String targetPath;
            if (sourceName == null) {
                targetPath = ImageSaver.createImageFilePath();
            } else {
                targetPath = ImageSaver.createTimedFilePath(sourceName);
            }

            if (targetPath == null) {
                return;
            }

            File file = new File(targetPath);
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream);
            stream.flush();
            stream.close();
            String savedPath = targetPath;
            Md5Helper.generateMd5Async(this.activity, targetPath, (md5) -> {
                this.onImageSaved(file, savedPath, md5);
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Requires a non-empty feedbackTypes and a valid level-one selection, since the position
    // indexes the list directly. Keeps the categories whose feedback type id equals the selected
    // type's id; with none, the row is hidden and bugInfo's category becomes 0. The stored
    // category id is preselected when present, otherwise position 0.
    private void setupLevel2Spinner() {
        this.levelTwoCategories.clear();
        int selectedPosition = this.views.spinnerLevel1.getSelectedItemPosition();
        FeedbackType feedbackType = this.feedbackTypes.get(selectedPosition);

        for(int i = 0; i < this.feedbackCategories.size(); ++i) {
            if (this.feedbackCategories.get(i).getFeedbackTypeId() == feedbackType.getId()) {
                this.levelTwoCategories.add(this.feedbackCategories.get(i));
            }
        }

        if (this.levelTwoCategories.size() == 0) {
            this.views.llFeedbackCategoryFirstLevel.setVisibility(View.GONE);
            this.bugInfo.setFeedbackCategoryId(0L);
        } else {
            this.views.llFeedbackCategoryFirstLevel.setVisibility(View.VISIBLE);
        }

        this.feedbackCategoryAdapter.setCategories(this.levelTwoCategories);
        this.views.spinnerLevel2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes the choice to bugInfo immediately; saveFormToBugInfo writes it again from
                // the current selection.
                SubmitDefaultFragment.this.bugInfo.setFeedbackCategoryId(SubmitDefaultFragment.this.levelTwoCategories.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        int i = 0;

        for(int count = this.levelTwoCategories.size(); i < count; ++i) {
            if (this.levelTwoCategories.get(i).getId() == this.bugInfo.getFeedbackCategoryId()) {
                this.views.spinnerLevel2.setSelection(i);
                return;
            }
        }

        this.views.spinnerLevel2.setSelection(0);
    }

    // Over the cap of 3, the pick is dropped without a toast; a URI already attached shows a toast
    // instead. The URI string is appended to bugInfo's list, which refreshScreencaps later uses to
    // rebuild videos.
    private synchronized void addVideoFile(ContentResolver resolver, Uri uri) {
        if (this.videos.size() >= 3) {
            return;
        }

        if (this.bugInfo.getScreencapUris() != null && this.bugInfo.getScreencapUris().contains(uri.toString())) {
            ToastUtil.showShortToast(this.getString(R.string.string_03d5));
        } else {
            resolver.takePersistableUriPermission(uri, 1);
            OcspLog.logDebug("REQUEST_SELECT_VIDEO dealVideo " + uri);
            VideoBean bean = new VideoBean();
            bean.setUri(uri);
            this.videos.add(bean);
            this.screenCapAdapter.setData(this.videos);
            List<String> screencapUris = this.bugInfo.getScreencapUris();
            if (screencapUris == null) {
                screencapUris = new ArrayList<>();
            }

            screencapUris.add(uri.toString());
            this.bugInfo.setScreencapUris(screencapUris);
        }
    }

    // Inflates one row per app log, and each row's tag is its index, which onAppLogDeleteClick
    // uses to remove the entry. A time that does not parse as millis is displayed as the current
    // time, without changing the stored value.
    private void refreshAppLogViews() {
        this.views.appLogLayout.removeAllViews();

        for(int i = 0; i < this.appLogs.size(); ++i) {
            View itemView = LayoutInflater.from(this.activity).inflate(R.layout.fragment_submit_default_2, (ViewGroup) null);
            AppCompatTextView timeView = itemView.findViewById(R.id.time_view);
            ImageView deleteView = (AppCompatImageView) itemView.findViewById(R.id.delete_view);

            try {
                long time = Long.parseLong(this.appLogs.get(i).getTime());
                timeView.setText(this.dateFormat.format(new Date(time)));
            } catch (Exception e) {
                timeView.setText(this.dateFormat.format(new Date()));
            }

            timeView.setTag(i);
            deleteView.setOnClickListener((view) -> {
                this.onAppLogDeleteClick(timeView, view);
            });
            this.views.appLogLayout.addView(itemView);
        }

    }

    // Adds one FileBean for a stored URI. idIndex and dataIndex are column positions, and only
    // those positions are logged. A provider missing any column read with an OrThrow lookup, such
    // as _data, lands in the catch, and the file is left out of logFiles.
    private void loadLogFileInfo(Uri uri) {
        String[] projection = new String[]{"_id", "mime_type", "_data", "_size", "_display_name"};

        try {
            Cursor cursor = this.activity.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndexOrThrow("_id");
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                int dataIndex = cursor.getColumnIndexOrThrow("_data");
                long size = cursor.getLong(cursor.getColumnIndex("_size"));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                cursor.close();
                FileBean bean = new FileBean();
                bean.setUrl(uri.toString());
                bean.setUri(uri);
                bean.setFileSize(size);
                bean.setName(displayName);
                this.logFiles.add(bean);
                OcspLog.logDebug("===== FILE   _ID=" + idIndex + "\nDISPLAY_NAME=" + displayName + "\nMIME_TYPE=" + mimeType + "\nDATA=" + dataIndex + "\nSIZE=" + size);
            }
        } catch (Exception e) {
            OcspLog.logError("getFileData exception is :" + e);
        }

    }

    private void openFilePicker() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.addCategory("android.intent.category.OPENABLE");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"text/*", "application/*", "audio/*"});
        intent.setType("*/*");
        this.intentLauncher.launch(intent);
    }

    // The argument keys must match the ones onCreate reads; all three objects are stored as
    // Serializable.
    public static SubmitDefaultFragment newInstance(BugInfo bugInfo, AppInfo appInfo, RunningTaskInfoVo runningTaskInfoVo) {
        SubmitDefaultFragment fragment = new SubmitDefaultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bugInfo", bugInfo);
        bundle.putSerializable("appInfo", appInfo);
        bundle.putSerializable("runningTaskInfoVo", runningTaskInfoVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openImagePicker() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.addCategory("android.intent.category.OPENABLE");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setType("image/*");
        this.intentLauncher.launch(intent);
    }

    // With keepXlogActivity true, the current action is kept (initData passes an empty APK list);
    // with false, it is recomputed from the task's APKs. The log location text gets the app log
    // directory only when logs are required and there is no xlog activity, then the LogKit path
    // when LogKit logs are required. With logBaseDir "/sdcard/x", requireLogorzip 1, no xlog
    // activity and requireLogkitLog 1, it gives string_0a06 plus "/sdcard/x", a newline, then
    // string_0b3b plus the LogKit path. If nothing was added, it falls back to string_0afe.
    private String updateLogDirInfo(boolean keepXlogActivity, List<TaskApk> taskApks, String logBaseDir, int requireLogorzip, int requireLogkitLog) {
        if (!keepXlogActivity) {
            this.xlogActivity = ApkInstallHelper.findXlogActivity(taskApks);
        }

        this.bugInfo.setRequireLogkitLog(requireLogkitLog);
        this.bugInfo.setRequireLogorzip(requireLogorzip);
        this.bugInfo.setXlogActivity(this.xlogActivity);
        this.bugInfo.setLogBaseDir(logBaseDir);
        this.views.rootAppLogLayout.setVisibility(TextUtils.isEmpty(this.xlogActivity) ? View.GONE : View.VISIBLE);
        String logKitPath = LogKitLauncher.getLogBaseDir(this.activity);
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(logBaseDir) && requireLogorzip > 0 && TextUtils.isEmpty(this.xlogActivity)) {
            builder.append(this.getString(R.string.string_0a06));
            builder.append(logBaseDir);
        }

        if (!TextUtils.isEmpty(logKitPath) && requireLogkitLog > 0) {
            // The newline separates the two parts. With an xlog activity the first part is never
            // added, so no separator is needed.
            if (!TextUtils.isEmpty(builder.toString()) && TextUtils.isEmpty(this.xlogActivity)) {
                builder.append("\n");
            }

            builder.append(this.getString(R.string.string_0b3b));
            builder.append(logKitPath);
        }

        if (TextUtils.isEmpty(builder.toString())) {
            builder.append(this.getString(R.string.string_0afe));
        }

        this.bugInfo.setLogDirInfo(builder.toString());
        return builder.toString();
    }

    // Passes the current capture's key, name and duration so that the capture screen starts from
    // it; the result comes back under 2501.
    private void openOlcCatch() {
        this.pendingRequest = 2501;
        Intent intent = new Intent(this.activity, OlcOldCatchActivity.class);
        intent.putExtra("uuid", this.bugInfo.getUuid());
        intent.putExtra("duration", this.bugInfo.getDuration());
        intent.putExtra("fileKey", this.bugInfo.getFileKey());
        intent.putExtra("fileName", this.bugInfo.getFileName());
        intent.putExtra("userWay", OlcCatchWayEnum.CATCH_BY_USER.value);
        this.intentLauncher.launch(intent);
    }

    // The app log is only required when an xlog activity exists and log files are required
    private Object computeMustAppTag(int requireLogorzip, int requireLogkitLog) {
        // Returns 1 only with a known xlog activity and a non-zero requireLogorzip;
        // requireLogkitLog does not affect it. For example, with an xlog activity, (1, 0) gives 1;
        // with none, (1, 1) gives 0.
        Integer notRequired = 0;
        if (TextUtils.isEmpty(this.xlogActivity)) {
            return notRequired;
        }

        if (requireLogorzip == 0) {
            return notRequired;
        }

        return 1;
    }

    // Dismissing the settings dialog also closes the explanatory note dialog; confirming it goes
    // to onPermissionSettingResult.
    private void showPermissionSettingDialog() {
        if (this.permissionDialog == null) {
            this.permissionDialog = new PermissionSettingDialog(this.activity);
            this.permissionDialog.setDismissListener(() -> this.onPermissionDialogDismissed());
            this.permissionDialog.setResultListener((confirmed) -> {
                this.onPermissionSettingResult(confirmed);
            });
        }

        this.permissionDialog.showSafely();
    }

    // Without an xlog activity any required log makes the file mandatory; otherwise only the log kit log
    private Object computeMustFileTag(int requireLogorzip, int requireLogkitLog) {
        // Examples: with no xlog activity, (0, 1) gives 1 and (0, 0) gives 0; with an xlog
        // activity, (1, 0) gives 0, because the app log label covers that case, and (0, 1) gives
        // 1.
        Integer notRequired = 0;
        Integer required = 1;
        if (TextUtils.isEmpty(this.xlogActivity)) {
            if (requireLogorzip + requireLogkitLog == 0) {
                return notRequired;
            }

            return required;
        }

        if (requireLogkitLog == 0) {
            return notRequired;
        }

        return required;
    }

    // Same as openImagePicker but for videos; pickVideos has already set code 102.
    private void openVideoPicker() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.addCategory("android.intent.category.OPENABLE");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setType("video/*");
        this.intentLauncher.launch(intent);
    }

    // On success the reply is saved inside a greenDAO transaction that deletes every stored type,
    // inserts the reply and reloads feedbackTypes. The callback runs inside that transaction, so
    // an exception from its synchronous work, such as the business package lookup in
    // fetchFeedbackCategories, rolls back the save and lands in the catch. HTTP, network and
    // server errors show the retry icon and a toast.
    private void fetchFeedbackTypes(ResultCallback callback) {
        ApiFactory.createFeedbackApi().getFeedbackTypes().enqueue(new ResponseCallback<List<FeedbackTypeVo>>(this.activity) {
            // Returns true only because callInTx needs a value from its Callable.
            private Boolean saveFeedbackTypes(List<FeedbackTypeVo> data, ResultCallback resultCallback) {
                AbstractDao feedbackTypeDao = DBManager.getDaoSession().getFeedbackTypeDao();
                feedbackTypeDao.deleteAll();
                Iterator<FeedbackTypeVo> iterator = data.iterator();

                while(iterator.hasNext()) {
                    FeedbackTypeVo vo = iterator.next();
                    FeedbackType feedbackType = new FeedbackType();
                    feedbackType.setId(vo.getId());
                    feedbackType.setName(vo.getName());
                    feedbackType.setTaskTypeId(vo.getTaskTypeId());
                    feedbackTypeDao.insert(feedbackType);
                }

                // Reloads from the database rather than using the reply, so feedbackTypes matches
                // exactly what was stored.
                SubmitDefaultFragment.this.feedbackTypes = DBManager.getDaoSession().getFeedbackTypeDao().loadAll();
                if (resultCallback != null) {
                    resultCallback.onResult(true);
                }

                return true;
            }

            @Override
            public void onHttpError(int code) {
                SubmitDefaultFragment.this.views.spinnerRefresh.setVisibility(View.VISIBLE);
                ToastUtil.showShortToast(SubmitDefaultFragment.this.getString(R.string.string_0a1c));
            }

            @Override
            public void onNetworkError(Throwable e) {
                SubmitDefaultFragment.this.views.spinnerRefresh.setVisibility(View.VISIBLE);
                ToastUtil.showShortToast(SubmitDefaultFragment.this.getString(R.string.string_0a1c));
            }

            @Override
            public void onServerError(int code, String message) {
                SubmitDefaultFragment.this.views.spinnerRefresh.setVisibility(View.VISIBLE);
                ToastUtil.showShortToast(SubmitDefaultFragment.this.getString(R.string.string_0a1d));
            }

            // callInTx ends the transaction without committing when the body throws. The catch
            // then shows the retry icon, so validateInput keeps blocking submit until a retry
            // succeeds.
            @Override
            public void onSuccess(Response<ResponseMsg<List<FeedbackTypeVo>>> response, ResponseMsg<List<FeedbackTypeVo>> body, List<FeedbackTypeVo> data) {
                try {
                    DBManager.getDaoSession().callInTx(() -> {
                        return this.saveFeedbackTypes(data, callback);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    SubmitDefaultFragment.this.views.spinnerRefresh.setVisibility(View.VISIBLE);
                    ToastUtil.showShortToast(SubmitDefaultFragment.this.getString(R.string.string_0a1b));
                }

            }
        });
    }

    // Starts an implicit intent carrying only the stored action. If no activity handles that
    // action, launch throws, and the catch shows a toast instead.
    private void openXlogActivity() {
        this.pendingRequest = 2500;

        try {
            Intent intent = new Intent();
            intent.setAction(this.bugInfo.getXlogActivity());
            intent.putExtra("from", "zhong_test");
            this.intentLauncher.launch(intent);
        } catch (Exception e) {
            Log.e("appLogActivity", e.toString());
            ToastUtil.showShortToast(this.getString(R.string.string_09f1));
        }

    }

    // Looks up the BusinessPackage stored for the app's package name; with no such row, unique()
    // returns null and getBusinessId throws before any request is made. Errors only show a toast
    // and leave the retry icon as it was. The callback only ever receives true, after
    // feedbackCategories has been replaced with the reply.
    private void fetchFeedbackCategories(ResultCallback callback) {
        String packageName = this.appInfo.getPackageName();
        BusinessPackage businessPackage = DBManager.getDaoSession().getBusinessPackageDao().queryBuilder().where(BusinessPackageDao.Properties.PackageName.eq(packageName)).limit(1).unique();
        ApiFactory.createFeedbackApi().getFeedbackCategories(businessPackage.getBusinessId(), 0L).enqueue(new ResponseCallback<List<FeedbackCategoryVo>>(this.activity) {
            @Override
            public void onHttpError(int code) {
                ToastUtil.showShortToast(SubmitDefaultFragment.this.getString(R.string.string_0a1e));
            }

            @Override
            public void onNetworkError(Throwable e) {
                ToastUtil.showShortToast(SubmitDefaultFragment.this.getString(R.string.string_0a1e));
            }

            @Override
            public void onServerError(int code, String message) {
                ToastUtil.showShortToast(SubmitDefaultFragment.this.getString(R.string.string_0a1f));
            }

            @Override
            public void onSuccess(Response<ResponseMsg<List<FeedbackCategoryVo>>> response, ResponseMsg<List<FeedbackCategoryVo>> body, List<FeedbackCategoryVo> data) {
                SubmitDefaultFragment.this.feedbackCategories.clear();
                SubmitDefaultFragment.this.feedbackCategories.addAll(data);
                if (callback != null) {
                    callback.onResult(true);
                }

            }
        });
    }

    // Stores a non-empty contact through saveEncryptedToken; an empty field leaves whatever was
    // stored before.
    private void saveContact() {
        if (this.views.editContact.getText() != null && !TextUtils.isEmpty(this.views.editContact.getText().toString())) {
            OCSPApplication.getInstance().saveEncryptedToken(this.views.editContact.getText().toString());
        }

    }

    // Clears the list, then refills it from the task's tag names when the reply arrives. Errors
    // are swallowed: shouldShowError returns false, and onServerError does nothing.
    private void fetchSensitiveTags() {
        this.sensitiveTags.clear();
        ApiFactory.createTaskApi().getTaskInfo(String.valueOf(this.bugInfo.getTaskId())).enqueue(new ResponseCallback<TaskInfo>(this.activity) {
            @Override
            public void onSuccess(Response<ResponseMsg<TaskInfo>> response, ResponseMsg<TaskInfo> body, TaskInfo data) {
                List<TaskInfo.TagVo> tagList = data.getTagList();

                for(int i = 0; i < tagList.size(); ++i) {
                    SubmitDefaultFragment.this.sensitiveTags.add(tagList.get(i).getName());
                }

            }

            @Override
            public boolean shouldShowError() {
                return false;
            }

            @Override
            public void onServerError(int code, String message) {
            }
        });
    }

    // Fills the form from bugInfo and repairs unknown codes, writing each repair back: bug type
    // becomes 1, severity 2, probability 1. In bad-case mode severity is forced to 1 first, so the
    // minor button ends up checked. The contact falls back to the user id.
    private void bindBugFields() {
        this.views.mustDes.setVisibility(this.bugInfo.getRequireDesc() > 0 ? View.VISIBLE : View.GONE);
        this.views.mustImage.setVisibility(this.bugInfo.getRequireImg() > 0 ? View.VISIBLE : View.GONE);
        this.views.mustVideo.setVisibility(this.bugInfo.getRequireVideo() > 0 ? View.VISIBLE : View.GONE);
        // refreshForTask runs after this in onViewCreated and sets this label again, from the tag
        // computed by computeMustFileTag.
        this.views.mustFile.setVisibility(this.bugInfo.getRequireLogorzip() > 0 ? View.VISIBLE : View.GONE);
        this.views.linkLayout.setVisibility(this.bugInfo.getRequireHlink() > 0 ? View.VISIBLE : View.GONE);
        this.views.linkText.setText(this.bugInfo.getHlink());
        if (this.bugInfo.getBugTitle() != null) {
            this.views.editBugTitle.setText(this.bugInfo.getBugTitle());
        }

        switch(this.bugInfo.getBugType()) {
            case 1:
                this.views.rbBugTypeBug.setChecked(true);
                this.views.llBugSeverity.setVisibility(View.GONE);
                break;
            case 2:
                this.views.rbBugTypeRequirement.setChecked(true);
                this.views.llBugSeverity.setVisibility(View.GONE);
                break;
            default:
                this.views.rbBugTypeBug.setChecked(true);
                this.bugInfo.setBugType(1);
                this.views.llBugSeverity.setVisibility(View.GONE);
        }

        if (this.badCase) {
            this.bugInfo.setSeverity(1);
            this.views.rbBugTypeRequirement.setVisibility(View.GONE);
        }

        switch(this.bugInfo.getSeverity()) {
            case 1:
                this.views.rbBugSeverityMinor.setChecked(true);
                break;
            case 2:
                this.views.rbBugSeverityOrdinary.setChecked(true);
                break;
            case 3:
                this.views.rbBugSeverityCritical.setChecked(true);
                break;
            case 4:
                this.views.rbBugSeverityBlock.setChecked(true);
                break;
            default:
                this.views.rbBugSeverityOrdinary.setChecked(true);
                this.bugInfo.setSeverity(2);
        }

        if (this.bugInfo.getContact() != null) {
            this.views.editContact.setText(this.bugInfo.getContact());
        } else {
            this.views.editContact.setText(OCSPApplication.getInstance().getUidString());
        }

        switch(this.bugInfo.getProbability()) {
            case 1:
                this.views.rbBugProbabilityInevitable.setChecked(true);
                break;
            case 2:
                this.views.rbBugProbabilityFortuitous.setChecked(true);
                break;
            default:
                this.views.rbBugProbabilityInevitable.setChecked(true);
                this.bugInfo.setProbability(1);
        }

        // When mobile upload is allowed and no description exists yet, the description is
        // prefilled with the phone id.
        if (OCSPApplication.getInstance().isMobileUploadAllowed() && UrlUtils.isEmptyText(this.bugInfo.getBugDesc())) {
            this.views.editBugDesc.setText(OCSPApplication.getInstance().getPhoneId());
        } else {
            this.views.editBugDesc.setText(this.bugInfo.getBugDesc());
        }

    }

    // Must run after views exists and before bindListeners, which uses the log and screen-capture
    // adapters created here. For a template of "", the ternary yields Boolean.FALSE, whose
    // equals("badcase") is false, so badCase stays false; it also stays false when bugInfo was
    // absent.
    private void initData() {
        if (bugInfo != null) {
            this.badCase = (TextUtils.isEmpty(this.bugInfo.getFeedbackTemplate()) ? Boolean.FALSE : this.bugInfo.getFeedbackTemplate()).equals("badcase");
        } else {
            this.bugInfo = new BugInfo();
        }

        if (this.appInfo == null) {
            this.appInfo = new AppInfo();
        }

        // Copies the stored app logs into appLogs so that previously attached logs reappear as
        // rows.
        if (this.bugInfo.getBizAppLogInfoList() != null) {
            for(int i = 0; i < this.bugInfo.getBizAppLogInfoList().size(); ++i) {
                BizAppLogInfoBean bean = new BizAppLogInfoBean();
                bean.setTime(this.bugInfo.getBizAppLogInfoList().get(i).getTime());
                bean.setJson(this.bugInfo.getBizAppLogInfoList().get(i).getJson());
                this.appLogs.add(bean);
            }
        }

        String durationText;
        // A duration of 0 means there is no OLC capture yet, so string_0902 is shown instead of a
        // clock time.
        if (this.bugInfo.getDuration() == 0L) {
            durationText = this.getString(R.string.string_0902);
        } else {
            durationText = DateUtil.formatClockTime(this.bugInfo.getDuration());
        }

        this.views.logTime.setText(durationText);
        this.refreshAppLogViews();
        this.xlogActivity = this.bugInfo.getXlogActivity();
        // The must-label tags are set before refreshMustLabels reads them. xlogActivity is
        // assigned just above because both computations test it.
        this.views.mustFile.setTag(this.computeMustFileTag(this.bugInfo.getRequireLogorzip(), this.bugInfo.getRequireLogkitLog()));
        this.views.mustApp.setTag(this.computeMustAppTag(this.bugInfo.getRequireLogorzip(), this.bugInfo.getRequireLogkitLog()));
        this.refreshMustLabels();
        if (this.badCase) {
            this.views.bugDetailBadCaseLayoutRoot.setVisibility(View.VISIBLE);
            this.views.bugDetailLayout.setVisibility(View.GONE);
            this.bugInfo.setSeverity(1);
        } else {
            this.views.bugDetailBadCaseLayoutRoot.setVisibility(View.GONE);
            this.views.bugDetailLayout.setVisibility(View.VISIBLE);
        }

        this.bindBugFields();
        // Passes true so that the xlog action just read from bugInfo is kept; the empty APK list
        // is not consulted.
        String logDirInfo = this.updateLogDirInfo(true, new ArrayList<>(), this.bugInfo.getLogBaseDir(), this.bugInfo.getRequireLogorzip(), this.bugInfo.getRequireLogkitLog());
        if (TextUtils.isEmpty(logDirInfo)) {
            this.views.logLocationText.setVisibility(View.GONE);
        } else {
            this.views.logLocationText.setVisibility(View.VISIBLE);
            this.views.logLocationText.setText(logDirInfo);
        }

        this.setupImageList();
        this.logAdapter = new LogAdapter(this.activity);
        this.views.logList.setLayoutManager(new LinearLayoutManager(this.activity));
        this.logAdapter.setData(this.logFiles);
        this.views.logList.setAdapter(this.logAdapter);
        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(this.activity);
        this.views.videoList.setLayoutManager(videoLayoutManager);
        this.screenCapAdapter = new ScreenCapAdapter(this.activity);
        // Thumbnails are asked at the size item_screen_cap shows them, 48dp square.
        this.screenCapAdapter.setResolverAndSize(this.activity.getContentResolver(), DensityUtils.dpToPx(this.activity, 48), DensityUtils.dpToPx(this.activity, 48));
        this.views.videoList.setAdapter(this.screenCapAdapter);
        this.screenCapAdapter.setData(this.videos);
        // The result of the support check is handed to postLogTimeVisible, which switches to the
        // UI thread before touching the view.
        if (OlcUploadHelper.isOlcSupported(this.activity)) {
            OlcUploadHelper.checkUserModeByLogState((visible) -> {
                this.postLogTimeVisible(visible);
            });
        } else {
            this.views.logTimeLayout.setVisibility(View.GONE);
        }

    }

    // Attaches every click and check listener. It runs last in onViewCreated, so the programmatic
    // radio checks made while loading do not go through the listeners; it also needs logAdapter
    // and screenCapAdapter from initData.
    @SuppressLint({"ClickableViewAccessibility"})
    private void bindListeners() {
        this.views.editBugTitle.setOnClickListener((view) -> {
            this.onTitleEditClick(view);
        });
        this.views.editBugDesc.setOnClickListener((view) -> {
            this.onDescEditClick(view);
        });
        this.views.titleVoiceImg.setOnClickListener((view) -> {
            this.onTitleVoiceClick(view);
        });
        this.views.descriptionVoiceImg.setOnClickListener((view) -> {
            this.onDescVoiceClick(view);
        });
        this.views.uploadVideoLayout.setOnClickListener((view) -> {
            this.onVideoAddClick(view);
        });
        this.views.uploadLogLayout.setOnClickListener((view) -> {
            this.onLogAddClick(view);
        });
        this.views.xLogLayout.setOnClickListener((view) -> {
            this.onXlogClick(view);
        });
        this.views.logTimeLayout.setOnClickListener((view) -> {
            this.onLogTimeClick(view);
        });
        this.views.logArticle.setOnClickListener((view) -> {
            this.onArticleClick(view);
        });
        this.views.logKit.setOnClickListener((view) -> {
            this.onLogKitClick(view);
        });
        this.views.rbgBugProbability.setOnCheckedChangeListener((group, checkedId) -> {
            this.onProbabilityChanged(group, checkedId);
        });
        this.views.rbgBugType.setOnCheckedChangeListener((group, checkedId) -> {
            this.onBugTypeChanged(group, checkedId);
        });
        this.views.rbgBugSeverity.setOnCheckedChangeListener((group, checkedId) -> {
            this.onBugSeverityChanged(group, checkedId);
        });
        this.views.logText.setOnClickListener((view) -> {
            this.onLogTextClick(view);
        });
        this.logAdapter.setOnItemClickListener((view, position) -> {
            this.onLogDeleteClick(view, position);
        });
        this.screenCapAdapter.setListener(new ScreenCapAdapter.ScreenCapItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(SubmitDefaultFragment.this.screenCapAdapter.getData().get(position).getUri(), "video/*");
                    SubmitDefaultFragment.this.startActivity(intent);
                } catch (Exception e) {
                    OcspLog.logDebug("video can not open it." + e);
                }

            }

            @Override
            public void onDeleteClick(View view, int position) {
                // Only a tap on the view with id emptyFilter deletes. The URI string is removed
                // from the list returned by getScreencapUris and that list is set back, then the
                // same position is removed from videos.
                if (view.getId() == R.id.emptyFilter) {
                    List<String> screencapUris = SubmitDefaultFragment.this.bugInfo.getScreencapUris();
                    screencapUris.remove(SubmitDefaultFragment.this.videos.get(position).getUri().toString());
                    SubmitDefaultFragment.this.bugInfo.setScreencapUris(screencapUris);
                    SubmitDefaultFragment.this.videos.remove(position);
                    SubmitDefaultFragment.this.screenCapAdapter.setData(SubmitDefaultFragment.this.videos);
                }

            }
        });
        this.views.spinnerRefresh.setOnClickListener((view) -> {
            this.onSpinnerRefreshClick(view);
        });
    }

    // Creates fresh adapters on each call, so a retry replaces them. The drop-downs are the screen
    // width minus 48dp: on a 1080px-wide screen at density 3, that is 1080 − 144 = 936px. Stored
    // types skip the type request and only categories are fetched; with none stored, types are
    // downloaded first, then categories.
    private void setupSpinners() {
        this.feedbackTypeAdapter = new FeedbackTypeAdapter(this.activity);
        this.views.spinnerLevel1.setAdapter(this.feedbackTypeAdapter);
        this.views.spinnerLevel1.setDropDownVerticalOffset(150);
        this.views.spinnerLevel1.setDropDownWidth(DisplayUtils.getScreenSize(this.activity).x - DensityUtils.dpToPx(this.activity, 48.0F));
        this.views.spinnerLevel1.setPopupBackgroundResource(R.drawable.drawable_0aee);
        this.feedbackCategoryAdapter = new FeedbackCategoryAdapter(this.activity);
        this.views.spinnerLevel2.setAdapter(this.feedbackCategoryAdapter);
        this.views.spinnerLevel2.setDropDownVerticalOffset(150);
        this.views.spinnerLevel2.setDropDownWidth(DisplayUtils.getScreenSize(this.activity).x - DensityUtils.dpToPx(this.activity, 48.0F));
        this.views.spinnerLevel2.setPopupBackgroundResource(R.drawable.drawable_0aee);
        this.feedbackTypes = DBManager.getDaoSession().getFeedbackTypeDao().loadAll();
        if (feedbackTypes != null && !feedbackTypes.isEmpty()) {
            this.fetchFeedbackCategories((loaded) -> {
                this.onCategoriesLoaded(loaded);
            });
        } else {
            this.fetchFeedbackTypes((fetched) -> {
                this.onFeedbackTypesFetched(fetched);
            });
        }

    }

    private void onLabelDialogConfirm(boolean confirmed) {
        if (confirmed) {
            this.submitWithLocationCheck();
        }

    }

    // Compares md5 with MD5Util.generateMD5 of each stored path, and on a match deletes the new
    // copy and shows a toast. The copy is attached only while fewer than 10 images (the span
    // count) are held; at the cap it stays on disk but is not attached.
    private void onImageSaved(File file, String path, String md5) {
        Log.e("generateMD5-image", "" + md5);

        for(int i = 0; this.bugInfo.getImages() != null && i < this.bugInfo.getImages().size(); ++i) {
            if (md5.equals(MD5Util.generateMD5(this.bugInfo.getImages().get(i)))) {
                ToastUtil.showShortToast(this.getString(R.string.string_0359));
                file.delete();
                return;
            }
        }

        (new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")).setData(Uri.fromFile(file));
        List<String> images = this.bugInfo.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }

        if (images.size() < this.imageAdapter.getSpanCount()) {
            images.add(path);
            this.bugInfo.setImages(images);
            this.imageAdapter.setData(images);
        }

    }

    private void setLogTimeVisible(boolean visible) {
        if (visible) {
            this.views.logTimeLayout.setVisibility(View.VISIBLE);
        } else {
            this.views.logTimeLayout.setVisibility(View.GONE);
        }

    }

    // Lets the OLC support callback change visibility, since view updates are posted to the UI
    // thread here.
    private void postLogTimeVisible(boolean visible) {
        this.activity.runOnUiThread(() -> {
            this.setLogTimeVisible(visible);
        });
    }

    // The cap is the span count of 10, the same number shown in the toast. Below it, code 101 and
    // media permissions lead to openImagePicker.
    private void onImageAddClick(View view) {
        if (this.imageAdapter.getData().size() >= this.imageAdapter.getSpanCount()) {
            ToastUtil.showShortToast(String.format(this.getString(R.string.string_0aba), 10));
        } else {
            this.pendingRequest = 101;
            if (PermissionUtils.hasAllPermissions(this.activity, PermissionGroups.getMediaPermissions())) {
                this.openImagePicker();
            } else {
                this.activity.showNoteDialog(this.getString(R.string.mine_permission_tips), this.getString(R.string.mine_permission_storage), null);
                this.permissionLauncher.launch(PermissionGroups.getMediaPermissions());
            }
        }
    }

    private void onVideoAddClick(View view) {
        this.pickVideos();
    }

    // The log attachment row goes through pickImages, which opens the document picker for log
    // files.
    private void onLogAddClick(View view) {
        this.pickImages();
    }

    private void onXlogClick(View view) {
        this.openXlogActivity();
    }

    // Clears the auto-open flag before launching, as onViewCreated does after an automatic open.
    private void onLogTimeClick(View view) {
        this.activity.clearAutoOpenOldCatch();
        this.openOlcCatch();
    }

    // The article id depends only on Constants.IS_RELEASE; the title is the same in both cases.
    private void onArticleClick(View view) {
        ArticleVo article = new ArticleVo();
        if (Constants.IS_RELEASE == 1) {
            article.setTitle(this.getString(R.string.string_03b0));
            article.setId("24");
        } else {
            article.setTitle(this.getString(R.string.string_03b0));
            article.setId("48");
        }

        ActivityNavigator.startArticleDetail(this.activity, article);
    }

    // A new LogKitDialog is created on every tap.
    private void onLogKitClick(View view) {
        (new LogKitDialog(this.activity)).showSafely();
    }

    // Probability codes are 1 for inevitable and 2 for fortuitous, matching the ones bindBugFields
    // reads.
    private void onProbabilityChanged(RadioGroup group, int checkedId) {
        switch(this.views.rbgBugProbability.getCheckedRadioButtonId()) {
            case R.id.rb_bug_probability_fortuitous:
                this.bugInfo.setProbability(2);
                return;
            case R.id.rb_bug_probability_inevitable:
                this.bugInfo.setProbability(1);
                return;
            default:
        }
    }

    // Validation errors appear in an alert. While GlobalVariable.antiTime is still in the future,
    // a FreezeDialog shows the time until it; otherwise the sensitive tag check, location
    // permission and upload follow. For example, antiTime 30 000 ms ahead gives a positive
    // difference, so the freeze dialog appears. Nothing here calls saveFormToBugInfo.
    public void submit() {
        String validateError = this.validateInput();
        if (!TextUtils.isEmpty(validateError)) {
            this.activity.showAlertDialog(validateError);
        } else if (GlobalVariable.antiTime - System.currentTimeMillis() <= 0L) {
            this.checkSensitiveTags();
        } else {
            FreezeDialog freezeDialog = new FreezeDialog(this.activity);
            freezeDialog.showSafely();
            freezeDialog.showTime(GlobalVariable.antiTime);
        }

    }

    public BugInfo getBugInfo() {
        return this.bugInfo;
    }

    // The result returns under 1021, which only redraws the thumbnails.
    public void openDrawing(String imageFile) {
        this.pendingRequest = 1021;
        Intent intent = new Intent(this.activity, DrawingActivity.class);
        intent.putExtra("imageFile", imageFile);
        this.intentLauncher.launch(intent);
    }

    // Copies the form into bugInfo without validating it. Spinner positions index into
    // feedbackTypes and levelTwoCategories, and a hidden level-two row stores category 0. Contact
    // type is always 1, the bug time is set only once, and the bad-case fields are copied only in
    // bad-case mode.
    public void saveFormToBugInfo() {
        this.bugInfo.setFirstSave(false);
        List<BizAppLogInfo> infoList = new ArrayList<>();

        for(int i = 0; i < this.appLogs.size(); ++i) {
            BizAppLogInfo info = new BizAppLogInfo();
            info.setTime(this.appLogs.get(i).getTime());
            info.setJson(this.appLogs.get(i).getJson());
            infoList.add(info);
        }

        this.bugInfo.setBizAppLogInfoList(infoList);
        int position = this.views.spinnerLevel1.getSelectedItemPosition();
        FeedbackType feedbackType;
        // INVALID_POSITION means the level-one spinner has no selection, in which case the stored
        // type and task type are left unchanged.
        if (position != AdapterView.INVALID_POSITION) {
            feedbackType = this.feedbackTypes.get(position);
            this.bugInfo.setFeedbackTypeId(feedbackType.getId());
            this.bugInfo.setTaskTypeId((int) feedbackType.getTaskTypeId());
            OcspLog.logDebug("当前选中一级：" + feedbackType.getName() + feedbackType.getId());
        }

        if (this.views.llFeedbackCategoryFirstLevel.getVisibility() == View.VISIBLE) {
            position = this.views.spinnerLevel2.getSelectedItemPosition();
            if (position != AdapterView.INVALID_POSITION) {
                FeedbackCategoryVo category = this.levelTwoCategories.get(position);
                this.bugInfo.setFeedbackCategoryId(category.getId());
                OcspLog.logDebug("当前选中二级：" + category.getCategoryName() + category.getId());
            }
        } else {
            this.bugInfo.setFeedbackCategoryId(0L);
        }

        this.bugInfo.setContactType(1);
        if (this.bugInfo.getBugTime() == null) {
            this.bugInfo.setBugTime(new Date());
        }

        this.bugInfo.setBugTitle(this.views.editBugTitle.getText().toString().trim());
        this.bugInfo.setHlink(this.views.linkText.getText().toString().trim());
        this.bugInfo.setContact(this.views.editContact.getText().toString());
        this.saveContact();
        this.bugInfo.setBugDesc(this.views.editBugDesc.getText().toString());
        if (this.badCase) {
            this.bugInfo.setBadcaseQuery(this.views.editBadcaseQuery.getText().toString());
            this.bugInfo.setBadcaseExpectedResult(this.views.editBadcaseExpectedResult.getText().toString());
            this.bugInfo.setBadcaseActualResult(this.views.editBadcaseActualResult.getText().toString());
            this.bugInfo.setBadcasePrecondition(this.views.editBadcasePrecondition.getText().toString());
        }

    }

    // Returns the live list, so changes made by the caller show up here.
    public List<BizAppLogInfoBean> getAppLogs() {
        return this.appLogs;
    }

    // The span count of 10 doubles as the image cap used by refreshImages, onImageSaved and
    // onImageAddClick. Tapping a thumbnail opens the drawing screen on that file; delete removes
    // the file, then its path.
    @SuppressLint("StringFormatMatches")
    void setupImageList() {
        this.imageAdapter = new ImageAdapter(this.activity);
        this.imageAdapter.setSpanCount(10);
        this.views.imageRv.setLayoutManager(new LinearLayoutManager(this.activity));
        this.views.imageRv.setAdapter(this.imageAdapter);
        this.views.imageLayout.setOnClickListener((view) -> {
            this.onImageAddClick(view);
        });
        this.imageAdapter.setListener(new ImageAdapter.ImageItemListener() {
            @Override
            public void onItemClick(int position) {
                SubmitDefaultFragment.this.openDrawing(SubmitDefaultFragment.this.bugInfo.getImages().get(position));
            }

            @Override
            public void onDeleteClick(int position) {
                if (SubmitDefaultFragment.this.bugInfo.getImages() != null && SubmitDefaultFragment.this.bugInfo.getImages().size() > 0 && position < SubmitDefaultFragment.this.bugInfo.getImages().size()) {
                    if (SubmitDefaultFragment.this.bugInfo.getImages().get(position) != null) {
                        FileHelper.deleteFile(SubmitDefaultFragment.this.bugInfo.getImages().get(position));
                    }

                    SubmitDefaultFragment.this.bugInfo.getImages().remove(position);
                    SubmitDefaultFragment.this.imageAdapter.setData(SubmitDefaultFragment.this.bugInfo.getImages());
                }

            }
        });
    }

    // Recomputes badCase from the template and reapplies the mode. With a running task, the xlog
    // action is recomputed from the task's APKs before the must-label tags, which depend on it,
    // are computed again. The LogKit entry points show only when LogKit logs are required.
    public void refreshForTask() {
        this.setBadCaseMode(this.badCase = (TextUtils.isEmpty(bugInfo.getFeedbackTemplate()) ? Boolean.FALSE : bugInfo.getFeedbackTemplate()).equals("badcase"));
        if (this.runningTask != null) {
            String logDirInfo = this.updateLogDirInfo(false, this.runningTask.getTaskApkVoList(), ApkInstallHelper.findApkLogDir(this.activity, this.runningTask.getTaskApkVoList()), this.bugInfo.getRequireLogorzip(), this.bugInfo.getRequireLogkitLog());
            if (TextUtils.isEmpty(logDirInfo)) {
                this.views.logLocationText.setVisibility(View.GONE);
            } else {
                this.views.logLocationText.setVisibility(View.VISIBLE);
                this.views.logLocationText.setText(logDirInfo);
            }
        }

        this.views.logArticle.setVisibility(this.bugInfo.getRequireLogkitLog() > 0 ? View.VISIBLE : View.GONE);
        this.views.logKit.setVisibility(this.bugInfo.getRequireLogkitLog() > 0 ? View.VISIBLE : View.GONE);
        this.views.mustDes.setVisibility(this.bugInfo.getRequireDesc() > 0 ? View.VISIBLE : View.GONE);
        this.views.mustImage.setVisibility(this.bugInfo.getRequireImg() > 0 ? View.VISIBLE : View.GONE);
        this.views.mustVideo.setVisibility(this.bugInfo.getRequireVideo() > 0 ? View.VISIBLE : View.GONE);
        this.views.mustFile.setTag(this.computeMustFileTag(this.bugInfo.getRequireLogorzip(), this.bugInfo.getRequireLogkitLog()));
        this.views.mustApp.setTag(this.computeMustAppTag(this.bugInfo.getRequireLogorzip(), this.bugInfo.getRequireLogkitLog()));
        this.refreshMustLabels();
        this.views.linkLayout.setVisibility(this.bugInfo.getRequireHlink() <= 0 ? View.GONE : View.VISIBLE);
    }

    // registerForActivityResult must be called before the fragment is started, so both launchers
    // are registered here. The arguments written by newInstance are read back under the same keys.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (SubmitActivity) this.getActivity();
        if (this.getArguments() != null) {
            this.bugInfo = (BugInfo) this.getArguments().get("bugInfo");
            this.appInfo = (AppInfo) this.getArguments().get("appInfo");
            this.runningTask = (RunningTaskInfoVo) this.getArguments().get("runningTaskInfoVo");
        }

        this.intentLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
            this.onActivityResult(result);
        });
        this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), (grants) -> {
            this.onPermissionResult(grants);
        });
    }

    // Inflates with the activity's inflater rather than the one passed in, and does not attach the
    // view to the container.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(this.activity).inflate(R.layout.fragment_submit_default, container, false);
    }

    // Re-syncs attachments every time the fragment resumes, including after a picker returns, so
    // files that have disappeared drop out.
    @Override
    public void onResume() {
        super.onResume();
        this.refreshImages();
        this.refreshLogs();
        this.refreshScreencaps();
    }

    // Order matters: initData needs views, setupSpinners and refreshForTask need bugInfo settled,
    // and bindListeners comes last. The voice tip appears on the first two views only; a stored
    // count of 1 shows it and stores 2. The auto-open flag launches the OLC capture once, and the
    // flag is then cleared.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.views = new ContentViewHolder(view);
        if (Constants.IS_OVERSEA) {
            this.views.titleVoiceImg.setVisibility(View.GONE);
            this.views.descriptionVoiceImg.setVisibility(View.GONE);
        }

        this.initData();
        this.fetchSensitiveTags();
        this.setupSpinners();
        this.refreshForTask();
        this.bindListeners();
        int tipsShown = SpUtil.getInt(this.activity, "tips_voice_num", 0);
        if (tipsShown < 2) {
            this.activity.initPopTips(this.views.titleVoiceImg);
            SpUtil.KeyValue[] values = new SpUtil.KeyValue[]{new SpUtil.KeyValue("tips_voice_num", tipsShown + 1)};
            SpUtil.putValues(this.activity, values);
        }

        if (this.activity.isAutoOpenOldCatch()) {
            this.openOlcCatch();
            this.activity.clearAutoOpenOldCatch();
        }

    }

    // The fields are filled by the ContentViewHolder_ViewBinding class. The ids are bound as
    // declared, including toolbar for logArticle, smartRefreshLayout for logKit and btnUpload for
    // appLogTitle.
    @SuppressLint("NonConstantResourceId")
    static class ContentViewHolder {
        @BindView(R.id.add_log)
        TextView addLog;
        @BindView(R.id.app_log_layout)
        LinearLayout appLogLayout;
        @BindView(R.id.btnUpload)
        TextView appLogTitle;
        @BindView(R.id.bug_detail_bad_case_layout_root)
        LinearLayout bugDetailBadCaseLayoutRoot;
        @BindView(R.id.bug_detail_layout)
        LinearLayout bugDetailLayout;
        @BindView(R.id.description_voice_img)
        AppCompatImageView descriptionVoiceImg;
        @BindView(R.id.edit_badcase_actual_result)
        AppCompatEditText editBadcaseActualResult;
        @BindView(R.id.edit_badcase_expected_result)
        AppCompatEditText editBadcaseExpectedResult;
        @BindView(R.id.edit_badcase_precondition)
        AppCompatEditText editBadcasePrecondition;
        @BindView(R.id.edit_badcase_query)
        AppCompatEditText editBadcaseQuery;
        @BindView(R.id.edit_bug_desc)
        AppCompatEditText editBugDesc;
        @BindView(R.id.edit_bug_title)
        AppCompatEditText editBugTitle;
        @BindView(R.id.edit_contact)
        AppCompatEditText editContact;
        @BindView(R.id.image_layout)
        LinearLayout imageLayout;
        @BindView(R.id.image_rv)
        RecyclerView imageRv;
        @BindView(R.id.img_speechassist)
        ImageView imgSpeechassist;
        @BindView(R.id.link_layout)
        LinearLayout linkLayout;
        @BindView(R.id.link_text)
        AppCompatEditText linkText;
        @BindView(R.id.ll_bug_severity)
        LinearLayout llBugSeverity;
        @BindView(R.id.ll_feedback_category_first_level)
        RelativeLayout llFeedbackCategoryFirstLevel;
        @BindView(R.id.ll_feedback_type)
        RelativeLayout llFeedbackType;
        @BindView(R.id.toolbar)
        TextView logArticle;
        @BindView(R.id.smartRefreshLayout)
        AppCompatImageView logKit;
        @BindView(R.id.log_list)
        RecyclerView logList;
        @BindView(R.id.log_location_text)
        TextView logLocationText;
        @BindView(R.id.log_text)
        TextView logText;
        @BindView(R.id.logTime)
        AppCompatTextView logTime;
        @BindView(R.id.logTime_layout)
        ShapeLinearLayout logTimeLayout;
        @BindView(R.id.must_app)
        TextView mustApp;
        @BindView(R.id.must_des)
        TextView mustDes;
        @BindView(R.id.must_file)
        TextView mustFile;
        @BindView(R.id.must_image)
        TextView mustImage;
        @BindView(R.id.must_video)
        TextView mustVideo;
        @BindView(R.id.rb_bug_probability_fortuitous)
        RadioButton rbBugProbabilityFortuitous;
        @BindView(R.id.rb_bug_probability_inevitable)
        RadioButton rbBugProbabilityInevitable;
        @BindView(R.id.rb_bug_severity_block)
        RadioButton rbBugSeverityBlock;
        @BindView(R.id.rb_bug_severity_critical)
        RadioButton rbBugSeverityCritical;
        @BindView(R.id.rb_bug_severity_minor)
        RadioButton rbBugSeverityMinor;
        @BindView(R.id.rb_bug_severity_ordinary)
        RadioButton rbBugSeverityOrdinary;
        @BindView(R.id.rb_bug_type_bug)
        RadioButton rbBugTypeBug;
        @BindView(R.id.rb_bug_type_requirement)
        RadioButton rbBugTypeRequirement;
        @BindView(R.id.rbg_bug_probability)
        RadioGroup rbgBugProbability;
        @BindView(R.id.rbg_bug_severity)
        RadioGroup rbgBugSeverity;
        @BindView(R.id.rbg_bug_type)
        RadioGroup rbgBugType;
        @BindView(R.id.root_app_log_layout)
        LinearLayout rootAppLogLayout;
        @BindView(R.id.spinner_level1)
        Spinner spinnerLevel1;
        @BindView(R.id.spinner_level2)
        Spinner spinnerLevel2;
        @BindView(R.id.spinner_refresh)
        AppCompatImageView spinnerRefresh;
        @BindView(R.id.t2)
        TextView t2;
        @BindView(R.id.t3)
        TextView t3;
        @BindView(R.id.t4)
        TextView t4;
        @BindView(R.id.t5)
        TextView t5;
        @BindView(R.id.t6)
        TextView t6;
        @BindView(R.id.t7)
        TextView t7;
        @BindView(R.id.t8)
        TextView t8;
        @BindView(R.id.t9)
        TextView t9;
        @BindView(R.id.title_voice_img)
        AppCompatImageView titleVoiceImg;
        @BindView(R.id.tv_bug_severity)
        TextView tvBugSeverity;
        @BindView(R.id.tv_bug_type)
        TextView tvBugType;
        @BindView(R.id.tv_contact_type)
        TextView tvContactType;
        @BindView(R.id.tv_feedback_category)
        TextView tvFeedbackCategory;
        @BindView(R.id.tv_label_bug_desc)
        TextView tvLabelBugDesc;
        @BindView(R.id.tv_label_bug_title)
        TextView tvLabelBugTitle;
        @BindView(R.id.tv_occur_probability)
        TextView tvOccurProbability;
        @BindView(R.id.up_layout)
        LinearLayout upLayout;
        @BindView(R.id.upload_log_layout)
        LinearLayout uploadLogLayout;
        @BindView(R.id.upload_video_layout)
        LinearLayout uploadVideoLayout;
        @BindView(R.id.video_list)
        RecyclerView videoList;
        @BindView(R.id.x_log_layout)
        LinearLayout xLogLayout;

        /**
         * ButterKnife.bind locates the binding class by name and fills the fields. A missing view
         * throws from here, out through onViewCreated.
         */
        public ContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
