/*
 * Holds an exchange record: an apply time kept as a string, an int count, a long id and a sign
 * URL, all exposed through pass-through accessors.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class MallExchangeResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * applyTime is never parsed here, so a caller needing a date must parse it and handle a null
     * or malformed value.
     */
    private String applyTime;
    private int count;
    private long id;
    private String signUrl;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }
}
