/*
 * A feedback type record: a boxed id that may be null, a name, and the id of its task type. The
 * task type id is a primitive long, so it reads 0 when the empty constructor is used.
 */
package com.heytap.ocsp.client.dao.entity;

public class FeedbackType {

    private Long id;
    private String name;
    private long taskTypeId;

    public FeedbackType(Long id, String name, long taskTypeId) {
        this.id = id;
        this.name = name;
        this.taskTypeId = taskTypeId;
    }

    public FeedbackType() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTaskTypeId() {
        return this.taskTypeId;
    }

    public void setTaskTypeId(long taskTypeId) {
        this.taskTypeId = taskTypeId;
    }
}
