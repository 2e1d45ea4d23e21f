/*
 * Holds one app entry for a list: a business id, a name, a download count, an icon URL, an update
 * date string and a checked flag for selection. equals and hashCode use only the string built by
 * toString, so the other four fields can change without affecting membership in a set or map.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class AppListResp implements Serializable {
    private  static final long serialVersionUID = 3610606125379324412L;

    private int businessId;
    private String name;

    private int downloadNum;
    private String appIconUrl;
    private String updateDate;
    private boolean checked;

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public int getBusinessId() {
        return businessId;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public String getName() {
        return name;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        return "AppListResp{" +
                "businessId=" + businessId +
                ", name='" + name + '\'' +
                '}';
    }

    // Equality is decided by the businessId and name shown in toString()
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Compares the rendered strings, so any object whose toString gives the same text counts
        // as equal; for example, businessId 7 with name "a" renders AppListResp{businessId=7,
        // name='a'} on both sides.
        return toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        // Hashes the same string that equals compares, which keeps the two consistent.
        return toString().hashCode();
    }
}
