/*
 * Holds a single data string for a request, in a Serializable bean with a getter and setter only.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class CaptReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
