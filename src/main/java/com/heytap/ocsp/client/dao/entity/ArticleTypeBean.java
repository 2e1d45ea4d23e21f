/*
 * Serializable bean for one article type, holding a long id, a name, a separate enName string and
 * an order number.
 */
package com.heytap.ocsp.client.dao.entity;

import java.io.Serializable;

public class ArticleTypeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * After the no-argument constructor the long fields are 0 and the two strings are null until
     * the setters fill them.
     */
    private long id;
    private String name;
    /**
     * enName is kept apart from name; setting one never changes the other.
     */
    private String enName;
    private long orderNumber;

    public ArticleTypeBean(long id, String name, String enName, long orderNumber) {
        this.id = id;
        this.name = name;
        this.enName = enName;
        this.orderNumber = orderNumber;
    }

    public ArticleTypeBean() {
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
}
