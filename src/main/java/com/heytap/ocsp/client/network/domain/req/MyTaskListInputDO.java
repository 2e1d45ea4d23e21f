/*
 * Holds page number, page size and status as ints with no range checks. Each reads 0 until set, so
 * a caller sets the paging values explicitly rather than relying on defaults.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class MyTaskListInputDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private int pageNum;
    private int pageSize;
    private int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
