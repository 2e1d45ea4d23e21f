/*
 * Holds the filter and paging values for a task feedback list request: a feedback status, page
 * number and size, and the task and task item IDs, exposed only through getters and setters.
 */
package com.heytap.ocsp.client.network.domain.req;

public class TaskFeedbackListReqVo {
    private int feedbackStatus;
    private int pageNum;
    private int pageSize;
    /**
     * taskId is a long while taskItemId is an int; every field stays 0 until its setter is called.
     */
    private long taskId;
    private int taskItemId;


    public int getFeedbackStatus() {
        return feedbackStatus;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTaskId() {
        return taskId;
    }

    public int getTaskItemId() {
        return taskItemId;
    }

    public void setFeedbackStatus(int feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskItemId(int taskItemId) {
        this.taskItemId = taskItemId;
    }
}
