/*
 * Tracks the single defect report being collected and keeps it in step with the local database.
 * startCollecting stores a new app record and report and makes that report current. addImage and
 * updateBugInfo then write to storage and refresh the held copy, and deleteCurrentBugInfo only
 * forgets the reference. Every caller shares the one instance, so all screens see the same current
 * report. addImage assumes that startCollecting or setCurrentBugInfo has run first.
 */
package com.heytap.ocsp.client.defect.upload;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.heytap.ocsp.client.OCSPApplication;
import com.heytap.ocsp.client.bean.other.RequireBean;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.AppInfo;
import com.heytap.ocsp.client.dao.entity.BugInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import app.util.FeedbackHelper;

/**
 * Holds the defect report being worked on: the draft the user opened (or the collector started)
 * until the submit screen takes it.
 */
public class BugReportManager {

    /**
     * Built once when the class loads; every caller reads and writes the same currentBugInfo.
     */
    private static final BugReportManager INSTANCE = new BugReportManager();

    /**
     * Null when no collection is running; addImage then returns without doing anything.
     */
    private BugInfo currentBugInfo;

    public static BugReportManager getInstance() {
        return INSTANCE;
    }

    public BugInfo getCurrentBugInfo() {
        return currentBugInfo;
    }

    public void setCurrentBugInfo(BugInfo bugInfo) {
        this.currentBugInfo = bugInfo;
    }

    /**
     * Starts a new draft of the signed-in user for the app under test: its app record and an empty report are stored, and
     * the report becomes the current one. The task (id, item, name, type; null ids for public feedback) and the task's
     * requirements (param) come from a task's screen; channel is where the feedback was started from.
     */
    public void startCollecting(Context context, RequireBean param, PackageInfo packageInfo, String taskId,
                                String taskItemId, String taskName, int taskTypeId, int channel) {
        // The app record is inserted before the report is built, because setAppId below reads the
        // id that this insert gives it.
        AppInfo appInfo = FeedbackHelper.buildAppInfo(context, packageInfo);
        DBManager.getDaoSession().getAppInfoDao().insert(appInfo);
        BugInfo bugInfo = new BugInfo();
        // A random UUID identifies the report apart from its database row id.
        bugInfo.setUuid(UUID.randomUUID().toString());
        // The draft list shows only the signed-in user's drafts.
        bugInfo.setUserName(OCSPApplication.getInstance().getAuthToken().getUsername());
        bugInfo.setAppId(appInfo.getId());
        bugInfo.setBugTime(new Date());
        // A null taskId becomes 0. Otherwise the string is parsed, so "12" gives 12L and a
        // non-numeric value throws NumberFormatException.
        bugInfo.setTaskId(taskId == null ? 0 : Long.parseLong(taskId));
        // Parsed as an int, so an item id above Integer.MAX_VALUE throws here, although taskId
        // accepts the full long range.
        bugInfo.setTaskItemId(taskItemId == null ? 0 : Integer.parseInt(taskItemId));
        // A null task name is stored as an empty string, so readers of the draft never get null
        // here.
        bugInfo.setTaskName(taskName == null ? "" : taskName);
        bugInfo.setTaskTypeId(taskTypeId);
        bugInfo.setFrom(channel);
        // Starts with an empty mutable list, so addImage always has a list to copy and extend.
        bugInfo.setImages(new ArrayList<>());
        // Without requirements, the require fields and the log settings are left unset on the new
        // report.
        if (param != null) {
            bugInfo.setRequireImg(param.getRequireImg());
            bugInfo.setRequireDesc(param.getRequireDesc());
            bugInfo.setRequireVideo(param.getRequireVideo());
            bugInfo.setRequireHlink(param.getRequireHlink());
            bugInfo.setRequireLogorzip(param.getRequireLogorzip());
            bugInfo.setRequireLogkitLog(param.getRequireLogkitLog());
            bugInfo.setLogBaseDir(param.getApkLogDir());
            bugInfo.setXlogActivity(param.getXlogActivity());
        }
        // The report becomes current only after its insert, so it has the id that addImage and
        // updateBugInfo match on.
        DBManager.getDaoSession().getBugInfoDao().insert(bugInfo);
        currentBugInfo = bugInfo;
    }

    /**
     * Appends a captured screenshot to the current report as stored, so a stale copy in memory
     * cannot drop earlier ones. Without a current report nothing happens.
     */
    public void addImage(Context context, String imagePath) {
        if (currentBugInfo == null || imagePath == null) {
            return;
        }
        // If the row was deleted in the meantime, stored is null and the image path is dropped.
        BugInfo stored = DBManager.getDaoSession().getBugInfoDao().loadDeep(currentBugInfo.getId());
        if (stored == null) {
            return;
        }
        // A fresh ArrayList is built so that add works whatever list type getImages returns. For
        // example, two stored paths plus the new one save a list of three.
        List<String> images = stored.getImages() == null ? new ArrayList<>() : new ArrayList<>(stored.getImages());
        images.add(imagePath);
        stored.setImages(images);
        DBManager.getDaoSession().getBugInfoDao().save(stored);
        // The held copy is replaced with the saved one, so later calls see the new image.
        currentBugInfo = stored;
    }

    /**
     * Stores the report's changed fields (the log capture a form attached), keeping it current when
     * it is the current one.
     */
    public void updateBugInfo(BugInfo bugInfo) {
        DBManager.getDaoSession().getBugInfoDao().save(bugInfo);
        // Ids are boxed Longs, so they are compared with equals. A report with no id, or a
        // different report, is still saved but leaves currentBugInfo unchanged.
        if (currentBugInfo != null && currentBugInfo.getId() != null && currentBugInfo.getId().equals(bugInfo.getId())) {
            currentBugInfo = bugInfo;
        }
    }

    /**
     * Ends the collection: the report is no longer the current one. Its stored draft stays.
     */
    public void deleteCurrentBugInfo() {
        // Removing the stored row is done by BugDraftManager.delete, not here.
        currentBugInfo = null;
    }
}
