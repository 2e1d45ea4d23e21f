/*
 * Both values are fixed by the constructor, there are no setters, and a null is stored as given.
 */
package com.heytap.ocsp.client.bean.bury;

/**
 * Report data of a click on the feedback entry of a task.
 */
public class ClickFeedbackBury {

    private String taskId;
    private String taskName;

    public ClickFeedbackBury(String taskId, String taskName) {
        this.taskId = taskId;
        this.taskName = taskName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }
}
