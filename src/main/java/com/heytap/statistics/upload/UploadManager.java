/*
 * Tracks how many stored statistic records still wait for upload and decides when uploads start.
 * RecordThread raises the shared count by one per stored record and UploadThread lowers it by what
 * each upload reports. uploadRecord starts uploads by data type, or once the configured period has
 * passed since the upload time kept in preferences. The two bulk methods queue one UploadThread
 * task per data type. Every method is static and locks on the class, so the count and the upload
 * timestamp change for one caller at a time.
 */
package com.heytap.statistics.upload;

import android.content.Context;

import com.heytap.statistics.NearMeStatistics;
import com.heytap.statistics.data.DataConstants;
import com.heytap.statistics.data.StatisticBean;
import com.heytap.statistics.storage.PreferenceHandler;
import com.heytap.statistics.storage.StatisticsDBHandler;
import com.heytap.statistics.upload.thread.UploadThread;
import com.heytap.statistics.util.LogUtil;

public class UploadManager {
    public static final int MaxRecordCount = 30;
    private static int count;
    private static final String TAG = "UploadManager";

    public static synchronized void changeCount(int delta) {
        synchronized (UploadManager.class) {
            count += delta;
            // Uploads can report more records than were counted, so the count is clamped at zero:
            // count 5 with delta -8 gives -3, which is logged and reset to 0.
            if (count < 0) {
                LogUtil.d("com.android.statistics", "changeCount--count:" + count + ",i" + delta);
                count = 0;
            }
        }
    }

    public static synchronized void resetCount() {
        synchronized (UploadManager.class) {
            count = 0;
        }
    }

    public static synchronized int getCount() {
        int current;
        synchronized (UploadManager.class) {
            current = count;
        }
        return current;
    }

    public static synchronized void uploadRecord(Context context, StatisticBean statisticBean) {
        synchronized (UploadManager.class) {
            int dataType = statisticBean.getDataType();
            // Types 11 and 17 ask for an immediate real-time upload on every record, whatever the
            // period check below decides.
            if (dataType == 11 || dataType == 17) {
                NearMeStatistics.startUploadCommonNow(context);
            }
            // upload period is configured in minutes
            if (System.currentTimeMillis() - PreferenceHandler.getUploadTime(context) >= StrategyManager.getInstance(context).getUploadPeriod() * 60000L) {
                // The timestamp is set before the upload starts, so later records inside the same
                // period do not start another one.
                PreferenceHandler.setUploadTime(context);
                NearMeStatistics.startUpload(context);
            }
        }
    }

    public static synchronized void uploadAllRecordNow(Context context) {
        synchronized (UploadManager.class) {
            StrategyManager instance = StrategyManager.getInstance(context);
            // When the strategy reports Europe and no oid is held, no upload task is queued;
            // stored data is only kept or purged.
            if (instance.isEurope() && !instance.getOidModel().hasOid()) {
                long uploadTime = PreferenceHandler.getUploadTime(context);
                long currentTimeMillis = System.currentTimeMillis();
                long gap = currentTimeMillis - uploadTime;
                LogUtil.d(TAG, "uploadAllRecordNow: lastUploadTime = " + uploadTime + ", currentTime = " + currentTimeMillis + ", gap = " + gap);
                // without an oid, drop stored data older than a week
                if (gap > 604800000) {
                    StatisticsDBHandler.delAllTables(context);
                    // Resetting the upload time restarts the age window, so the purge does not
                    // repeat on every call.
                    PreferenceHandler.setUploadTime(context);
                }
                return;
            }
            LogUtil.d("com.android.statistics", "upload in uploadProcess");
            // A delay of 0 lets the upload thread run each type as soon as it reaches it.
            for (Integer dataType : DataConstants.ALL_DATA_TYPES) {
                UploadThread.addTask(context, dataType, 0);
            }
        }
    }

    public static synchronized void uploadAllCommonNowRecordNow(Context context) {
        synchronized (UploadManager.class) {
            StrategyManager instance = StrategyManager.getInstance(context);
            // Same oid gate as uploadAllRecordNow but without the age-based purge; only the
            // real-time data types are queued.
            if (instance.isEurope() && !instance.getOidModel().hasOid()) {
                return;
            }
            LogUtil.d("com.android.statistics", "upload common_now in uploadProcess");
            for (Integer dataType : DataConstants.REAL_TIME_DATA_TYPES) {
                UploadThread.addTask(context, dataType, 0);
            }
        }
    }
}
