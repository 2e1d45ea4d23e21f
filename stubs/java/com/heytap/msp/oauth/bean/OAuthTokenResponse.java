package com.heytap.msp.oauth.bean;

/**
 * Stand-in for the OAuth token answer of the maker's service platform (MSP) SDK, not to be had here.
 */
public class OAuthTokenResponse {
    private String accessToken;
    private long expiresIn;
    private String idToken;
    private String redirectUri;
    private String scope;
    private String tokenType;
    private String decisionUri;
    private String protocolUrl;
    private String processSessionId;
    private String requestTag;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setDecisionUri(String decisionUri) {
        this.decisionUri = decisionUri;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public void setProcessSessionId(String processSessionId) {
        this.processSessionId = processSessionId;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }
}
