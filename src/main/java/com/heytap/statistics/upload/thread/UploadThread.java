/*
 * Runs uploads on one background thread, one task per data type, and keeps UploadManager's pending
 * count in step. addTask refuses work when StrategyManager disables uploading under a blocked
 * network; otherwise it queues the type on a thread created on demand. Each task sends that type's
 * stored records through UploadModel and subtracts the returned amount from the count. When the
 * thread finishes it clears the shared instance, and if the service started the uploads it asks
 * the service to kill its process.
 */
package com.heytap.statistics.upload.thread;

import android.content.Context;

import com.heytap.statistics.helper.BalanceOfCountHelper;
import com.heytap.statistics.helper.IntentHelper;
import com.heytap.statistics.upload.StrategyManager;
import com.heytap.statistics.upload.UploadManager;
import com.heytap.statistics.upload.UploadModel;
import com.heytap.statistics.util.LogUtil;
import com.heytap.statistics.util.NetInfoUtil;

public class UploadThread extends TaskThread<Integer> {
    private static final String TAG = "UploadThread";
    private static final long IDEL_MILLIS = 120000;
    private static final Object INSTANCE_LOCK = new Object();
    private static volatile UploadThread sUploadThread = null;
    /**
     * Set by UploadService, true for taskTypeUpload and false for taskTypeRecord, and read when
     * the thread finishes.
     */
    private static boolean isUploadService = false;
    private UploadModel<UploadThread> mUploadModel;
    private Context mContext;

    private UploadThread(Context context) {
        super("HttpThread");
        this.mUploadModel = new UploadModel<>(this);
        this.mContext = context;
    }

    public static void setIsUploadService(boolean uploadService) {
        isUploadService = uploadService;
    }

    public static void addTask(Context context, Integer dataType, long delayMillis) {
        if (!StrategyManager.getInstance(context).isEnableUploadIfNetBlock()) {
            LogUtil.d(TAG, "The net is blocking, disable upload now, try a moment");
            return;
        }
        try {
            getInstance(context).addTask(dataType, delayMillis);
        } catch (IllegalThreadStateException unused) {
            // the thread may have finished between lookup and add; retry with a fresh instance
            getInstance(context).addTask(dataType, delayMillis);
        }
    }

    private static UploadThread getInstance(Context context) {
        UploadThread uploadThread;
        // Lookup and creation both happen under the lock, so callers share one live thread and a
        // finished one is replaced.
        synchronized (INSTANCE_LOCK) {
            if (sUploadThread == null || sUploadThread.isFinished()) {
                Context applicationContext = context.getApplicationContext();
                sUploadThread = new UploadThread(applicationContext);
                sUploadThread.start();
            }
            uploadThread = sUploadThread;
        }
        return uploadThread;
    }

    @Override
    protected void onTask(Integer dataType) {
        if (dataType != null) {
            // The uploaded amount lowers the pending count: 12 pending and 10 reported gives 2.
            UploadManager.changeCount(-uploadData(dataType));
        }
    }

    public int uploadData(Integer dataType) {
        LogUtil.d(TAG, "uploadData type: " + dataType);
        // Without a connection nothing is attempted and 0 is returned, so stored records and the
        // count stay unchanged.
        if (!NetInfoUtil.isConnectNet(this.mContext)) {
            LogUtil.d(TAG, "uploadData net not connected");
            return 0;
        }
        try {
            // Types 1 to 4 and 7 to 11 go to their record kinds, 5 to exceptions and 17 to base
            // events with the flag true, like 11 for common info. Type 1000 goes to balance data,
            // and any other type returns 0.
            int type = dataType;
            if (type == 1) {
                return this.mUploadModel.uploadAppStart(this.mContext);
            } else if (type == 2) {
                return this.mUploadModel.uploadUserAction(this.mContext);
            } else if (type == 3) {
                return this.mUploadModel.uploadPageVisit(this.mContext);
            } else if (type == 4) {
                return this.mUploadModel.uploadAppLog(this.mContext);
            } else if (type != 5) {
                if (type != 17) {
                    if (type != 1000) {
                        switch (type) {
                            case 7:
                                return this.mUploadModel.uploadSpecialAppStart(this.mContext);
                            case 8:
                                return this.mUploadModel.uploadDownloadAction(this.mContext);
                            case 9:
                                return this.mUploadModel.uploadBaseEvent(this.mContext, false);
                            case 10:
                                return this.mUploadModel.uploadCommonInfo(this.mContext, false);
                            case 11:
                                return this.mUploadModel.uploadCommonInfo(this.mContext, true);
                            default:
                                return 0;
                        }
                    } else {
                        BalanceOfCountHelper instance = BalanceOfCountHelper.getInstance(this.mContext);
                        // Balance data is uploaded only when the helper says it is due; its result
                        // is only logged and 0 is returned, so it never changes the pending count.
                        if (instance.isNeedUploadBalanceData(this.mContext)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("上报对账数据: ");
                            sb.append(this.mUploadModel.uploadBalanceCount(this.mContext));
                            LogUtil.d(TAG, sb.toString());
                        }
                        return 0;
                    }
                } else {
                    return this.mUploadModel.uploadBaseEvent(this.mContext, true);
                }
            } else {
                return this.mUploadModel.uploadException(this.mContext);
            }
        } catch (Exception e) {
            // An exception during upload returns 0, so the count is not lowered.
            LogUtil.e("com.android.statistics", e);
            return 0;
        }
    }

    @Override
    protected void onFinishThread() {
        super.onFinishThread();
        LogUtil.d(TAG, "onFinishThread--isUploadService:" + isUploadService);
        if (isUploadService) {
            // Sent before mContext is cleared below, because the intent needs the context.
            IntentHelper.startUploadService(this.mContext, "taskTypeKill");
        }
        synchronized (INSTANCE_LOCK) {
            this.mContext = null;
            sUploadThread = null;
        }
    }

    @Override
    protected long getIdelMillis() {
        // 120000 ms, two minutes, is the idle time reported to TaskThread.
        return 120000;
    }
}
