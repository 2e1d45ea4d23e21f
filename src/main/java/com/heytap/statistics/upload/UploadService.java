/*
 * Started, never bound, service that reads one command per start intent from the "taskType" extra
 * and forwards it to the upload, oid, key, environment and host settings of the statistics
 * components. Upload commands only queue work on UploadThread. The taskTypeUpload and
 * taskTypeRecord pair decides whether UploadThread, once it finishes, sends taskTypeKill back here
 * to end the process.
 */
package com.heytap.statistics.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.heytap.statistics.helper.BalanceOfCountHelper;
import com.heytap.statistics.helper.EnvManager;
import com.heytap.statistics.upload.thread.UploadThread;
import com.heytap.statistics.util.LogUtil;

public class UploadService extends Service {
    private static final String TAG = "UploadService";

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so clients can only reach the service through start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // 2 is Service.START_NOT_STICKY, so the system does not restart the service after
            // killing its process; a null intent carries no command and is ignored.
            return 2;
        }
        String stringExtra = intent.getStringExtra("taskType");
        LogUtil.d(TAG, "onStartCommand type: " + stringExtra);
        // A missing or unknown task type falls through with no effect.
        if (stringExtra != null) {
            if ("taskTypeDebug".equals(stringExtra)) {
                LogUtil.setDebug(intent.getBooleanExtra("isDebug", false));
            } else if ("taskTypeUpload".equals(stringExtra)) {
                // Marks uploads as started by this service, so UploadThread's finish hook sends
                // taskTypeKill and the process ends once uploads go idle.
                UploadThread.setIsUploadService(true);
                UploadManager.uploadAllRecordNow(getApplicationContext());
            } else if ("taskTypeUploadNow".equals(stringExtra)) {
                UploadManager.uploadAllCommonNowRecordNow(getApplicationContext());
            } else if ("taskTypeRecord".equals(stringExtra)) {
                // Clearing the flag means a finishing upload thread no longer asks for
                // taskTypeKill.
                UploadThread.setIsUploadService(false);
            } else if ("taskTypeKill".equals(stringExtra)) {
                killSelf();
            } else if ("taskTypeUpdateOid".equals(stringExtra)) {
                String oid = intent.getStringExtra("oid_key");
                String timestamp = intent.getStringExtra("ts_key");
                StrategyManager instance = StrategyManager.getInstance(this);
                instance.getOidModel().updateOid(oid, timestamp);
            } else if ("taskTypeUpdateKey".equals(stringExtra)) {
                String secretKey = intent.getStringExtra("sk");
                // Missing extras fall back to defaults: sk_id, interval and change_env become 0,
                // the host flag false, and string extras null.
                int intExtra = intent.getIntExtra("sk_id", 0);
                StrategyManager.getInstance(this).updateSecretKeys(secretKey, intExtra);
            } else if ("taskTypeUpdateBalSpace".equals(stringExtra)) {
                BalanceOfCountHelper.getInstance(this).setBanSpaceIfNeed(intent.getLongExtra("interval", 0));
            } else if ("taskTypeChangeEnv".equals(stringExtra)) {
                EnvManager.getInstance().switchEnv(intent.getIntExtra("change_env", 0));
            } else if ("taskTypeUpdateHostName".equals(stringExtra)) {
                String hostName = intent.getStringExtra("hostName");
                boolean booleanExtra = intent.getBooleanExtra("has_multi_upload_host_config", false);
                StrategyManager.getInstance(this).setHostName(hostName);
                StrategyManager.getInstance(this).setHasUploadHostConfig(booleanExtra);
            }
        }
        return 2;
    }

    public void killSelf() {
        stopSelf();
        // Kills the whole process hosting this service, not only the service, so in-memory state
        // of the statistics threads in that process is lost.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Even a normal stop through stopSelf ends the process here.
        Process.killProcess(Process.myPid());
    }
}
