/*
 * Holds a paged search over tasks: the page number, the page size and a search key string, stored
 * as given with no checks.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class SearchAllTaskReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private int pageNum;
    private int pageSize;
    /**
     * searchKey may be null, while the int paging fields default to 0.
     */
    private String searchKey;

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

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
