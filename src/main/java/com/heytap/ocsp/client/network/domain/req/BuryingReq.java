/*
 * Wraps one caller-built payload string in a Serializable bean. The class never parses or checks
 * that string.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class BuryingReq implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The caller's JSON detail of the click. */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
