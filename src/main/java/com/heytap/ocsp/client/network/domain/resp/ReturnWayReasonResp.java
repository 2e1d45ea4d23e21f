/*
 * Wraps a single string, requestInfoStr, stored and returned without parsing, so any structure
 * inside it is for callers to interpret.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class ReturnWayReasonResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String requestInfoStr;

    public String getRequestInfoStr() {
        return requestInfoStr;
    }

    public void setRequestInfoStr(String requestInfoStr) {
        this.requestInfoStr = requestInfoStr;
    }
}
