/*
 * Pairs a task id with a task name string through plain getters and setters. The id is a primitive
 * long and reads 0 when unset.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class UserFdTaskResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private long taskId;
    private String taskName;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
