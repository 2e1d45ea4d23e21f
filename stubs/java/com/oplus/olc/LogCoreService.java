// Stand-in for the log core service of the OLC log service (another app: package com.oplus.olc, bound with the action
// com.oplus.olc.action.LOG_CORE_SERVICE; not to be had here). It does what the app asks of it: starts, stops and gives
// up a log capture and packs it into a zip under its files folder, keeps the log config, runs the upload tasks the app
// adds (packing, then upload into its own store), and reports through IEventObserver and TaskInfoProvider.
package com.oplus.olc;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.oplus.olc.coreservice.IAddProcessTaskCallback;
import com.oplus.olc.coreservice.IEventObserver;
import com.oplus.olc.coreservice.ILogCallBack;
import com.oplus.olc.coreservice.ILogCoreService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogCoreService extends Service {
    public static final String ACTION = "com.oplus.olc.action.LOG_CORE_SERVICE";
    public static final String PACKAGE = "com.oplus.olc";
    /** The version the installed service app has: one that takes the type/feature form of load_log_type. */
    public static final long VERSION_CODE = 160000011L;
    public static final String VERSION_NAME = "16.0.0";

    static final int SUCCESS = 1;
    static final int FAIL = 2;
    // catch states
    static final int NONE = 0;
    static final int LOGGING = 1;
    static final int LOGGED = 2;
    static final int PACKING_STATE = 3;
    // commit states of a task
    static final int UPLOADING = 0;
    static final int ERROR = 1;
    static final int WAIT_WIFI = 2;
    static final int WAITING = 3;
    static final int CANCELED = 4;
    static final int PACKING = 5;
    static final int SUBMITTED = 6;
    static final int DATA_UPLOAD = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<IEventObserver> observers = new CopyOnWriteArrayList<>();
    private final Map<String, JSONObject> tasks = new ConcurrentHashMap<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private JSONObject config = JSON.parseObject("{\"logSetting\":{\"isUserMode\":true,\"isAllowMobileNetUpload\":false},"
            + "\"logModels\":{\"screenRecordModel\":{\"enable\":false},\"cameraModel\":{\"detailFault\":\"\"}}}");
    private int state = NONE;
    private boolean packing;
    private String logType = "";
    private String feature = "";
    private String requester = "";
    private String activity = "";
    private long startTime;
    private long stopTime;
    private File lastPack;
    private String lastPackTask = "";

    private final LogCoreBinder binder = new LogCoreBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LogCoreBinder extends ILogCoreService.Stub {
        public LogCoreService getService() {
            return LogCoreService.this;
        }

        @Override
        public void registerEventObserver(IEventObserver observer) {
            observers.add(observer);
        }

        @Override
        public void unregisterEventObserver(IEventObserver observer) {
            observers.remove(observer);
        }

        @Override
        public void execute(String action, String params, int requestCode, ILogCallBack callback) {
            LogCoreService.this.execute(action, params, requestCode, callback);
        }

        @Override
        public void addProcessTask(String taskForm, IAddProcessTaskCallback callback) {
            LogCoreService.this.addTask(taskForm, true, callback);
        }

        @Override
        public void addTask(String taskForm, IAddProcessTaskCallback callback) {
            LogCoreService.this.addTask(taskForm, false, callback);
        }

        @Override
        public void cancelTask(String taskUUID, IAddProcessTaskCallback callback) {
            LogCoreService.this.cancelTask(taskUUID, callback);
        }

        @Override
        public void removeTask(String taskUUID, IAddProcessTaskCallback callback) {
            tasks.remove(taskUUID);
            boolean known = TaskInfoProvider.get(TaskInfoProvider.COMMIT_INFO, taskUUID) != null;
            TaskInfoProvider.remove(LogCoreService.this, taskUUID);
            reply(callback, known ? SUCCESS : FAIL, taskUUID, known ? "" : "no such task");
        }
    }

    /**
     * What the user does on the service's floating capture window: it brings back the screen of the app that
     * started the capture (the "activity" the app passed with start_catch_log).
     */
    public boolean returnToRequester() {
        if (TextUtils.isEmpty(activity) || TextUtils.isEmpty(requester)) {
            return false;
        }
        Intent intent = new Intent().setComponent(new ComponentName(requester, activity));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        return true;
    }

    private void execute(String action, String params, int requestCode, ILogCallBack callback) {
        switch (String.valueOf(action)) {
            case "get_log_state":
                reply(callback, requestCode, SUCCESS, logState());
                break;
            case "get_config":
                reply(callback, requestCode, SUCCESS, config.toJSONString());
                break;
            case "update_config":
                updateConfig(params);
                reply(callback, requestCode, SUCCESS, config.toJSONString());
                break;
            case "load_log_type":
                loadLogType(params);
                reply(callback, requestCode, SUCCESS, logState());
                break;
            case "start_catch_log":
                if (state == LOGGING || packing) {
                    reply(callback, requestCode, FAIL, "a capture is running");
                    break;
                }
                JSONObject start = JSON.parseObject(params);
                logType = start.getString("log_category");
                feature = start.getString("feature");
                requester = start.getString("package_name");
                activity = start.getString("activity");
                startTime = System.currentTimeMillis();
                stopTime = 0;
                state = LOGGING;
                reply(callback, requestCode, SUCCESS, logState());
                break;
            case "stop_catch_log":
                if (state != LOGGING) {
                    reply(callback, requestCode, FAIL, "no capture is running");
                    break;
                }
                stopTime = System.currentTimeMillis();
                state = LOGGED;
                reply(callback, requestCode, SUCCESS, logState());
                break;
            case "give_up_catch_log":
                state = NONE;
                reply(callback, requestCode, SUCCESS, logState());
                break;
            case "transfer_only":
            case "transfer_log":
                // transfer_only packs a stopped manual capture; transfer_log packs the always-on log as it stands.
                if (packing || ("transfer_only".equals(action) && state != LOGGED)) {
                    reply(callback, requestCode, FAIL, "nothing to pack");
                    break;
                }
                pack(JSON.parseObject(params), requestCode, callback);
                break;
            default:
                reply(callback, requestCode, FAIL, "unknown action " + action);
                break;
        }
    }

    private void loadLogType(String params) {
        if (params != null && params.trim().startsWith("{")) {
            JSONObject type = JSON.parseObject(params);
            logType = type.getString("type");
            feature = type.getString("feature");
        } else {
            logType = params;
        }
    }

    /** Values of the update replace those of the config; a model or setting object is merged key by key. */
    private void updateConfig(String params) {
        JSONObject update = TextUtils.isEmpty(params) ? null : JSON.parseObject(params);
        if (update == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            Object old = config.get(entry.getKey());
            if (old instanceof JSONObject && entry.getValue() instanceof JSONObject) {
                for (Map.Entry<String, Object> inner : ((JSONObject) entry.getValue()).entrySet()) {
                    Object oldInner = ((JSONObject) old).get(inner.getKey());
                    if (oldInner instanceof JSONObject && inner.getValue() instanceof JSONObject) {
                        ((JSONObject) oldInner).putAll((JSONObject) inner.getValue());
                    } else {
                        ((JSONObject) old).put(inner.getKey(), inner.getValue());
                    }
                }
            } else {
                config.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private String logState() {
        JSONObject logState = new JSONObject();
        logState.put("catchStateVersion", 1);
        logState.put("catchEnableState", packing ? 2 : state == LOGGING ? 1 : 0);
        logState.put("state", packing ? PACKING_STATE : state);
        logState.put("logMode", 1);
        logState.put("requester", requester);
        logState.put("logRequester", requester);
        long end = state == LOGGING ? System.currentTimeMillis() : stopTime;
        logState.put("duration", state == NONE ? 0 : end - startTime);
        logState.put("startTime", startTime == 0 ? "" : timeFormat.format(new Date(startTime)));
        logState.put("stopTime", stopTime == 0 ? "" : timeFormat.format(new Date(stopTime)));
        JSONObject current = new JSONObject();
        current.put("type", logType);
        current.put("isScreenRecording", screenRecording());
        logState.put("currentLogInfo", current);
        if (lastPack != null) {
            logState.put("logFileName", lastPack.getName());
            logState.put("logFilePath", lastPack.getAbsolutePath());
            logState.put("logFileSize", lastPack.length());
            logState.put("taskUUID", lastPackTask);
        }
        return logState.toJSONString();
    }

    private boolean screenRecording() {
        JSONObject models = config.getJSONObject("logModels");
        JSONObject screen = models == null ? null : models.getJSONObject("screenRecordModel");
        return screen != null && screen.getBooleanValue("enable");
    }

    private boolean mobileUploadAllowed() {
        JSONObject setting = config.getJSONObject("logSetting");
        return setting != null && setting.getBooleanValue("isAllowMobileNetUpload");
    }

    /** Packs the captured log into a zip, telling the packing progress, then answers with the new log state. */
    private void pack(JSONObject params, int requestCode, ILogCallBack callback) {
        String taskUUID = params == null ? "" : params.getString("taskUUID");
        packing = true;
        event("PackingProgressEvent", progressEvent(taskUUID, 50));
        handler.post(() -> {
            File dir = new File(getFilesDir(), "olc/" + requester + "/packLog");
            File zip = new File(dir, "log_" + (TextUtils.isEmpty(logType) ? "other" : logType) + "_"
                    + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".zip");
            boolean written = true;
            dir.mkdirs();
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                out.putNextEntry(new ZipEntry("olc.log"));
                String text = "log_category=" + logType + "\nfeature=" + feature + "\nrequester=" + requester
                        + "\nstart=" + timeFormat.format(new Date(startTime))
                        + "\nstop=" + timeFormat.format(new Date(stopTime == 0 ? System.currentTimeMillis() : stopTime)) + "\n";
                out.write(text.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            } catch (IOException e) {
                written = false;
            }
            packing = false;
            JSONObject complete = new JSONObject();
            complete.put("taskUUID", taskUUID);
            complete.put("success", written);
            if (!written) {
                event("PackingCompleteEvent", complete.toJSONString());
                reply(callback, requestCode, FAIL, "pack failed");
                return;
            }
            lastPack = zip;
            lastPackTask = taskUUID;
            state = NONE;
            event("PackingProgressEvent", progressEvent(taskUUID, 100));
            event("PackingCompleteEvent", complete.toJSONString());
            reply(callback, requestCode, SUCCESS, logState());
        });
    }

    private static String progressEvent(String taskUUID, int progress) {
        JSONObject event = new JSONObject();
        event.put("taskUUID", taskUUID);
        event.put("progress", progress);
        event.put("success", true);
        return event.toJSONString();
    }

    /**
     * A task form names the log file (process tasks) and the attachments. The task answers at once with its
     * id; packing and upload then follow on the main looper, each step stored in commit_info.
     */
    private void addTask(String taskForm, boolean withLog, IAddProcessTaskCallback callback) {
        JSONObject form = JSON.parseObject(taskForm);
        if (form == null) {
            reply(callback, FAIL, "", "no task form");
            return;
        }
        String taskUUID = form.getString("taskUUID");
        if (TextUtils.isEmpty(taskUUID)) {
            taskUUID = UUID.randomUUID().toString();
            form.put("taskUUID", taskUUID);
        }
        JSONObject logFile = withLog ? form.getJSONObject("logFile") : null;
        JSONObject commit = new JSONObject();
        commit.put("mTaskUUID", taskUUID);
        commit.put("mCurrentStatus", withLog ? PACKING : WAITING);
        commit.put("mFileKey", "");
        commit.put("mFileSize", logFile == null ? 0 : logFile.getLongValue("fileSize"));
        commit.put("realAttachment", new JSONArray());
        tasks.put(taskUUID, form);
        saveTaskInfo(taskUUID, "");
        saveCommit(commit);
        JSONObject result = new JSONObject();
        result.put("taskUUID", taskUUID);
        reply(callback, SUCCESS, taskUUID, result.toJSONString());
        String id = taskUUID;
        handler.post(() -> runTask(id, form, commit, logFile));
    }

    private void runTask(String taskUUID, JSONObject form, JSONObject commit, JSONObject logFile) {
        if (tasks.get(taskUUID) != form) {
            return;
        }
        if (logFile != null) {
            event("PackingProgressEvent", progressEvent(taskUUID, 50));
            event("PackingProgressEvent", progressEvent(taskUUID, 100));
        }
        if (form.getIntValue("upload_type") != DATA_UPLOAD && !mobileUploadAllowed() && !onWifi()) {
            commit.put("mCurrentStatus", WAIT_WIFI);
            saveCommit(commit);
            return;
        }
        commit.put("mCurrentStatus", UPLOADING);
        saveCommit(commit);
        event("UploadMessageEvent", uploadEvent(taskUUID, "STARTED", 0, null, null));
        handler.post(() -> upload(taskUUID, form, commit, logFile));
    }

    /** Copies the log and every attachment into the service's store, one file per step, telling the progress. */
    private void upload(String taskUUID, JSONObject form, JSONObject commit, JSONObject logFile) {
        if (tasks.get(taskUUID) != form) {
            return;
        }
        JSONArray attachments = form.getJSONArray("attachment");
        JSONArray all = new JSONArray();
        if (logFile != null) {
            all.add(logFile);
        }
        if (attachments != null) {
            all.addAll(attachments);
        }
        long total = 0;
        for (int i = 0; i < all.size(); i++) {
            total += all.getJSONObject(i).getLongValue("fileSize");
        }
        long done = 0;
        JSONObject uploadedLog = null;
        JSONArray real = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            JSONObject file = all.getJSONObject(i);
            String fileName = file.getString("fileName");
            String fileKey = "olc/" + taskUUID + "/" + fileName;
            long size;
            try {
                size = store(file, new File(getFilesDir(), "olc_store/" + fileKey));
            } catch (IOException e) {
                fail(taskUUID, commit, fileName + " could not be read: " + e.getMessage());
                return;
            }
            done += size;
            JSONObject uploaded = new JSONObject();
            uploaded.put("fileName", fileName);
            uploaded.put("fileKey", fileKey);
            uploaded.put("fileSize", size);
            if (file == logFile) {
                uploadedLog = uploaded;
                commit.put("mFileKey", fileKey);
                commit.put("mFileSize", size);
            } else {
                real.add(uploaded);
            }
            double progress = total > 0 ? Math.min(1.0, (double) done / total) : (i + 1.0) / all.size();
            event("UploadMessageEvent", uploadEvent(taskUUID, "UPLOADING", progress, null, null));
        }
        commit.put("realAttachment", real);
        commit.put("mCurrentStatus", SUBMITTED);
        tasks.remove(taskUUID);
        saveCommit(commit);
        event("UploadMessageEvent", uploadEvent(taskUUID, "SUCCESS", 1.0, uploadedLog, null));
    }

    private long store(JSONObject file, File target) throws IOException {
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String localPath = file.getString("localPath");
        String localUri = file.getString("localUri");
        InputStream in;
        if (!TextUtils.isEmpty(localPath) && new File(localPath).isFile()) {
            in = new FileInputStream(localPath);
        } else if (!TextUtils.isEmpty(localPath) && new File(localPath, file.getString("fileName")).isFile()) {
            in = new FileInputStream(new File(localPath, file.getString("fileName")));
        } else if (!TextUtils.isEmpty(localUri)) {
            in = getContentResolver().openInputStream(Uri.parse(localUri));
            if (in == null) {
                throw new IOException("no stream for " + localUri);
            }
        } else {
            throw new IOException("no such file " + localPath);
        }
        long size = 0;
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                size += n;
            }
        }
        return size;
    }

    private void fail(String taskUUID, JSONObject commit, String reason) {
        tasks.remove(taskUUID);
        commit.put("mCurrentStatus", ERROR);
        saveTaskInfo(taskUUID, reason);
        saveCommit(commit);
        event("UploadMessageEvent", uploadEvent(taskUUID, "FAIL", 0, null, reason));
    }

    private void cancelTask(String taskUUID, IAddProcessTaskCallback callback) {
        String content = TaskInfoProvider.get(TaskInfoProvider.COMMIT_INFO, taskUUID);
        JSONObject commit = content == null ? null : JSON.parseObject(content);
        if (commit == null || commit.getIntValue("mCurrentStatus") == SUBMITTED) {
            reply(callback, FAIL, taskUUID, "nothing to cancel");
            return;
        }
        tasks.remove(taskUUID);
        commit.put("mCurrentStatus", CANCELED);
        saveCommit(commit);
        event("UploadMessageEvent", uploadEvent(taskUUID, "CANCELED", 0, null, null));
        reply(callback, SUCCESS, taskUUID, "");
    }

    private static String uploadEvent(String taskUUID, String resultType, double progress, JSONObject logFile, String msg) {
        JSONObject data = new JSONObject();
        data.put("taskUUID", taskUUID);
        if (logFile != null) {
            data.put("logFile", logFile);
        }
        JSONObject event = new JSONObject();
        event.put("type", 1);
        event.put("resultType", resultType);
        event.put("progress", progress);
        event.put("msg", msg);
        event.put("data", data);
        return event.toJSONString();
    }

    private boolean onWifi() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void saveCommit(JSONObject commit) {
        TaskInfoProvider.put(this, TaskInfoProvider.COMMIT_INFO, commit.getString("mTaskUUID"), commit.toJSONString());
    }

    private void saveTaskInfo(String taskUUID, String failReason) {
        JSONObject info = new JSONObject();
        info.put("mTaskUUID", taskUUID);
        info.put("mCommitFailReason", failReason);
        TaskInfoProvider.put(this, TaskInfoProvider.TASK_INFO, taskUUID, info.toJSONString());
    }

    private void event(String name, String json) {
        handler.post(() -> {
            for (IEventObserver observer : observers) {
                try {
                    observer.onEventMessage(name, json);
                } catch (RemoteException e) {
                    observers.remove(observer);
                }
            }
        });
    }

    private void reply(ILogCallBack callback, int requestCode, int resultCode, String message) {
        if (callback == null) {
            return;
        }
        handler.post(() -> {
            try {
                callback.onResult(requestCode, resultCode, message);
            } catch (RemoteException ignored) {
                // the caller is gone
            }
        });
    }

    private void reply(IAddProcessTaskCallback callback, int resultCode, String info, String message) {
        if (callback == null) {
            return;
        }
        handler.post(() -> {
            try {
                callback.onResult(resultCode, info, message);
            } catch (RemoteException ignored) {
                // the caller is gone
            }
        });
    }
}
