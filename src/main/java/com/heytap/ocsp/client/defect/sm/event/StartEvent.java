/*
 * Event named StartEvent that carries the PackageInfo of a package plus optional task details,
 * which stay changeable through setters after construction.
 */
package com.heytap.ocsp.client.defect.sm.event;

import android.content.Context;
import android.content.pm.PackageInfo;

public class StartEvent extends BaseEvent {

    private PackageInfo packageInfo;

    private long taskId;

    private int taskItemId;

    private String taskName;

    private int taskTypeId;

    /**
     * Sets only the package, so taskId, taskItemId and taskTypeId keep their Java default of 0 and
     * taskName stays null for anyone reading them.
     */
    public StartEvent(Context context, PackageInfo packageInfo) {
        super(context, StartEvent.class);
        this.packageInfo = packageInfo;

    }

    /**
     * Fills every field at once. taskId is a long while taskItemId and taskTypeId are ints, so the
     * order of the numeric arguments decides which field each value lands in.
     */
    public StartEvent(Context context, PackageInfo packageInfo, long taskId, int taskItemId, String taskName, int taskTypeId) {
        super(context, StartEvent.class);
        this.packageInfo = packageInfo;
        this.taskId = taskId;
        this.taskItemId = taskItemId;
        this.taskName = taskName;
        this.taskTypeId = taskTypeId;
    }

    public int getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(int taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(int taskItemId) {
        this.taskItemId = taskItemId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
