/*
 * Pairs a business name with two long ids, bizId and businessId. They are stored separately and
 * nothing here ties one to the other; both read 0 until set.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class BusinessInfoResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private long bizId;
    private long businessId;
    private String businessName;

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
