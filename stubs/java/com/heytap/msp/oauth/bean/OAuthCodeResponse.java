package com.heytap.msp.oauth.bean;

/**
 * Stand-in for the OAuth code answer of the maker's service platform (MSP) SDK, not to be had here:
 * the code, or the session and pages to continue the flow with.
 */
public class OAuthCodeResponse {
    private String code;
    private String redirect_uri;
    private String decisionUri;
    private String protocolUrl;
    private String processSessionId;
    private String requestTag;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }

    public void setRedirect_uri(String redirect_uri) {
        this.redirect_uri = redirect_uri;
    }

    public String getDecisionUri() {
        return decisionUri;
    }

    public void setDecisionUri(String decisionUri) {
        this.decisionUri = decisionUri;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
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
