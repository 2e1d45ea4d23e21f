/*
 * Carries notice data: a description, an enable flag, two independent change flags,
 * privacyPolicyChanged and userProtoChanged, and a version string, all with pass-through
 * accessors.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class PrivacyPolicyNoticeResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String description;
    /**
     * All three booleans default to false when unset, so a missing value reads as disabled and
     * unchanged.
     */
    private boolean enable;
    private boolean privacyPolicyChanged;
    private boolean userProtoChanged;
    /**
     * version is a plain string; nothing here compares versions, so any ordering check belongs to
     * the caller.
     */
    private String version;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isPrivacyPolicyChanged() {
        return privacyPolicyChanged;
    }

    public void setPrivacyPolicyChanged(boolean privacyPolicyChanged) {
        this.privacyPolicyChanged = privacyPolicyChanged;
    }

    public boolean isUserProtoChanged() {
        return userProtoChanged;
    }

    public void setUserProtoChanged(boolean userProtoChanged) {
        this.userProtoChanged = userProtoChanged;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
