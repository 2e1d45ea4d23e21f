/*
 * Combines paging fields with a reason, status, target id and type in one Serializable bean, all
 * set through plain setters. Unset ints default to 0 and unset strings to null, so a caller
 * filling only some fields leaves the rest at those defaults.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class ComplainReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private int pageNum;
    private int pageSize;
    private String reason;
    private int status;
    /**
     * A string, while the status and type codes beside it are ints.
     */
    private String targetId;
    private int type;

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
