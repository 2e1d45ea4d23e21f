/*
 * Request body for a paged list filtered by a type code. The page number, page size and type are
 * ints that stay 0 unless their setters are called, and each accessor only reads or writes its
 * field.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class ActiveListReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private int pageNum;
    private int pageSize;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
