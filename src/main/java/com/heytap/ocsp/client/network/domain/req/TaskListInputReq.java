/*
 * Requests one page of tasks with an ordering choice, a task type id, a showInner flag and an
 * otaVersion string, all set independently through setters.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class TaskListInputReq implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * orderType is an int whose values the code does not define; when unset it is 0.
     */
    private int orderType;
    private int pageNum;
    private int pageSize;
    /**
     * showInner defaults to false and taskTypeId to 0 when never set.
     */
    private boolean showInner;
    private long taskTypeId;
    /**
     * otaVersion is the only field that can be null.
     */
    private String otaVersion;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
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

    public boolean isShowInner() {
        return showInner;
    }

    public void setShowInner(boolean showInner) {
        this.showInner = showInner;
    }

    public long getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(long taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public String getOtaVersion() {
        return otaVersion;
    }

    public void setOtaVersion(String otaVersion) {
        this.otaVersion = otaVersion;
    }
}
