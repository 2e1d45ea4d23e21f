/*
 * Pairs an int points amount with a task name string; both pass through their accessors unchanged,
 * and points reads 0 when never set.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class QuestionnaireResultBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int points;
    private String taskName;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
