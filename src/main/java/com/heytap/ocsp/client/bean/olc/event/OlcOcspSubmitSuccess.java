/*
 * Carries the outcome of a submission as a success flag plus a task UUID, in a serializable holder
 * that the constructor fills and the setters can change later.
 */
package com.heytap.ocsp.client.bean.olc.event;

import java.io.Serializable;

public class OlcOcspSubmitSuccess implements Serializable {

    /**
     * A fixed value keeps serialized instances compatible as long as the field layout stays the
     * same.
     */
    private static final long serialVersionUID = -1750194629179310380L;

    boolean success;

    String taskUUID;

    public OlcOcspSubmitSuccess(boolean success, String taskUUID) {
        this.success = success;
        this.taskUUID = taskUUID;
    }

    public String getTaskUUID() {
        return taskUUID;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTaskUUID(String taskUUID) {
        this.taskUUID = taskUUID;
    }
}
