/*
 * Holds the one defect currently being recorded and writes it, with the app it concerns, into the
 * local database. Each startCollecting variant starts a logcat capture and, in one transaction,
 * inserts an AppInfo row and a BugInfo row that points to it and to the log file. It then keeps
 * that BugInfo as the current one. screenCaoture appends screenshot paths to the stored copy of
 * that defect, stopLogcat ends the capture, and upLoading passes a defect to UpLoading.
 * screenCaoture reads getBugInfo().getId(), so a startCollecting or setBugInfo call must come
 * first.
 */
package com.heytap.ocsp.client.defect.sm;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.media.MediaActionSound;

import com.heytap.ocsp.client.constants.GlobalVariable;
import com.heytap.ocsp.client.dao.base.AppInfoDao;
import com.heytap.ocsp.client.dao.base.BugInfoDao;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.AppInfo;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.sm.listener.IUploadListener;
import app.util.ActivityStack;
import com.heytap.ocsp.client.utils.CommonUtil;
import com.heytap.ocsp.client.utils.MyLog;
import com.heytap.ocsp.logcat.Logcat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 从空闲到开始搜集
 * 从开始搜集到申报缺陷
 * 从申报缺陷到发送申报
 * 从发送申报到关闭流程
 */
public class StateManager {


    /**
     * The defect being collected; set by startCollecting or setBugInfo and read by screenCaoture.
     */
    private BugInfo bugInfo;

    /**
     * Capture started by the latest startCollecting call; a new start replaces the reference, and
     * stopLogcat acts only on the latest one.
     */
    private Logcat logcat;
    private static StateManager instance;

    private StateManager() {

    }

    /**
     * Creates the shared instance on first use, so the current defect and capture stay the same
     * for every caller.
     */
    public static StateManager getInstance() {
        if (instance == null) {
            instance = new StateManager();
        }
        return instance;
    }


    public void save(BugInfo bugInfo) {
        DBManager.getDaoSession().getBugInfoDao().save(bugInfo);
    }

    /**
     * Removes both the defect row and the app row it refers to, each by key.
     */
    public void delete(BugInfo bugInfo) {
        DBManager.getDaoSession().getBugInfoDao().deleteByKey(bugInfo.getId());
        DBManager.getDaoSession().getAppInfoDao().deleteByKey(bugInfo.getAppId());
    }

    public void startCollecting(final Context context, final PackageInfo packageInfo) throws Exception {
        MyLog.addLoge("开始搜集截图信息1");
        // callInTx runs the callable as one database transaction, and any exception reaches the
        // caller of this overload.
        DBManager.getDaoSession().callInTx(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                logcat = new Logcat(context);
                logcat.startLogcat();
                // 插入数据库
                AppInfoDao appInfoDao = DBManager.getDaoSession().getAppInfoDao();
                AppInfo appInfo = CommonUtil.getAppInfoByPackageInfo(context, packageInfo);
                appInfoDao.insert(appInfo);

                // 插入缺陷
                BugInfoDao bugInfoDao = DBManager.getDaoSession().getBugInfoDao();
                // Links the new defect to the app row through the id read back from the AppInfo
                // just inserted.
                BugInfo bugInfo = createBugInfo(appInfo.getId(), logcat.getLogFilePath());
                // Defects collected without a task get zero ids and an empty task name.
                bugInfo.setTaskId(0L);
                bugInfo.setTaskItemId(0);
                bugInfo.setTaskTypeId(0);
                bugInfo.setTaskName("");
                bugInfo.setBugTime(new Date());
                bugInfoDao.insert(bugInfo);
                setBugInfo(bugInfo);

                return true;
            }
        });

    }

    /**
     * Same steps as the overload above, but it stores the given task fields and prints any
     * exception instead of throwing it.
     */
    public void startCollecting(final Context context, final PackageInfo packageInfo, final long taskId, final int taskItemId, final String taskName,
                                final int taskTypeId) {
        MyLog.addLoge("开始搜集截图信息2");
        try {
            DBManager.getDaoSession().callInTx(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    logcat = new Logcat(context);
                    logcat.startLogcat();
                    // 插入数据库
                    AppInfoDao appInfoDao = DBManager.getDaoSession().getAppInfoDao();
                    AppInfo appInfo = CommonUtil.getAppInfoByPackageInfo(context, packageInfo);
                    appInfoDao.insert(appInfo);

                    // 插入缺陷
                    BugInfoDao bugInfoDao = DBManager.getDaoSession().getBugInfoDao();
                    BugInfo bugInfo = createBugInfo(appInfo.getId(), logcat.getLogFilePath());
                    bugInfo.setTaskId(taskId);
                    bugInfo.setTaskItemId(taskItemId);
                    bugInfo.setTaskTypeId(taskTypeId);
                    bugInfo.setTaskName(taskName);
                    bugInfo.setBugTime(new Date());
                    bugInfoDao.insert(bugInfo);
                    setBugInfo(bugInfo);

                    return true;
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void stopLogcat() {
        if (null != logcat) {
            logcat.stopLogcat();
        }
    }


    public void setBugInfo(BugInfo bugInfo) {
        this.bugInfo = bugInfo;

    }

    public BugInfo getBugInfo() {
        return this.bugInfo;
    }

    private BugInfo createBugInfo(Long appId, String logPath) {
        BugInfo bugInfo = new BugInfo();
        bugInfo.setAppId(appId);
        bugInfo.setLogPath(logPath);

        // The global feedback template is copied onto the new defect only when plusWhere is 2;
        // otherwise the field is left unset.
        if(GlobalVariable.plusWhere == 2) {
            bugInfo.setFeedbackTemplate(GlobalVariable.feedbackTemplate);
        }

        return bugInfo;
    }

    public void screenCaoture(Context context, String imagePath) {
        MyLog.addLoge("-ScreenCaptureHandler");

        if (imagePath != null) {
            // Loads the current defect again from the database by id, rather than using the
            // in-memory copy, and saves the extended image list back.
            BugInfo storedBugInfo = DBManager.getDaoSession().getBugInfoDao().loadDeep(getBugInfo().getId());
            List<String> list = storedBugInfo.getImages();
            // A defect with no images yet gets a new list so the first path can be added.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(imagePath);
            storedBugInfo.setImages(list);
            DBManager.getDaoSession().getBugInfoDao().save(storedBugInfo);

            for (String image : list) {
                MyLog.addLoge(image);
            }

            CommonUtil.showToast(context, "已截图");

            // 响铃模式下播放快门声
            AudioManager audioManager = (AudioManager) ActivityStack.getInstance().getTopActivity().getSystemService(Context.AUDIO_SERVICE);
            // The audio service comes from the top activity, and the shutter sound plays only in
            // normal ringer mode, so vibrate and silent modes stay quiet.
            int ringerMode = audioManager.getRingerMode();
            if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {

                MediaActionSound sound = new MediaActionSound();
                sound.play(MediaActionSound.SHUTTER_CLICK);

            }
        }
    }

    /**
     * Creates a new UpLoading for every call and passes the listener on to it.
     */
    public void upLoading(Context ctx, BugInfo bugInfo, IUploadListener listener) {
        UpLoading upLoading = new UpLoading();
        upLoading.upLoad(ctx, bugInfo, listener);
    }

}
