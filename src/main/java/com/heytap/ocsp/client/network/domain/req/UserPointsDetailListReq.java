/*
 * Bundles an account type, a month string and paging numbers into a serializable request object;
 * every field starts at its default (0 or null) until a setter runs.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class UserPointsDetailListReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private int accountType;
    /**
     * Kept as a String, so its format is whatever the caller sets; nothing here checks it.
     */
    private String monthDate;
    private int pageNum;
    private int pageSize;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getMonthDate() {
        return monthDate;
    }

    public void setMonthDate(String monthDate) {
        this.monthDate = monthDate;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
