/*
 * Holds page number, page size and account type as ints with no checks, each reading 0 until set.
 * These are the same fields MyTaskListInputReq carries, minus status, in a separate type.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class PointsExchangeRecordReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private int pageNum;
    private int pageSize;
    private int accountType;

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

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }
}
