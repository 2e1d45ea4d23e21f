package com.platform.oms.bean.request;

/**
 * Stand-in for the decision request of the maker's OAuth service SDK (OMS), not to be had here: the
 * user's consent to a session's scope, asking for a code or a token.
 */
public class OMSUserAuthRequest {
    public String processSessionId;
    public String scope;
    public String responseType;
    public String requestTag;

    public OMSUserAuthRequest(String processSessionId, String scope, String responseType) {
        this.processSessionId = processSessionId;
        this.scope = scope;
        this.responseType = responseType;
    }

    public static String getRequestTag(OMSUserAuthRequest request) {
        return request == null || request.requestTag == null ? "" : request.requestTag;
    }

    @Override
    public String toString() {
        return "OMSUserAuthRequest{processSessionId=" + processSessionId + ", scope=" + scope
                + ", responseType=" + responseType + ", requestTag=" + requestTag + "}";
    }
}
