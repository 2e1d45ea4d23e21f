/*
 * Moves the storage of statistic beans onto one background thread and then triggers uploads.
 * addTask runs on the caller's thread. It refreshes configuration, runs the oid check when the
 * strategy reports Europe, and asks StrategyManager whether the bean is wanted before queuing it.
 * The worker writes each bean to its table by data type, adds one to UploadManager's pending count
 * and passes the bean to UploadManager.uploadRecord. When the thread finishes it clears the shared
 * instance, so the next addTask creates and starts a new thread.
 */
package com.heytap.statistics.upload.thread;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.heytap.statistics.NearMeStatistics;
import com.heytap.statistics.data.AppLogBean;
import com.heytap.statistics.data.AppStartBean;
import com.heytap.statistics.data.BaseEventBean;
import com.heytap.statistics.data.CommonBean;
import com.heytap.statistics.data.DownloadActionBean;
import com.heytap.statistics.data.PageVisitBean;
import com.heytap.statistics.data.SpecialAppStartBean;
import com.heytap.statistics.data.StatisticBean;
import com.heytap.statistics.data.UserActionBean;
import com.heytap.statistics.helper.IntentHelper;
import com.heytap.statistics.net.NetExcuteHelper;
import com.heytap.statistics.storage.StatisticsDBHandler;
import com.heytap.statistics.upload.OidModel;
import com.heytap.statistics.upload.StrategyManager;
import com.heytap.statistics.upload.UploadManager;
import com.heytap.statistics.util.LogUtil;
import com.heytap.statistics.util.SettingUtil;
import com.heytap.statistics.util.StatisticsUtil;

public class RecordThread extends TaskThread<StatisticBean> {
    public static final String TAG = "RecordThread";
    private static final long IDEL_MILLIS = 180000;
    private static final Object INSTANCE_LOCK = new Object();
    /**
     * volatile so the unlocked first check in getInstance sees either null or a fully started
     * thread.
     */
    private static volatile RecordThread mRecordThread = null;
    private Context mContext;

    private RecordThread(Context context) {
        super("RecordThread");
        this.mContext = context;
    }

    public static void addTask(Context context, StatisticBean statisticBean) {
        // addTask does configuration and oid work synchronously on the caller's thread, so a call
        // from the main thread is rejected with an exception instead of being queued.
        if (StatisticsUtil.isMainThread()) {
            throw new IllegalThreadStateException("You should not call add task on Main thread");
        }
        StrategyManager instance = StrategyManager.getInstance(context);
        SettingUtil.updateConfigIfNeeded(context);
        if (instance.isEurope()) {
            checkOidIfNeeded(context);
        }
        // Result 1 queues the bean. Result -1 stores a common bean of type 10 or 11 directly as
        // not yet verified, bypassing the worker and the pending count. Any other result, or -1
        // with another type, drops the bean.
        int isDataNeeded = instance.isDataNeeded(statisticBean.getAppId(), statisticBean.getDataType(), statisticBean.getLogTag(), statisticBean.getEventID());
        if (isDataNeeded == 1) {
            try {
                getInstance(context).addTask(statisticBean, 0);
            } catch (IllegalThreadStateException unused) {
                // the thread may have finished between lookup and add; retry with a fresh instance
                getInstance(context).addTask(statisticBean, 0);
            }
        } else if (isDataNeeded == -1) {
            int dataType = statisticBean.getDataType();
            if (dataType == 10 || dataType == 11) {
                StatisticsDBHandler.addNotVerifyCommonInfo(context, (CommonBean) statisticBean);
            }
        }
    }

    /**
     * The checks run in order and stop at the first that applies. Without the phone-state
     * permission on Android M or later nothing happens, and without an oid a registration with
     * reason 0 is made. An unexpired local check ends here, a failed verification registers with
     * its code as the reason, and a passing one asks the server only when the remote check has
     * also expired.
     */
    private static void checkOidIfNeeded(Context context) {
        OidModel oidModel = StrategyManager.getInstance(context).getOidModel();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            LogUtil.d(TAG, "registerOid: no permission to read phone state!");
        } else if (!oidModel.hasOid()) {
            LogUtil.d(TAG, "checkOidIfNeeded: register new oid, reason = 0");
            registerOid(context, 0);
        } else if (!oidModel.isCheckExpired(true)) {
            LogUtil.d(TAG, "checkOidIfNeeded: not expired(local)");
        } else {
            int verifyOid = oidModel.verifyOid();
            // 100 is the code treated as passing; any other code is passed on unchanged as the
            // registration reason.
            if (verifyOid != 100) {
                LogUtil.d(TAG, "checkOidIfNeeded: register new oid, reason = " + verifyOid);
                registerOid(context, verifyOid);
            } else if (oidModel.isCheckExpired(false)) {
                LogUtil.d(TAG, "checkOidIfNeeded: check oid if oid valid from server");
                checkOid(context);
            } else {
                LogUtil.d(TAG, "checkOidIfNeeded: not expired(remote)");
                LogUtil.d(TAG, "checkOidIfNeeded: ok");
            }
        }
    }

    /**
     * Registration is rate limited by isRegisterExpired and also needs the switch on and the CTA
     * check passed; the last registration time is updated whatever the request returns, since its
     * result is ignored.
     */
    private static void registerOid(Context context, int reason) {
        StrategyManager instance = StrategyManager.getInstance(context);
        OidModel oidModel = instance.getOidModel();
        if (oidModel.isRegisterExpired() && instance.isSwitchOn() && instance.isCtaCheckPass()) {
            NetExcuteHelper.updateOidConfig(context, 15, reason);
            oidModel.updateLastRegTime();
        }
    }

    private static void checkOid(Context context) {
        OidModel oidModel = StrategyManager.getInstance(context).getOidModel();
        // checkOid sends request code 16 where registerOid sends 15. A new oid is registered with
        // reason 3 only when this request succeeds and the current oid is then reported invalid,
        // so a failed request leaves the oid in place.
        if (NetExcuteHelper.updateOidConfig(context, 16, -1) && !oidModel.isCurOidValid()) {
            registerOid(context, 3);
        }
    }

    private static RecordThread getInstance(Context context) {
        // Double-checked creation: the unlocked test avoids locking on every record, and the
        // locked test stops two callers from starting two threads. A finished thread is replaced,
        // not reused.
        if (mRecordThread == null || mRecordThread.isFinished()) {
            synchronized (INSTANCE_LOCK) {
                if (mRecordThread == null || mRecordThread.isFinished()) {
                    // Only the application context is kept, so the long-lived thread does not hold
                    // on to an activity or service passed by the caller.
                    Context applicationContext = context.getApplicationContext();
                    mRecordThread = new RecordThread(applicationContext);
                    mRecordThread.start();
                }
            }
        }
        return mRecordThread;
    }

    @Override
    protected void onTask(StatisticBean statisticBean) {
        if (statisticBean != null) {
            try {
                // The service handles taskTypeRecord by clearing UploadThread's service flag, so
                // uploads triggered from recording do not end in a kill request.
                IntentHelper.startUploadService(this.mContext, "taskTypeRecord");
                recordData(this.mContext, statisticBean);
                UploadManager.changeCount(1);
                LogUtil.d("com.android.statistics", "RecordThread--count:" + UploadManager.getCount());
                // An upload starts once more than 30 records are pending: at 30 nothing happens,
                // and the 31st stored record starts one.
                if (UploadManager.getCount() > 30) {
                    NearMeStatistics.startUpload(this.mContext);
                }
            } catch (Exception e) {
                LogUtil.e("com.android.statistics", e);
            }
            // Type 5 beans skip the period and real-time upload triggers.
            if (5 != statisticBean.getDataType()) {
                UploadManager.uploadRecord(this.mContext, statisticBean);
            }
        }
    }

    /**
     * Maps data type to table: 1 app start, 2 user action from its code, date and amount, 3 page
     * visit, 4 app log, 7 special app start, 8 download action, 9 and 17 base events, 10 and 11
     * common info. Types 11 and 17 pass true as the flag, and any other type stores nothing.
     */
    private void recordData(Context context, StatisticBean statisticBean) throws Exception {
        int dataType = statisticBean.getDataType();
        if (dataType != 1) {
            if (dataType != 2) {
                if (dataType != 3) {
                    if (dataType != 4) {
                        if (dataType != 17) {
                            switch (dataType) {
                                case 7:
                                    StatisticsDBHandler.addSpecialAppStart(context, (SpecialAppStartBean) statisticBean);
                                    return;
                                case 8:
                                    StatisticsDBHandler.addDownloadAction(context, (DownloadActionBean) statisticBean);
                                    return;
                                case 9:
                                    StatisticsDBHandler.addBaseEvent(context, (BaseEventBean) statisticBean, false);
                                    return;
                                case 10:
                                    StatisticsDBHandler.addCommonInfo(context, (CommonBean) statisticBean, false);
                                    return;
                                case 11:
                                    StatisticsDBHandler.addCommonInfo(context, (CommonBean) statisticBean, true);
                                    return;
                                default:
                                    return;
                            }
                        } else {
                            StatisticsDBHandler.addBaseEvent(context, (BaseEventBean) statisticBean, true);
                            return;
                        }
                    } else {
                        StatisticsDBHandler.addAppLog(context, (AppLogBean) statisticBean);
                        return;
                    }
                } else {
                    StatisticsDBHandler.addPageVisit(context, (PageVisitBean) statisticBean);
                    return;
                }
            } else {
                UserActionBean userActionBean = (UserActionBean) statisticBean;
                StatisticsDBHandler.addUserAction(context, userActionBean.getActionCode(), userActionBean.getActionDate(), userActionBean.getActionAmount());
                return;
            }
        } else {
            AppStartBean appStartBean = (AppStartBean) statisticBean;
            StatisticsDBHandler.addAppStart(context, appStartBean.getSsoid(), appStartBean.getTime());
        }
    }

    @Override
    protected void onFinishThread() {
        super.onFinishThread();
        // Clearing the instance under the same lock as getInstance makes the next addTask start a
        // new thread instead of using this finished one.
        synchronized (INSTANCE_LOCK) {
            this.mContext = null;
            mRecordThread = null;
        }
    }

    @Override
    protected long getIdelMillis() {
        // 180000 ms, three minutes, is the idle time reported to TaskThread.
        return 180000;
    }
}
