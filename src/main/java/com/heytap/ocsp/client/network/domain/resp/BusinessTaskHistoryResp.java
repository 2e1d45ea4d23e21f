/*
 * Records one past task of a business: its id and name, start and end dates kept as unparsed
 * Strings, and an int status. Because the dates are never parsed here, their format is whatever
 * was stored. status reads 0 when never set, and no codes are defined for it in this class.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class BusinessTaskHistoryResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String taskId;
    private String taskName;
    private String taskStartDate;
    private String taskEndDate;
    private int status;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskStartDate() {
        return taskStartDate;
    }

    public void setTaskStartDate(String taskStartDate) {
        this.taskStartDate = taskStartDate;
    }

    public String getTaskEndDate() {
        return taskEndDate;
    }

    public void setTaskEndDate(String taskEndDate) {
        this.taskEndDate = taskEndDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
