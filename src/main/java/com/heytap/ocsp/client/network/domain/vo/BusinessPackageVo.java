/*
 * Pairs a numeric business id with a package name string; both fields are set and read directly
 * without checks.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;

public class BusinessPackageVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This is a primitive long, so an unset id reads 0 rather than null.
     */
    private long businessId;
    private String packageName;

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
