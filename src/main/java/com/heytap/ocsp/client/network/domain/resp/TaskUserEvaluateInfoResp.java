/*
 * Holds an evaluation for one task: the task id as a string, an int score and text content, each
 * with a plain getter and setter.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class TaskUserEvaluateInfoResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String taskId;

    /**
     * Any int is accepted and no range is enforced. The score reads 0 if it is never set.
     */
    private int score;

    private String content;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
