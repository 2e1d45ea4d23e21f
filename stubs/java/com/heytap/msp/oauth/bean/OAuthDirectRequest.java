package com.heytap.msp.oauth.bean;

/**
 * Stand-in for the request of the maker's service platform (MSP) SDK, not to be had here, that
 * continues an OAuth flow by its process session id.
 */
public class OAuthDirectRequest {
    private String scope;
    private String processSessionId;
    private String requestTag;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getProcessSessionId() {
        return processSessionId;
    }

    public void setProcessSessionId(String processSessionId) {
        this.processSessionId = processSessionId;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }
}
