/*
 * Holds a month offset and a source type as a serializable request value, set through its only
 * constructor or the setters.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class UserMonthRankingReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private int monthOffset;
    private int sourceType;

    public int getMonthOffset() {
        return monthOffset;
    }

    public void setMonthOffset(int monthOffset) {
        this.monthOffset = monthOffset;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Declaring this removes the implicit no-argument constructor, so callers must pass both ints.
     */
    public UserMonthRankingReq(int monthOffset, int sourceType) {
        this.monthOffset = monthOffset;
        this.sourceType = sourceType;
    }
}
