/*
 * Serializable request body that carries the outcome of executing a task item: a result value, an
 * optional block reason, and the task and task item ids, handled only through plain getters and
 * setters.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class ExecuteInputDo implements Serializable {
    /**
     * Fixed value, so serialized instances keep matching this class after it is recompiled.
     */
    private static final long serialVersionUID = 3841151099690285536L;

    /**
     * 执行结果
     */
    private int executeResult;
    private String blockReason;
    private long taskId;
    /**
     * 任务附属项id
     */
    private int taskItemId;

    public int getExecuteResult() {
        return executeResult;
    }

    public void setExecuteResult(int executeResult) {
        this.executeResult = executeResult;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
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
