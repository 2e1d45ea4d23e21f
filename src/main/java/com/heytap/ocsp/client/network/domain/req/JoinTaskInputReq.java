/*
 * Holds a task ID, a user ID, a time and a sign, all as strings with no checks. Nothing here
 * derives sign from the other fields, so the caller fills it in itself, and all four start null.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class JoinTaskInputReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String sign;
    private String taskId;
    private String time;
    private String userId;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
