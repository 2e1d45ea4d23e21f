/*
 * Holds a list of Long business ids; the list is stored as passed and may be null or hold null
 * entries.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;
import java.util.List;

public class UserFdTaskReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> businessIdList;

    public List<Long> getBusinessIdList() {
        return businessIdList;
    }

    public void setBusinessIdList(List<Long> businessIdList) {
        this.businessIdList = businessIdList;
    }
}
