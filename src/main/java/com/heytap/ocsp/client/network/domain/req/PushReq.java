/*
 * Holds one regId string, stored and returned as given and null until set.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class PushReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String regId;

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }
}
