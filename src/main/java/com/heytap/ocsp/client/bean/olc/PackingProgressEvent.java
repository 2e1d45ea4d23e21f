/*
 * Carries a task uuid, a success flag and an int progress for that task. Progress is not
 * range-checked, so any int is stored as given; success defaults to false and the uuid to null.
 */
package com.heytap.ocsp.client.bean.olc;

/**
 * OLC 打包进度事件（IEventObserver，事件名为类名），进度为整数百分比
 */
public class PackingProgressEvent {

    private boolean success;
    private int progress;
    private String taskUUID;

    public int getProgress() {
        return progress;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTaskUUID() {
        return taskUUID;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTaskUUID(String taskUUID) {
        this.taskUUID = taskUUID;
    }
}
