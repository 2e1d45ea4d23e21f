package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class BusinessTaskHistoryResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String taskId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
