/*
 * Static helpers for the older defect and task screens. Each one builds an intent, puts its data
 * under Key enum names, and starts the screen. The stored-defect helper first loads the defect and
 * its app from the local database through DBManager, and skips opening when the defect is missing.
 * The collector helper sets up StateManager before showing the floating collector.
 */
package com.heytap.ocsp.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.heytap.ocsp.client.assist.image.DrawingActivity;
import com.heytap.ocsp.client.dao.base.DBManager;
import com.heytap.ocsp.client.dao.entity.BugInfo;
import com.heytap.ocsp.client.defect.activity.BugDetailActivity;
import com.heytap.ocsp.client.defect.activity.DefectAuditOpinionActivity;
import com.heytap.ocsp.client.defect.activity.SubmittedBugDetailActivity;
import com.heytap.ocsp.client.defect.sm.StateManager;
import com.heytap.ocsp.client.fenum.Key;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskItemDO;
import com.heytap.ocsp.client.network.domain.resp.TaskItemExecuteResult;
import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;
import com.heytap.ocsp.client.task.activity.TaskDetailActivity;
import com.heytap.ocsp.client.task.activity.TaskItemActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.ActivityNavigator;

/**
 * The screen starts of the earlier collect-and-edit flow (the state machine and its screens).
 */
public class ActivityUtil {

    /**
     * Opens a stored defect with fromList set to false.
     */
    public static void startBugDetailActivity(Context context, Long bugInfoId) {
        startBugDetailActivity(context, bugInfoId, false);
    }

    /**
     * Opens the stored defect for editing; without a stored row nothing opens. The flag says
     * whether the list opened it (true) or the collector (false); the screen is the same.
     */
    public static void startBugDetailActivity(Context context, Long bugInfoId, boolean fromList) {
        // greenDAO's loadDeep loads the row together with its related entities; it returns null
        // when no row has this ID.
        BugInfo bugInfo = DBManager.getDaoSession().getBugInfoDao().loadDeep(bugInfoId);
        if (bugInfo == null) {
            return;
        }
        Intent intent = new Intent(context, BugDetailActivity.class);
        intent.putExtra(Key.BUG_INFO.name(), bugInfo);
        // The app record is looked up by the defect's appId and put in as the intent extra even
        // when no record matches.
        intent.putExtra(Key.APP_INFO.name(), DBManager.getDaoSession().getAppInfoDao().load(bugInfo.getAppId()));
        // NEW_TASK lets the start work from a context that is not an activity, such as the
        // application or a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startSubmittedBugDetailActivity(Context context, FeedbackDetailVo feedbackDetailVo) {
        Intent intent = new Intent(context, SubmittedBugDetailActivity.class);
        intent.putExtra(Key.BUG_INFO.name(), feedbackDetailVo);
        // NEW_TASK for the same reason: the caller may pass a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts collecting for the chosen app and task, then the floating collector.
     */
    public static void startFloatingBugCollectingService(Activity activity, PackageInfo packageInfo, long taskId,
                                                         int taskItemId, String taskName, int taskTypeId) {
        // The collecting state is set up before the floating collector starts, so the collector
        // starts with the chosen app and task already set.
        StateManager.getInstance().startCollecting(activity, packageInfo, taskId, taskItemId, taskName, taskTypeId);
        ActivityNavigator.startFloatingBugCollecting(activity);
    }

    public static void startImageDetailActivity(Context context, String url) {
        // The single URL becomes a one-item list, and index 0 opens the viewer on it.
        ArrayList<String> images = new ArrayList<>();
        images.add(url);
        ActivityNavigator.startImageDetail(context, images, 0);
    }

    public static void startDrawingActivity(Context context, String imagePath) {
        Intent intent = new Intent(context, DrawingActivity.class);
        // The path goes under the literal key "imageFile" rather than a Key name, so
        // DrawingActivity must read that same key.
        intent.putExtra("imageFile", imagePath);
        // This start adds no NEW_TASK flag, so the caller must pass an activity context.
        context.startActivity(intent);
    }

    public static void startDefectAuditOpinionActivity(Context context, String feedbackId) {
        Intent intent = new Intent(context, DefectAuditOpinionActivity.class);
        intent.putExtra(Key.FEEDBACK_ID.name(), feedbackId);
        context.startActivity(intent);
    }

    /**
     * Opens the older task detail screen, which reads the id as a number.
     */
    public static void startTaskDetailActivity(Context context, String taskId) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        // The ID string is parsed here, so a null or non-numeric ID throws before anything starts.
        intent.putExtra(Key.TASK_ID.name(), Long.parseLong(taskId));
        context.startActivity(intent);
    }

    /**
     * Opens the older task item screen with the task, its items and, once joined, their results.
     */
    public static void startTaskItemActivity(Context context, TaskInfo taskInfo, List<TaskItemDO> taskItemList,
                                             List<TaskItemExecuteResult> executeResults) {
        Intent intent = new Intent(context, TaskItemActivity.class);
        intent.putExtra(Key.TASK_INFO.name(), taskInfo);
        // Both lists must be Serializable implementations such as ArrayList, or the cast throws; a
        // null list passes the cast and is sent as a null extra.
        intent.putExtra(Key.TASK_ITEM_LIST.name(), (Serializable) taskItemList);
        intent.putExtra(Key.TASK_ITEM_EXECUTE_RESULT_LIST.name(), (Serializable) executeResults);
        context.startActivity(intent);
    }
}
