package com.platform.oms.bean;

/**
 * Stand-in for the answer to an authorization request of the maker's OAuth service SDK (OMS), not to
 * be had here: the session to continue with and its pages, or the error data of a refusal.
 */
public class OMSOAuthResult {
    public String processSessionId;
    public String requestTag;
    public String protocolUrl;
    public String decisionUri;
    public OMSOAuthError omsoAuthError;

    public static class OMSOAuthError {
        public String reason;
        public String redirectUrl;
    }
}
