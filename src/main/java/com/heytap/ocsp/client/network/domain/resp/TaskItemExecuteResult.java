/*
 * Records one execution outcome for a task item as serializable data: a result code, a status,
 * start and end times as strings, a block reason, and the ids of the task and the item.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class TaskItemExecuteResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private String blockReason;
    /**
     * The times are plain strings. Nothing here parses them or checks that endTime comes after
     * startTime.
     */
    private String endTime;
    private int executionResult;
    private String startTime;
    private int status;
    private long taskId;
    /**
     * Unlike the long taskId, this is a boxed Integer, so it stays null until set. Unboxing
     * getTaskItemId() into an int at that point would throw NullPointerException.
     */
    private Integer taskItemId;

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getExecutionResult() {
        return executionResult;
    }

    public void setExecutionResult(int executionResult) {
        this.executionResult = executionResult;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public Integer getTaskItemId() {
        return taskItemId;
    }

    public void setTaskItemId(Integer taskItemId) {
        this.taskItemId = taskItemId;
    }
}
