/*
 * Pairs a task ID and a user ID, both strings stored as given with no format check; either stays
 * null until set.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class JoinTaskInputDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String taskId;
    private String userId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
