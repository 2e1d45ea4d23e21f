/*
 * Holds an entry that pairs a business id, icon url and name with an update date kept as a string.
 * All fields are read and written through plain accessors.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class UpdateResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * businessId is a primitive int, so an unset id reads 0. updateDate is text and is never
     * parsed here.
     */
    private int businessId;
    private String businessIconUrl;
    private String businessName;
    private String updateDate;

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessIconUrl() {
        return businessIconUrl;
    }

    public void setBusinessIconUrl(String businessIconUrl) {
        this.businessIconUrl = businessIconUrl;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
