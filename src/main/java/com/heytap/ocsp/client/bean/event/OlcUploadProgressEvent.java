package com.heytap.ocsp.client.bean.event;

/**
 * OLC 日志上传进度（0..1）
 */
public class OlcUploadProgressEvent {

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
