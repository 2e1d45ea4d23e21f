/*
 * Gathers the attachments and form input for a task result or a supplementary feedback, uploads
 * the files through UpLoadFileManager and sends one request through FeedbackSubmitter. onCreate
 * reads the UpLoadFileBean extra and calls, in order, bindFormState (field visibility and restored
 * text), bindTaskData (seeds the image, log-file and video lists and their adapters) and
 * bindListeners. Every picker, the OLC capture screen and the xlog action share one
 * ActivityResultLauncher, so the requestCode field, set just before each launch, routes results
 * and permission grants. On submit, validateInput checks the required fields. submitUpload then
 * drives the manager's callbacks, which fill three request objects; task type and the supplement
 * flag pick which one is sent before the screen finishes with result 200.
 */
package com.heytap.ocsp.client.defect.upload;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.other.AppLogBean;
import com.heytap.ocsp.client.bean.other.BizAppLogInfoBean;
import com.heytap.ocsp.client.bean.other.EarInputBean;
import com.heytap.ocsp.client.bean.other.FileBean;
import com.heytap.ocsp.client.bean.other.ImageBean;
import com.heytap.ocsp.client.bean.other.UploadBean;
import com.heytap.ocsp.client.bean.other.VideoBean;
import com.heytap.ocsp.client.common.activity.BaseActivity;
import com.heytap.ocsp.client.common.view.custom.EmptyRecyclerView;
import com.heytap.ocsp.client.common.view.dialog.CancelableLoadingDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.common.view.dialog.LogKitDialog;
import com.heytap.ocsp.client.common.view.dialog.NetworkFrequencyDialog;
import com.heytap.ocsp.client.common.view.dialog.OlcDownTimeDialog;
import com.heytap.ocsp.client.common.view.dialog.PermissionSettingDialog;
import com.heytap.ocsp.client.common.view.dialog.UploadProgressDialog;
import com.heytap.ocsp.client.common.view.mode.TitleBarEnum;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.constants.Constants;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.constants.TaskType;
import com.heytap.ocsp.client.fenum.BusinessTypeEnum;
import com.heytap.ocsp.client.defect.fragment.ImageFileAdapter;
import com.heytap.ocsp.client.defect.fragment.LogAdapter;
import com.heytap.ocsp.client.defect.fragment.ScreenCapAdapter;
import com.heytap.ocsp.client.fenum.OlcCatchWayEnum;
import com.heytap.ocsp.client.network.domain.req.EarSubmitReq;
import com.heytap.ocsp.client.network.domain.req.RaiseFeedbackReqVo;
import com.heytap.ocsp.client.network.domain.req.SubmitRewardOrItemResultReq;
import com.heytap.ocsp.client.network.domain.req.SupplementSubmitReq;
import com.heytap.ocsp.client.network.domain.resp.UploadUrlResp;
import com.heytap.ocsp.client.network.domain.vo.ArticleVo;
import com.heytap.ocsp.client.olc.OlcFrequency;
import com.heytap.ocsp.client.olc.OlcUploadHelper;
import com.heytap.ocsp.client.olc.activity.OlcOldCatchActivity;

import app.util.ActivityNavigator;
import app.util.ActivityUtils;
import app.util.DateUtil;
import app.util.DensityUtils;
import app.util.DensityUtils;
import app.util.DisplayUtils;
import app.util.FeedbackSubmitter;
import app.util.FilePathUtil;
import app.util.KeyboardHeightWatcher;
import app.util.Md5Helper;
import app.util.OcspLog;
import app.util.PermissionUtils;
import app.util.SpUtil;
import app.util.ToastUtil;
import app.util.UriFileUtils;
import app.util.UserAgreeLog;

import files.FileHelper;
import logkit.LogKitLauncher;
import permission.PermissionGroups;
import executor.RequestQueueHolder;

import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 任务提交附件的界面
 */
@SuppressLint("NonConstantResourceId")
public class UpLoadFileActivity extends BaseActivity implements View.OnTouchListener {

    // ==================== Views (butterknife) ====================
    @BindView(R.id.product_name)
    TextView productName;
    /**
     * Shown with the product name and original feedback id only on supplement screens, and only
     * when the bean carries a task name.
     */
    @BindView(R.id.original_task_name)
    TextView originalTaskName;
    @BindView(R.id.original_feedback_info_layout)
    LinearLayout originalFeedbackLayout;
    @BindView(R.id.original_feedback_id)
    TextView originalFeedbackId;

    @BindView(R.id.image_layout)
    LinearLayout imageLayout;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.must_image)
    TextView mustImage;

    @BindView(R.id.file_rv)
    EmptyRecyclerView fileRv;
    @BindView(R.id.must_file)
    TextView mustFile;

    @BindView(R.id.video_rv)
    EmptyRecyclerView videoRv;
    @BindView(R.id.must_video)
    TextView mustVideo;

    @BindView(R.id.log_article)
    TextView logArticle;
    @BindView(R.id.log_kit)
    AppCompatImageView logKit;
    @BindView(R.id.radio_group_result)
    RadioGroup radioGroupResult;
    /**
     * Visible only when requireLogkitid is nonzero, and hidden for non-supplement ear tasks;
     * validateInput reads the bean flag, not this visibility.
     */
    @BindView(R.id.layout_id)
    LinearLayout layoutId;
    @BindView(R.id.feedback_id_textView)
    EditText feedbackIdTextView;
    @BindView(R.id.must_id)
    TextView mustId;
    @BindView(R.id.layout_result)
    LinearLayout layoutResult;
    /**
     * Row of three reason buttons, shown only when result rb3 is checked; reason_text below it
     * appears only for the "other" reason (executeResult 4).
     */
    @BindView(R.id.reason_layout)
    HorizontalScrollView reasonLayout;
    @BindView(R.id.reason_1)
    ShapeTextView reason1;
    @BindView(R.id.reason_2)
    ShapeTextView reason2;
    @BindView(R.id.reason_other)
    ShapeTextView reasonOther;
    @BindView(R.id.reason_text)
    EditText reasonText;
    @BindView(R.id.layout_link)
    LinearLayout layoutLink;
    @BindView(R.id.content_link)
    EditText contentLink;
    @BindView(R.id.must_link)
    TextView mustLink;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.content_des)
    EditText contentDes;
    @BindView(R.id.must_content)
    TextView mustContent;
    @BindView(R.id.log_time)
    AppCompatTextView logTime;
    /**
     * Filled by refreshAppLogList with one plain TextView per app log entry; it is cleared and
     * rebuilt on every refresh.
     */
    @BindView(R.id.app_log_layout)
    LinearLayout appLogLayout;
    @BindView(R.id.root_app_log_layout)
    LinearLayout rootAppLogLayout;
    /**
     * The xlog capture is launched from the rband_kit button through onClick; app log entries
     * arrive in analyseXLogResult.
     */
    @BindView(R.id.app_log_title)
    TextView appLogTitle;
    @BindView(R.id.must_app)
    TextView mustApp;
    /**
     * OLC capture row. It shows only when OLC is supported and the task is not a trial, and
     * onComplete sends the OLC fields in the reward request only while it is visible.
     */
    @BindView(R.id.log_time_layout)
    ShapeLinearLayout logTimeLayout;

    /**
     * Ear form, shown only for type 12 tasks that are not supplements; validateInput checks four
     * of its fields only while this is visible.
     */
    @BindView(R.id.root_ear_layout)
    LinearLayout rootEarLayout;
    @BindView(R.id.root_sys_log_layout)
    LinearLayout rootSysLogLayout;

    @BindView(R.id.log_location_text)
    TextView logLocationText;

    @BindView(R.id.btn_upload)
    ShapeTextView btnUpload;

    @BindView(R.id.ear_model)
    AppCompatEditText earModel;
    @BindView(R.id.ear_mac)
    AppCompatEditText earMac;
    @BindView(R.id.ear_version)
    AppCompatEditText earVersion;
    @BindView(R.id.ear_mobile_type)
    AppCompatEditText earMobileType;
    @BindView(R.id.ear_contact)
    AppCompatEditText earContact;
    /**
     * Its view tag holds the chosen down time as epoch milliseconds (a Long), so the dialog can
     * reopen at that time.
     */
    @BindView(R.id.ear_down_time)
    AppCompatTextView earDownTime;
    /**
     * Its view tag holds the chosen OlcFrequency value as an Integer; onComplete reads the tag
     * into the ear request's replication rate.
     */
    @BindView(R.id.ear_down_frequency)
    AppCompatTextView earDownFrequency;

    // ==================== 数据与状态 ====================
    private static final int REQ_IMAGE = 101;
    /**
     * The picker codes REQ_IMAGE, REQ_VIDEO and REQ_FILE share one result branch in
     * handleActivityResult, which sends each URI on by its MIME type. The code only says which
     * picker asked, so the permission path can reopen the same one.
     */
    private static final int REQ_VIDEO = 102;
    private static final int REQ_FILE = 103;
    /**
     * REQ_XLOG and REQ_OLC route launcher results to analyseXLogResult and analyseOlcResult. These
     * codes go only into the requestCode field, never into an intent.
     */
    private static final int REQ_XLOG = 2500;
    private static final int REQ_OLC = 2501;
    /**
     * Marks the location permission request made before submitting; onPermissionResult continues
     * to submitUpload when it sees this code.
     */
    private static final int REQ_CHECK_PERMISSION = 1022;

    /**
     * Read from the intent in onCreate and used without a null check, so callers must always
     * supply it. It decides which sections show, what validateInput demands and which submit call
     * runs.
     */
    private UpLoadFileBean upLoadFileBean;
    /**
     * These three lists are the same instances handed to uploadData and to the adapters after
     * every change. Videos are capped at 3, images at 10 and picked files at 3 before picking.
     */
    private final ArrayList<VideoBean> videoList = new ArrayList<>();
    private final ArrayList<ImageBean> imageList = new ArrayList<>();
    private final ArrayList<FileBean> fileList = new ArrayList<>();

    /**
     * Entries returned by the xlog activity plus any carried in the bean. They are shown by
     * refreshAppLogList and sent as appxlogInfo in the supplement request.
     */
    List<BizAppLogInfoBean> appLogList = new ArrayList<>();

    /**
     * Created in bindTaskData and holding the three attachment lists, so it is null until then;
     * UpLoadFileManager receives it in submitUpload.
     */
    private UploadBean uploadData;
    /**
     * Remembers the last reason chosen under rb3 (2, 3 or 4) so re-checking rb3 restores it; 0
     * means no reason was chosen yet.
     */
    private int lastExecuteResult;
    /**
     * Submitted result. 0 is rb1 and 1 is rb2; 2 and 3 are the first two reasons and 4 is the
     * other reason, whose text validateInput requires for type 4 tasks.
     */
    private int executeResult;
    /**
     * Shared routing key, overwritten before every launch or permission request;
     * handleActivityResult and onPermissionResult both switch on it.
     */
    int requestCode;
    /**
     * Intent action of the app log activity, taken from the bean. When it is empty the app log
     * section stays hidden and log requirements fall on the file list.
     */
    private String xlogActivity;

    /**
     * The OLC capture results feedbackId, fileKey, fileName and olcDuration start from the bean
     * and are replaced by analyseOlcResult. They are passed back to OlcOldCatchActivity and copied
     * into the requests.
     */
    String feedbackId;
    String fileKey;
    String fileName;
    long olcDuration;

    /**
     * Created on the first submit and reused afterwards; each submit installs a new dismiss
     * listener tied to its own manager.
     */
    private UploadProgressDialog progressDialog;
    /**
     * From the intent; when true, onCreate opens the OLC capture screen right after the views are
     * bound.
     */
    boolean autoOpenOldCatch;

    /**
     * Created in bindTaskData; bindListeners attaches their callbacks, so it must run after that
     * method.
     */
    private ImageFileAdapter imageAdapter;
    private LogAdapter logAdapter;
    private ScreenCapAdapter screenCapAdapter;

    /**
     * Both launchers are registered in onCreate. The Activity Result API requires registration
     * before the activity is started.
     */
    private ActivityResultLauncher<Intent> activityLauncher;
    private ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Checked in onSubmitClick; submitting first requests coarse location when it is missing.
     */
    String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * View id of the ear field that last received ACTION_UP. A second tap on the same field closes
     * the history popup instead of showing it again; it starts at 0.
     */
    int lastTouchedId;
    /**
     * The popup and its text view are built lazily on the first showEarHistoryPopup and reused for
     * every ear field.
     */
    PopupWindow popupWindow;
    AppCompatTextView popupTextView;
    private PermissionSettingDialog permissionDialog;
    /**
     * Both dialogs are built on first use and kept, so their listeners are attached only once.
     */
    OlcDownTimeDialog downTimeDialog;
    NetworkFrequencyDialog frequencyDialog;

    /**
     * Formats the ear down time and the app log times in LocalTime.LOCAL_TIME, for example
     * 1700000000000 ms as a "yyyy-MM-dd HH:mm:ss" string.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

    /**
     * Captured once in bindListeners and changed in place by the keyboard callbacks.
     */
    ViewGroup.MarginLayoutParams scrollViewParams;

    @BindView(com.platform.oms.oauth.R.id.scrollView)
    ScrollView scrollView;

    /**
     * Keeps a persistable read grant so the URI stays readable later; the pickers add
     * FLAG_GRANT_PERSISTABLE_URI_PERMISSION for this. The resolver's MIME type then picks the
     * handler: a type beginning "image" goes to addImageFromUri, "video" to addVideoFromUri, any
     * other type to addFileFromUri, and a null or empty type only shows a toast.
     */
    private synchronized void handleClipUri(Uri uri) {
        ContentResolver resolver = this.getContentResolver();
        // 获取读取Uri权限
        resolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String fileType = resolver.getType(uri);
        Log.e("clipData=", uri + "   fileType=" + fileType + "  " + FilePathUtil.getPathFromUri(this, uri));
        if (TextUtils.isEmpty(fileType)) {
            ToastUtil.showShortToast(getString(R.string.select_unknow_file));
        } else {
            if (fileType.startsWith("image")) {
                addImageFromUri(resolver, uri);
            } else if (fileType.startsWith("video")) {
                addVideoFromUri(resolver, uri);
            } else {
                addFileFromUri(resolver, uri);
            }
        }
    }

    /**
     * The extras are read into locals that shadow the fields, and the fields change only when
     * duration is positive and fileKey is present. A missing duration extra reads as 0, so the
     * earlier OLC values and the logTime text stay as they were.
     */
    private void analyseOlcResult(Intent data) {
        String feedbackId = data.getStringExtra("feedbackId");
        String fileKey = data.getStringExtra("fileKey");
        String fileName = data.getStringExtra("fileName");
        long duration = data.getLongExtra("duration", 0);
        Log.e("analyseOlc", "feedbackId=" + feedbackId + "  fileKey=" + fileKey + "  fileName=" + fileName + "  duration=" + duration);
        if (duration > 0 && !TextUtils.isEmpty(fileKey)) {
            logTime.setText(DateUtil.formatClockTime(duration));
            this.feedbackId = feedbackId;
            this.fileKey = fileKey;
            this.fileName = fileName;
            this.olcDuration = duration;
        }
    }

    /**
     * The xlog activity returns JSON under "result"; an empty value is treated as a cancel and
     * only shows a toast. The raw JSON is kept on the entry and only its time field is parsed out.
     * If parsing fails, a toast with the message is shown and nothing is added to appLogList.
     */
    private void analyseXLogResult(Intent data) {
        if (data == null) {
            return;
        }
        Log.e("======", "analyseXLog data=  " + data);
        Bundle dataBundle = data.getExtras();
        if (dataBundle == null) {
            return;
        }
        String jsonInfo = dataBundle.getString("result");
        Log.e("======", "analyseXLog jsonInfo=" + jsonInfo);
        BizAppLogInfoBean infoBean = new BizAppLogInfoBean();
        if (TextUtils.isEmpty(jsonInfo)) {
            ToastUtil.showShortToast(getString(R.string.cancled));
            return;
        } else {
            infoBean.setJson(jsonInfo);
            try {
                AppLogBean logBean = new Gson().fromJson(jsonInfo, new TypeToken<AppLogBean<Object>>() {
                }.getType());
                String time = logBean.getTime();
                infoBean.setTime(time);
                appLogList.add(infoBean);
                refreshAppLogList();
            } catch (Exception e) {
                ToastUtil.showShortToast(getString(R.string.cancled) + e.getMessage());
            }
        }
    }

    /**
     * Launches by implicit action, so the target app resolves it. When nothing handles the action,
     * launch throws, the catch shows activity_not_found, and requestCode is left at REQ_XLOG. The
     * result comes back to analyseXLogResult.
     */
    private void launchAction(String action) {
        try {
            // 通过Action
            this.requestCode = REQ_XLOG;
            Intent intent = new Intent();
            intent.setAction(action);
            intent.putExtra("from", "zhong_test");
            this.activityLauncher.launch(intent);
        } catch (Exception e) {
            ToastUtil.showShortToast(this.getString(R.string.activity_not_found));
        }
    }

    /**
     * Returns true when input is missing, after showing one dialog with the first failing message;
     * onSubmitClick stops on true. Checks run in a fixed order and the first hit wins. For
     * example, a type 4 task with the other reason selected and blank reason text reports
     * msg_enter_reason even if required images are also missing.
     */
    private boolean validateInput() {
        String error = null;
        int taskType = upLoadFileBean.getType();
        if (taskType == 4 && executeResult == 4 && TextUtils.isEmpty(reasonText.getText().toString().trim())) {
            error = getString(R.string.msg_enter_reason);
        } else if (upLoadFileBean.getRequireLogkitid() > 0 && TextUtils.isEmpty(feedbackIdTextView.getText().toString().trim())) {
            error = getString(R.string.msg_enter_feedback_id);
        } else if (upLoadFileBean.getRequireHlink() > 0 && TextUtils.isEmpty(contentLink.getText().toString().trim())) {
            error = getString(R.string.msg_enter_link);
        } else if (upLoadFileBean.getRequireDesc() > 0 && TextUtils.isEmpty(contentDes.getText().toString().trim())) {
            error = getString(R.string.msg_enter_content);
        } else if (upLoadFileBean.getRequireImg() > 0 && (uploadData.getImages() == null || uploadData.getImages().size() == 0)) {
            error = getString(R.string.msg_select_image);
        } else if (mustApp.getVisibility() == View.VISIBLE && appLogList.size() == 0 && upLoadFileBean.getBugType() == 1) {
            error = getString(R.string.msg_select_app_log);
        } else if (mustFile.getVisibility() == View.VISIBLE && (uploadData.getLogList() == null || uploadData.getLogList().size() == 0) && upLoadFileBean.getBugType() == 1 && TextUtils.isEmpty(fileKey)) {
            error = getString(R.string.msg_select_file);
        } else if (upLoadFileBean.getRequireVideo() > 0 && (uploadData.getVideoUris() == null || uploadData.getVideoUris().size() == 0)) {
            error = getString(R.string.msg_select_video);
        } else if (rootEarLayout.getVisibility() == View.VISIBLE) {
            if (earModel.getText() != null && TextUtils.isEmpty(earModel.getText().toString().trim())) {
                error = getString(R.string.msg_ear_code_name);
            } else if (earMac.getText() != null && TextUtils.isEmpty(earMac.getText().toString().trim())) {
                error = getString(R.string.msg_earc_even);
            } else if (earVersion.getText() != null && TextUtils.isEmpty(earVersion.getText().toString().trim())) {
                error = getString(R.string.msg_ear_software_version);
            } else if (earMobileType.getText() != null && TextUtils.isEmpty(earMobileType.getText().toString().trim())) {
                error = getString(R.string.msg_ear_ph_mb_last_4_code);
            }
        }
        if (!TextUtils.isEmpty(error)) {
            showAlertDialog(error);
        }
        return error != null;
    }

    /**
     * Validation comes first, then location permission. When the permission is missing,
     * REQ_CHECK_PERMISSION makes onPermissionResult call submitUpload once the request returns.
     */
    private void onSubmitClick() {
        if (validateInput()) {
            return;
        }
        if (!PermissionUtils.hasAllPermissions(this, permissions)) {
            showNoteDialog(getString(R.string.permission_apply), getString(R.string.apply_permission_other), null);
            this.requestCode = REQ_CHECK_PERMISSION;
            this.permissionLauncher.launch(permissions);
        } else {
            submitUpload();
        }
    }

    /**
     * Reads the display name and size from the provider row. It then hashes the whole content on
     * this thread, and a read failure leaves the MD5 empty. A pick is rejected with a toast when
     * its URI string or MD5 matches a file already listed, so the same content picked from two
     * locations is caught.
     */
    private void addFileFromUri(ContentResolver resolver, Uri uri) {
        String[] proj = {MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = resolver.query(uri, proj, null, null, null);

        // A null cursor or an empty row adds nothing and shows no message.
        if (cursor != null && cursor.moveToFirst()) {
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
            // 文件大小
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
            //文件名字
            String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
            cursor.close();
            FileBean bean = new FileBean();
            bean.setUrl(uri.toString());
            bean.setUri(uri);
            bean.setName(fileName);
            bean.setFileSize(size);
            try {
                String md5 = md5OfUri(resolver, uri);
                bean.setMd5(md5);
            } catch (Exception e) {
                bean.setMd5("");
            }
            for (FileBean fileBean : fileList) {
                if (uri.toString().equals(fileBean.getUrl()) || bean.getMd5().equals(fileBean.getMd5())) {
                    ToastUtil.showShortToast(getString(R.string.msg_repeat_file_upload));
                    return;
                }
            }
            fileList.add(bean);
            // The adapter and uploadData both get the same fileList, so a later removal through
            // onFileItemRemove updates both.
            logAdapter.setData(fileList);
            uploadData.setLogList(fileList);
            OcspLog.logDebug("===== FILE" + "   DISPLAY_NAME=" + fileName + "\n" + "MIME_TYPE=" + mimeType + "\n" + "SIZE=" + size + "\nMd5=" + bean.getMd5());
        }
    }

    /**
     * Once 10 images are held, further picks are dropped without a message; duplicates are
     * detected by Uri equality only. Source 0 marks a picked image, whereas entries copied from
     * the bean have source 1, which decides how a tap opens it and what releaseImages deletes.
     */
    private synchronized void addImageFromUri(ContentResolver resolver, Uri uri) {
        if (imageList.size() >= 10) {
            return;
        }
        String path = FilePathUtil.getPathFromUri(this, uri);
        for (int i = 0; i < imageList.size(); i++) {
            if (uri.equals(imageList.get(i).getUri())) {
                ToastUtil.showShortToast(getString(R.string.msg_repeat_select_video));
                return;
            }
        }
        String[] proj = {MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME};
        ImageBean bean = new ImageBean();
        bean.setUrl(path);
        bean.setUri(uri);
        bean.setSource(0);
        Cursor cursor = resolver.query(uri, proj, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
            String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));

            bean.setName(fileName);
        }
        if (cursor != null) {
            cursor.close();
        }
        imageList.add(bean);
        uploadData.setImages(imageList);
        imageAdapter.setData(uploadData.getImages());

    }

    /**
     * Streams the content in 8192-byte chunks into an MD5 digest and returns 32 lowercase hex
     * characters, two per byte through %02x; for example a byte of value 10 becomes "0a". Failures
     * from opening or reading propagate to the caller.
     */
    private static String md5OfUri(ContentResolver resolver, Uri uri) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = resolver.openInputStream(uri)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                digest.update(buf, 0, n);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * The limit of 3 is checked before hashing starts, and again in addVideoWithMd5 when the hash
     * arrives. The loading dialog shown here is closed in addVideoWithMd5 on every path.
     */
    private synchronized void addVideoFromUri(ContentResolver resolver, Uri uri) {
        if (videoList.size() >= 3) {
            return;
        }
        CancelableLoadingDialog.showLoading(this);
        // The hash is computed asynchronously from the file path, and the callback continues in
        // addVideoWithMd5 with the URI captured here.
        Md5Helper.generateMd5Async(this, FilePathUtil.getPathFromUri(this, uri), md5 -> {
            addVideoWithMd5(uri, md5);
        });
    }

    /**
     * Runs from onDestroy. It deletes the file at the url of every image whose source is not 0,
     * meaning the bean entries, and leaves picked images alone.
     */
    private void releaseImages() {
        if (uploadData == null || uploadData.getImages() == null) {
            return;
        }
        for (int i = 0; i < uploadData.getImages().size(); i++) {
            if (uploadData.getImages().get(i).getSource() == 0) {
                continue;
            }
            FileHelper.deleteFile(uploadData.getImages().get(i).getUrl());
        }
    }

    /**
     * Builds the log location hint and also sets the app log section visibility. The app log path
     * line needs a log dir, a log/zip requirement and no xlog action; the logkit line needs a
     * logkit dir and the logkit requirement. For example, with both requirements, dir "/a" and no
     * xlog action, the result is the applog_path text plus "/a", a newline, then the logkit_path
     * text plus its dir. With an xlog action only the logkit line remains, and with neither line
     * the null-path tip is used.
     */
    private String buildLogLocationText(String applogDir, int logRequire, int xlogRequire) {
        rootAppLogLayout.setVisibility(TextUtils.isEmpty(xlogActivity) ? View.GONE : View.VISIBLE);
        String logkitPath = LogKitLauncher.getLogBaseDir(this);
        StringBuilder sb = new StringBuilder();
        sb.append("");
        if (!TextUtils.isEmpty(applogDir) && logRequire > 0 && TextUtils.isEmpty(xlogActivity)) {
            sb.append(getString(R.string.applog_path)).append(applogDir);
        }
        if (!TextUtils.isEmpty(logkitPath) && xlogRequire > 0) {
            // A newline is added only when the app log line is already there, which can only
            // happen when xlogActivity is empty.
            if (!TextUtils.isEmpty(sb.toString()) && TextUtils.isEmpty(xlogActivity)) {
                sb.append("\n");
            }
            sb.append(getString(R.string.logkit_path)).append(logkitPath);
        }
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append(getString(R.string.logkit_path_null_tips));
        }
        return sb.toString();
    }

    /**
     * Seeds the OLC state and the three attachment lists from the bean, then creates the adapters
     * that bindListeners later wires. The lists use addAll, so they keep the instances that
     * uploadData and the adapters share.
     */
    private void bindTaskData() {
        feedbackId = upLoadFileBean.getFeedbackId();
        olcDuration = upLoadFileBean.getOlcDuration();
        fileKey = upLoadFileBean.getOlcFileKey();
        fileName = upLoadFileBean.getOlcFileName();

        // A stored duration of 0 shows the start prompt; any other value is shown as clock time.
        String logTimeText = (upLoadFileBean.getOlcDuration() == 0) ? getString(R.string.log_time_start) : DateUtil.formatClockTime(upLoadFileBean.getOlcDuration());
        logTime.setText(logTimeText);

        logArticle.setVisibility(upLoadFileBean.getRequireLogkitLog() > 0 ? View.VISIBLE : View.GONE);
        logKit.setVisibility(upLoadFileBean.getRequireLogkitLog() > 0 ? View.VISIBLE : View.GONE);
        String locationInfo = buildLogLocationText(upLoadFileBean.getLogBaseDir(), upLoadFileBean.getRequireLogorzip(), upLoadFileBean.getRequireLogkitLog());
        logLocationText.setText(locationInfo);
        if (logLocationText.getText() == null || TextUtils.isEmpty(logLocationText.getText().toString())) {
            logLocationText.setVisibility(View.GONE);
        } else {
            logLocationText.setVisibility(View.VISIBLE);
        }
        uploadData = new UploadBean();
        imageList.addAll(collectImages());
        uploadData.setImages(imageList);
        imageAdapter = new ImageFileAdapter(this);
        imageRv.setLayoutManager(new LinearLayoutManager(this));
        imageRv.setAdapter(imageAdapter);
        imageAdapter.setData(this.imageList);

        logAdapter = new LogAdapter(this);
        fileRv.setLayoutManager(new LinearLayoutManager(this));
        fileList.addAll(collectLogFiles());
        uploadData.setLogList(fileList);
        logAdapter.setData(this.fileList);
        fileRv.setAdapter(logAdapter);

        videoRv.setLayoutManager(new LinearLayoutManager(this));
        videoList.addAll(collectVideos());
        uploadData.setVideoUris(videoList);
        screenCapAdapter = new ScreenCapAdapter(this);
        // Thumbnails are asked at the size item_screen_cap shows them, 48dp square.
        screenCapAdapter.setResolverAndSize(this.getContentResolver(), DensityUtils.dpToPx(this, 48), DensityUtils.dpToPx(this, 48));
        videoRv.setAdapter(screenCapAdapter);
        screenCapAdapter.setData(videoList);
        // The OLC row hides for trial tasks even on devices that support OLC, which also keeps the
        // OLC fields out of the reward request.
        if (OlcUploadHelper.isOlcSupported(this) && upLoadFileBean.getIsTrial() == 0) {
            logTimeLayout.setVisibility(View.VISIBLE);
        } else {
            logTimeLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindEarListeners() {
        earDownTime.setOnClickListener(this::showDownTimeDialog);
        earDownFrequency.setOnClickListener(this::showFrequencyDialog);

        earModel.setOnTouchListener(this);
        earMac.setOnTouchListener(this);
        earVersion.setOnTouchListener(this);
        earMobileType.setOnTouchListener(this);
        earContact.setOnTouchListener(this);
    }

    private void bindListeners() {
        logTimeLayout.setOnClickListener(this::onLogTimeClick);

        scrollViewParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
        // A keyboard event updates the shared margin object and sets it back on the ScrollView,
        // because setLayoutParams is what asks for a new layout pass. The bottom margin is 0 while
        // the keyboard shows and equals the reported height after it hides.
        KeyboardHeightWatcher.attach(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                scrollViewParams.setMargins(0, 0, 0, 0);
                scrollView.setLayoutParams(scrollViewParams);
            }

            @Override
            public void onKeyboardHidden(int height) {
                scrollViewParams.setMargins(0, 0, 0, height);
                scrollView.setLayoutParams(scrollViewParams);
            }
        });
        logArticle.setOnClickListener(this::onArticleClick);
        logKit.setOnClickListener(this::onLogKitClick);
        imageLayout.setOnClickListener(this::onImageLayoutClick);
        //点击图片回调
        imageAdapter.setListener(new ImageFileAdapter.ImageFileItemListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    if (imageAdapter.getData().get(position).getSource() == 0) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(imageAdapter.getData().get(position).getUri(), "image/*");
                        startActivity(intent);
                    } else {
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(imageAdapter.getData().get(position).getUrl());
                        ActivityNavigator.startImageDetail(UpLoadFileActivity.this, arrayList, 0);
                    }
                } catch (Exception e) {
                    OcspLog.logDebug("video can not open it." + e);
                }

            }

            @Override
            public void onDeleteClick(int position) {
                // Removes by adapter position from the shared list and hands the same list back to
                // uploadData and the adapter.
                if (imageList.size() > 0) {
                    imageList.remove(position);
                    uploadData.setImages(imageList);
                    imageAdapter.setData(imageList);
                }
            }
        });

        logAdapter.setOnItemClickListener(this::onFileItemRemove);

        screenCapAdapter.setListener(new ScreenCapAdapter.ScreenCapItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // A picked video (source 0) opens by its Uri; a bean video is opened by
                    // parsing its stored url.
                    if (screenCapAdapter.getData().get(position).getSource() == 0) {
                        intent.setDataAndType(screenCapAdapter.getData().get(position).getUri(), "video/*");
                    } else {
                        intent.setDataAndType(Uri.parse(screenCapAdapter.getData().get(position).getUrl()), "video/*");
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    OcspLog.logDebug("video can not open it." + e);
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                // The adapter keeps a copy of the list: setData gives it the list without the
                // removed row and rebinds every row, so later delete callbacks get the shifted
                // positions.
                if (position < videoList.size()) {
                    videoList.remove(position);
                    uploadData.setVideoUris(videoList);
                    screenCapAdapter.setData(videoList);
                }
            }
        });
        // The radio group and the reason buttons keep executeResult and lastExecuteResult in step
        // with what the screen shows.
        radioGroupResult.setOnCheckedChangeListener(this::onResultChecked);
        reason1.setOnClickListener(this::onReason1Click);
        reason2.setOnClickListener(this::onReason2Click);
        reasonOther.setOnClickListener(this::onReasonOtherClick);
        bindEarListeners();
    }

    /**
     * Restores text fields from the bean and sets which sections and "required" markers show. This
     * runs before bindListeners, so radioGroupResult.check here does not fire onResultChecked and
     * executeResult is set directly. Values other than 0 to 3 fall into the other-reason case; for
     * example, a stored 5 becomes 4 with the reason text visible.
     */
    private void bindFormState() {
        if (!TextUtils.isEmpty(upLoadFileBean.getLogKit())) {
            feedbackIdTextView.setText(upLoadFileBean.getLogKit());
        }
        if (!TextUtils.isEmpty(upLoadFileBean.getBlockReason())) {
            reasonText.setText(upLoadFileBean.getBlockReason());
        }
        if (!TextUtils.isEmpty(upLoadFileBean.getDes())) {
            contentDes.setText(upLoadFileBean.getDes());
        }
        if (!TextUtils.isEmpty(upLoadFileBean.getLink())) {
            contentLink.setText(upLoadFileBean.getLink());
        }
        if (upLoadFileBean.getType() == 4) {
            layoutResult.setVisibility(View.VISIBLE);
            if (upLoadFileBean.getExecuteResult() == 0) {
                reasonLayout.setVisibility(View.GONE);
                reasonText.setVisibility(View.GONE);
                executeResult = 0;
                radioGroupResult.check(R.id.rb1);
            } else if (upLoadFileBean.getExecuteResult() == 1) {
                reasonLayout.setVisibility(View.GONE);
                reasonText.setVisibility(View.GONE);
                executeResult = 1;
                radioGroupResult.check(R.id.rb2);
            } else {
                reasonLayout.setVisibility(View.VISIBLE);
                radioGroupResult.check(R.id.rb3);
                if (upLoadFileBean.getExecuteResult() == 2) {
                    executeResult = 2;
                    lastExecuteResult = 2;
                    reasonText.setVisibility(View.GONE);
                    updateReasonButton(reason1, true);
                    updateReasonButton(reason2, false);
                    updateReasonButton(reasonOther, false);
                } else if (upLoadFileBean.getExecuteResult() == 3) {
                    executeResult = 3;
                    lastExecuteResult = 3;
                    reasonText.setVisibility(View.GONE);
                    updateReasonButton(reason1, false);
                    updateReasonButton(reason2, true);
                    updateReasonButton(reasonOther, false);
                } else {
                    executeResult = 4;
                    lastExecuteResult = 4;
                    reasonText.setVisibility(View.VISIBLE);
                    updateReasonButton(reason1, false);
                    updateReasonButton(reason2, false);
                    updateReasonButton(reasonOther, true);
                }
            }
        } else {
            layoutResult.setVisibility(View.GONE);
        }
        if (upLoadFileBean.getRequireLogkitid() == 0) {
            layoutId.setVisibility(View.GONE);
        } else {
            layoutId.setVisibility(View.VISIBLE);
        }
        if (upLoadFileBean.getRequireHlink() == 0) {
            layoutLink.setVisibility(View.GONE);
        } else {
            layoutLink.setVisibility(View.VISIBLE);

        }
        if (upLoadFileBean.getRequireDesc() == 0) {
            mustContent.setVisibility(View.GONE);
        } else {
            mustContent.setVisibility(View.VISIBLE);

        }
        if (upLoadFileBean.getRequireImg() == 0) {
            mustImage.setVisibility(View.GONE);
        } else {
            mustImage.setVisibility(View.VISIBLE);

        }
        if (upLoadFileBean.getRequireVideo() == 0) {

            mustVideo.setVisibility(View.GONE);
        } else {
            mustVideo.setVisibility(View.VISIBLE);
        }
        // Without an xlog action, any log requirement makes the file marker visible unless bugType
        // is 2. With one, the log/zip flag drives the app log marker and the logkit flag drives
        // the file marker. For example, requireLogorzip 1 and requireLogkitLog 0 with bugType 1
        // shows mustFile without xlog, but shows mustApp and hides mustFile with xlog.
        if (TextUtils.isEmpty(xlogActivity)) {
            rootAppLogLayout.setVisibility(View.GONE);
            mustApp.setVisibility(View.GONE);
            if (upLoadFileBean.getRequireLogorzip() + upLoadFileBean.getRequireLogkitLog() == 0) {
                mustFile.setVisibility(View.GONE);
            } else if (upLoadFileBean.getBugType() == 2) {
                mustFile.setVisibility(View.GONE);
            } else {
                mustFile.setVisibility(View.VISIBLE);
            }

        } else {
            rootAppLogLayout.setVisibility(View.VISIBLE);
            if (upLoadFileBean.getRequireLogorzip() == 0) {
                mustApp.setVisibility(View.GONE);
            } else {
                mustApp.setVisibility(View.VISIBLE);
            }
            if (upLoadFileBean.getRequireLogkitLog() == 0) {
                mustFile.setVisibility(View.GONE);
            } else if (upLoadFileBean.getBugType() == 2) {
                mustFile.setVisibility(View.GONE);
            } else {
                mustFile.setVisibility(View.VISIBLE);

            }
        }

        // Runs last, so for non-supplement ear tasks it overrides the result, id and link
        // visibility set above.
        if (upLoadFileBean.getType() == 12 && !upLoadFileBean.isSupplement()) {
            layoutResult.setVisibility(View.GONE);
            layoutId.setVisibility(View.GONE);
            layoutLink.setVisibility(View.GONE);
            rootEarLayout.setVisibility(View.VISIBLE);
        } else {
            rootEarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both launchers route through requestCode, so each caller must set it before calling launch.
     */
    private void registerLaunchers() {
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionResult);
    }

    private boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    // =========================================================
    // animator
    // =========================================================
    public void animatorIn(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -100f, 0f);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Passes the current OLC values so the capture screen continues from them. REQ_OLC sends its
     * result to analyseOlcResult, and onCreate also calls this when autoOpenOldCatch is set.
     */
    public void openOlcOldCatch() {
        this.requestCode = REQ_OLC;
        Intent intent = new Intent(this, OlcOldCatchActivity.class);
        intent.putExtra("duration", olcDuration);
        intent.putExtra("fileKey", fileKey);
        intent.putExtra("fileName", fileName);
        intent.putExtra("upLoadFileBean", upLoadFileBean);
        intent.putExtra("userWay", OlcCatchWayEnum.CATCH_BY_OTHER.value);
        activityLauncher.launch(intent);
    }

    // =========================================================
    // Click handlers
    // =========================================================
    private void addVideoWithMd5(Uri uri, String md5) {
        Log.e("generateMD5-video", md5 + "  ");
        for (int i = 0; i < videoList.size(); i++) {
            if (uri.toString().equals(videoList.get(i).getUrl()) || md5.equals(videoList.get(i).getMd5())) {
                ToastUtil.showShortToast(getString(R.string.msg_repeat_video_upload));
                CancelableLoadingDialog.dismissLoading();
                return;
            }
        }
        if (videoList.size() >= 3) {
            CancelableLoadingDialog.dismissLoading();
            return;
        }
        VideoBean bean = new VideoBean();
        bean.setUri(uri);
        bean.setUrl(uri.toString());
        bean.setMd5(md5);
        bean.setSource(0);
        videoList.add(bean);
        screenCapAdapter.setData(videoList);
        uploadData.setVideoUris(videoList);
        CancelableLoadingDialog.dismissLoading();
    }

    /**
     * Only a confirmed choice is stored; the millis go into the tag for reopening, and the text
     * shows them formatted.
     */
    private void onDownTimeSet(boolean isSet, long time) {
        if (isSet) {
            earDownTime.setTag(time);
            earDownTime.setText(dateFormat.format(new Date(time)));
        }
    }

    /**
     * The initial time is set after the dialog is shown: the current time when nothing was chosen,
     * otherwise the stored tag.
     */
    private void showDownTimeDialog(View v) {
        if (downTimeDialog == null) {
            downTimeDialog = new OlcDownTimeDialog(this);
            downTimeDialog.setListener((set, setTime) -> onDownTimeSet(set, setTime));
        }
        downTimeDialog.showSafely();
        if (earDownTime.getTag() == null) {
            downTimeDialog.setInitialTime(System.currentTimeMillis());
        } else {
            downTimeDialog.setInitialTime((Long) earDownTime.getTag());
        }
    }

    /**
     * Looks up the OlcFrequency with the matching value, stores that int in the tag and shows its
     * string resource. An unmatched value leaves the field unchanged.
     */
    private void onFrequencySelected(int frequency) {
        for (OlcFrequency olcFrequency : OlcFrequency.values()) {
            if (olcFrequency.value == frequency) {
                earDownFrequency.setTag(frequency);
                earDownFrequency.setText(olcFrequency.nameId);
                return;
            }
        }
    }


    private void showFrequencyDialog(View v) {
        if (frequencyDialog == null) {
            frequencyDialog = new NetworkFrequencyDialog(this);
            frequencyDialog.setListener(frequency -> onFrequencySelected(frequency));
        }
        frequencyDialog.showSafely();
        // Preselects the stored frequency only when one was chosen before.
        if (earDownFrequency.getTag() != null) {
            frequencyDialog.setFrequency((Integer) earDownFrequency.getTag());
        }
    }

    /**
     * Selects the second reason (3) and stores it as the last reason, so switching away from rb3
     * and back restores it.
     */
    private void onReason2Click(View view) {
        executeResult = 3;
        lastExecuteResult = 3;
        updateReasonButton(reason1, false);
        updateReasonButton(reason2, true);
        updateReasonButton(reasonOther, false);
        reasonText.setVisibility(View.GONE);
    }

    /**
     * The slide-in runs only when switching to this reason from another, not on repeated taps.
     */
    private void onReasonOtherClick(View view) {
        if (executeResult != 4) {
            animatorIn(reasonText);
        }
        executeResult = 4;
        lastExecuteResult = 4;
        updateReasonButton(reason1, false);
        updateReasonButton(reason2, false);
        updateReasonButton(reasonOther, true);
        reasonText.setVisibility(View.VISIBLE);
    }

    private void onLogTimeClick(View view) {
        openOlcOldCatch();
    }

    /**
     * Release builds, where IS_RELEASE is 1, and other builds open different article ids under the
     * same title.
     */
    private void onArticleClick(View view) {
        ArticleVo articleVo = new ArticleVo();
        if (Constants.IS_RELEASE == 1) {
            articleVo.setTitle(getString(R.string.article_log_title));
            articleVo.setId("24");
        } else {
            articleVo.setTitle(getString(R.string.article_log_title));
            articleVo.setId("48");
        }
        ActivityNavigator.startArticleDetail(this, articleVo);
    }

    private void onLogKitClick(View view) {
        new LogKitDialog(this).showSafely();
    }

    /**
     * requestCode is set before either branch, so a granted permission result can reopen the image
     * picker.
     */
    private void onImageLayoutClick(View view) {
        this.requestCode = REQ_IMAGE;
        if (PermissionUtils.hasAllPermissions(this, PermissionGroups.getMediaPermissions())) {
            openImagePicker();
        } else {
            showNoteDialog(getString(R.string.permission_apply), getString(R.string.apply_permission_img), null);
            this.permissionLauncher.launch(PermissionGroups.getMediaPermissions());
        }
    }

    /**
     * Removes from the shared list that uploadData also references, so validateInput and the
     * upload see the removal at once.
     */
    private void onFileItemRemove(View view, int position) {
        if (fileList != null && fileList.size() > 0) {
            fileList.remove(position);
            uploadData.setLogList(fileList);
            // Gives the adapter, which keeps a copy, the list after removal and rebinds every
            // row, so their positions match it.
            logAdapter.setData(fileList);
        }
    }

    /**
     * rb1 and rb2 hide the reasons and set results 0 and 1. rb3 restores the last reason, or uses
     * 2 when none was chosen. For example, picking the other reason (4), then rb1, then rb3 again
     * gives executeResult 4 with the reason text shown again.
     */
    private void onResultChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb1) {
            reasonLayout.setVisibility(View.GONE);
            reasonText.setVisibility(View.GONE);
            executeResult = 0;
        } else if (checkedId == R.id.rb2) {
            reasonLayout.setVisibility(View.GONE);
            reasonText.setVisibility(View.GONE);
            executeResult = 1;
        } else if (checkedId == R.id.rb3) {
            reasonLayout.setVisibility(View.VISIBLE);
            animatorIn(reasonLayout);
            if (lastExecuteResult == 4) {
                reasonText.setVisibility(View.VISIBLE);
                animatorIn(reasonText);
            }
            executeResult = lastExecuteResult > 0 ? lastExecuteResult : 2;
        }
    }

    private void onReason1Click(View view) {
        executeResult = 2;
        lastExecuteResult = 2;
        updateReasonButton(reason1, true);
        updateReasonButton(reason2, false);
        updateReasonButton(reasonOther, false);
        reasonText.setVisibility(View.GONE);
    }

    // =========================================================
    // Result callbacks
    // =========================================================
    private void handleActivityResult(ActivityResult result) {
        Intent data = result.getData();
        switch (requestCode) {
            case REQ_IMAGE:
            case REQ_VIDEO:
            case REQ_FILE:
                if (result.getResultCode() == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    Uri uri = data.getData();
                    if (uri != null) {
                        handleClipUri(uri);
                    } else {
                        ClipData clipData = data.getClipData();
                        if (clipData == null) {
                            return;
                        }
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            Uri multiUri = clipData.getItemAt(i).getUri();
                            handleClipUri(multiUri);
                        }
                    }
                    break;
                }
                break;
            // The xlog branch passes the data even when the result is not OK; analyseXLogResult
            // returns on null data or a missing "result" and treats an empty one as a cancel.
            case REQ_XLOG:
                analyseXLogResult(result.getData());
                break;
            case REQ_OLC:
                if (result.getData() != null) {
                    analyseOlcResult(result.getData());
                }
                break;
        }
    }

    /**
     * For picker requests, the first denied or missing grant opens the permission settings dialog
     * and stops. Otherwise the note dialog is closed and the flow that asked continues.
     */
    private void onPermissionResult(Map result) {
        if (result == null) {
            return;
        }
        if (requestCode != REQ_CHECK_PERMISSION) {
            for (Object permission : result.keySet()) {
                Boolean granted = (Boolean) result.get(permission);
                if (granted == null || !granted) {
                    showPermissionDialog();
                    return;
                }
            }
        }
        dismissNoteDialog();
        // REQ_CHECK_PERMISSION goes on to submit; the picker codes reopen the picker that asked
        // for the permission.
        if (requestCode == REQ_CHECK_PERMISSION) {
            submitUpload();
        } else {
            UserAgreeLog.logUserAgree(this, 4, 2, 1, "android.permission.WRITE_EXTERNAL_STORAGE");
            switch (requestCode) {
                case REQ_IMAGE:
                    openImagePicker();
                    break;
                case REQ_VIDEO:
                    openVideoPicker();
                    break;
                case REQ_FILE:
                    openAnyFilePicker();
                    break;
            }
        }
    }

    /**
     * A confirmed settings dialog sends the user to the app's system settings page.
     */
    private void onPermissionSettingResult(boolean isOk) {
        if (isOk) {
            ActivityNavigator.openAppSettings(this);
        }
    }

    /**
     * Attached to the progress dialog in submitUpload. Any dismissal marks that submit's manager
     * cancelled, including the success paths and the URL failure path.
     */
    private static void onProgressDismiss(UpLoadFileManager manager, DialogInterface dialog) {
        manager.setCancelled(true);
    }

    /**
     * Fills the touched ear field with the saved value, then closes the popup.
     */
    private void onPopupItemClick(View anchor, String text, View v) {
        if (anchor instanceof TextView) {
            ((TextView) anchor).setText(text);
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    // =========================================================
    // File pickers (launcher-based)
    // =========================================================
    private void openAnyFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        String[] mimeTypes = {"text/*", "application/*", "audio/*"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.setType("*/*");
        activityLauncher.launch(intent);
    }

    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setType("image/*");
        activityLauncher.launch(intent);
    }

    /**
     * Built once. Its dismiss closes the note dialog, and its result opens the app settings when
     * confirmed.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new PermissionSettingDialog(this);
            permissionDialog.setDismissListener(this::dismissNoteDialog);
            permissionDialog.setResultListener(this::onPermissionSettingResult);
        }
        permissionDialog.showSafely();
    }

    private void openVideoPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setType("video/*");
        activityLauncher.launch(intent);
    }

    // =========================================================
    // Submit
    // =========================================================
    private void submitUpload() {
        UpLoadFileManager upLoadFileManager = new UpLoadFileManager(this);
        if (!upLoadFileManager.isIdle()) {
            // 已有提交在进行：清空请求队列并提示
            RequestQueueHolder.getInstance().getExecutor().getQueue().clear();
            new CommonTipsDialog(this).setTipsText(getString(com.heytap.ocsp.client.common.R.string.task_submiting)).showSafely();
            return;
        }
        if (progressDialog == null) {
            progressDialog = new UploadProgressDialog(this);
        }
        // The dialog is reused, so the listener is replaced each time to capture this submit's
        // manager.
        progressDialog.setOnDismissListener(dialog -> onProgressDismiss(upLoadFileManager, dialog));
        progressDialog.showSafely();
        upLoadFileManager.setUploadBean(uploadData, new UpLoadFileManager.UploadCallback() {
            // All three requests are filled in parallel as files upload, because the one to send
            // is chosen only in onComplete. fileNames collects failed uploads for the warning
            // toast.
            private SubmitRewardOrItemResultReq rewardReq;
            private SupplementSubmitReq supplementReq;
            private EarSubmitReq earReq;
            private final List<String> fileNames = new ArrayList<>();
            private boolean compressStarted;
            private StringBuilder compressLog;
            private StringBuilder uploadLog;

            // Adds a log line and tells the manager to prepare compression; it runs 200 ms after
            // the upload URLs arrive.
            private void startCompression(UpLoadFileManager manager) {
                uploadLog.append(getString(R.string.logcat_start)).append("\n");
                manager.prepareCompression();
            }

            @Override
            public void onUploadFailed(UpLoadFileManager.FileType type, int index, String name, String key, String md5) {
                fileNames.add(name);
            }

            @Override
            public void onComplete() {
                if (upLoadFileBean == null) {
                    return;
                }
                rewardReq.setLogkitid(feedbackIdTextView.getText().toString());
                rewardReq.setDesc(contentDes.getText().toString());
                rewardReq.setHlink(contentLink.getText().toString());
                rewardReq.setTaskId(upLoadFileBean.getTaskId());
                rewardReq.setTaskItemId(upLoadFileBean.getTaskItemId());
                rewardReq.setTaskAnswerDetailId(upLoadFileBean.getTaskAnswerDetailId());
                rewardReq.setExecuteResult(executeResult);
                rewardReq.setBlockReason(reasonText.getText().toString());
                if (logTimeLayout.getVisibility() == View.VISIBLE) {
                    rewardReq.setFeedbackId(feedbackId);
                    rewardReq.setOlcDuration(olcDuration);
                    if (!TextUtils.isEmpty(fileKey)) {
                        List<RaiseFeedbackReqVo.LogAttachmentListBean> attachmentListBeans = new ArrayList<>();
                        RaiseFeedbackReqVo.LogAttachmentListBean bean = new RaiseFeedbackReqVo.LogAttachmentListBean();
                        bean.setKey(fileKey);
                        bean.setFileName(fileName);
                        bean.setChannel(1);
                        bean.setType(12);
                        attachmentListBeans.add(bean);
                        rewardReq.setOlcLogAttachmentList(attachmentListBeans);
                    }
                }

                // Business type is set only for type 4, trial types and type 8; businessId 70
                // selects EAR and every other id selects NET.
                if (upLoadFileBean.getType() == 4 || TaskType.isTrial(upLoadFileBean.getType()) || upLoadFileBean.getType() == 8) {
                    if (upLoadFileBean.getBusinessId() == 70) {
                        rewardReq.setLogkitid(feedbackIdTextView.getText().toString());
                        rewardReq.setBusinessType(BusinessTypeEnum.EAR.type);
                        supplementReq.setBusinessType(BusinessTypeEnum.EAR.type);
                    } else {
                        rewardReq.setBusinessType(BusinessTypeEnum.NET.type);
                        supplementReq.setBusinessType(BusinessTypeEnum.NET.type);
                    }
                }
                supplementReq.setDes(contentDes.getText().toString());
                supplementReq.setHlink(contentLink.getText().toString());
                supplementReq.setBugId(upLoadFileBean.getTaskId());
                // The supplement request type is 2 for trial tasks and 1 otherwise; its OLC fields
                // and attachment are added whatever the row visibility.
                supplementReq.setType(upLoadFileBean.getIsTrial() == 1 ? 2 : 1);
                supplementReq.setFeedbackId(feedbackId);
                supplementReq.setOlcDuration(olcDuration);
                if (!TextUtils.isEmpty(fileKey)) {
                    List<RaiseFeedbackReqVo.LogAttachmentListBean> attachmentListBeans = new ArrayList<>();
                    RaiseFeedbackReqVo.LogAttachmentListBean bean = new RaiseFeedbackReqVo.LogAttachmentListBean();
                    bean.setKey(fileKey);
                    bean.setFileName(fileName);
                    bean.setChannel(1);
                    bean.setType(12);
                    attachmentListBeans.add(bean);
                    supplementReq.setOlcLogAttachmentList(attachmentListBeans);
                }
                supplementReq.setAppxlogInfo(appLogList);

                earReq.setTaskId(upLoadFileBean.getTaskId());
                earReq.setDes(contentDes.getText().toString());
                earReq.setEarModel(earModel.getText().toString());
                earReq.setEarMac(earMac.getText().toString());
                earReq.setEarVersion(earVersion.getText().toString());
                earReq.setMobileType(earMobileType.getText().toString());
                earReq.setContact(earContact.getText().toString());
                earReq.setEarTime(earDownTime.getText().toString());
                earReq.setReplicationRate((Integer) earDownFrequency.getTag());
                // A supplement ear submit marks the request type 2 and uses the task id as the bug
                // id.
                if (upLoadFileBean.isSupplement()) {
                    earReq.setType(2);
                    earReq.setBugId(upLoadFileBean.getTaskId());
                }
                // Shows 99% before the network submit; only a successful finish callback moves the
                // dialog to 100%.
                runOnUiThread(this::warnNearlyDone);
                // Type 12 goes to the ear calls, and types 8 and 4 go to the reward calls, each
                // split by the supplement flag; every other type sends the supplement request. For
                // example, a type 4 task that is not a supplement calls submitRewardResult and
                // finishes through finishEarUpload.
                if (upLoadFileBean.getType() == 12) {
                    if (upLoadFileBean.isSupplement()) {
                        FeedbackSubmitter.submitEar(
                                UpLoadFileActivity.this,
                                earReq,
                                success -> finishSupplementUpload(success)
                        );
                    } else {
                        FeedbackSubmitter.submitEarFeedback(
                                UpLoadFileActivity.this,
                                earReq,
                                success -> saveEarAndFinish(success)
                        );
                    }
                } else if (upLoadFileBean.getType() == 8 || upLoadFileBean.getType() == 4) {
                    if (upLoadFileBean.isSupplement()) {
                        FeedbackSubmitter.submitRewardItemResult(
                                UpLoadFileActivity.this,
                                rewardReq,
                                success -> finishReward(success)
                        );
                    } else {
                        FeedbackSubmitter.submitRewardResult(
                                UpLoadFileActivity.this,
                                rewardReq,
                                success -> finishEarUpload(success)
                        );
                    }
                } else {
                    FeedbackSubmitter.submitSupplement(
                            UpLoadFileActivity.this,
                            supplementReq,
                            success -> finishRaiseFeedback(success)
                    );
                }
            }

            // On success it shows a toast, sets 100%, dismisses the dialog (which cancels the
            // manager), returns result 200 and finishes. A false result does nothing here.
            private void finishReward(boolean success) {
                if (success) {
                    ToastUtil.showShortToast(getString(R.string.success));
                    progressDialog.setProgress(100);
                    progressDialog.setProgressPercent("100%");
                    progressDialog.dismissSafely();
                    setResult(200);
                    UpLoadFileActivity.this.finish();
                }
            }

            private void finishEarUpload(boolean success) {
                if (success) {
                    ToastUtil.showShortToast(getString(R.string.ear_edit_success));
                    progressDialog.setProgress(100);
                    progressDialog.setProgressPercent("100%");
                    progressDialog.dismissSafely();
                    setResult(200);
                    UpLoadFileActivity.this.finish();
                }
            }

            private void finishRaiseFeedback(boolean success) {
                if (success) {
                    ToastUtil.showShortToast(getString(R.string.success));
                    progressDialog.setProgress(100);
                    progressDialog.setProgressPercent("100%");
                    progressDialog.dismissSafely();
                    setResult(200);
                    UpLoadFileActivity.this.finish();
                }
            }

            private void warnNearlyDone() {
                progressDialog.setProgress(99);
                progressDialog.setProgressPercent("99%");
                if (fileNames.size() > 0) {
                    ToastUtil.showLongToast(getString(R.string.task_submit_success_tips) + fileNames);
                }
            }

            private void finishSupplementUpload(boolean success) {
                if (success) {
                    ToastUtil.showShortToast(getString(R.string.success));
                    progressDialog.setProgress(100);
                    progressDialog.setProgressPercent("100%");
                    progressDialog.dismissSafely();
                    setResult(200);
                    UpLoadFileActivity.this.finish();

                }
            }

            // On success it stores the entered ear values for the history popup before finishing;
            // it shows no toast and no progress update.
            private void saveEarAndFinish(boolean success) {
                if (success) {
                    saveEarInput(earReq);
                    setResult(200);
                    UpLoadFileActivity.this.finish();
                }
            }

            @Override
            public void onStart() {
                fileNames.clear();
                compressStarted = false;
                if (uploadLog == null) {
                    uploadLog = new StringBuilder();
                } else {
                    uploadLog.delete(0, uploadLog.length());
                }
                if (compressLog == null) {
                    compressLog = new StringBuilder();
                }

                rewardReq = new SubmitRewardOrItemResultReq();
                supplementReq = new SupplementSubmitReq();
                earReq = new EarSubmitReq();
                progressDialog.setProgress(0);
                progressDialog.setProgressPercent("0%");
                uploadLog.append(getString(R.string.msg_getting_upload_url)).append("\n");
                progressDialog.setProgressText(uploadLog.toString());

                new Handler().postDelayed(() -> startUpload(upLoadFileManager), 200);
            }


            // Passes the trial flag into the URL request.
            private void startUpload(UpLoadFileManager manager) {
                uploadLog.append(getString(R.string.msg_upload_urls_ready)).append("\n");
                manager.requestUploadUrls(upLoadFileBean.getIsTrial());
            }

            @Override
            public void onUrlsReady(boolean success, List<UploadUrlResp> urls) {
                // The result can arrive after the screen has finished, so views are left alone
                // then. On failure a toast is shown and the dialog is dismissed, which cancels the
                // manager.
                if (!ActivityUtils.isActivityAlive(UpLoadFileActivity.this)) {
                    return;
                }
                if (!success) {
                    ToastUtil.showShortToast(getString(R.string.get_urls_fail));
                    progressDialog.dismissSafely();
                    return;
                }

                new Handler().postDelayed(() -> startCompression(upLoadFileManager), 200);
            }

            // Adds each uploaded file to all three requests, creating each list on its first entry
            // and keeping the file's index as its order. In the supplement and ear lists, images
            // are type 1, videos type 2 and log files type 3, matching the types the bean uses for
            // its file entries.
            @Override
            public synchronized void onUploadSuccess(UpLoadFileManager.FileType type, int index, String url, String key, String md5) {
                if (type.equals(UpLoadFileManager.FileType.VIDEO)) {
                    if (rewardReq.getVideoList() == null) {
                        rewardReq.setVideoList(new ArrayList<>());
                    }
                    SubmitRewardOrItemResultReq.VideoListBean videoListBean = new SubmitRewardOrItemResultReq.VideoListBean();
                    videoListBean.setFileName(url);
                    videoListBean.setKey(key);
                    videoListBean.setMd5(md5);
                    videoListBean.setOrder(index);
                    rewardReq.getVideoList().add(videoListBean);

                    if (supplementReq.getVideoList() == null) {
                        supplementReq.setVideoList(new ArrayList<>());
                    }
                    SupplementSubmitReq.VideoListBean supplementVideoListBean = new SupplementSubmitReq.VideoListBean();
                    supplementVideoListBean.setFileName(url);
                    supplementVideoListBean.setKey(key);
                    supplementVideoListBean.setMd5(md5);
                    supplementVideoListBean.setType(2);
                    supplementVideoListBean.setOrder(index);
                    supplementReq.getVideoList().add(supplementVideoListBean);

                    if (earReq.getVideoList() == null) {
                        earReq.setVideoList(new ArrayList<>());
                    }
                    EarSubmitReq.AttachmentListBean attachmentListBean = new EarSubmitReq.AttachmentListBean();
                    attachmentListBean.setFileName(url);
                    attachmentListBean.setKey(key);
                    attachmentListBean.setMd5(md5);
                    attachmentListBean.setType(2);
                    attachmentListBean.setOrder(index);
                    earReq.getVideoList().add(attachmentListBean);
                } else if (type.equals(UpLoadFileManager.FileType.IMAGE)) {
                    if (rewardReq.getImgAttachmentList() == null) {
                        rewardReq.setImgAttachmentList(new ArrayList<>());
                    }
                    SubmitRewardOrItemResultReq.ImgAttachmentListBean imgAttachmentListBean = new SubmitRewardOrItemResultReq.ImgAttachmentListBean();
                    imgAttachmentListBean.setFileName(url);
                    imgAttachmentListBean.setKey(key);
                    imgAttachmentListBean.setMd5(md5);
                    imgAttachmentListBean.setOrder(index);
                    rewardReq.getImgAttachmentList().add(imgAttachmentListBean);

                    if (supplementReq.getImgAttachmentList() == null) {
                        supplementReq.setImgAttachmentList(new ArrayList<>());
                    }
                    SupplementSubmitReq.ImgAttachmentListBean supplementImgAttachmentListBean = new SupplementSubmitReq.ImgAttachmentListBean();
                    supplementImgAttachmentListBean.setFileName(url);
                    supplementImgAttachmentListBean.setKey(key);
                    supplementImgAttachmentListBean.setMd5(md5);
                    supplementImgAttachmentListBean.setType(1);
                    supplementImgAttachmentListBean.setOrder(index);
                    supplementReq.getImgAttachmentList().add(supplementImgAttachmentListBean);

                    if (earReq.getImgAttachmentList() == null) {
                        earReq.setImgAttachmentList(new ArrayList<>());
                    }
                    EarSubmitReq.AttachmentListBean attachmentListBean = new EarSubmitReq.AttachmentListBean();
                    attachmentListBean.setFileName(url);
                    attachmentListBean.setKey(key);
                    attachmentListBean.setMd5(md5);
                    attachmentListBean.setType(1);
                    attachmentListBean.setOrder(index);
                    earReq.getImgAttachmentList().add(attachmentListBean);
                } else if (type.equals(UpLoadFileManager.FileType.FILE)) {
                    if (rewardReq.getLogorzipList() == null) {
                        rewardReq.setLogorzipList(new ArrayList<>());
                    }
                    SubmitRewardOrItemResultReq.LogorzipListBean logorzipListBean = new SubmitRewardOrItemResultReq.LogorzipListBean();
                    logorzipListBean.setFileName(url);
                    logorzipListBean.setKey(key);
                    logorzipListBean.setMd5(md5);
                    logorzipListBean.setOrder(index);
                    rewardReq.getLogorzipList().add(logorzipListBean);

                    if (supplementReq.getLogList() == null) {
                        supplementReq.setLogList(new ArrayList<>());
                    }
                    SupplementSubmitReq.LogListBean logAttachmentListBean = new SupplementSubmitReq.LogListBean();
                    logAttachmentListBean.setFileName(url);
                    logAttachmentListBean.setKey(key);
                    logAttachmentListBean.setMd5(md5);
                    logAttachmentListBean.setType(3);
                    logAttachmentListBean.setOrder(index);
                    supplementReq.getLogList().add(logAttachmentListBean);

                    if (earReq.getLogList() == null) {
                        earReq.setLogList(new ArrayList<>());
                    }
                    EarSubmitReq.AttachmentListBean attachmentListBean = new EarSubmitReq.AttachmentListBean();
                    attachmentListBean.setFileName(url);
                    attachmentListBean.setKey(key);
                    attachmentListBean.setMd5(md5);
                    attachmentListBean.setType(3);
                    attachmentListBean.setOrder(index);
                    earReq.getLogList().add(attachmentListBean);
                }
                Log.e("earSubmitReq", "earSubmitReq=" + type.name() + "  order=" + index + "  fileName=" + url + "  key=" + key + "  md5=" + md5);
            }

            @Override
            public void onItemUpdated(int index, UpLoadFileManager.FileType type, List<UpLoadFileManager.UploadStatusBean> statuses) {
                StringBuilder uploadStatus = new StringBuilder();
                // compressStarted becomes true on any onVideoProgress call. After compression
                // has reported once, every status block starts with the two tip lines.
                if (compressStarted) {
                    uploadStatus.append("\n").append(getString(R.string.appao_tips)).append("\n").append(getString(R.string.upload_alter_tips)).append("\n");
                }
                for (int i = 0; i < statuses.size(); i++) {
                    if (statuses.get(i) != null) {
                        uploadStatus.append(statuses.get(i).getFileName()).append("   ");
                        if (statuses.get(i).getStatus() == UpLoadFileManager.UploadStatus.SUCCESS) {
                            uploadStatus.append(getString(R.string.upload_success));
                        } else if (statuses.get(i).getStatus() == UpLoadFileManager.UploadStatus.START) {
                            uploadStatus.append(getString(R.string.start_upload_success));
                        } else if (statuses.get(i).getStatus() == UpLoadFileManager.UploadStatus.FAIL) {
                            uploadStatus.append(getString(R.string.failed));
                        } else {
                            uploadStatus.append(getString(R.string.waiting));
                        }
                        if (i < statuses.size() - 1) {
                            uploadStatus.append("\n");
                        }
                    }
                }
                runOnUiThread(() -> updateLog(uploadStatus));
            }

            private void updateLog(StringBuilder uploadStatus) {
                // Replaces the whole dialog text with the upload header log, then the compression
                // log, then the current file statuses.
                progressDialog.setProgressText(uploadLog + compressLog.toString() + uploadStatus);
            }

            @Override
            public void onProgress(float progress, boolean isDone) {
                runOnUiThread(() -> updateProgress(progress));
            }

            private void updateProgress(float progress) {
                int p = (int) progress;
                progressDialog.setProgress(p);
                progressDialog.setProgressPercent(p + "%");
                progressDialog.scrollToBottom();
            }

            @Override
            public void onVideoProgress(int videoId, float progress, boolean isDone, List<UpLoadFileManager.VideoStatusBean> statuses) {
                compressStarted = true;
                compressLog.delete(0, compressLog.length());
                compressLog.append(getString(R.string.start_compress_mp4)).append("\n");
                for (int i = 0; i < statuses.size(); i++) {
                    if (statuses.get(i) != null) {
                        compressLog.append(statuses.get(i).getFileName()).append("    ");
                        if (statuses.get(i).getStatus().equals(UpLoadFileManager.UploadStatus.START)) {
                            compressLog.append(getString(R.string.start_compress_mp4));
                        } else if (statuses.get(i).getStatus().equals(UpLoadFileManager.UploadStatus.SUCCESS)) {
                            compressLog.append(getString(R.string.compress_tips));
                        } else {
                            compressLog.append(getString(R.string.compress_error_tips));
                        }
                        if (i < statuses.size() - 1) {
                            compressLog.append("\n");
                        }
                    }
                }
                runOnUiThread(() -> refreshVideoStatuses(progress, statuses));
            }

            // Updates the percent on every call, but refreshes the text only for statuses flagged
            // finished. The flag is then cleared on the shared status objects so each finish
            // redraws once.
            private void refreshVideoStatuses(float progress, List<UpLoadFileManager.VideoStatusBean> statuses) {
                progressDialog.setProgressPercent(((int) progress) + "%");
                for (int i = 0; i < statuses.size(); i++) {
                    if (statuses.get(i).isFinished()) {
                        statuses.get(i).setFinished(false);
                        progressDialog.setProgressText(uploadLog.toString() + compressLog);
                    }
                }
            }
        });
    }

    /**
     * Merges the non-empty ear fields into the JSON saved under "ear_input_word_json"; blank
     * fields keep their earlier saved values. For example, entering model "X1" with a blank MAC
     * stores "X1" and keeps the old MAC.
     */
    private void saveEarInput(EarSubmitReq req) {
        EarInputBean inputBean = JSON.parseObject(SpUtil.getString(this, "ear_input_word_json"), EarInputBean.class);
        if (inputBean == null) {
            inputBean = new EarInputBean();
        }
        if (!TextUtils.isEmpty(req.getEarModel())) {
            inputBean.setEarModel(req.getEarModel());
        }
        if (!TextUtils.isEmpty(req.getEarMac())) {
            inputBean.setEarMac(req.getEarMac());
        }
        if (!TextUtils.isEmpty(req.getEarVersion())) {
            inputBean.setEarVersion(req.getEarVersion());
        }
        if (!TextUtils.isEmpty(req.getMobileType())) {
            inputBean.setEarMobileType(req.getMobileType());
        }
        if (!TextUtils.isEmpty(req.getContact())) {
            inputBean.setEarContact(req.getContact());
        }
        SpUtil.putValues(this, new SpUtil.KeyValue("ear_input_word_json", JSON.toJSONString(inputBean)));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showEarHistoryPopup(View anchor) {
        EarInputBean inputBean = JSON.parseObject(SpUtil.getString(this, "ear_input_word_json"), EarInputBean.class);
        if (inputBean == null) {
            return;
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
            View v = LayoutInflater.from(this).inflate(R.layout.layout_tips_popwindow, null);
            popupTextView = v.findViewById(R.id.tv_content);
            popupWindow.setBackgroundDrawable(getDrawable(R.drawable.popwindow_range));
            popupWindow.setContentView(v);
            popupWindow.setWidth(DisplayUtils.getRealScreenSize(this).x / 2);
            popupWindow.setOutsideTouchable(true);
        }
        if (popupTextView == null) {
            return;
        }
        String targetText = null;
        if (anchor.getId() == earModel.getId()) {
            targetText = inputBean.getEarModel();
        } else if (anchor.getId() == earMac.getId()) {
            targetText = inputBean.getEarMac();
        } else if (anchor.getId() == earVersion.getId()) {
            targetText = inputBean.getEarVersion();
        } else if (anchor.getId() == earMobileType.getId()) {
            targetText = inputBean.getEarMobileType();
        } else if (anchor.getId() == earContact.getId()) {
            targetText = inputBean.getEarContact();
        }
        if (TextUtils.isEmpty(targetText)) {
            return;
        }
        String finalTargetText = targetText;
        popupTextView.setOnClickListener(v -> onPopupItemClick(anchor, finalTargetText, v));
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupTextView.setText(targetText);
        popupWindow.showAsDropDown(anchor, 0, -DensityUtils.dpToPx(this, 80));
    }

    /**
     * Rebuilds the list view from appLogList. Each time must be a decimal epoch-millisecond
     * string, for example "1700000000000", and an empty time shows the current time.
     */
    private void refreshAppLogList() {
        appLogLayout.removeAllViews();
        for (int i = 0; i < appLogList.size(); i++) {
            TextView textView = new TextView(this);
            if (!TextUtils.isEmpty(appLogList.get(i).getTime())) {
                textView.setText(dateFormat.format(new Date(Long.parseLong(appLogList.get(i).getTime()))));
            } else {
                textView.setText(dateFormat.format(new Date()));
            }
            textView.setTextColor(getColor(R.color.text_light));
            textView.setTextSize(12);
            appLogLayout.addView(textView);
        }

    }

    // =========================================================
    // Pickers
    // =========================================================
    @SuppressLint("StringFormatMatches")
    private void pickAnyFile() {
        this.requestCode = REQ_FILE;
        if (fileList.size() >= 3) {
            ToastUtil.showShortToast(String.format(getString(R.string.msg_select_max), 3));
            return;
        }
        if (PermissionUtils.hasAllPermissions(this, PermissionGroups.getStoragePermissions())) {
            openAnyFilePicker();
        } else {
            showNoteDialog(getString(R.string.permission_apply), getString(R.string.apply_permission_img), null);
            this.permissionLauncher.launch(PermissionGroups.getMediaPermissions());
        }
    }

    /**
     * Copies the bean entries of type 3 as log files with source 1, keeping their md5, url, name
     * and key; a null bean or list gives an empty list.
     */
    private List<FileBean> collectLogFiles() {
        List<FileBean> bizFileBeans = new ArrayList<>();
        if (upLoadFileBean == null) {
            return bizFileBeans;
        }
        if (upLoadFileBean.getFileBeans() == null) {
            return bizFileBeans;
        }
        for (int i = 0; i < upLoadFileBean.getFileBeans().size(); i++) {
            if (upLoadFileBean.getFileBeans().get(i).getType() == 3) {
                FileBean fileBean = new FileBean();
                fileBean.setSource(1);
                fileBean.setMd5(upLoadFileBean.getFileBeans().get(i).getMd5());
                fileBean.setUrl(upLoadFileBean.getFileBeans().get(i).getUrl());
                fileBean.setName(upLoadFileBean.getFileBeans().get(i).getName());
                fileBean.setKey(upLoadFileBean.getFileBeans().get(i).getKey());
                bizFileBeans.add(fileBean);
            }
        }
        return bizFileBeans;
    }

    /**
     * Bean entries of type 1 become images with source 1 and no Uri, so tapping one opens the
     * detail screen by url.
     */
    private List<ImageBean> collectImages() {
        List<ImageBean> bizFileBeans = new ArrayList<>();
        if (upLoadFileBean == null) {
            return bizFileBeans;
        }
        if (upLoadFileBean.getFileBeans() == null) {
            return bizFileBeans;
        }
        for (int i = 0; i < upLoadFileBean.getFileBeans().size(); i++) {
            if (upLoadFileBean.getFileBeans().get(i).getType() == 1) {
                ImageBean fileBean = new ImageBean();
                fileBean.setSource(1);
                fileBean.setMd5(upLoadFileBean.getFileBeans().get(i).getMd5());
                fileBean.setKey(upLoadFileBean.getFileBeans().get(i).getKey());
                fileBean.setName(upLoadFileBean.getFileBeans().get(i).getName());
                fileBean.setUrl(upLoadFileBean.getFileBeans().get(i).getUrl());
                bizFileBeans.add(fileBean);
            }
        }
        return bizFileBeans;
    }

    /**
     * Bean entries of type 2 become videos with source 1; a tap opens them by parsing the stored
     * url.
     */
    private List<VideoBean> collectVideos() {
        List<VideoBean> bizFileBeans = new ArrayList<>();
        if (upLoadFileBean == null) {
            return bizFileBeans;
        }
        if (upLoadFileBean.getFileBeans() == null) {
            return bizFileBeans;
        }
        for (int i = 0; i < upLoadFileBean.getFileBeans().size(); i++) {
            if (upLoadFileBean.getFileBeans().get(i).getType() == 2) {
                VideoBean fileBean = new VideoBean();
                fileBean.setSource(1);
                fileBean.setMd5(upLoadFileBean.getFileBeans().get(i).getMd5());
                fileBean.setUrl(upLoadFileBean.getFileBeans().get(i).getUrl());
                fileBean.setName(upLoadFileBean.getFileBeans().get(i).getName());
                fileBean.setKey(upLoadFileBean.getFileBeans().get(i).getKey());
                bizFileBeans.add(fileBean);
            }
        }
        return bizFileBeans;
    }

    @SuppressLint("StringFormatMatches")
    private void pickVideo() {
        this.requestCode = REQ_VIDEO;
        if (videoList.size() >= 3) {
            ToastUtil.showShortToast(String.format(getString(R.string.msg_select_video_max), 3));
            return;
        }
        if (PermissionUtils.hasAllPermissions(this, PermissionGroups.getMediaPermissions())) {
            openVideoPicker();
        } else {
            showNoteDialog(getString(R.string.permission_apply), getString(R.string.apply_permission_img), null);
            this.permissionLauncher.launch(PermissionGroups.getMediaPermissions());
        }

    }


    // =========================================================
    // Lifecycle
    // =========================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_file);
        ButterKnife.bind(this);
        titleView = findViewById(R.id.title);
        upLoadFileBean = (UpLoadFileBean) getIntent().getSerializableExtra("upLoadFileBean");
        autoOpenOldCatch = getIntent().getBooleanExtra("autoOpenOldCatch", false);
        Log.e("upLoadFileBean==", upLoadFileBean.toString());
        xlogActivity = upLoadFileBean.getXlogActivity();
        if (upLoadFileBean.getAppxlogInfo() != null && upLoadFileBean.getAppxlogInfo().size() > 0) {
            appLogList.addAll(upLoadFileBean.getAppxlogInfo());
        }
        if (upLoadFileBean.isSupplement()) {
            setTitleRes(R.string.raised_feedback_title_repeat, TitleBarEnum.NORMAL);
            originalFeedbackLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(upLoadFileBean.getAppName())) {
                productName.setText(String.format("%s%s%s", getString(R.string.publish_product), getString(com.heytap.ocsp.client.common.R.string.colon), upLoadFileBean.getAppName()));
                productName.setVisibility(View.VISIBLE);
            } else {
                productName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(upLoadFileBean.getTaskName())) {
                originalTaskName.setText(String.format("%s%s", getString(R.string.original_task_name), upLoadFileBean.getTaskName()));
                originalTaskName.setVisibility(View.VISIBLE);
            } else {
                originalTaskName.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(upLoadFileBean.getOutId())) {
                originalFeedbackId.setText(String.format("%s%s", getString(R.string.original_feed_back_id), upLoadFileBean.getOutId()));
                originalFeedbackId.setVisibility(View.VISIBLE);
            } else {
                originalFeedbackId.setVisibility(View.GONE);
            }
        } else {
            if (upLoadFileBean.getType() == 8) {
                setTitleRes(R.string.raised_feedback_title, TitleBarEnum.NORMAL);
            } else if (upLoadFileBean.getType() == 12) {
                setTitleRes(R.string.ear_raised_feedback, TitleBarEnum.NORMAL);
            } else if (upLoadFileBean.getType() == 4) {
                setTitleRes(R.string.rewarding_feedback_title_repeat, TitleBarEnum.NORMAL);
            } else {
                setTitleRes(R.string.feedback_title, TitleBarEnum.NORMAL);
            }
            originalFeedbackLayout.setVisibility(View.GONE);
        }
        registerLaunchers();
        bindFormState();
        bindTaskData();
        refreshAppLogList();
        bindListeners();
        if (autoOpenOldCatch) {
            openOlcOldCatch();
        }
    }

    @Override
    protected void onDestroy() {
        // Bean images are deleted before the base class tears the activity down.
        releaseImages();
        super.onDestroy();
    }

    // =========================================================
    // OnTouchListener
    // =========================================================
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (v.getId() == lastTouchedId) {
                if (isPopupShowing()) {
                    popupWindow.dismiss();
                }
            } else {
                showEarHistoryPopup(v);
            }
            lastTouchedId = v.getId();
        }
        return false;
    }

    // =========================================================
    // ButterKnife click
    // =========================================================
    @OnClick({R.id.btn_upload, R.id.layout_video, R.id.select_file_layout, R.id.rband_kit})
    public void onClick(View view) {
        // The four ids match the @OnClick list; the log button launches the xlog action stored
        // from the bean.
        switch (view.getId()) {
            case R.id.btn_upload:
                onSubmitClick();
                break;
            case R.id.layout_video:
                pickVideo();
                break;
            case R.id.select_file_layout:
                pickAnyFile();
                break;
            case R.id.rband_kit:
                launchAction(xlogActivity);
                break;
        }
    }

    // =========================================================
    // Views & utilities
    // =========================================================
    public void updateReasonButton(ShapeTextView button, boolean selected) {
        if (selected) {
            button.setSolidColor(getColor(R.color.text_light));
            button.setTextColor(getColor(R.color.white));
        } else {
            button.setSolidColor(getColor(R.color.bg_color));
            button.setTextColor(getColor(R.color.text_dark));
        }
        button.refreshShape();
    }

}
