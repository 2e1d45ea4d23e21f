/*
 * An event object whose values are set once through the constructor.
 */
package com.heytap.ocsp.client.bean.event;

/**
 * Log packing progress (percent) of the OLC task taskUUID.
 */
public class OlcCompressProgressEvent {

    /**
     * An int percent, unlike the 0 to 1 double of the upload progress event; 50 means half packed.
     */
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
