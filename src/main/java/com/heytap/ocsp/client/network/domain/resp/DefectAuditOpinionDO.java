/*
 * Serializable holder of three text values for an audit opinion: the opinion itself plus the
 * option name and status name. Each is set and read back unchanged and is null until set.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class DefectAuditOpinionDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String auditOpinion;
    /**
     * This field is auditOptionName, with "Option", and is kept separate from auditOpinion above.
     */
    private String auditOptionName;
    private String statusName;

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public String getAuditOptionName() {
        return auditOptionName;
    }

    public void setAuditOptionName(String auditOptionName) {
        this.auditOptionName = auditOptionName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
