/*
 * Holds one named business parameter with an int id and a boolean defaultValue. defaultValue reads
 * false when never set, the same as a parameter sent as false.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class BusinessParamResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean defaultValue;
    private int id;
    private String name;

    public boolean isDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
