/*
 * Forwards log-collection commands to the remote log core service held by OCSPApplication. Task
 * operations send a task UUID with an IAddProcessTaskCallback stub that relays resultCode, info
 * and message to a weakly held TaskCallback. Every other command goes through execute with an
 * action name, a params string and a request code, and only the first reply per call reaches the
 * softly held OlcProcessCallback. Params are JSON built with Gson or fastjson, and a camera
 * feature is added only when the installed service is new enough. Exceptions go to
 * handleException, which may rebind the service.
 */
package com.heytap.ocsp.client.olc;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.bean.olc.status.GetLogState;
import com.heytap.ocsp.client.olc.activity.OlcPushActivity;
import com.oplus.olc.coreservice.IAddProcessTaskCallback;
import com.oplus.olc.coreservice.ILogCallBack;

import service.OlcProcessCallback;

import service.TaskCallback;

import app.util.ToastUtil;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class OlcProcessUtil
{
    /**
     * 提交任务。
     */
    public static void addProcessTask(String taskUUID, TaskCallback taskCallback) {
        OlcLogger.logOlc("action=addProcessTask  param=" + taskUUID);
        try {
            // When the service is not bound, the request is only logged and the TaskCallback is
            // never called, so callers must not wait on it.
            if (OCSPApplication.getInstance().logCoreService != null) {
                // The binder stub can outlive the caller; holding the TaskCallback weakly lets it
                // be collected, in which case the reply is logged and dropped.
                WeakReference<TaskCallback> weakReference = new WeakReference<>(taskCallback);
                OCSPApplication.getInstance().logCoreService
                        .addProcessTask(taskUUID, new IAddProcessTaskCallback.Stub() {
                            // Called by the remote service through Binder, on a Binder thread
                            // rather than the main thread, so a TaskCallback that touches UI must
                            // switch threads.
                            @Override
                            public void onResult(int resultCode, String info, String message) {
                                OlcLogger.logOlc("action=addProcessTask resultCode=" + resultCode + "  info=" + info + "  message=" + message);
                                if (weakReference.get() != null) {
                                    weakReference.get().onResult(resultCode, info, message);
                                }
                            }
                        });
            } else {
                OlcLogger.logOlc("iLogCoreService为空");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 提交添加task任务
     */
    public static void addTask(String taskUUID, TaskCallback taskCallback) {
        OlcLogger.logOlc("action=addTask  param=" + taskUUID);
        try {
            if (OCSPApplication.getInstance().logCoreService != null) {
                // Same weak-reference relay as addProcessTask; only the remote method differs.
                WeakReference<TaskCallback> weakReference = new WeakReference<>(taskCallback);
                OCSPApplication.getInstance().logCoreService
                        .addTask(taskUUID, new IAddProcessTaskCallback.Stub() {
                            @Override
                            public void onResult(int resultCode, String info, String message) {
                                OlcLogger.logOlc("action=addTask resultCode=" + resultCode + "  info=" + info + "  message=" + message);
                                if (weakReference.get() != null) {
                                    weakReference.get().onResult(resultCode, info, message);
                                }
                            }
                        });
            } else {
                OlcLogger.logOlc("iLogCoreService为空");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * 取消task任务
     */
    public static void cancelTask(String taskUUID, TaskCallback taskCallback) {
        OlcLogger.logOlc("action=cancelTask  taskUUID=" + taskUUID);
        try {
            if (OCSPApplication.getInstance().logCoreService != null) {
                // Same relay as addProcessTask, here for cancellation.
                WeakReference<TaskCallback> weakReference = new WeakReference<>(taskCallback);
                OCSPApplication.getInstance().logCoreService
                        .cancelTask(taskUUID, new IAddProcessTaskCallback.Stub() {
                            @Override
                            public void onResult(int resultCode, String info, String message) {
                                OlcLogger.logOlc("action=cancelTask resultCode=" + resultCode + "  info=" + info + "  message=" + message);
                                if (weakReference.get() != null) {
                                    weakReference.get().onResult(resultCode, info, message);
                                }
                            }
                        });
            } else {
                OlcLogger.logOlc("iLogCoreService为空");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Central path for command-style requests. The reply's requestCode, resultCode and message are
     * handed on unchanged, so one OlcProcessCallback can serve several commands.
     */
    public static void execute(
            final OlcProcessCallback olcProcessCallback, final String action, final String params, final int requestCode) {
        try {
            OlcLogger.logOlc("before execute action=" + action + "  params=" + params);
            if (OCSPApplication.getInstance().logCoreService != null) {
                // A soft reference is cleared only under memory pressure, later than a weak one
                // would be; once cleared, the reply is logged and dropped.
                SoftReference<OlcProcessCallback> softReference = new SoftReference<>(olcProcessCallback);
                OCSPApplication.getInstance().logCoreService.execute(action, params, requestCode, new ILogCallBackImpl() {
                    // The counter belongs to this anonymous stub, so each execute call filters its
                    // own replies independently.
                    AtomicInteger mCount = new AtomicInteger(0);

                    @Override
                    public void onResult(int requestCode, int resultCode, String message) {
                        OlcLogger.logOlc("after execute action=" + action + "  params=" + params + "  requestCode=" + requestCode + "  resultCode=" + resultCode + "  message=" + message);
                        // 只把第一次回调交给调用方
                        int count = mCount.getAndIncrement();
                        if (count > 0) {
                            OlcLogger.logOlc("after execute action=" + action + "  params=" + params + "   Intercept the second callback of the execute method");
                            return;
                        }
                        if (softReference.get() != null) {
                            softReference.get().onResult(requestCode, resultCode, message);
                        } else {
                            OlcLogger.logOlc("after execute action=" + action + "  weakReference.get() is null");
                        }
                    }
                });
            } else {
                // With no service there is no reply, so the callback is never invoked.
                OlcLogger.logOlc("after execute action=" + action + "  params=" + params + "  iLogCoreService为空");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * The category string is sent as params unchanged.
     */
    public static void getConfig(OlcProcessCallback olcProcessCallback, String category) {
        execute(olcProcessCallback, "get_config", category, GetLogState.OlcRequestCode.GET_CONFIG.code);
    }

    /**
     * On an older service this returns the bare category. On a newer one it returns a JSON object
     * with type, plus feature for camera. For example, ("camera", "hdr") gives an object with type
     * camera and feature hdr on a new service and just camera on an old one, while ("audio",
     * "hdr") drops the feature.
     */
    public static String buildFeatureParams(String category, String feature) {
        String params = category;
        if (isFeatureSupported()) {
            // 支持 feature 时以 JSON 传递类型，相机类型附带 feature 字段
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("type", category);

            if (isCameraFeature(category) && !TextUtils.isEmpty(feature)) {
                paramMap.put("feature", feature);
            }
            params = JSON.toJSONString(paramMap);
        }
        return params;
    }

    public static void getLogState(OlcProcessCallback olcProcessCallback) {
        // This command takes no params, so null is sent.
        execute(olcProcessCallback, "get_log_state", null, GetLogState.OlcRequestCode.GET_LOG_STATE.code);
    }

    public static void giveUpCatchLog(OlcProcessCallback olcProcessCallback) {
        execute(olcProcessCallback, "give_up_catch_log", "false", GetLogState.OlcRequestCode.GIVE_UP_CATCH_LOG.code);
    }

    /**
     * Only the two remote failure kinds show a toast; any other exception is only logged.
     */
    private static void handleException(Exception e) {
        OlcLogger.logOlc("OLC Remote service connection exception " + e);
        // DeadObjectException extends RemoteException, so it has to be tested first; in the
        // reverse order the rebind would never run.
        if (e instanceof DeadObjectException) {
            ToastUtil.showShortToastRes(R.string.socket_base_error);
            // The failed request itself is not retried here.
            OCSPApplication.getInstance().bindLogService();
        } else if (e instanceof RemoteException) {
            ToastUtil.showShortToastRes(R.string.remote_base_error);
        }
    }

    /**
     * TextUtils.equals is null-safe, so a null category simply is not camera.
     */
    public static boolean isCameraFeature(String category) {
        return TextUtils.equals(category, "camera");
    }

    /**
     * A service reporting 160000010, for example, counts as unsupported, so every feature field is
     * left out and buildFeatureParams sends the bare category.
     */
    public static boolean isFeatureSupported() {
        // olc 服务版本不低于该版本号时才支持 feature 字段
        return OlcUploadHelper.getOlcVersionCode(OCSPApplication.getInstance()) >= 160000011L;
    }

    /**
     * Params come from buildFeatureParams, so this sends either a plain category or JSON depending
     * on the service version.
     */
    public static void loadLogType(
            OlcProcessCallback callback, String category, String feature) {
        execute(callback, "load_log_type", buildFeatureParams(category, feature), GetLogState.OlcRequestCode.LOAD_LOG_TYPE.code);
    }

    /**
     * 删除task任务
     */
    public static void removeTask(String taskUUID, TaskCallback taskCallback) {
        OlcLogger.logOlc("action=removeTask  taskUUID=" + taskUUID);
        try {
            if (OCSPApplication.getInstance().logCoreService != null) {
                // Same relay as addProcessTask, here for removal.
                WeakReference<TaskCallback> weakReference = new WeakReference<>(taskCallback);
                OCSPApplication.getInstance().logCoreService.removeTask(taskUUID, new IAddProcessTaskCallback.Stub() {
                    @Override
                    public void onResult(int resultCode, String info, String message) {
                        OlcLogger.logOlc("action=removeTask resultCode=" + resultCode + "  info=" + info + "  message=" + message);
                        if (weakReference.get() != null) {
                            weakReference.get().onResult(resultCode, info, message);
                        }
                    }
                });
            } else {
                OlcLogger.logOlc("iLogCoreService为空");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Sends Gson JSON with the push activity's class name, the category, this app's package name
     * as both business type and package name, a pack-log path named after the package, and
     * isUserMode true.
     */
    public static void startCatchLog(String category, String feature, OlcProcessCallback olcProcessCallback) {
        // 初始化paramsMap
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("activity", OlcPushActivity.class.getName());
        paramsMap.put("log_category", category);
        paramsMap.put("business_type", OCSPApplication.getInstance().getPackageName());
        paramsMap.put("log_path", "/data/persist_log/olc/" + OCSPApplication.getInstance().getPackageName() + "/packLog");
        paramsMap.put("isUserMode", true);
        paramsMap.put("package_name", OCSPApplication.getInstance().getPackageName());
        // Unlike buildFeatureParams, the category always goes in log_category, and feature is
        // added only under the same version, camera and non-empty checks.
        if (isFeatureSupported() && isCameraFeature(category) && !TextUtils.isEmpty(feature)) {
            paramsMap.put("feature", feature);
        }
        execute(olcProcessCallback, "start_catch_log",
                new Gson().toJson(paramsMap), GetLogState.OlcRequestCode.START_CATCH_LOG.code);
    }

    public static void stopCatchLog(OlcProcessCallback olcProcessCallback) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("isUserMode", true);
        execute(olcProcessCallback, "stop_catch_log",
                new Gson().toJson(paramsMap), GetLogState.OlcRequestCode.STOP_CATCH_LOG.code);
    }

    /**
     * An empty or null packageName falls back to this app's own package. transferOnly builds
     * identical params and differs only in the action name.
     */
    public static void transferLog(
            String category, String feature, String packageName,
            String taskUUID, OlcProcessCallback olcProcessCallback) {
        // 初始化paramsMap
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("taskUUID", taskUUID);
        if (TextUtils.isEmpty(packageName)) {
            paramsMap.put("packageName", OCSPApplication.getInstance().getPackageName());
        } else {
            paramsMap.put("packageName", packageName);
        }
        paramsMap.put("isUserMode", true);

        if (isFeatureSupported()) {
            if (isCameraFeature(category) && !TextUtils.isEmpty(feature)) {
                paramsMap.put("feature", feature);
            }
        }
        execute(olcProcessCallback, "transfer_log",
                new Gson().toJson(paramsMap), GetLogState.OlcRequestCode.TRANSFER_LOG.code);
    }

    public static void transferOnly(
            String category, String feature, String packageName, String taskUUID, OlcProcessCallback olcProcessCallback) {
        // 初始化paramsMap
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("taskUUID", taskUUID);
        if (TextUtils.isEmpty(packageName)) {
            paramsMap.put("packageName", OCSPApplication.getInstance().getPackageName());
        } else {
            paramsMap.put("packageName", packageName);
        }
        paramsMap.put("isUserMode", true);

        if (isFeatureSupported()) {
            if (isCameraFeature(category) && !TextUtils.isEmpty(feature)) {
                paramsMap.put("feature", feature);
            }
        }
        execute(olcProcessCallback, "transfer_only",
                new Gson().toJson(paramsMap), GetLogState.OlcRequestCode.TRANSFER_ONLY.code);
    }

    /**
     * config is passed through unchanged as the params string.
     */
    public static void updateConfig(OlcProcessCallback olcProcessCallback, String config) {
        execute(olcProcessCallback, "update_config", config, GetLogState.OlcRequestCode.UPDATE_CONFIG.code);
    }

    /**
     * Empty abstract subclass of the generated stub; execute instantiates it anonymously,
     * overriding onResult.
     */
    abstract static class ILogCallBackImpl extends ILogCallBack.Stub {
    }
}
