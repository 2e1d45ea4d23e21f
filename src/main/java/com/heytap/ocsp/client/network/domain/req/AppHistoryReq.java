/*
 * Request parameters that pair an artifact status and a business id filter with a page number and
 * page size. All four are ints that stay 0 unless set, and the class adds no logic beyond its
 * getters and setters.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class AppHistoryReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private int artifactStatus;
    private int businessId;
    private int pageNum;
    private int pageSize;

    public int getArtifactStatus() {
        return artifactStatus;
    }

    public void setArtifactStatus(int artifactStatus) {
        this.artifactStatus = artifactStatus;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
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
