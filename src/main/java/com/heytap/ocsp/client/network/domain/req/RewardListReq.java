/*
 * Describes one page of a reward list query: audit result and audit status filters, a page number
 * and size, and the task id as a string, all set through plain setters.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class RewardListReq implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All four counters are primitive int, so any left unset are read as 0 rather than null.
     */
    private int auditResult;
    private int auditStatus;
    private int pageNum;
    private int pageSize;
    private String taskId;

    public int getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(int auditResult) {
        this.auditResult = auditResult;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
