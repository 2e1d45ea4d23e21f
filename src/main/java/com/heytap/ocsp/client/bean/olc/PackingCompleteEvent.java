/*
 * Carries the uuid of the task a packing run belongs to and whether it succeeded; success is false
 * until set, so an event built without setting it reads as a failure.
 */
package com.heytap.ocsp.client.bean.olc;

/**
 * OLC 打包完成事件（IEventObserver，事件名为类名）
 */
public class PackingCompleteEvent {

    private boolean success;
    private String taskUUID;

    public boolean isSuccess() {
        return success;
    }

    public String getTaskUUID() {
        return taskUUID;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTaskUUID(String taskUUID) {
        this.taskUUID = taskUUID;
    }
}
