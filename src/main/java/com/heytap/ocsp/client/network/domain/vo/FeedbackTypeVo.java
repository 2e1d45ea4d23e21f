/*
 * Names one feedback type with a long id, a display name and an int taskTypeId.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;

public class FeedbackTypeVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    /**
     * The int and long primitives both read 0 when unset, so a 0 can't be told apart from a
     * missing value.
     */
    private int taskTypeId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTaskTypeId() {
        return taskTypeId;
    }

    public void setTaskTypeId(int taskTypeId) {
        this.taskTypeId = taskTypeId;
    }
}
