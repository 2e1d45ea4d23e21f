/*
 * A serializable task type: numeric id, display name and English name, order number, an int
 * activating value and the business id it belongs to. It has an all-fields constructor and an
 * empty one, which leaves the numbers at 0 and the names null.
 */
package com.heytap.ocsp.client.dao.entity;

import java.io.Serializable;

public class TaskTypeBean implements Serializable {

    /**
     * Fixed at 1, so the serialized form keeps the same version id while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private String enName;
    private long orderNumber;
    /**
     * Stored as an int rather than a boolean; this class gives its values no meaning and does no
     * range check.
     */
    private int activating;
    /**
     * A primitive long, so a type with no business id set reads 0, not null.
     */
    private long bizId;

    public TaskTypeBean(long id, String name, String enName, long orderNumber, int activating, long bizId) {
        this.id = id;
        this.name = name;
        this.enName = enName;
        this.orderNumber = orderNumber;
        this.activating = activating;
        this.bizId = bizId;
    }

    public TaskTypeBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return this.enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public long getOrderNumber() {
        return this.orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getActivating() {
        return this.activating;
    }

    public void setActivating(int activating) {
        this.activating = activating;
    }

    public long getBizId() {
        return this.bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }
}
