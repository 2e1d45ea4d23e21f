/*
 * Holds one subscription entry as a plain serializable bean. Each private field has a getter and
 * setter that read or write it directly, with no validation or derived values, so callers read
 * back exactly what was stored.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class SubscribeResp implements Serializable {
    /**
     * Pinned at 1L, so serialized instances stay readable after changes that Java serialization
     * treats as compatible, such as adding a field; a missing field keeps its default on read.
     */
    private static final long serialVersionUID = 1L;

    private String businessIconUrl;
    /**
     * An int, so an unset id reads 0 rather than null; TaskInfo keeps businessId as a long, so
     * assigning that value here needs an explicit cast.
     */
    private int businessId;
    private String businessName;
    private String subscribeArtifactStatus;
    private int subscribeNum;
    private String versionVisibility;
    /**
     * A String, unlike the int subscribeNum beside it, so arithmetic or numeric sorting on it
     * means parsing first.
     */
    private String downloadNum;
    private String updateDate;

    public String getBusinessIconUrl() {
        return businessIconUrl;
    }

    public void setBusinessIconUrl(String businessIconUrl) {
        this.businessIconUrl = businessIconUrl;
    }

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

    public String getSubscribeArtifactStatus() {
        return subscribeArtifactStatus;
    }

    public void setSubscribeArtifactStatus(String subscribeArtifactStatus) {
        this.subscribeArtifactStatus = subscribeArtifactStatus;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public String getVersionVisibility() {
        return versionVisibility;
    }

    public void setVersionVisibility(String versionVisibility) {
        this.versionVisibility = versionVisibility;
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
}
