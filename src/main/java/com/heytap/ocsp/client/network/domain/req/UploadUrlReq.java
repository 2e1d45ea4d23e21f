/*
 * Holds a list of string args and an int isTrial; the list is kept as the caller's reference and
 * may be null.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class UploadUrlReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> args;
    /**
     * isTrial is an int, not a boolean, and reads as 0 when unset.
     */
    private int isTrial;

    public List<String> getArgs() {
        return args;
    }

    public void setArgs(List<String> args) {
        this.args = args;
    }

    public int getIsTrial() {
        return isTrial;
    }

    public void setIsTrial(int isTrial) {
        this.isTrial = isTrial;
    }
}
