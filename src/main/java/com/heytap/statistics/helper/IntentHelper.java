/*
 * Sends commands to the app's own upload service by starting it with an Intent. The Intent carries
 * the upload action, is restricted to the caller's package, and has a taskType extra that names
 * the job. Each sender picks one task constant, adds that task's extras and hands the intent to
 * startServiceSafety, which swallows start failures. Only notifyUpdateHostName first checks that
 * the service is already running.
 */
package com.heytap.statistics.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.heytap.statistics.util.StatisticsUtil;

public class IntentHelper {
    private static final String TAG = "IntentHelper";

    /**
     * The service is addressed only by this action, never by class. The package limit set in
     * getUploadServiceIntent is what narrows resolution to this app.
     */
    private static final String UPLOAD_SERVICE_ACTION =  "com.heytap.statistics.v2.upload.action";

    /**
     * Extra key whose String value tells the service which TASK_TYPE_* job to run. The KEY_*
     * constants and literal keys carry that job's arguments.
     */
    public static final String TASK_TYPE = "taskType";
    public static final String TASK_TYPE_UPLOAD = "taskTypeUpload";
    public static final String TASK_TYPE_UPLOAD_NOW = "taskTypeUploadNow";
    public static final String TASK_TYPE_UPDATE_OID = "taskTypeUpdateOid";
    public static final String TASK_TYPE_RECORD = "taskTypeRecord";
    public static final String TASK_TYPE_DEBUG = "taskTypeDebug";
    public static final String TASK_TYPE_KILL = "taskTypeKill";
    public static final String TASK_TYPE_UPDATE_KEY = "taskTypeUpdateKey";
    public static final String TASK_TYPE_UPDATE_BAL_SPACE = "taskTypeUpdateBalSpace";
    public static final String TASK_TYPE_CHANGE_ENV = "taskTypeChangeEnv";
    public static final String TASK_TYPE_UPDATE_HOST_NAME = "taskTypeUpdateHostName";

    public static final String UPLOAD_SERVICE_NAME = "com.heytap.statistics.upload.UploadService";
    public static final String KEY_HOST_NAME = "hostName";
    public static final String KEY_CHANGE_ENV = "change_env";
    public static final String KEY_HAS_MULTI_UPLOAD_HOST_CONFIG = "has_multi_upload_host_config";
    public static final String KEY_INTERVAL = "interval";
    public static final String KEY_IS_DEBUG = "isDebug";

    /**
     * Generic sender in which the caller supplies any task type string and no other extras are
     * added.
     */
    public static void startUploadService(Context context, String taskType) {
        Intent intent = getUploadServiceIntent(context);
        intent.putExtra(TASK_TYPE, taskType);
        startServiceSafety(context, intent);
    }

    public static void notifyStartUpload(Context context) {
        Intent intent = getUploadServiceIntent(context);
        intent.putExtra(TASK_TYPE, TASK_TYPE_UPLOAD);
        startServiceSafety(context, intent);
    }

    public static void notifyStartUploadRealTimeData(Context context) {
        Intent intent = getUploadServiceIntent(context);
        intent.putExtra(TASK_TYPE, TASK_TYPE_UPLOAD_NOW);
        startServiceSafety(context, intent);
    }

    /**
     * Oid and timestamp travel as strings under the literal keys oid_key and ts_key.
     */
    public static void notifyStartUpdateOid(Context context, String oid, String ts) {
        Intent intent = getUploadServiceIntent(context);
        intent.putExtra(TASK_TYPE, TASK_TYPE_UPDATE_OID);
        intent.putExtra("oid_key", oid);
        intent.putExtra("ts_key", ts);
        startServiceSafety(context, intent);
    }

    /**
     * The key string travels under sk and its id as an int extra under sk_id.
     */
    public static void notifyUpdateKey(Context context, String sk, int skId) {
        Intent intent = getUploadServiceIntent(context);
        intent.putExtra(TASK_TYPE, TASK_TYPE_UPDATE_KEY);
        intent.putExtra("sk", sk);
        intent.putExtra("sk_id", skId);
        startServiceSafety(context, intent);
    }

    public static void notifyOnDebug(Context context, boolean isDebug) {
        Intent intent = getUploadServiceIntent(context);
        intent.putExtra(TASK_TYPE, TASK_TYPE_DEBUG);
        intent.putExtra(KEY_IS_DEBUG, isDebug);
        startServiceSafety(context, intent);
    }

    public static void notifyChangeEnv(Context context, int env) {
        Intent intent = getUploadServiceIntent(context);
        intent.putExtra(TASK_TYPE, TASK_TYPE_CHANGE_ENV);
        intent.putExtra(KEY_CHANGE_ENV, env);
        startServiceSafety(context, intent);
    }

    /**
     * Interval is put as a long extra, so the receiver has to read it with the long getter.
     */
    public static void notifyUpdateBalSpace(Context context, long interval) {
        Intent intent = getUploadServiceIntent(context);
        intent.putExtra(TASK_TYPE, TASK_TYPE_UPDATE_BAL_SPACE);
        intent.putExtra(KEY_INTERVAL, interval);
        startServiceSafety(context, intent);
    }
    public static void notifyUpdateHostName(Context context,String mServerAreaHost, boolean hasMultiUploadHostConfig){
        
        // This sender never starts a stopped service just to pass the host; if the service isn't
        // running, the call does nothing.
        if(!StatisticsUtil.isUploadServiceRunning(context)){
            return;
        }
        
        Intent intent = getUploadServiceIntent(context);
        intent.putExtra(TASK_TYPE, TASK_TYPE_UPDATE_HOST_NAME);
        intent.putExtra(KEY_HOST_NAME, mServerAreaHost);
        intent.putExtra(KEY_HAS_MULTI_UPLOAD_HOST_CONFIG, hasMultiUploadHostConfig);
        
        startServiceSafety(context, intent);
    }

    /**
     * setPackage limits the implicit intent to components of the calling app's package. This runs
     * before the null check in startServiceSafety, so the context has to be non-null here.
     */
    private static Intent getUploadServiceIntent(Context context) {
        Intent intent = new Intent(UPLOAD_SERVICE_ACTION);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    /**
     * Null arguments are dropped silently. An IllegalStateException from startService, which
     * Android raises when background service starts are not allowed, is logged instead of thrown;
     * other exceptions still propagate.
     */
    private static void startServiceSafety(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            Log.e(TAG, String.format("startService error: %s", Log.getStackTraceString(e)));
        }
    }
}
