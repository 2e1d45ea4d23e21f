/*
 * Holds one search hit for a business: an int id, a name, an icon URL and two text fields for
 * download count and update date.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class AppSearchResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int that reads 0 when unset.
     */
    private int businessId;
    private String businessName;
    /**
     * Kept as a String, so a value cannot be summed or sorted numerically without parsing; sorting
     * "900" and "1000" as text puts "1000" first.
     */
    private String downloadNum;
    private String updateDate;
    private String businessIconUrl;

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(String downloadNum) {
        this.downloadNum = downloadNum;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getBusinessIconUrl() {
        return businessIconUrl;
    }

    public void setBusinessIconUrl(String businessIconUrl) {
        this.businessIconUrl = businessIconUrl;
    }
}
