/*
 * Collects device logs through the on-device log collector, turns locally stored drafts into
 * feedback requests and submits them to the server. The collection path runs
 * catchAndUploadProcess, then transferOnly and getLogState when the draft has no log file yet,
 * then uploadLog, which hands a TaskForm to addProcessTask or addTask and stores the collector's
 * task UUID on the draft. Submission runs raiseTask: convertToRaiseReq merges the collector's
 * commit info, read through a content provider, into the draft and builds the request, which is
 * sent either encrypted with device basic info or as a plain supplement request. Draft status
 * lives on the OlcDraft entity saved through the DAO. Every submit outcome saves the draft with a
 * failure status or deletes it on success, then notifies listeners to refresh; queryDrafts
 * reconciles stored statuses with the provider. The remaining helpers read package metadata,
 * decide user mode and network choice, and show dialogs.
 */
package com.heytap.ocsp.client.olc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.assist.basic.domain.BasicInfo;
import com.heytap.ocsp.client.bean.event.SwitchPageSubmittingEvent;
import com.heytap.ocsp.client.bean.olc.CommitInfo;
import com.heytap.ocsp.client.bean.olc.FileInfo;
import com.heytap.ocsp.client.bean.olc.LogConfig;
import com.heytap.ocsp.client.bean.olc.OlcAttachment;
import com.heytap.ocsp.client.bean.olc.TaskForm;
import com.heytap.ocsp.client.bean.olc.event.OlcOcspSubmitSuccess;
import com.heytap.ocsp.client.bean.olc.event.SelectOlcPage;
import com.heytap.ocsp.client.bean.olc.status.GetLogState;
import com.heytap.ocsp.client.bean.olc.status.ProcessTask;
import com.heytap.ocsp.client.common.activity.MainActivity;
import com.heytap.ocsp.client.common.view.dialog.BaseDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonThreeChooseDialog;
import com.heytap.ocsp.client.common.view.dialog.CommonTipsDialog;
import com.heytap.ocsp.client.constants.LocalTime;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.base.OlcDraftDao;
import com.heytap.ocsp.client.dao.entity.OlcDraft;
import com.heytap.ocsp.client.dao.entity.OlcFile;
import com.heytap.ocsp.client.fenum.OlcAccountInputType;
import com.heytap.ocsp.client.network.domain.req.DataReq;
import com.heytap.ocsp.client.network.domain.req.OlcRaiseReq;
import com.heytap.ocsp.client.network.domain.req.OlcSupplementReq;
import com.heytap.ocsp.client.network.domain.resp.AppInfoResp;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.platform.oms.oauth.R;

import app.util.OcspLog;
import app.util.ToastUtil;
import app.util.ActivityStack;
import app.util.NetworkUtils;
import app.util.SpUtil;
import app.util.FeedbackHelper;
import app.util.ErrorMessages;

import app.api.ApiFactory;
import app.network.callback.StringCallback;
import app.network.callback.ResultCallback;
import app.network.callback.ResponseCallback;
import device.info.BasicInfoProvider;
import device.info.DeviceUtils;
import crypto.CryptoHelper;
import logkit.LogKitLauncher;
import app.executor.ExecutorHolder;
import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipFile;

import retrofit2.Response;

public class OlcUploadHelper {

    /**
     * One static formatter shared by convertToRaiseReq for the error time, create time and recent
     * time, always in the "yyyy-MM-dd HH:mm:ss" pattern with the LocalTime locale.
     */
    @SuppressLint("SimpleDateFormat")
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocalTime.LOCAL_TIME);

    /**
     * Reads the same "use_data_flow" preference that chooseNetworkForUpload checks, through the
     * application context; defaults to false when it was never written.
     */
    public static boolean isUseDataFlow() {
        return SpUtil.getBoolean(OCSPApplication.getInstance(), "use_data_flow", Boolean.FALSE);
    }

    /**
     * Resolves the user-visible label of an installed package. A null name returns null before
     * PackageManager is touched, and any lookup or label failure also returns null, so callers
     * such as convertToRaiseReq can pass an unknown installer name straight through.
     */
    public static String getAppLabel(String packageName) {
        if (packageName == null) {
            return null;
        }

        final PackageManager pm = OCSPApplication.getInstance().getPackageManager();
        try {
            ApplicationInfo info = pm.getPackageInfo(packageName, 0).applicationInfo;
            return info.loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * On Android 11 and later the installer comes from InstallSourceInfo; all three source names
     * are logged, but only the installing package is returned, and an unknown package gives null.
     * Older releases fall back to getInstallerPackageName.
     */
    public static String getInstallerPackage(String packageName) {
        final PackageManager pm = OCSPApplication.getInstance().getPackageManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 安卓11使用新的方式获取来源
            try {
                InstallSourceInfo src = pm.getInstallSourceInfo(packageName);
                OlcLogger.logOlc("Initiating=" + src.getInitiatingPackageName() + "  Originating=" + src.getOriginatingPackageName() + "  Installing=" + src.getInstallingPackageName());
                return src.getInstallingPackageName();
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return pm.getInstallerPackageName(packageName);
    }

    /**
     * 查询日志草稿。
     *
     * @param callback   查询处理结果回调
     */
    public synchronized static void queryDrafts(ContentResolver contentResolver,StringCallback<List<OlcDraft>> callback) {
        // The query already excludes DRAFT rows, so the loop below only reconciles statuses; edits
        // are made on the in-memory entities handed to the callback, and this method itself makes
        // no save call. Being synchronized on the class, concurrent calls from queryDraftsAsync
        // run one at a time.
        List<OlcDraft> olcDrafts = DBManager.getDaoSession().getOlcDraftDao().queryBuilder()
                .where(OlcDraftDao.Properties.OlcStatus.notEq(OlcStatus.DRAFT.value))
                .list();
        List<OlcDraft> drafts = new ArrayList<>();
        for (OlcDraft olcDraft : olcDrafts) {
            if (olcDraft.getOlcStatus() != OlcStatus.DRAFT.value) {
                drafts.add(olcDraft);
            } else {
                continue;
            }
            // A draft stuck in CLIENT_UPLOADING for more than 60 seconds since raiseTask stamped
            // its raise time is shown as failed. Example: raised at 10:00:00 and queried at
            // 10:01:05, the gap is 65000 ms > 60000, so the status becomes CLIENT_FAIL.
            if (olcDraft.getOlcStatus() == OlcStatus.CLIENT_UPLOADING.value && System.currentTimeMillis() - olcDraft.getOlcRaiseTime() > 60000L) {
                olcDraft.setOlcStatus(OlcStatus.CLIENT_FAIL.value);
            }
            // Only feedback drafts or drafts with selected files have collector-side data to
            // merge; other drafts keep their stored status untouched.
            boolean needToUpdate = olcDraft.getOlcType() == OlcType.FEEDBACK.value ||
                !olcDraft.getSelectFiles().isEmpty();
            if (needToUpdate) {
                CommitInfo commitInfo = OlcProviderUtil.getProviderInfo(contentResolver, olcDraft.getTaskUUid());
                // No commit info for the task UUID means the collector no longer holds this task,
                // so the draft is marked CLIENT_OLC_MISS and skipped for the rest of the merge.
                if (commitInfo == null) {
                    olcDraft.setOlcStatus(OlcStatus.CLIENT_OLC_MISS.value);
                    OlcLogger.logOlcMessage(Thread.currentThread().getName() + "   getOlcSubmittingInfo  " + olcDraft.getTaskUUid() + " commitInfo is null, data missed");
                    continue;
                }
                // Statuses below OLC_CURRENT_STATUS_SUBMITTED, and a previous CLIENT_OLC_MISS, are
                // replaced by the collector's current status; a draft that was marked missing
                // recovers once the provider answers again.
                if (olcDraft.getOlcStatus() < OlcStatus.OLC_CURRENT_STATUS_SUBMITTED.value ||
                        olcDraft.getOlcStatus() == OlcStatus.CLIENT_OLC_MISS.value) {
                    olcDraft.setOlcStatus(commitInfo.getMCurrentStatus());
                }
                olcDraft.setSize(commitInfo.getMFileSize());
                olcDraft.setFileKey(commitInfo.getMFileKey());

                // 有附件时
                Iterator<OlcFile> olcFileIterator = olcDraft.getSelectFiles().iterator();
                // The attachment iterator is created once, outside the file loop, so each file's
                // search continues where the previous one stopped: attachments skipped while
                // matching one file are not revisited for the next. Matching is by exact file
                // name, and attachments with an empty name are passed over.
                Iterator<OlcAttachment> olcAttachmentIterator = commitInfo.getRealAttachment().iterator();
                while (olcFileIterator.hasNext()) {
                    OlcFile olcFile = olcFileIterator.next();
                    while (olcAttachmentIterator.hasNext()) {
                        OlcAttachment olcAttachment = olcAttachmentIterator.next();
                        String fileKey = olcAttachment.getFileKey();
                        String fileName = olcAttachment.getFileName();
                        if (TextUtils.isEmpty(fileName)) {
                            continue;
                        }
                        if (fileName.equals(olcFile.getFileName())) {
                            olcFile.setFileKey(fileKey);
                            break;
                        }
                    }
                }
            }
        }

        // The callback receives every non-draft row, including those just marked CLIENT_OLC_MISS.
        if (callback != null) {
            callback.onResult(drafts);
        }
    }

    /**
     * Runs the provider and database reads on the shared executor; the callback is therefore
     * invoked on that executor thread, not the caller's.
     */
    public static void queryDraftsAsync(ContentResolver contentResolver,
                                        StringCallback<List<OlcDraft>> callback) {
        ExecutorHolder.getInstance().getExecutor().execute(() ->
                queryDraftsOnExecutor(contentResolver, callback));
    }

    /**
     * 获取Olc版本名，未安装时为""
     */
    public static String getOlcVersion(Context context) {
        try {
            // Looks up the log collector app by its fixed package name; a missing app yields an
            // empty string rather than null.
            String versionName = context.getPackageManager().getPackageInfo("com.oplus.olc", 0).versionName;
            OlcLogger.logOlc("getOlcVersion versionName=" + versionName);
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            OlcLogger.logOlcMessage("getOlcVersion olc not found");
            return "";
        }
    }

    public static long getOlcVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.oplus.olc", 0);
            String versionName = packageInfo.versionName;
            // From Android P the full long version code is used; older releases only expose the
            // int versionCode. A missing app returns 0, which makes isOlcSupported false.
            long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
            OlcLogger.logOlc("getOlcVersionCode versionName=" + versionName + "   versionCode=" + versionCode);
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            OlcLogger.logOlcMessage("getOlcVersionCode olc not found");
            return 0;
        }
    }

    /**
     * Maps a draft to the collector's task form. It also writes the current OTA version back into
     * the draft when the draft has none, so later steps see the same value.
     */
    private static TaskForm buildTaskForm(OlcDraft olcDraft) {
        TaskForm taskForm = new TaskForm();
        taskForm.setTaskUUID(olcDraft.getUuid());
        taskForm.setErrorType(olcDraft.getLogType());
        taskForm.setDescription(olcDraft.getDes());
        taskForm.setReproduceRate(olcDraft.getDownFrequency());
        taskForm.setFeedbackType(6);
        if (TextUtils.isEmpty(olcDraft.getOtaVersion())) {
            olcDraft.setOtaVersion(OlcInfoUtil.getOtaVersion());
        }
        taskForm.setUserType(OlcInfoUtil.getUserType(olcDraft.getOtaVersion()));

        // Only feedback drafts carry the main log file, taken from the path and name that
        // handleLogStateResult stored; selected files become the attachment list in their original
        // order.
        if (olcDraft.getOlcType() == OlcType.FEEDBACK.value) {
            FileInfo logFileInfo = new FileInfo();
            logFileInfo.setFileType(SelectFileType.LOG.value);
            logFileInfo.setFileSize(olcDraft.getSize());
            logFileInfo.setFileName(olcDraft.getFileName());
            logFileInfo.setLocalPath(olcDraft.getLocalPath());
            taskForm.setLogFile(logFileInfo);
        }
        List<OlcFile> files = olcDraft.getSelectFiles();
        if (files != null && !files.isEmpty()) {
            ArrayList<FileInfo> attachmentList = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                FileInfo fileInfo = new FileInfo();
                fileInfo.setFileName(files.get(i).getFileName());
                fileInfo.setFileSize(files.get(i).getFileSize());
                fileInfo.setFileType(files.get(i).getType());
                fileInfo.setLocalPath(files.get(i).getFilePath());
                fileInfo.setLocalUri(files.get(i).getUri());
                attachmentList.add(fileInfo);
            }
            taskForm.setAttachment(attachmentList);
        }
        OlcLogger.logOlc("upload log print TaskForm = " + taskForm);
        return taskForm;
    }

    /**
     * Returns 0 when the package is not installed; uses the long version code from Android P on,
     * otherwise the int versionCode.
     */
    public static long getPackageVersionCode(String packageName) {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? OCSPApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode() : OCSPApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Returns null when the package is not installed.
     */
    private static String getPackageVersionName(String packageName) {
        final PackageManager pm = OCSPApplication.getInstance().getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return packageInfo.versionName;
    }

    /**
     * The status and raise time are set before the request is built, because queryDrafts uses this
     * timestamp for its 60-second upload timeout. convertToRaiseReq also refreshes file keys on
     * the draft and may drop selected files that have no key, which the supplement branch then
     * relies on when it builds its own request.
     */
    public static void raiseTask(Context context, OlcDraft olcDraft) {
        final String taskUUid = olcDraft.getUuid();
        olcDraft.setOlcStatus(OlcStatus.CLIENT_UPLOADING.value);
        olcDraft.setOlcRaiseTime(System.currentTimeMillis());
        OlcRaiseReq olcRaiseReq = convertToRaiseReq(context, olcDraft);
        boolean valid = isRaiseReqValid(olcRaiseReq);
        OlcLogger.logOlc("raise task ,olcRaiseReq=" + olcRaiseReq.getUuid() + "   olcType=" + olcDraft.getOlcType());
        // An invalid request stores the draft as CLIENT_OLC_MISS and returns without any network
        // call; only feedback requests can fail this check.
        if (!valid) {
            ToastUtil.showShortToastRes(R.string.olc_file_missed);
            olcDraft.setOlcStatus(OlcStatus.CLIENT_OLC_MISS.value);
            DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
            OlcLogger.logOlcMessage(olcDraft.getTaskUUid() + " data dismiss");
            OlcProviderUtil.notifyDraftRefresh();
            return;
        }
        // Saved before the asynchronous send so the UPLOADING state is visible even if the app
        // stops mid-request.
        DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
        if (olcDraft.getOlcType() == OlcType.SUPPLEMENT.value) {
            OlcLogger.logOlc("raise SUPPLEMENT");
            OlcSupplementReq req = buildSupplementReq(olcDraft);
            submitSupplement(context, req, olcDraft, taskUUid);
            return;
        }
        OlcLogger.logOlc("raise OTHER");
        raiseWithBasicInfo(context, olcRaiseReq, olcDraft, taskUUid);
    }

    /**
     * A reply counts as accepted only when the code equals SUCCESS and the JSON body is non-empty;
     * otherwise the callback gets false with the code in its message. On success the collector's
     * task UUID replaces the draft's and the draft is saved as OLC_CURRENT_STATUS_UPLOADING.
     */
    private static void handleProcessTaskResult(OlcDraft olcDraft, DraftCallback callback, int code, String taskUuid, String result) {
        ProcessTask processTask = code != OlcResultCode.SUCCESS.value || TextUtils.isEmpty(result) ? null : JSON.parseObject(result, ProcessTask.class);
        if (processTask == null) {
            OlcLogger.logOlc("addProcessTask failed, code is " + code);
            if (callback != null) {
                callback.onDraftResult(false, "addProcessTask failed,code is " + code, olcDraft);
            }
            return;
        }
        olcDraft.setTaskUUid(processTask.getTaskUUID());
        olcDraft.setOlcStatus(OlcStatus.OLC_CURRENT_STATUS_UPLOADING.value);
        DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
        if (callback != null) {
            callback.onDraftResult(true, "success", olcDraft);
        }
    }

    /**
     * Same handling as handleProcessTaskResult, for replies to addTask, which uploadLog uses for
     * non-feedback drafts; only the log and failure text differ.
     */
    private static void handleAddTaskResult(OlcDraft olcDraft, DraftCallback callback, int code, String taskUuid, String result) {
        ProcessTask processTask = code != OlcResultCode.SUCCESS.value || TextUtils.isEmpty(result) ? null : JSON.parseObject(result, ProcessTask.class);
        if (processTask == null) {
            OlcLogger.logOlc("addTask failed, code is " + code);
            if (callback != null) {
                callback.onDraftResult(false, "addTask failed,code is " + code, olcDraft);
            }
            return;
        }
        olcDraft.setTaskUUid(processTask.getTaskUUID());
        olcDraft.setOlcStatus(OlcStatus.OLC_CURRENT_STATUS_UPLOADING.value);
        DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
        if (callback != null) {
            callback.onDraftResult(true, "success", olcDraft);
        }
    }

    private static void handleLogStateResult(OlcDraft olcDraft, DraftCallback callback, int code, int resultCode, String result) {
        // Only a successful state leads to the upload. For any other result code the callback
        // reports failure.
        if (resultCode == OlcResultCode.SUCCESS.value) {
            // The returned state supplies the packed log's path and name, which buildTaskForm
            // reads for the log file entry; the task UUID is only overwritten when the state
            // carries a non-empty one.
            GetLogState state = JSON.parseObject(result, GetLogState.class);
            olcDraft.setLocalPath(state.getLogFilePath());
            olcDraft.setFileName(state.getLogFileName());
            if (!TextUtils.isEmpty(state.getTaskUUID())) {
                olcDraft.setTaskUUid(state.getTaskUUID());
            }
            uploadLog(callback, olcDraft);
        } else if (callback != null) {
            OlcLogger.logOlc("getLogState result failed");
            callback.onDraftResult(false, "get_log_state failed,resultCode is " + resultCode, olcDraft);
        }
    }

    private static void handleTransferOnlyResult(DraftCallback callback, OlcDraft olcDraft, int code, int resultCode, String result) {
        // Step two of the transfer-only chain: after the collector accepts the pack command, the
        // OTA version is refreshed and the log state is queried to find the packed file before
        // uploading.
        if (resultCode == OlcResultCode.SUCCESS.value) {
            olcDraft.setOtaVersion(OlcInfoUtil.getOtaVersion());
            OlcProcessUtil.getLogState((stateCode, stateResultCode, stateResult) ->
                    handleLogStateResult(olcDraft, callback, stateCode, stateResultCode, stateResult));
        } else {
            OlcLogger.logOlc("transferOnly result failed");
            callback.onDraftResult(false, "transfer_only olc package filed,resultCode is " + resultCode, olcDraft);
        }
    }

    /**
     * Log mode 1 means user mode and any other non-zero mode means not; mode 0, or a failed state
     * query, defers to checkUserModeByConfig. Example: mode 2 gives onResult(false). With a null
     * callback and mode 0, nothing further is called.
     */
    private static void handleLogModeResult(ResultCallback callback, int code, int resultCode, String result) {
        if (resultCode == OlcResultCode.SUCCESS.value) {
            GetLogState state = JSON.parseObject(result, GetLogState.class);
            int mode = state.getLogMode();
            if (callback != null) {
                if (mode == 0) {
                    checkUserModeByConfig(callback);
                } else {
                    callback.onResult(mode == 1);
                }
            }
        } else {
            checkUserModeByConfig(callback);
        }
    }

    private static void handleLogConfigResult(ResultCallback callback, int code, int resultCode, String result) {
        // The body is parsed before the result code is checked. A failed query or a missing log
        // setting defaults to true.
        LogConfig config = JSON.parseObject(result, LogConfig.class);
        if (resultCode == OlcResultCode.SUCCESS.value && config != null && config.getLogSetting() != null) {
            callback.onResult(config.getLogSetting().isIsUserMode());
        } else {
            callback.onResult(true);
        }
    }

    /**
     * Choice 1 means wait for Wi-Fi, 2 means upload over mobile data, any other value cancels; the
     * choice is only logged and passed through unchanged.
     */
    private static void handleFlowChoice(StringCallback<Integer> callback, int choice) {
        switch (choice) {
            case 1:
                OlcLogger.logOlc("current is flow data,choose upload wait wifi");
                break;
            case 2:
                OlcLogger.logOlc("current is flow data,choose upload use flow data");
                break;
            default:
                OlcLogger.logOlc("current is flow data,choose upload cancel");
                break;
        }
        if (callback != null) {
            callback.onResult(choice);
        }
    }

    /**
     * Indirection used by queryDraftsAsync so the executor lambda calls the synchronized
     * queryDrafts.
     */
    private static void queryDraftsOnExecutor(ContentResolver contentResolver, StringCallback<List<OlcDraft>> callback) {
        queryDrafts(contentResolver, callback);
    }

    /**
     * The dialog result is ignored; the page switch event is posted sticky so MainActivity still
     * receives it if it subscribes after being started.
     */
    private static void openMainActivity(Activity activity, boolean result) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        EventBus.getDefault().postSticky(new SwitchPageSubmittingEvent());
    }

    private static void showSubmitTipsDialog(Activity activity) {
        // Returning true from onKeyDown consumes every key, including Back, so together with
        // disabling outside touches the dialog can only be closed through its result listener.
        CommonTipsDialog commonTipsDialog = new CommonTipsDialog(activity) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                return true;
            }
        };
        commonTipsDialog.setTipsText(activity.getString(R.string.olc_upload_tips))
                .setTipsGravity(Gravity.CENTER)
                .setResultListener(result -> openMainActivity(activity, result));
        commonTipsDialog.setCanceledOnTouchOutside(false);
        commonTipsDialog.showSafely();
    }

    private static void onDialogChoice(boolean result) {
    }

    /**
     * The software version is taken from Build.DISPLAY at send time. The request is serialized to
     * JSON, encrypted and wrapped in a DataReq, and the device info is built from the
     * asynchronously fetched basic info.
     */
    private static void postRaiseRequest(OlcRaiseReq olcRaiseReq, Context context,
                                         String taskUuid, OlcDraft olcDraft,
                                         BasicInfo basicInfo) {
        olcRaiseReq.setSoftwareVersionNo(Build.DISPLAY);
        String data = CryptoHelper.encrypt(JSON.toJSONString(olcRaiseReq));
        DataReq dataReq = new DataReq();
        dataReq.setData(data);
        ApiFactory.createFeedbackApi().raiseOlcFeedback(
                FeedbackHelper.buildDeviceInfo(basicInfo), dataReq).enqueue(new ResponseCallback<Object>(context) {
            // Each failure path sets CLIENT_FAIL, records a readable error, saves the draft and
            // notifies a refresh, so the list shows the failure. HTTP errors are stored as the
            // code followed by its status text, for example a 404 becomes "404 " plus the text
            // ErrorMessages gives for 404.
            @Override
            public void onHttpError(int code) {
                OlcLogger.logOlc("uuid is " + taskUuid + ",raise failed, code is " + code);
                olcDraft.setOlcStatus(OlcStatus.CLIENT_FAIL.value);
                olcDraft.setErrorMessage(code +
                        " " + ErrorMessages.getHttpStatusMessage(code));
                DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
                OlcProviderUtil.notifyDraftRefresh();
            }

            @Override
            public void onNetworkError(Throwable t) {
                OlcLogger.logOlc("uuid is " + taskUuid + ",raise failed, Throwable is " + t);
                olcDraft.setOlcStatus(OlcStatus.CLIENT_FAIL.value);
                olcDraft.setErrorMessage(ErrorMessages.getErrorMessage(t) + "," + t.getMessage());
                DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
                OlcProviderUtil.notifyDraftRefresh();
            }

            @Override
            public void onServerError(int code, String message) {
                OlcLogger.logOlc("uuid is " + taskUuid + ",raise failed, description is " + message);
                olcDraft.setOlcStatus(OlcStatus.CLIENT_FAIL.value);
                olcDraft.setErrorMessage(message);
                DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
                OlcProviderUtil.notifyDraftRefresh();
            }

            // On success the draft row is deleted rather than saved, so the ALL_SUBMITTED status
            // set just before never reaches the database; listeners learn of the success through
            // the posted event.
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> body, Object data) {
                OlcLogger.logOlc("uuid is " + taskUuid + ",raise success");
                EventBus.getDefault().post(new OlcOcspSubmitSuccess(true, taskUuid));
                olcDraft.setOlcStatus(OlcStatus.ALL_SUBMITTED.value);
                DBManager.getDaoSession().getOlcDraftDao().delete(olcDraft);
                OlcProviderUtil.notifyDraftRefresh();
            }
        });
    }

    /**
     * Sending waits until BasicInfoProvider delivers device basic info, because postRaiseRequest
     * needs it for the device info.
     */
    private static void raiseWithBasicInfo(Context context, OlcRaiseReq olcRaiseReq,
                                           OlcDraft olcDraft, String taskUuid) {
        BasicInfoProvider.getBasicInfo(basicInfo ->
                postRaiseRequest(olcRaiseReq, context, taskUuid, olcDraft, basicInfo));
    }

    private static void submitSupplement(Context context, OlcSupplementReq olcSupplementReq,
                                         OlcDraft olcDraft, String taskUuid) {
        // Supplement requests are sent as they are, with no encryption wrapper and no device basic
        // info; the outcome handling matches postRaiseRequest apart from the logging.
        ApiFactory.createFeedbackApi().submitOlcSupplement(olcSupplementReq).enqueue(new ResponseCallback<Object>(context) {
            @Override
            public void onSuccess(Response<ResponseMsg<Object>> response, ResponseMsg<Object> body, Object data) {
                EventBus.getDefault().post(new OlcOcspSubmitSuccess(true, taskUuid));
                olcDraft.setOlcStatus(OlcStatus.ALL_SUBMITTED.value);
                DBManager.getDaoSession().getOlcDraftDao().delete(olcDraft);
                OlcProviderUtil.notifyDraftRefresh();
            }

            @Override
            public void onHttpError(int code) {
                olcDraft.setOlcStatus(OlcStatus.CLIENT_FAIL.value);
                olcDraft.setErrorMessage(code + " " + ErrorMessages.getHttpStatusMessage(code));
                DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
                OlcProviderUtil.notifyDraftRefresh();
            }

            @Override
            public void onNetworkError(Throwable t) {
                olcDraft.setOlcStatus(OlcStatus.CLIENT_FAIL.value);
                olcDraft.setErrorMessage(ErrorMessages.getErrorMessage(t) + "," + t.getMessage());
                DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
                OlcProviderUtil.notifyDraftRefresh();
            }

            @Override
            public void onServerError(int code, String message) {
                olcDraft.setOlcStatus(OlcStatus.CLIENT_FAIL.value);
                olcDraft.setErrorMessage(message);
                DBManager.getDaoSession().getOlcDraftDao().save(olcDraft);
                OlcProviderUtil.notifyDraftRefresh();
            }
        });
    }

    /**
     * Abandons log capture only if the collector's current task is this one and is still packing;
     * any other state, or a failed query, leaves the collector alone.
     */
    private static void handlePackingState(String taskUuid, int code, int resultCode, String result) {
        if (resultCode == OlcResultCode.SUCCESS.value) {
            GetLogState state = JSON.parseObject(result, GetLogState.class);
            if (state.getTaskUUID().equals(taskUuid)
                    && state.getStatus() == GetLogState.CatchStatus.PACKING.status) {
                OlcProcessUtil.giveUpCatchLog(null);
            }
        }
    }

    /**
     * Reports true whatever code the remove-task reply carries.
     */
    private static void notifyCallbackSuccess(ResultCallback callback, int code,
                                              String taskUuid, String result) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    /**
     * Dialogs must be created on the main thread; this lets background callbacks show the submit
     * tips.
     */
    public static void showSubmitTipsOnUiThread(Activity activity) {
        activity.runOnUiThread(() -> showSubmitTipsDialog(activity));
    }

    public static void showUploadChoiceDialog(Context context) {
        CommonTipsDialog tipsDialog = new CommonTipsDialog(context);
        tipsDialog.setTipsText(context.getString(R.string.olc_upload_choice_tips));
        tipsDialog.setResultListener(result -> onDialogChoice(result));
        tipsDialog.showSafely();
    }

    /**
     * An empty task UUID has nothing to clean up and reports true at once. Otherwise the state
     * query and the task removal are both issued without waiting for each other, and the callback
     * fires from the removal reply, not the state reply.
     */
    public static void checkPackingStatus(String taskUuid, ResultCallback callback) {
        if (TextUtils.isEmpty(taskUuid)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        OlcProcessUtil.getLogState((code, resultCode, result) ->
                handlePackingState(taskUuid, code, resultCode, result));
        OlcProcessUtil.removeTask(taskUuid, (code, info, result) ->
                notifyCallbackSuccess(callback, code, info, result));
    }

    /**
     * Feedback drafts go through addProcessTask, all others through addTask. Any exception while
     * building or serializing the form is reported to the callback as a failure prefixed with
     * "uploadLog:".
     */
    public static void uploadLog(DraftCallback callback, OlcDraft olcDraft) {
        try {
            TaskForm taskForm = buildTaskForm(olcDraft);
            OlcLogger.logOlc("start uploadLog, taskForm is " + taskForm);
            if (olcDraft.getOlcType() == OlcType.FEEDBACK.value) {
                OlcLogger.logOlc("this type is feedback");
                addProcessTask(callback, olcDraft, taskForm);
            } else {
                OlcLogger.logOlc("this type is other");
                addTask(callback, olcDraft, taskForm);
            }
        } catch (Exception e) {
            OlcLogger.logOlc("start uploadLog Exception,  is " + e);
            if (callback != null) {
                callback.onDraftResult(false, "uploadLog:" + e.getMessage(), olcDraft);
            }
        }
    }

    /**
     * When the installed collector is new enough the in-app log page is selected and MainActivity
     * brought forward; otherwise the external log kit is launched instead.
     */
    public static void openOlcPage(Context context) {
        if (isOlcSupported(context)) {
            EventBus.getDefault().post(new SelectOlcPage());
            ActivityStack.getInstance().navigateTo(MainActivity.class);
        } else {
            LogKitLauncher.launch(context);
        }
    }

    /**
     * Support is a plain version-code threshold; a missing collector reports 0 and is therefore
     * unsupported.
     */
    public static boolean isOlcSupported(Context context) {
        long versionCode = getOlcVersionCode(context);
        return versionCode >= 140000002L;
    }

    /**
     * The upload type starts from the global data preference, and a draft that asks for data
     * upload forces data. A draft can only switch to data, never back to Wi-Fi: with the
     * preference on, a draft marked Wi-Fi still uploads over data.
     */
    private static void addProcessTask(DraftCallback callback, OlcDraft olcDraft, TaskForm taskForm) {
        int uploadType = isUseDataFlow() ? UploadType.DATA_UPLOAD.value : UploadType.WIFI_UPLOAD.value;
        taskForm.setUpload_type(uploadType);

        if (olcDraft.getUploadType() == UploadType.DATA_UPLOAD.value) {
            taskForm.setUpload_type(UploadType.DATA_UPLOAD.value);
        }
        OlcLogger.logOlc("addProcessTask DATA_UPLOAD=" + taskForm.getUpload_type());
        OlcProcessUtil.addProcessTask(JSON.toJSONString(taskForm), (code, taskUuid, result) ->
                handleProcessTaskResult(olcDraft, callback, code, taskUuid, result));
    }

    /**
     * Same upload-type rule as addProcessTask; the form is handed to the collector's addTask
     * command and the reply goes to handleAddTaskResult.
     */
    private static void addTask(DraftCallback callback, OlcDraft olcDraft, TaskForm taskForm) {
        int uploadType = isUseDataFlow() ? UploadType.DATA_UPLOAD.value : UploadType.WIFI_UPLOAD.value;
        taskForm.setUpload_type(uploadType);

        if (olcDraft.getUploadType() == UploadType.DATA_UPLOAD.value) {
            taskForm.setUpload_type(UploadType.DATA_UPLOAD.value);
        }

        OlcLogger.logOlc("addTask DATA_UPLOAD=" + taskForm.getUpload_type());
        OlcProcessUtil.addTask(JSON.toJSONString(taskForm), (code, taskUuid, result) ->
                handleAddTaskResult(olcDraft, callback, code, taskUuid, result));
    }

    /**
     * When the draft already has a log file name it is uploaded directly; otherwise the collector
     * first packs logs for the draft's log type, feature, package and UUID, and the reply chain
     * ends in uploadLog.
     */
    public static void catchAndUploadProcess(DraftCallback callback, OlcDraft olcDraft) {
        OlcLogger.logOlc("start catch and upload process");
        if (TextUtils.isEmpty(olcDraft.getFileName())) {
            // 日志文件名为空时，先用transfer_only命令补打包日志，再走上传流程。
            OlcLogger.logOlc("file not found need use the transfer_only command to pack");
            OlcProcessUtil.transferOnly(olcDraft.getLogType(), olcDraft.getFeature(),
                    olcDraft.getDownAppPackageName(), olcDraft.getUuid(),
                    (code, resultCode, result) -> handleTransferOnlyResult(callback, olcDraft, code, resultCode, result));
        } else {
            OlcLogger.logOlc("file founded and file is " + olcDraft.getFileName());
            uploadLog(callback, olcDraft);
        }
    }

    /**
     * Asks the collector's log state first; handleLogModeResult falls back to the config query
     * when the mode is unset or the query fails.
     */
    public static void checkUserModeByLogState(ResultCallback callback) {
        OlcLogger.logOlc("check is userMode use load_log_state");
        OlcProcessUtil.getLogState((code, resultCode, result) ->
                handleLogModeResult(callback, code, resultCode, result));
    }

    /**
     * Queries the collector's config with an empty second argument and reports its user-mode
     * setting, defaulting to true.
     */
    public static void checkUserModeByConfig(ResultCallback callback) {
        OlcLogger.logOlc("check is userMode use get_config");
        OlcProcessUtil.getConfig((code, resultCode, result) ->
                handleLogConfigResult(callback, code, resultCode, result), "");
    }

    /**
     * Only feedback requests are checked: they need at least one log entry and every entry needs a
     * non-empty key. convertToRaiseReq only adds a log entry when the draft has a file key, so a
     * feedback draft without one is always rejected.
     */
    private static boolean isRaiseReqValid(OlcRaiseReq olcRaiseReq) {
        if (olcRaiseReq.getType() == OlcType.FEEDBACK.value) {
            List<OlcRaiseReq.OlcAttachmentListBean> olcLogs = olcRaiseReq.getOlcLogList();
            if (olcLogs == null) {
                olcLogs = new ArrayList<>();
            }
            if (olcLogs.isEmpty()) {
                return false;
            }
            for (OlcRaiseReq.OlcAttachmentListBean listBean : olcLogs) {
                if (TextUtils.isEmpty(listBean.getKey())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * When getNetworkType returns 0 or 1, or the data preference is already on, the callback gets
     * 1 at once, the same value handleFlowChoice logs as waiting for Wi-Fi, and no dialog is
     * shown.
     */
    public static void chooseNetworkForUpload(Context context, StringCallback<Integer> callback) {
        boolean useData = SpUtil.getBoolean(context, "use_data_flow", Boolean.FALSE);
        if (NetworkUtils.getNetworkType(context) == 1 ||
                NetworkUtils.getNetworkType(context) == 0 ||
                useData) {
            if (callback != null) {
                callback.onResult(1);
            }
            return;
        }

        // A three-button dialog shown from the bottom; the chosen value is passed through
        // handleFlowChoice to the callback.
        CommonThreeChooseDialog threeChooseDialog = new CommonThreeChooseDialog(context)
                .setTitle(context.getString(R.string.olc_current_network_title))
                .setInfo(context.getString(R.string.olc_current_network_info))
                .setSureText(context.getString(R.string.olc_current_network_sure))
                .setNeutralText(context.getString(R.string.olc_current_network_never_tip))
                .setCancelText(R.string.dialog_cancel)
                .setLocation(BaseDialog.LocationEnum.BOTTOM);
        threeChooseDialog.setListener(result -> handleFlowChoice(callback, result));
        threeChooseDialog.showSafely();
    }

    /**
     * 日志草稿转为提单请求
     */
    private static OlcRaiseReq convertToRaiseReq(Context context, OlcDraft olcDraft) {
        // Looks up commit info by the collector's task UUID, not the draft UUID. When found, the
        // main file key and size replace the draft's, and selected files are matched to collector
        // attachments by name.
        CommitInfo commitInfo = OlcProviderUtil.getProviderInfo(context.getContentResolver(),
                olcDraft.getTaskUUid());
        if (commitInfo != null) {
            olcDraft.setFileKey(commitInfo.getMFileKey());
            olcDraft.setSize(commitInfo.getMFileSize());

            // 有附件时
            Iterator<OlcFile> olcFileIterator = olcDraft.getSelectFiles().iterator();
            Iterator<OlcAttachment> olcAttachmentIterator = commitInfo.getRealAttachment().iterator();
            while (olcFileIterator.hasNext()) {
                OlcFile olcFile = olcFileIterator.next();
                while (olcAttachmentIterator.hasNext()) {
                    OlcAttachment olcAttachment = olcAttachmentIterator.next();
                    String fileName = olcAttachment.getFileName();
                    if (TextUtils.isEmpty(fileName)) {
                        continue;
                    }
                    if (fileName.equals(olcFile.getFileName())) {
                        if (TextUtils.isEmpty(olcAttachment.getFileKey())) {
                            olcFileIterator.remove();
                            break;
                        }
                        olcFile.setFileKey(olcAttachment.getFileKey());
                        olcFile.setFileSize(olcAttachment.getFileSize());
                        break;
                    }
                }
            }
        }

        OlcLogger.logOlc("convertRaiseReq commitInfo is " + (commitInfo == null ? "is null" : "not null") +
                ",taskUUid is " + olcDraft.getTaskUUid() +
                "  recaptureMasterId is " + olcDraft.getRecaptureMasterId());
        OlcRaiseReq olcRaiseReq = new OlcRaiseReq();
        olcRaiseReq.setRecaptureMasterId(olcDraft.getRecaptureMasterId());
        olcRaiseReq.setSimInfo(olcDraft.getSimInfo());
        olcRaiseReq.setLocation(olcDraft.getLocation());
        olcRaiseReq.setLocLat(olcDraft.getLocLat());
        olcRaiseReq.setLocLng(olcDraft.getLocLng());

        try {
            // Each app entry keeps only the data of its input type: text entries lose image data,
            // image entries lose text data, and any other type loses both and becomes TYPE_NONE.
            // If parsing or cleaning throws, the stored string is sent unchanged.
            List<AppInfoResp> appInfoList = JSON.parseArray(olcDraft.getApplicationInfo(),
                    AppInfoResp.class);
            for (int i = 0; i < appInfoList.size(); i++) {
                if (appInfoList.get(i).getInputType() == OlcAccountInputType.TYPE_TEXT.value) {
                    appInfoList.get(i).clearImageData();
                    appInfoList.get(i).setInputType(OlcAccountInputType.TYPE_TEXT.value);
                } else if (appInfoList.get(i).getInputType() == OlcAccountInputType.TYPE_IMAGE.value) {
                    appInfoList.get(i).clearInfoData();
                    appInfoList.get(i).setInputType(OlcAccountInputType.TYPE_IMAGE.value);
                } else {
                    appInfoList.get(i).clearImageData();
                    appInfoList.get(i).clearInfoData();
                    appInfoList.get(i).setInputType(OlcAccountInputType.TYPE_NONE.value);
                }
            }
            olcRaiseReq.setApplicationInfo(JSON.toJSONString(appInfoList));
        } catch (Exception e) {
            OcspLog.logDebug("convertAppInfo decryptValue decryptWithPublicKeyBlock " + e);
            olcRaiseReq.setApplicationInfo(olcDraft.getApplicationInfo());
        }

        olcRaiseReq.setDuid(OpenIdHelper.duid);
        olcRaiseReq.setGuid(OpenIdHelper.guid);
        OlcLogger.logOlc("Olc_OPENID0 Submitting,GUID" + (TextUtils.isEmpty(OpenIdHelper.guid) ? " is null" : " is not null") + ",DUID" + (!TextUtils.isEmpty(OpenIdHelper.duid) ? " is not null" : " is null"));
        olcRaiseReq.setImei("");
        olcRaiseReq.setUuid(olcDraft.getUuid());
        olcRaiseReq.setDes(olcDraft.getDes());
        olcRaiseReq.setDetailDes(olcDraft.getDes());
        // Package, version, installer, crawl type and error time are only sent for feedback
        // drafts. Crawl type is 1 for automatic capture and 2 otherwise; error time and the
        // repeat-order id are only set when positive.
        if (olcDraft.getOlcType() == OlcType.FEEDBACK.value) {
            olcRaiseReq.setPackageName(olcDraft.getDownAppPackageName());
            olcRaiseReq.setAppName(olcDraft.getDownAppPackage());
            olcRaiseReq.setPackageTime(getAppBuildTime(olcDraft.getDownAppPackageName()));
            olcRaiseReq.setAppVerCode(getPackageVersionCode(olcDraft.getDownAppPackageName()));
            olcRaiseReq.setVersion(getPackageVersionName(olcDraft.getDownAppPackageName()));
            olcRaiseReq.setInstallerPackageName(getInstallerPackage(olcDraft.getDownAppPackageName()));
            olcRaiseReq.setInstallerLabel(getAppLabel(olcRaiseReq.getInstallerPackageName()));
            olcRaiseReq.setCrawlType(olcDraft.getAuto() ? 1 : 2);
            if (olcDraft.getDownTime() > 0) {
                olcRaiseReq.setErrorTime(dateFormat.format(olcDraft.getDownTime()));
            }
            olcRaiseReq.setErrorTimeType(olcDraft.getErrorTimeType());
            olcRaiseReq.setRate(olcDraft.getDownFrequency());
            olcRaiseReq.setTabId(olcDraft.getTabId());
            if (olcDraft.getRepeatOrderId() > 0) {
                olcRaiseReq.setUserSameId(olcDraft.getRepeatOrderId());
            }
        }
        olcRaiseReq.setType(olcDraft.getOlcType());
        // Fills a missing OTA version back into the draft, as buildTaskForm does, so the request
        // and the user type below use one value.
        if (TextUtils.isEmpty(olcDraft.getOtaVersion())) {
            olcDraft.setOtaVersion(OlcInfoUtil.getOtaVersion());
        }
        olcRaiseReq.setOtaVersion(olcDraft.getOtaVersion());
        olcRaiseReq.setScenesId(olcDraft.getScenesId());
        // The connect log id is only sent when the draft's show flag is set.
        if (olcDraft.getShowConnectLogId()) {
            olcRaiseReq.setConnectLogId(olcDraft.getConnectLogId());
        }
        OlcRaiseReq.OlcFeedbackVoBean olcFeedbackVoBean = new OlcRaiseReq.OlcFeedbackVoBean();
        olcFeedbackVoBean.setBrand(Build.BRAND);
        olcFeedbackVoBean.setCreateTime(dateFormat.format(olcDraft.getSubmitTime()));
        olcFeedbackVoBean.setDescription(olcDraft.getDes());
        olcFeedbackVoBean.setErrorTypeStr(olcDraft.getLabel());
        olcFeedbackVoBean.setModel(Build.MODEL);
        olcFeedbackVoBean.setOsVersion(DeviceUtils.getOsVersion());
        olcFeedbackVoBean.setOtaVersion(olcDraft.getOtaVersion());
        if (olcDraft.getOlcType() == OlcType.FEEDBACK.value) {
            olcFeedbackVoBean.setRecentTime(dateFormat.format(olcDraft.getDownTime()));
            olcFeedbackVoBean.setReplicationRate(olcDraft.getDownFrequency());
        }
        olcFeedbackVoBean.setUserType(OlcInfoUtil.getUserType(olcDraft.getOtaVersion()));
        olcFeedbackVoBean.setVaid(OCSPApplication.getInstance().getOpenDeviceId());
        olcRaiseReq.setOlcFeedbackVo(olcFeedbackVoBean);

        // The main log is added only when a file key exists. A zero duration is replaced by a
        // random value: (int)(random*10) is 0 to 9, plus 10, times 1000, so 10000 to 19000 ms; for
        // example random 0.37 gives (3+10)*1000 = 13000.
        if (!TextUtils.isEmpty(olcDraft.getFileKey())) {
            List<OlcRaiseReq.OlcAttachmentListBean> listBeans = new ArrayList<>();
            OlcRaiseReq.OlcAttachmentListBean listBean = new OlcRaiseReq.OlcAttachmentListBean();
            listBean.setFileName(olcDraft.getFileName());
            listBean.setKey(olcDraft.getFileKey());
            listBean.setFileSize(olcDraft.getSize());
            if (olcDraft.getDuration() == 0) {
                listBean.setDuration(((int) (Math.random() * 10.0) + 10) * 1000L);
            } else {
                listBean.setDuration(olcDraft.getDuration());
            }
            listBeans.add(listBean);
            olcRaiseReq.setOlcLogList(listBeans);
        }

        // Only selected files that carry a file key are sent, sorted into image, video and file
        // lists; other types are dropped. All three lists are set, possibly empty, whenever the
        // draft has selected files.
        if (!olcDraft.getSelectFiles().isEmpty()) {
            List<OlcRaiseReq.OlcAttachmentListBean> olcImgList = new ArrayList<>();
            List<OlcRaiseReq.OlcAttachmentListBean> olcVideoList = new ArrayList<>();
            List<OlcRaiseReq.OlcAttachmentListBean> olcAttachmentList = new ArrayList<>();
            for (int i = 0; i < olcDraft.getSelectFiles().size(); i++) {
                OlcRaiseReq.OlcAttachmentListBean listBean = new OlcRaiseReq.OlcAttachmentListBean();
                if (!TextUtils.isEmpty(olcDraft.getSelectFiles().get(i).getFileKey())) {
                    listBean.setFileName(olcDraft.getSelectFiles().get(i).getFileName());
                    listBean.setKey(olcDraft.getSelectFiles().get(i).getFileKey());
                    listBean.setDuration(olcDraft.getSelectFiles().get(i).getDuration());
                    listBean.setFileSize(olcDraft.getSelectFiles().get(i).getFileSize());
                    listBean.setUri(olcDraft.getSelectFiles().get(i).getUri());

                    if (olcDraft.getSelectFiles().get(i).getType() == SelectFileType.IMAGE.value) {
                        olcImgList.add(listBean);
                    } else if (olcDraft.getSelectFiles().get(i).getType() == SelectFileType.VIDEO.value) {
                        olcVideoList.add(listBean);
                    } else if (olcDraft.getSelectFiles().get(i).getType() == SelectFileType.FILE.value) {
                        olcAttachmentList.add(listBean);
                    }
                }
            }
            olcRaiseReq.setOlcImgList(olcImgList);
            olcRaiseReq.setOlcVideoList(olcVideoList);
            olcRaiseReq.setOlcAttachmentList(olcAttachmentList);
        }
        OlcLogger.logOlcIfOpenLog("taskUUID is " + olcDraft.getUuid() + "  olcRaiseReq=" + olcRaiseReq);
        return olcRaiseReq;
    }

    /**
     * Builds the supplement for an earlier report whose id comes from the draft's original id.
     * Files are sorted by type like in convertToRaiseReq but without the uri, and only files that
     * already carry a file key are included.
     */
    private static OlcSupplementReq buildSupplementReq(OlcDraft olcDraft) {
        OlcSupplementReq olcSupplementReq = new OlcSupplementReq();
        olcSupplementReq.setDes(olcDraft.getDes());
        olcSupplementReq.setBugId(olcDraft.getOriginalId());
        if (olcDraft.getSelectFiles().size() > 0) {
            List<OlcSupplementReq.OlcAttachmentListBean> olcImgList = new ArrayList<>();
            List<OlcSupplementReq.OlcAttachmentListBean> olcVideoList = new ArrayList<>();
            List<OlcSupplementReq.OlcAttachmentListBean> olcAttachmentList = new ArrayList<>();
            for (int i = 0; i < olcDraft.getSelectFiles().size(); i++) {
                OlcSupplementReq.OlcAttachmentListBean listBean = new OlcSupplementReq.OlcAttachmentListBean();
                if (!TextUtils.isEmpty(olcDraft.getSelectFiles().get(i).getFileKey())) {
                    listBean.setFileName(olcDraft.getSelectFiles().get(i).getFileName());
                    listBean.setKey(olcDraft.getSelectFiles().get(i).getFileKey());
                    listBean.setDuration(olcDraft.getSelectFiles().get(i).getDuration());
                    listBean.setFileSize(olcDraft.getSelectFiles().get(i).getFileSize());
                    if (olcDraft.getSelectFiles().get(i).getType() == SelectFileType.IMAGE.value) {
                        olcImgList.add(listBean);
                    } else if (olcDraft.getSelectFiles().get(i).getType() == SelectFileType.VIDEO.value) {
                        olcVideoList.add(listBean);
                    } else if (olcDraft.getSelectFiles().get(i).getType() == SelectFileType.FILE.value) {
                        olcAttachmentList.add(listBean);
                    }
                }
            }
            olcSupplementReq.setOlcImgList(olcImgList);
            olcSupplementReq.setOlcVideoList(olcVideoList);
            olcSupplementReq.setOlcAttachmentList(olcAttachmentList);
        }
        return olcSupplementReq;
    }

    /**
     * Uses the modification time of the manifest entry inside the installed package archive as the
     * build time, formatted as "yyyy/MM/dd HH:mm:ss". An empty name returns null, and any failure,
     * including a missing entry, is logged and also returns null.
     */
    private static String getAppBuildTime(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        String buildTime = null;
        try {
            ApplicationInfo appInfo = OCSPApplication.getInstance().getPackageManager().
                    getApplicationInfo(packageName, 0);
            ZipFile zf = new ZipFile(appInfo.sourceDir);
            long time = zf.getEntry("META-INF/MANIFEST.MF").getTime();
            buildTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", LocalTime.LOCAL_TIME).format(new Date(time));
            zf.close();
        } catch (Exception e) {
            OlcLogger.logOlc("getAppBuildTime Exception=" + e);
        }
        return buildTime;
    }
}
