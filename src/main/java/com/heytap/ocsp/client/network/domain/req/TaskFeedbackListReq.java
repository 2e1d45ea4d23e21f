/*
 * Requests one page of feedback for a task and a task item, filtered by an int feedbackStatus,
 * with page number and size.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class TaskFeedbackListReq implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * feedbackStatus, pageNum and pageSize are primitive int and default to 0, so a caller must
     * set them to get any other value.
     */
    private int feedbackStatus;
    private int pageNum;
    private int pageSize;
    /**
     * taskId and taskItemId are strings here, unlike TaskItemDefectListInputDO, which uses
     * numbers.
     */
    private String taskId;
    private String taskItemId;

    public int getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(int feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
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

    public String getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(String taskItemId) {
        this.taskItemId = taskItemId;
    }
}
