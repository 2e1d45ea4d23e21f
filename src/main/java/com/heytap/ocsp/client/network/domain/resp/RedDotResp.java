/*
 * Holds a red-dot type and count as ints, both read through getters and defaulting to 0.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class RedDotResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private int redType;
    private int redDotNum;

    public int getRedType() {
        return redType;
    }

    public int getRedDotNum() {
        return redDotNum;
    }

    public void setRedDotNum(int redDotNum) {
        this.redDotNum = redDotNum;
    }
}
