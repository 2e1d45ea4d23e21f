/*
 * Groups a list of AppListResp entries under one classification with an int id and two name
 * strings.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class AppListClassifyResp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Stored and returned by reference and null until set, so callers should check before
     * iterating.
     */
    private List<AppListResp> businessList;
    /**
     * classifyEnName and classifyName are independent; setting one does not fill the other.
     */
    private String classifyEnName;
    private int classifyId;
    private String classifyName;

    public List<AppListResp> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<AppListResp> businessList) {
        this.businessList = businessList;
    }

    public String getClassifyEnName() {
        return classifyEnName;
    }

    public void setClassifyEnName(String classifyEnName) {
        this.classifyEnName = classifyEnName;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }
}
