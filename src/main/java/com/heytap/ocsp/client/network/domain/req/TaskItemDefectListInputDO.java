/*
 * Describes one page of defects for a task item, keyed by a long taskId and an int taskItemId plus
 * page number and size.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class TaskItemDefectListInputDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private int pageNum;
    private int pageSize;
    /**
     * taskId is long while taskItemId is int, so an item id above Integer.MAX_VALUE cannot be held
     * here.
     */
    private long taskId;
    private int taskItemId;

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

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(int taskItemId) {
        this.taskItemId = taskItemId;
    }
}
