/*
 * Serializable bean for one article category: a primitive long id, a name and an order number, set
 * through the constructor or the setters.
 */
package com.heytap.ocsp.client.dao.entity;

import java.io.Serializable;

public class ArticleCategoryListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id and orderNumber are primitives, so they are never null and default to 0 after the empty
     * constructor; only name can be null.
     */
    private long id;
    private String name;
    private long orderNumber;

    public ArticleCategoryListBean(long id, String name, long orderNumber) {
        this.id = id;
        this.name = name;
        this.orderNumber = orderNumber;
    }

    public ArticleCategoryListBean() {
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

    public long getOrderNumber() {
        return this.orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }
}
