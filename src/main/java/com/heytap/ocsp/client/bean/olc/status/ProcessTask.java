/*
 * Holds only the task uuid returned for a new task, null until set.
 */
package com.heytap.ocsp.client.bean.olc.status;

/**
 * addProcessTask / addTask 的结果
 */
public class ProcessTask {

    private String taskUUID;

    public String getTaskUUID() {
        return taskUUID;
    }

    public void setTaskUUID(String taskUUID) {
        this.taskUUID = taskUUID;
    }
}
