/*
 * An event object set at construction with a task UUID and its upload fraction.
 */
package com.heytap.ocsp.client.bean.event;

/**
 * Upload progress (0 to 1) of the OLC task taskUUID.
 */
public class OlcUploadProgressEvent {

    /**
     * Multiply by 100 for a percent; 0.42 means 42 percent uploaded.
     */
    private double progress;
    private String taskUUID;

    public OlcUploadProgressEvent(double progress, String taskUUID) {
        this.progress = progress;
        this.taskUUID = taskUUID;
    }

    public double getProgress() {
        return progress;
    }

    public String getTaskUUID() {
        return taskUUID;
    }
}
