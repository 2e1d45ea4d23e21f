package com.heytap.ocsp.client.bean.event;

/**
 * OLC 日志压缩进度（整数百分比）
 */
public class OlcCompressProgressEvent {

    private int progress;
    private String taskUUID;

    public OlcCompressProgressEvent(int progress, String taskUUID) {
        this.progress = progress;
        this.taskUUID = taskUUID;
    }

    public int getProgress() {
        return progress;
    }

    public String getTaskUUID() {
        return taskUUID;
    }
}
